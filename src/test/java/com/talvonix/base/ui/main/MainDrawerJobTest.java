/*
 * Checks the main screen's navigation drawer against the stub backend. The section labels come
 * from the served configuration, and About us loads a server page into a WebFragment. Logging out
 * clears the stored key and user, and the server stops accepting the old key. One test repeats the
 * drawer check with the navbar block removed from the configuration and restores it in a finally.
 */
package com.talvonix.base.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talvonix.base.ApiConfig;
import com.talvonix.base.MainScreenJobTest;
import com.talvonix.base.R;
import com.talvonix.base.ui.web.WebFragment;
import com.talvonix.base.util.network.NetworkException;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The drawer lists the configured sections; an info section shows its page; logging out ends the session on the server and in the app. */
public class MainDrawerJobTest extends MainScreenJobTest {

    @Test
    public void theDrawerListsTheConfiguredSections() throws Exception {
        MainActivity main = mainScreen();
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        RecyclerView drawer = main.findViewById(R.id.recycle_drawer);
        // getChildCount counts only rows the list has laid out, so all six sections must be on
        // screen before their labels are read.
        waitUntil("the drawer items", () -> drawer.getChildCount() == 6);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < drawer.getChildCount(); i++) {
            labels.add(((TextView) drawer.getChildAt(i).findViewById(R.id.textViewLabel)).getText().toString());
        }
        assertEquals(List.of("Menu", "Offers", "Favorites", "My orders", "Bonuses", "About us"), labels);
        // The first section is the one shown at start, so its label is the toolbar title.
        assertEquals("Menu", main.getSupportActionBar().getTitle().toString());
        screenshot(main, "main_1_drawer");
    }

    @Test
    public void withoutTheNavbarColoursTheDrawerStillListsTheSections() throws Exception {
        serveConfigWithout("\"navbar\"");
        try {
            MainActivity main = mainScreen();
            ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
            RecyclerView drawer = main.findViewById(R.id.recycle_drawer);
            waitUntil("the drawer items", () -> drawer.getChildCount() == 6);
        } finally {
            serveConfig();
        }
    }

    @Test
    public void anInfoSectionShowsTheServersPage() throws Exception {
        MainActivity main = mainScreen();
        openSection(main, "About us");
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(shown instanceof WebFragment);
        // Robolectric's shadow WebView records the URL it was asked to load but does not fetch it.
        // The page is therefore fetched below with a plain URL connection.
        String url = shadowOf((WebView) shown.requireView().findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals(ApiConfig.getBaseUrl() + "about", url);
        // what the WebView shows: the server's page for that section
        try (InputStream page = new URL(url).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>Talvonix</h1>"));
        }
    }

    @Test
    public void logoutEndsTheSession() throws Exception {
        MainActivity main = mainScreen();
        logIn(main, "9005550505");
        String key = preferences().getApiToken();
        main.findViewById(R.id.text_logout).performClick();

        waitUntil("the login button", () -> main.findViewById(R.id.button_login).getVisibility() == View.VISIBLE);
        assertTrue(preferences().getApiToken().isEmpty());
        assertNull(preferences().getUser());
        assertTrue(main.findViewById(R.id.text_user).getVisibility() != View.VISIBLE);
        // the old key no longer opens the user's data on the server
        preferences().setApiToken(key);
        assertThrows(NetworkException.class, () -> main.getPresenter().getDataManager().getUserInfo().blockingFirst());
    }
}
