package com.talvonix.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.talvonix.base.data.model.remote.response.ConfigurationResponse;
import com.talvonix.base.ui.city.SelectCityActivity;
import com.talvonix.base.ui.main.MainActivity;
import com.talvonix.base.ui.splash.SplashActivity;
import com.talvonix.base.util.storage.AppPreferences;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The start job: the launcher loads the configuration from the server and opens the screen it leads to. */
public class AppStartTest extends JobTest {

    @Test
    public void firstStartLoadsTheConfigurationAndOpensCitySelection() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        Activity splash = launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        screenshot(splash, "start_1_splash");

        Activity next = follow(splash);
        assertEquals(SelectCityActivity.class, next.getClass());
        ConfigurationResponse config = preferences().getConfiguration();
        assertEquals(2, config.getCities().size());
        screenshot(next, "start_2_select_city");
    }

    @Test
    public void withAStoredCityTheStartOpensTheMainScreen() throws Exception {
        firstStart();
        AppPreferences preferences = preferences();
        preferences.setCurrentCity(preferences.getConfiguration().getCities().get(0));
        preferences.setPickup("false");

        Activity next = follow(launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN)));
        assertEquals(MainActivity.class, next.getClass());
        screenshot(next, "start_3_main");
    }
}
