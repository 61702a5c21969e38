/*
 * Dagger members-injection helpers that write PromocodeFragment's fields directly: the promocode
 * adapter, the social network adapter, the presenter and the RxEventBus. Each static method
 * assigns one field and nothing else, so these fields cannot be private to the fragment.
 */
package com.talvonix.base.ui.promocode.promocode;

import com.talvonix.base.util2.RxEventBus;

public final class PromocodeFragmentMembersInjector {
    public static void injectAdapter(PromocodeFragment promocodeFragment, PromocodeAdapter promocodeAdapter) {
        promocodeFragment.adapter = promocodeAdapter;
    }

    public static void injectRxEventBus(PromocodeFragment promocodeFragment, RxEventBus rxEventBus) {
        promocodeFragment.mRxEventBus = rxEventBus;
    }

    public static void injectPresenter(PromocodeFragment promocodeFragment, PromocodePresenter promocodePresenter) {
        promocodeFragment.presenter = promocodePresenter;
    }

    public static void injectSocialNetworkAdapter(PromocodeFragment promocodeFragment, NetworkAdapter networkAdapter) {
        promocodeFragment.socialNetworkAdapter = networkAdapter;
    }
}
