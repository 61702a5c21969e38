/*
 * Supplies RxEventBus instances. get() creates a new bus on every call, while getInstance returns
 * one factory that the SingletonHolder class creates lazily.
 */
package com.talvonix.base.util2;

import dagger.internal.Factory;

public final class RxEventBusFactory implements Factory<RxEventBus> {

    public static RxEventBusFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private final static class SingletonHolder {

        private final static RxEventBusFactory INSTANCE = new RxEventBusFactory();
    }

    public static RxEventBus createRxEventBus() {
        return new RxEventBus();
    }

    @Override
    public RxEventBus get() {
        return createRxEventBus();
    }
}
