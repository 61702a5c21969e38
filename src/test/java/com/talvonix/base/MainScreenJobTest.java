package com.talvonix.base;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonix.base.ui.main.MainActivity;

import java.util.List;

import br.com.sapereaude.maskedEditText.MaskedEditText;
import com.chad.library.adapter.base.BaseQuickAdapter;

/** Jobs that start on the main screen: the first city with delivery, and a login through the app's own screens. */
public abstract class MainScreenJobTest extends JobTest {

    /** First start, the first city, delivery: the main screen with its catalog. */
    protected static MainActivity mainScreen() {
        Activity cities = firstStart();
        RecyclerView list = cities.findViewById(R.id.rv_cities);
        waitUntil("the city list", () -> list.getChildCount() > 0);
        // Tapping the first row picks the first city.
        list.getChildAt(0).performClick();
        Activity modes = follow(cities);
        View first = modes.findViewById(ViewIds.textTitle1);
        // The order of the mode list is not fixed. The first item's tag shows whether it is
        // delivery, and otherwise the second item is tapped.
        modes.findViewById("delivery".equals(first.getTag()) ? ViewIds.modeItem1 : ViewIds.modeItem2).performClick();
        return (MainActivity) follow(modes);
    }

    /** The first item the main screen's catalog shows, or null. */
    private static Object firstCatalogItem(MainActivity main) {
        RecyclerView catalog = main.findViewById(R.id.recycle_catalog_items);
        // The list is empty while the catalog view or its adapter is absent, so callers can poll.
        List<?> items = catalog == null || catalog.getAdapter() == null ? List.of() : ((BaseQuickAdapter<?, ?>) catalog.getAdapter()).getData();
        return items.isEmpty() ? null : items.get(0);
    }

    /** The drawer's login button, the phone and the SMS code: back on the main screen with the user loaded (and the catalog reloaded for it). */
    public static void logIn(MainActivity main, String phoneNumber) {
        // Only a screen that shows a catalog can check that it reloads after login.
        boolean catalog = main.findViewById(R.id.recycle_catalog_items) != null;
        if (catalog) waitUntil("the catalog", () -> firstCatalogItem(main) != null);
        // This is compared by identity later, so the reload must produce new item objects.
        Object before = firstCatalogItem(main);
        main.findViewById(R.id.button_login).performClick();
        Activity login = follow(main);
        waitUntil("the phone form", () -> login.findViewById(R.id.edit_phone_number) != null);
        MaskedEditText phone = login.findViewById(R.id.edit_phone_number);
        phone.setText(phoneNumber);
        login.findViewById(R.id.btn_send_phone_number).performClick();
        waitUntil("the code form", () -> login.findViewById(R.id.edit_sms_code) != null);
        // The stub server keeps the SMS sent to each raw number, without its mask. The newest
        // message is used, and stripping every non-digit leaves the code.
        List<String> inbox = server.smsInbox(phone.getRawText());
        ((EditText) login.findViewById(R.id.edit_sms_code)).setText(inbox.get(inbox.size() - 1).replaceAll("\\D", ""));
        // No button is clicked. Entering the code is what closes the login screen.
        waitUntil("the login screen to close", login::isFinishing);
        waitUntil("the user on the main screen", () -> preferences().getUser() != null
                && main.findViewById(R.id.text_user).getVisibility() == View.VISIBLE);
        if (catalog) waitUntil("the catalog reloaded", () -> firstCatalogItem(main) != null && firstCatalogItem(main) != before);
    }

    /** Taps the drawer item labelled so. */
    protected static void tapDrawerItem(MainActivity main, String label) {
        RecyclerView drawer = main.findViewById(R.id.recycle_drawer);
        waitUntil("the drawer item " + label, () -> drawerItem(drawer, label) != null);
        drawerItem(drawer, label).performClick();
    }

    /** Shows the drawer section labelled so on the main screen. */
    protected static void openSection(MainActivity main, String label) {
        tapDrawerItem(main, label);
        // The section counts as shown once the action bar title equals its label.
        waitUntil("the section " + label, () -> label.contentEquals(main.getSupportActionBar().getTitle()));
    }

    /**
     * Only rows laid out on screen are searched, so an item scrolled out of view returns null.
     */
    private static View drawerItem(RecyclerView drawer, String label) {
        for (int i = 0; i < drawer.getChildCount(); i++) {
            TextView text = drawer.getChildAt(i).findViewById(R.id.textViewLabel);
            if (text != null && label.contentEquals(text.getText())) {
                return drawer.getChildAt(i);
            }
        }
        return null;
    }

    /** The on-screen row of a list whose view with id shows the text, or null. */
    protected static View rowWith(RecyclerView list, int id, String text) {
        // Only the rows currently on screen are searched, as in drawerItem.
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
