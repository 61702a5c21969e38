/*
 * Writes the presenter and the drawer adapter straight into MainActivity's fields, with no checks,
 * once per call.
 */
package com.talvonix.base.ui.main;

public final class MainActivityInjector {

    public static void injectPresenter(
            MainActivity instance, MainPresenter presenter
    ) {
        instance.presenter = presenter;
    }

    public static void injectAdapter(
            MainActivity instance, DrawerAdapter adapter
    ) {
        instance.drawerAdapter = adapter;
    }
}
