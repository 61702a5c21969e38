/*
 * Gives drawable resource ids fixed names in one holder, so screens refer to DrawableIds fields
 * instead of R.drawable directly. Each field holds the id of one resource. Several names describe
 * a role rather than the file, so the field name and the resource name can differ. The class holds
 * only static constants and is never instantiated.
 */
package com.talvonix.base;

/**
 * Drawable ids: aliases of R.drawable (dividerSize is the divider size, R.dimen.divider).
 */
public final class DrawableIds {

    public static final int arrow = R.drawable.arrow;
    public static final int arrow2 = R.drawable.arrow2;
    public static final int bg_btn_save = R.drawable.bg_btn_save;
    public static final int bg_button = R.drawable.bg_button;
    public static final int bg_button_disabled = R.drawable.bg_button_disabled;
    public static final int bg_button_order = R.drawable.bg_button_order;
    public static final int bg_button_stroke = R.drawable.bg_button_stroke;
    public static final int bottom_line = R.drawable.bottom_line;
    /**
     * Named for its role, not its file: this points at bg_button_background and buttonShape at
     * bg_button_shape, so search by resource name before renaming or deleting a drawable.
     */
    public static final int buttonBackground = R.drawable.bg_button_background;
    public static final int buttonShape = R.drawable.bg_button_shape;
    public static final int button_background = R.drawable.button_background;
    /**
     * checkDrawable and checkMark are two different files, ic_check_card and ic_check_mark, and
     * ic_check further down is a third.
     */
    public static final int checkDrawable = R.drawable.ic_check_card;
    public static final int checkMark = R.drawable.ic_check_mark;
    public static final int divider = R.drawable.divider;
    /**
     * An R.dimen id, not a drawable, so resolve it with a dimension lookup such as
     * Resources.getDimensionPixelSize; passing it to a drawable lookup fails.
     */
    public static final int dividerSize = R.dimen.divider;
    public static final int giftButtonShape = R.drawable.bg_gift_button;
    public static final int ic_check = R.drawable.ic_check;
    public static final int ic_favorite_active = R.drawable.ic_favorite_active;
    public static final int ic_favorite_inactive = R.drawable.ic_favorite_inactive;
    public static final int ic_header_heart = R.drawable.ic_header_heart;
    public static final int ic_header_heart_active = R.drawable.ic_header_heart_active;
    public static final int ic_like_full = R.drawable.ic_like_full;
    public static final int ic_love_received = R.drawable.ic_love_received;
    public static final int ic_status_accepted = R.drawable.ic_status_accepted;
    public static final int ic_status_cooked = R.drawable.ic_status_cooked;
    public static final int ic_status_production = R.drawable.ic_status_production;
    /** The notification small icon for API below 21. */
    public static final int legacyNotificationIcon = R.drawable.ic_notification_legacy;
    public static final int marker_car = R.drawable.marker_car;
    /**
     * Pairs with legacyNotificationIcon above: two separate drawables, ic_notification and
     * ic_notification_legacy.
     */
    public static final int notificationIcon = R.drawable.ic_notification;

    /**
     * Private so the holder is never created; callers only read its static fields.
     */
    private DrawableIds() {
    }
}
