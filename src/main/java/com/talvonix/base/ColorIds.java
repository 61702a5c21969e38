package com.talvonix.base;

/**
 * Colour ids: aliases of R.color.
 */
public final class ColorIds {

    public static final int divider = R.color.divider;

    private ColorIds() {
    }
}
