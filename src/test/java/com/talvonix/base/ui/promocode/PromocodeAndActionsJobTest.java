/*
 * Checks the Offers section's actions tab and the promocode form of the bonus specials screen
 * against the stub backend. promocodeScreen logs a user in and waits for the form and its
 * authorized container, and every promocode test starts from it. A valid code is stored as the
 * selected promo. An expired code or a stopped server puts an error on the field instead. Two
 * tests cut parts of the served configuration and restore it in a finally.
 */
package com.talvonix.base.ui.promocode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talvonix.base.MainScreenJobTest;
import com.talvonix.base.R;
import com.talvonix.base.data.model.remote.response.Positions;
import com.talvonix.base.ui.checkout.specials.BonusSpecialsActivity;
import com.talvonix.base.ui.main.MainActivity;
import com.talvonix.base.ui.promocode.promocode.PromocodeFragment;
import com.talvonix.stubserver.BackendServer;

import org.junit.Test;

/** The offers section lists the city's actions; a promocode entered by a user is checked by the server. */
public class PromocodeAndActionsJobTest extends MainScreenJobTest {

    @Test
    public void offersSectionListsTheActionsOfTheCity() throws Exception {
        MainActivity main = mainScreen();
        openSection(main, "Offers");
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        // Offers has two tabs, and actions is the second, at index 1.
        assertEquals(2, tabs.getTabCount());
        assertEquals("Actions", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        // Both conditions are needed: the pager must be on page 1, and the actions list must
        // exist, because the list is looked up by id across the whole activity.
        waitUntil("the actions page", () -> ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem() == 1
                && main.findViewById(R.id.recycle_actions) != null);
        RecyclerView actions = main.findViewById(R.id.recycle_actions);
        waitUntil("the city's action", () -> rowWith(actions, R.id.action_title, "Pizza Tuesday") != null);
        // The city has exactly one action.
        assertEquals(1, actions.getAdapter().getItemCount());
        screenshot(main, "promo_1_actions");
    }

    @Test
    public void withoutThePromocodeColoursTheActionsStillShow() throws Exception {
        serveConfigWithout("\"promokod\"");
        try {
            MainActivity main = mainScreen();
            openSection(main, "Offers");
            ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
            waitUntil("the actions page", () -> main.findViewById(R.id.recycle_actions) != null);
            RecyclerView actions = main.findViewById(R.id.recycle_actions);
            waitUntil("the city's action", () -> rowWith(actions, R.id.action_title, "Pizza Tuesday") != null);
        } finally {
            serveConfig();
        }
    }

    private static BonusSpecialsActivity promocodeScreen() throws Exception {
        MainActivity main = mainScreen();
        logIn(main, "9005550101");
        BonusSpecialsActivity specials = launch(BonusSpecialsActivity.class, new Intent());
        waitUntil("the promocode form", () -> specials.findViewById(R.id.edit_promocode_number) != null
                && specials.findViewById(R.id.container_authorized).isShown());
        return specials;
    }

    @Test
    public void aValidCodeIsAppliedAndStoredAsTheSelectedPromo() throws Exception {
        BonusSpecialsActivity specials = promocodeScreen();
        screenshot(specials, "promo_2_enter_code");
        ((EditText) specials.findViewById(R.id.edit_promocode_number)).setText("PIZZA10");
        specials.findViewById(R.id.btn_aplly).performClick();

        waitUntil("the selected promo", () -> preferences().getSelectedPromo() != null);
        Positions promo = preferences().getSelectedPromo();
        // The applied code's position is read back from preferences, so both its id and its name
        // come from the server's reply.
        assertEquals(701, promo.getId());
        assertEquals("Pepperoni for 300", promo.getName());
    }

    @Test
    public void aFailedRequestEndsTheLoadingAndShowsItsError() throws Exception {
        BonusSpecialsActivity specials = promocodeScreen();
        ((EditText) specials.findViewById(R.id.edit_promocode_number)).setText("PIZZA10");
        // The port is kept so the finally can restart the server on it, where the base URL still
        // points. The new instance replaces server for later tests.
        int port = server.port();
        server.stop();
        try {
            specials.findViewById(R.id.btn_aplly).performClick();
            com.google.android.material.textfield.TextInputLayout field = specials.findViewById(R.id.til_promocode);
            waitUntil("the error", () -> field.getError() != null);
            // The failure must also end the loading, so the last dialog shown is no longer
            // showing.
            assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        } finally {
            server = BackendServer.start(port);
        }
    }

    @Test
    public void aLoginFromTheSpecialsScreenReloadsItsPromocodes() throws Exception {
        BonusSpecialsActivity specials = promocodeScreen();
        Fragment promocodes = specials.getSupportFragmentManager().findFragmentByTag("PromocodeAndActionsFragment");
        // Delivers the login result by hand with the fragment's own request code. The authorized
        // container must still be shown right after, with no wait.
        promocodes.onActivityResult(PromocodeFragment.Factory.getLoginRequestCode(), Activity.RESULT_OK, null);
        assertTrue(specials.findViewById(R.id.container_authorized).isShown());
    }

    @Test
    public void anExpiredCodeShowsTheServersError() throws Exception {
        BonusSpecialsActivity specials = promocodeScreen();
        ((EditText) specials.findViewById(R.id.edit_promocode_number)).setText("OLD2020");
        specials.findViewById(R.id.btn_aplly).performClick();

        com.google.android.material.textfield.TextInputLayout field = specials.findViewById(R.id.til_promocode);
        waitUntil("the server's error", () -> field.getError() != null);
        // The field shows the server's message exactly as sent, and no promo is stored.
        assertEquals("Срок действия промокода истёк", field.getError().toString());
        assertNull(preferences().getSelectedPromo());
        screenshot(specials, "promo_3_expired_code");
    }
}
