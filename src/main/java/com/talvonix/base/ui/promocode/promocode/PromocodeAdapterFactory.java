/*
 * Dagger factory that returns a new PromocodeAdapter from every get call, built with its
 * no-argument constructor.
 */
package com.talvonix.base.ui.promocode.promocode;

public final class PromocodeAdapterFactory implements dagger.internal.Factory<PromocodeAdapter> {
    @Override
    public PromocodeAdapter get() {
        return create();
    }

    public static PromocodeAdapter create() {
        return new PromocodeAdapter();
    }
}
