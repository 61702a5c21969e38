/*
 * Injector that fills a LoginActivity's dependencies, with a factory built from that activity.
 */
package com.talvonix.base.di2;

import com.talvonix.base.ui.login.LoginActivity;

import dagger.android.AndroidInjector;

public interface LoginActivityComponent extends AndroidInjector<LoginActivity>  {

    interface Factory extends AndroidInjector.Factory<LoginActivity> {
    }
}
