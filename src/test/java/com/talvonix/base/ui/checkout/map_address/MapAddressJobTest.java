/*
 * Robolectric job tests that add a delivery address from the map screen and then choose it on the
 * order form. The served configuration is switched once for the whole class, with the pickup
 * module off and google in place of dadata. One test changes it further and restores this setup in
 * finally. orderForm takes a first start to the order form with one Pepperoni in the cart, using
 * CheckoutJobTest's helpers. advance moves the main looper's clock so delayed work on the map
 * screen runs between input steps.
 */
package com.talvonix.base.ui.checkout.map_address;

import static com.talvonix.base.ui.checkout.CheckoutJobTest.opened;
import static com.talvonix.base.ui.checkout.CheckoutJobTest.returnResult;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonix.base.JobTest;
import com.talvonix.base.R;
import com.talvonix.base.ui.checkout.CheckoutActivity;
import com.talvonix.base.ui.checkout.CheckoutJobTest;
import com.talvonix.base.ui.checkout.order_checkout.OrderCheckoutFragment;
import com.talvonix.base.ui.main.MainActivity;

import java.io.IOException;
import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;

/** A new delivery address found on the map (Google's streets, the address screen of a config without the pickup module). */
public class MapAddressJobTest extends JobTest {

    @BeforeClass
    public static void mapAddresses() throws IOException {
        // This runs once before the class's tests and is called again to undo a test's own
        // serveConfig.
        serveConfig("\"pickup_module_enabled\": true", "\"pickup_module_enabled\": false", "\"value\": \"dadata\"", "\"value\": \"google\"");
    }

    @Test
    public void thePickupTabWithoutAPickupPercentShowsTheFullSum() throws Exception {
        // The class's four arguments are repeated here, because this call replaces the class setup
        // rather than adding to it.
        serveConfig("\"pickup_module_enabled\": true", "\"pickup_module_enabled\": false", "\"value\": \"dadata\"", "\"value\": \"google\"",
                ", \"percent\": 0}", "}", ", \"percent\": 10}", "}");
        try {
            CheckoutActivity checkout = orderForm();
            checkout.findViewById(R.id.text_address).performClick();
            // The address screen is treated as a FragmentActivity because its tabs are fragments
            // whose views are searched below.
            androidx.fragment.app.FragmentActivity addresses = (androidx.fragment.app.FragmentActivity) opened(checkout);
            // the pickup tab sums the discountable Pepperoni with nothing taken off
            waitUntil("the pickup sum", () -> {
                for (androidx.fragment.app.Fragment page : addresses.getSupportFragmentManager().getFragments()) {
                    // Pages that have not created their view yet are skipped.
                    TextView pickup = page.getView() != null ? page.getView().findViewById(R.id.text_pickup) : null;
                    // 520 is the one Pepperoni's full price, so the pickup tab shows it with
                    // nothing taken off.
                    if (pickup != null && pickup.getText().toString().contains("520")) return true;
                }
                return false;
            });
        } finally {
            mapAddresses();
        }
    }

    /** First start, the first city, one Pepperoni in the cart: the order form. */
    private static CheckoutActivity orderForm() {
        Activity cities = firstStart();
        RecyclerView list = cities.findViewById(R.id.rv_cities);
        waitUntil("the city list", () -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        // Under this configuration, choosing the first city goes straight to the main screen.
        MainActivity main = (MainActivity) follow(cities);
        RecyclerView catalog = main.findViewById(R.id.recycle_catalog_items);
        // More than two catalog rows must be bound before the cart is filled.
        waitUntil("the catalog", () -> catalog.getChildCount() > 2);
        CheckoutActivity checkout = CheckoutJobTest.cartWithPepperoni(main, "9005550808");
        checkout.findViewById(R.id.btn_next).performClick();
        waitUntil("the order form", () -> checkout.getSupportFragmentManager().findFragmentById(R.id.flBucketContainer) instanceof OrderCheckoutFragment);
        return checkout;
    }

    private static void advance(long millis) {
        // idleFor advances Robolectric's main looper clock, running tasks posted with delays up to
        // MILLIS.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void anAddressChosenOnTheMapIsAddedAndPicked() throws Exception {
        CheckoutActivity checkout = orderForm();

        checkout.findViewById(R.id.text_address).performClick();
        Activity addresses = opened(checkout);
        waitUntil("the add button", () -> addresses.findViewById(R.id.fab_add).isShown());
        addresses.findViewById(R.id.fab_add).performClick();
        Activity map = opened(addresses);
        EditText street = map.findViewById(R.id.edit_street);
        street.requestFocus();
        // The clock is moved on after focusing and before typing, so delayed work from the focus
        // change has run.
        advance(600);
        street.setText("Leninsky 8");
        RecyclerView predictions = map.findViewById(R.id.recycle_address);
        // The predictions list must have data before its first child is clicked.
        waitUntil("the predictions", () -> !((AddressSuggestionAdapter) predictions.getAdapter()).getData().isEmpty());
        advance(300);
        predictions.getChildAt(0).performClick();
        advance(600);
        // Picking a prediction replaces the typed text with the resolved street name and house
        // number.
        waitUntil("the chosen street", () -> street.getText().toString().contains("Leninsky avenue 8"));
        // The first next moves to the flat field; the second, after the flat is entered, finishes
        // and closes the screen.
        map.findViewById(R.id.btn_next).performClick();
        advance(600);
        ((EditText) map.findViewById(R.id.edit_flat)).setText("44");
        screenshot(map, "checkout_12_map_address");
        map.findViewById(R.id.btn_next).performClick();
        returnResult(addresses, map);
        returnResult(checkout, addresses);

        // The form joins street, house and flat with commas.
        assertEquals("Leninsky avenue, 8, 44", ((TextView) checkout.findViewById(R.id.text_address)).getText().toString());
        // The new address is saved to the user's data with the resolved street, as the first
        // address.
        assertEquals("Leninsky avenue", checkout.getPresenter().getDataManager().getUserInfo().blockingFirst().getAddresses().get(0).getStreet());
    }
}
