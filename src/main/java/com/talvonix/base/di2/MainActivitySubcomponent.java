/*
 * Declares the injector for MainActivity; the nested Builder is the AndroidInjector factory that
 * creates it.
 */
package com.talvonix.base.di2;

import com.talvonix.base.ui.main.MainActivity;

import dagger.android.AndroidInjector;

public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {

        interface Builder extends AndroidInjector.Factory<MainActivity> { }

}
