/*
 * Declares an AndroidInjector for PickupOrderDetailsActivity; the nested Builder is the factory
 * type that produces such injectors.
 */
package com.talvonix.base.di2;

import com.talvonix.base.ui.order.details.pickup.PickupOrderDetailsActivity;

import dagger.android.AndroidInjector;

public interface PickupOrderDetailsActivitySubcomponent extends AndroidInjector<PickupOrderDetailsActivity> {

    interface Builder extends AndroidInjector.Factory<PickupOrderDetailsActivity> { }

}
