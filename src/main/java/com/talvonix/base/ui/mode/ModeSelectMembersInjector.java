/*
 * Writes the given presenter straight into the activity's package-visible presenter field.
 */
package com.talvonix.base.ui.mode;

public final class ModeSelectMembersInjector {
    public static void injectPresenter(ModeSelectActivity instance, ModeSelectPresenter presenter) {
        instance.presenter = presenter;
    }
}
