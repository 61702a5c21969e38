/*
 * Declares an AndroidInjector for ModeSelectActivity; its nested Builder serves as the
 * AndroidInjector.Factory for that type.
 */
package com.talvonix.base.di2;

import com.talvonix.base.ui.mode.ModeSelectActivity;

import dagger.android.AndroidInjector;

public interface ModeSelectActivitySubcomponent extends AndroidInjector<ModeSelectActivity> {

        interface Builder extends AndroidInjector.Factory<ModeSelectActivity> { }

}
