/*
 * Declares an AndroidInjector for PositionDetailsActivity, with a nested Builder acting as its
 * AndroidInjector.Factory.
 */
package com.talvonix.base.di2;

import com.talvonix.base.ui.catalog.details.PositionDetailsActivity;

import dagger.android.AndroidInjector;

public interface PositionDetailsActivitySubcomponent extends AndroidInjector<PositionDetailsActivity> {

        interface Builder extends AndroidInjector.Factory<PositionDetailsActivity> { }

}
