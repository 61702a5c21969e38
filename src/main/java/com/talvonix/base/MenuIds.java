package com.talvonix.base;

/**
 * Despite its name: the notification small icon for API below 21, an alias of R.drawable.
 */
public final class MenuIds {

    public static final int legacyNotificationIcon = R.drawable.ic_notification_legacy;

    private MenuIds() {
    }
}
