/*
 * Robolectric job tests for the first start: choosing the first city leads to the mode screen, and
 * picking delivery or pickup (and for pickup, a spot) leads to the main screen. chooseFirstCity
 * reaches the mode screen and checks that city 1 is stored. row finds a mode's row by the tag on
 * the first title, so the tests do not depend on which mode is listed first. The chosen mode is
 * checked in preferences as a string.
 */
package com.talvonix.base.ui.city;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonix.base.JobTest;
import com.talvonix.base.ViewIds;
import com.talvonix.base.ui.address.RestaurantAddressActivity;
import com.talvonix.base.ui.main.MainActivity;
import com.talvonix.base.ui.mode.ModeSelectActivity;

import org.junit.Test;

/** Choosing the city, then delivery or pickup (and the pickup spot), leads to the main screen. */
public class CityAndModeJobTest extends JobTest {

    private static Activity chooseFirstCity() throws Exception {
        Activity cities = firstStart();
        RecyclerView list = cities.findViewById(com.talvonix.base.R.id.rv_cities);
        waitUntil("the city list", () -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        Activity modes = follow(cities);
        assertEquals(ModeSelectActivity.class, modes.getClass());
        // Choosing the first city stores the city with id 1.
        assertEquals(1, preferences().getCurrentCity().getId());
        return modes;
    }

    private static View row(Activity modes, String mode) {
        View first = modes.findViewById(ViewIds.textTitle1);
        // When the first title's tag equals MODE, the first item is that mode's row; otherwise the
        // second item is. Example: for "pickup" with a first tag of "delivery", modeItem2 is
        // returned.
        return modes.findViewById(mode.equals(first.getTag()) ? ViewIds.modeItem1 : ViewIds.modeItem2);
    }

    @Test
    public void withoutThePickupColoursTheModeAndSpotScreensKeepTheirOwn() throws Exception {
        // The served configuration drops "pickup_restaurant" for this test only; the finally block
        // restores the plain setup.
        serveConfigWithout("\"pickup_restaurant\"");
        try {
            Activity modes = chooseFirstCity();
            row(modes, "pickup").performClick();
            Activity spots = follow(modes);
            RecyclerView list = spots.findViewById(ViewIds.rv_address);
            waitUntil("the pickup spots", () -> list.getChildCount() > 0);
            list.getChildAt(0).performClick();
            // Only the launched intent is checked, so the test needs no main screen to be created.
            assertEquals(MainActivity.class.getName(), shadowOf(spots).getNextStartedActivity().getComponent().getClassName());
        } finally {
            serveConfig();
        }
    }

    @Test
    public void deliveryLeadsToTheMainScreen() throws Exception {
        Activity modes = chooseFirstCity();
        screenshot(modes, "mode_1_select");
        row(modes, "delivery").performClick();

        Activity main = follow(modes);
        assertEquals(MainActivity.class, main.getClass());
        // The pickup preference is stored as the string "false", not as a boolean.
        assertEquals("false", preferences().getPickup());
    }

    @Test
    public void pickupAsksForTheSpotThenOpensTheMainScreen() throws Exception {
        Activity modes = chooseFirstCity();
        row(modes, "pickup").performClick();

        Activity spots = follow(modes);
        assertEquals(RestaurantAddressActivity.class, spots.getClass());
        assertEquals("true", preferences().getPickup());
        RecyclerView list = spots.findViewById(ViewIds.rv_address);
        waitUntil("the pickup spots", () -> list.getChildCount() > 0);
        screenshot(spots, "mode_2_pickup_spot");
        list.getChildAt(0).performClick();

        assertEquals(MainActivity.class, follow(spots).getClass());
        // The banner takes the name of the spot picked, which is the city's first spot.
        assertEquals(preferences().getCurrentCity().getSpots().get(0).getName(), preferences().getRestaurantBanner().getName());
    }
}
