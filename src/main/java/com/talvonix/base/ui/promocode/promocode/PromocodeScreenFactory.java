package com.talvonix.base.ui.promocode.promocode;

public final class PromocodeScreenFactory implements k.b.c<PromocodeAdapter> {
    public static PromocodeAdapter create() {
        return new PromocodeAdapter();
    }
}
