/*
 * Declares the injector for WebActivity; the nested Builder is its AndroidInjector.Factory.
 */
package com.talvonix.base.di2;

import com.talvonix.base.ui.web.WebActivity;

import dagger.android.AndroidInjector;

public interface WebActivitySubcomponent extends AndroidInjector<WebActivity> {

        interface Builder extends AndroidInjector.Factory<WebActivity> { }

}
