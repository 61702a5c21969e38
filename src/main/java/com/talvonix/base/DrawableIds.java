package com.talvonix.base;

/**
 * Drawable ids: aliases of R.drawable (divider is the divider size, R.dimen.divider).
 */
public final class DrawableIds {

    public static final int bg_button_stroke = R.drawable.bg_button_stroke;
    public static final int bottom_line = R.drawable.bottom_line;
    public static final int divider = R.dimen.divider;
    public static final int ic_header_heart = R.drawable.ic_header_heart;
    public static final int ic_header_heart_active = R.drawable.ic_header_heart_active;
    public static final int ic_like_full = R.drawable.ic_like_full;
    public static final int ic_love_received = R.drawable.ic_love_received;

    private DrawableIds() {
    }
}
