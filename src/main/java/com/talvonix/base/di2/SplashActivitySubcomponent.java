/*
 * Declares an AndroidInjector for SplashActivity; the nested Builder is the factory type for it.
 */
package com.talvonix.base.di2;

import com.talvonix.base.ui.splash.SplashActivity;

import dagger.android.AndroidInjector;

    public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {

        interface Builder extends AndroidInjector.Factory<SplashActivity> { }

    }
