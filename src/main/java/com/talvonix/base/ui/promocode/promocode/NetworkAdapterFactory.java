/*
 * Dagger factory that builds a new NetworkAdapter with its no-argument constructor on every get
 * call.
 */
package com.talvonix.base.ui.promocode.promocode;

public final class NetworkAdapterFactory implements dagger.internal.Factory<NetworkAdapter> {
    @Override
    public NetworkAdapter get() {
        return create();
    }

    public static NetworkAdapter create() {
        return new NetworkAdapter();
    }
}
