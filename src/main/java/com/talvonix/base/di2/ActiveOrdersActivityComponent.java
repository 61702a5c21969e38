/*
 * Injector that fills an ActiveOrdersActivity's dependencies, with a factory that creates it from
 * the activity instance.
 */
package com.talvonix.base.di2;

import com.talvonix.base.ui.order.list.ActiveOrdersActivity;

import dagger.android.AndroidInjector;

public interface ActiveOrdersActivityComponent extends AndroidInjector<ActiveOrdersActivity> {


    /**
     * The factory to create subcomponent
     */
    interface Factory extends AndroidInjector.Factory<ActiveOrdersActivity> {
    }

}
