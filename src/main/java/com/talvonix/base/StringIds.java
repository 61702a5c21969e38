package com.talvonix.base;

/**
 * String ids: aliases of R.string.
 */
public final class StringIds {

    public static final int order_status_created = R.string.order_status_created;

    private StringIds() {
    }
}
