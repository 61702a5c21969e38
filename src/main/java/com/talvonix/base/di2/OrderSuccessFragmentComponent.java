/*
 * Injector that fills an OrderSuccessFragment's dependencies, with a factory that creates it from
 * that fragment.
 */
package com.talvonix.base.di2;

import com.talvonix.base.ui.checkout.success.OrderSuccessFragment;

import dagger.android.AndroidInjector;

public interface OrderSuccessFragmentComponent extends AndroidInjector<OrderSuccessFragment> {

    interface Factory extends AndroidInjector.Factory<OrderSuccessFragment> {
    }
}
