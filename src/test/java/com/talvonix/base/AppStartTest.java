/*
 * Robolectric tests drive SplashActivity with JobTest's helpers. launch builds a screen, follow or
 * nextScreen find which activity it started, and waitUntil pumps the main looper until background
 * results arrive. The first two tests run against the class-wide stub server. A third serves
 * edited copies of config.json through serveConfig, and the last points server.url at a closed
 * port, then starts a server there before pressing Retry. Tests that change the served data or the
 * URL restore them in finally blocks.
 */
package com.talvonix.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.talvonix.base.data.model.remote.response.ConfigurationResponse;
import com.talvonix.base.ui.city.SelectCityActivity;
import com.talvonix.base.ui.main.MainActivity;
import com.talvonix.base.ui.splash.SplashActivity;
import com.talvonix.base.util.storage.AppPreferences;
import com.talvonix.stubserver.BackendServer;

import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The start job: the launcher loads the configuration from the server and opens the screen it leads to; offline it offers Retry. */
public class AppStartTest extends JobTest {

    @Test
    public void firstStartLoadsTheConfigurationAndOpensCitySelection() throws Exception {
        // Checks that Robolectric built the app's own Application class, so the launches below go
        // through App.
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        Activity splash = launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        screenshot(splash, "start_1_splash");

        Activity next = follow(splash);
        assertEquals(SelectCityActivity.class, next.getClass());
        ConfigurationResponse config = preferences().getConfiguration();
        // The configuration is read back from preferences, not from the response, so this checks
        // that it was stored with its two cities.
        assertEquals(2, config.getCities().size());
        screenshot(next, "start_2_select_city");
    }

    @Test
    public void withAStoredCityTheStartOpensTheMainScreen() throws Exception {
        firstStart();
        AppPreferences preferences = preferences();
        // Stores the first city and sets pickup as the string "false", so the next splash start
        // finds a city already chosen.
        preferences.setCurrentCity(preferences.getConfiguration().getCities().get(0));
        preferences.setPickup("false");

        Activity next = follow(launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN)));
        assertEquals(MainActivity.class, next.getClass());
        screenshot(next, "start_3_main");
    }

    /**
     * These form one (old, new) pair for serveConfig that flips the flag from true to false.
     * String.replace leaves the text unchanged if the spacing differs.
     */
    private static final String PICKUP = "\"pickup_module_enabled\": true", NO_PICKUP = "\"pickup_module_enabled\": false";

    @Test
    public void aConfigurationWithoutTheCityListKeepsTheStoredCityAndOpensTheMainScreen() throws Exception {
        String config = Files.readString(Paths.get("stubs/backend/data/config.json"));
        // The +12 is the length of "spots": []}, so the cut ends after that closing brace.
        // Replacing this span with "" leaves one city.
        String secondCity = config.substring(config.indexOf(", {\"id\": 2,"), config.indexOf("\"spots\": []}") + 12);
        // Each serveConfig call rebuilds from the unedited stub data, not from the previous edit.
        // That is why the pickup pair is passed again.
        try {
            // One city, no pickup: the first start stores it
            serveConfig(secondCity, "", PICKUP, NO_PICKUP);
            assertEquals(MainActivity.class, nextScreen(launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN))));
            // The only city left after the cut has id 1.
            assertEquals(1, preferences().getCurrentCity().getId());

            // Then a configuration without the city list: the stored city stays and the start opens the main screen
            serveConfig(config.substring(config.indexOf(" \"cities\""), config.indexOf(" \"common_settings\"")), "", PICKUP, NO_PICKUP);
            assertEquals(MainActivity.class, nextScreen(launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN))));
            // The new configuration is stored without a city list, while the current city is kept
            // separately and survives.
            assertNull(preferences().getConfiguration().getCities());
            assertEquals(1, preferences().getCurrentCity().getId());
        } finally {
            // With no pairs, serveConfig restarts the server on an unchanged copy, so later tests
            // see the plain data.
            serveConfig();
        }
    }

    /**
     * Unlike follow, this only reads the started activity's class and never launches it.
     * getNextStartedActivity consumes the intent that peek left in place.
     */
    private static Class<?> nextScreen(Activity from) throws ClassNotFoundException {
        waitUntil("a screen opened", () -> shadowOf(from).peekNextStartedActivity() != null);
        return Class.forName(shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFirstStartWithTheServerDownOffersRetry() throws Exception {
        int port;
        // The socket is closed at once, so nothing listens on this port and the app's requests
        // fail.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        // JobTest's startServer has already set this property, so live is non-null when the
        // finally block restores it.
        String live = System.getProperty("server.url");
        System.setProperty("server.url", "http://127.0.0.1:" + port + "/");
        BackendServer later = null;
        try {
            Activity splash = launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
            View decor = splash.getWindow().getDecorView();
            waitUntil("the Retry snackbar", () -> decor.findViewById(com.google.android.material.R.id.snackbar_action) != null);
            TextView message = decor.findViewById(com.google.android.material.R.id.snackbar_text);
            assertEquals(splash.getString(R.string.error_network), message.getText().toString());
            screenshot(splash, "start_4_offline");

            // The server starts on the very port the app already targets, so pressing Retry
            // reaches a live backend without changing the URL.
            later = BackendServer.start(port);
            decor.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
            assertEquals(SelectCityActivity.class, follow(splash).getClass());
        } finally {
            System.setProperty("server.url", live);
            // The null check covers failures that happen before the server was started.
            if (later != null) later.stop();
        }
    }
}
