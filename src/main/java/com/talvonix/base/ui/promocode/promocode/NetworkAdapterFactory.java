package com.talvonix.base.ui.promocode.promocode;

public final class NetworkAdapterFactory implements k.b.c<NetworkAdapter> {
    public static NetworkAdapter create() {
        return new NetworkAdapter();
    }
}
