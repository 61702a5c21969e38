/*
 * Root injector that fills an App's dependencies, plus the factory that creates it from that App.
 */
package com.talvonix.base.di;

import com.talvonix.base.App;

import dagger.android.AndroidInjector;

public interface AppComponent extends AndroidInjector<App> {

    interface Factory extends AndroidInjector.Factory<App> {
    }
}
