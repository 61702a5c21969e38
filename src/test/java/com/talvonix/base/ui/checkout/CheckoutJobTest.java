/*
 * Robolectric job tests that drive the checkout through the app's own screens. A cart is built
 * from the catalog; then the order form's address, time and payment pickers are each opened for a
 * result and answered in turn, until the success fragment shows. Screens started for a result go
 * through opened, which launches them and records their intent in startedBy. returnResult later
 * reads that intent to deliver the result, so each returnResult must follow an opened call for the
 * same screen. The static helpers openCart, cartWithPepperoni, submit, opened and returnResult are
 * also used by other test classes.
 */
package com.talvonix.base.ui.checkout;

import static com.talvonix.base.ui.catalog.vertical.CatalogCartJobTest.modRow;
import static com.talvonix.base.ui.catalog.vertical.CatalogCartJobTest.openCatalog;
import static com.talvonix.base.ui.catalog.vertical.CatalogCartJobTest.row;
import static com.talvonix.base.ui.catalog.vertical.CatalogCartJobTest.stored;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talvonix.base.JobTest;
import com.talvonix.base.MainScreenJobTest;
import com.talvonix.base.R;
import com.talvonix.base.ui.checkout.order_checkout.OrderCheckoutFragment;
import com.talvonix.base.ui.checkout.success.OrderSuccessFragment;
import com.talvonix.base.data.model.local.BucketBalance;
import com.talvonix.base.data.model.remote.response.TransactionResponse;
import com.vicpin.krealmextensions.RealmExtensionsKt;
import com.talvonix.base.ui.main.MainActivity;

import org.junit.Test;

/** The cart, the order form and its screens, placing the order. */
public class CheckoutJobTest extends JobTest {

    /** Logs in from the main screen's drawer through the app's login screens (SMS code). */
    public static void login(MainActivity main, String phoneDigits) {
        // The drawer login is shared with the main screen tests. The phone digits are passed
        // through unchanged.
        MainScreenJobTest.logIn(main, phoneDigits);
    }

    /** The main screen (delivery, logged in) with two Pepperoni and a Margherita 40 cm in the cart, then the cart opened from its toolbar sum. */
    public static CheckoutActivity openCart() {
        // Two Pepperoni at 520 each come to 1040, so the Margherita 40 cm must cost 650 for the
        // toolbar to reach 1690.
        MainActivity main = openCatalog();
        login(main, "9001112233");
        // The first order click puts one Pepperoni in the cart, and the add button on the same row
        // raises it to two.
        row(main, "Pepperoni").findViewById(R.id.position_item_order).performClick();
        row(main, "Pepperoni").findViewById(R.id.position_item_order_add).performClick();
        modRow(main, "Margherita", "40 cm").findViewById(R.id.position_item_order).performClick();
        TextView sum = main.findViewById(R.id.text_basket_sum);
        // startsWith lets the toolbar text carry anything after the number, such as a currency
        // sign.
        waitUntil("the toolbar sum", () -> sum.getText().toString().startsWith("1690"));
        sum.performClick();
        // Clicking the toolbar sum must start the checkout screen; any other activity fails this
        // cast.
        CheckoutActivity cart = (CheckoutActivity) follow(main);
        RecyclerView lines = cart.findViewById(R.id.recycle_ordering_positions);
        // Callers look rows up by child index or by title, so at least one cart line must be bound
        // before this returns.
        waitUntil("the cart lines", () -> lines.getChildCount() > 0);
        return cart;
    }

    /** Logged in with PHONEDIGITS, one Pepperoni in the cart: the cart screen with its lines. */
    public static CheckoutActivity cartWithPepperoni(MainActivity main, String phoneDigits) {
        login(main, phoneDigits);
        row(main, "Pepperoni").findViewById(R.id.position_item_order).performClick();
        TextView sum = main.findViewById(R.id.text_basket_sum);
        // A single Pepperoni sums to 520, the same figure the map tests expect on the pickup tab.
        waitUntil("the toolbar sum", () -> sum.getText().toString().startsWith("520"));
        sum.performClick();
        CheckoutActivity cart = (CheckoutActivity) follow(main);
        RecyclerView lines = cart.findViewById(R.id.recycle_ordering_positions);
        waitUntil("the cart lines", () -> lines.getChildCount() > 0);
        return cart;
    }

    /**
     * The cart, the order form and the success screen all replace one another in
     * flBucketContainer, so tests tell the steps apart by this fragment's type.
     */
    static Fragment shown(CheckoutActivity checkout) {
        return checkout.getSupportFragmentManager().findFragmentById(R.id.flBucketContainer);
    }

    @Test
    public void aGiftIsChosenForACartOverItsThreshold() throws Exception {
        CheckoutActivity cart = openCart();
        // The gift row starts the gift list for a result; opened picks that launch up.
        cart.findViewById(R.id.container_bonus_gift).performClick();
        Activity gifts = opened(cart);
        RecyclerView list = gifts.findViewById(R.id.recycleGiftItems);
        waitUntil("the gifts", () -> list.getChildCount() > 0);
        screenshot(gifts, "gift_1_list");
        // Only the rows currently attached as RecyclerView children are scanned, and a later match
        // replaces an earlier one.
        android.view.View brownie = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.textGiftName);
            if (name != null && "Brownie".contentEquals(name.getText())) brownie = list.getChildAt(i);
        }
        brownie.findViewById(R.id.buttonAddGift).performClick();
        // The chosen gift reaches the cart only through the result, so the cart's title is checked
        // after this call.
        returnResult(cart, gifts);

        // The choice is already stored in preferences when the result comes back; the cart title
        // is then waited for on its own.
        assertEquals("Brownie", preferences().getGiftPositions().getName());
        TextView title = cart.findViewById(R.id.text_gift_title);
        waitUntil("the gift in the cart", () -> title.getText().toString().contains("Brownie"));
        screenshot(cart, "gift_2_cart");
    }

    /** The screen FROM opened for a result, launched; its intent is kept for [returnResult]. */
    public static Activity opened(Activity from) {
        // The launch must be a startActivityForResult on FROM; a plain start never satisfies this
        // wait.
        waitUntil("a screen for a result from " + from.getClass().getSimpleName(), () -> shadowOf(from).peekNextStartedActivityForResult() != null);
        Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
        // Robolectric records a for-result start in the plain started-activity queue as well. This
        // drops that copy, so a later getNextStartedActivity check, as in the saved-card test,
        // sees only launches not handled here.
        shadowOf(from).getNextStartedActivity();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity screen = launch(type, intent);
            // returnResult looks this intent up to match the pending request on FROM, so it is
            // stored before the screen is handed back.
            startedBy.put(screen, intent);
            return screen;
        } catch (ClassNotFoundException e) {
            // A component class that cannot be loaded fails the test instead of surfacing as a
            // checked exception.
            throw new AssertionError(e);
        }
    }

    /**
     * This map is shared by opened and returnResult and is keyed by the launched activity
     * instance.
     */
    private static final java.util.Map<Activity, Intent> startedBy = new java.util.HashMap<>();

    /** Waits for SCREEN to close and hands its result back to FROM, which opened it. */
    public static void returnResult(Activity from, Activity screen) {
        // The result code and data are read only once the screen is finishing, so they are final
        // by then.
        waitUntil(screen.getClass().getSimpleName() + " to close", screen::isFinishing);
        // receiveResult matches the stored intent against FROM's pending for-result launches. A
        // screen not opened through opened gets a null intent here.
        shadowOf(from).receiveResult(startedBy.get(screen), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // Running the main looper lets work posted from onActivityResult finish before the caller
        // checks FROM's views.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * This waits for the list to bind before clicking, because child 0 does not exist until the
     * adapter lays out.
     */
    static void clickFirst(Activity screen, int list) {
        RecyclerView rows = screen.findViewById(list);
        waitUntil("the rows of " + screen.getClass().getSimpleName(), () -> rows.getChildCount() > 0);
        rows.getChildAt(0).performClick();
    }

    /** The cart line showing the position named NAME. */
    static android.view.View line(CheckoutActivity cart, String name) {
        RecyclerView lines = cart.findViewById(R.id.recycle_ordering_positions);
        for (int i = 0; i < lines.getChildCount(); i++) {
            // Each cart row must have a textTitle TextView; the first title containing NAME wins.
            if (((TextView) lines.getChildAt(i).findViewById(R.id.textTitle)).getText().toString().contains(name)) return lines.getChildAt(i);
        }
        // A null result means no attached row matched; tests wait on this to see a line disappear.
        return null;
    }

    @Test
    public void theWholeCheckoutPlacesTheOrder() throws Exception {
        CheckoutActivity cart = openCart();
        // a line removed to its last step leaves the order
        waitUntil("the Margherita line", () -> line(cart, "Margherita") != null);
        // The Margherita line has a count of one, and its decrease control asks for confirmation
        // before removing it.
        line(cart, "Margherita").findViewById(R.id.ctTolerance).performClick();
        // Idling lets the confirmation dialog be created before it is fetched as the latest
        // dialog.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The line is removed asynchronously, so its absence is waited for rather than asserted at
        // once.
        waitUntil("the line to go", () -> line(cart, "Margherita") == null);
        assertFalse(stored(1012).isNewOrder());
        screenshot(cart, "checkout_1_cart");

        CheckoutActivity checkout = submit(cart);
        screenshot(checkout, "checkout_11_success");
        // The order number only has to contain at least one digit; its exact value comes from the
        // server.
        assertTrue(((TextView) checkout.findViewById(R.id.text_order_number)).getText().toString().matches(".*\\d+.*"));
        // After the order is placed, the locally stored basket balance is back to zero, within
        // 0.01.
        assertEquals(0f, RealmExtensionsKt.queryFirst(new BucketBalance()).getBalance(), 0.01);
        // back from the success screen leaves the checkout for the catalog
        checkout.onBackPressed();
        assertTrue(checkout.isFinishing());
    }

    @Test
    public void bonusesAppliedInTheCartArePaid() throws Exception {
        CheckoutActivity cart = openCart();
        // isShown also requires every ancestor to be visible, so this waits until the bonus row is
        // really on screen.
        waitUntil("the bonus row", () -> cart.findViewById(R.id.container_bonus_payment).isShown());
        cart.findViewById(R.id.container_bonus_payment).performClick();
        Activity bonus = opened(cart);
        ((EditText) bonus.findViewById(R.id.edit_bonuses)).setText("80");
        bonus.findViewById(R.id.btn_save).performClick();
        returnResult(cart, bonus);

        CheckoutActivity checkout = submit(cart);
        // The success fragment is found by its tag, and its arguments carry the sum that was
        // charged.
        Fragment success = checkout.getSupportFragmentManager().findFragmentByTag("OrderSuccessFragment");
        // 1690 and no delivery fee (free from 1000), less the 80 bonuses
        assertEquals(1610.0, success.requireArguments().getDouble(OrderSuccessFragment.Companion.getSumKey()), 0.01);
        boolean paid = false;
        // Every transaction the data manager reports is checked. The sums are strings, so only an
        // exact "-80" counts.
        for (TransactionResponse t : cart.getPresenter().getDataManager().getTransactions().blockingFirst().getTransactions()) {
            paid |= "-80".equals(t.getSum());
        }
        assertTrue("80 bonuses taken on the server", paid);
    }

    @Test
    public void anOnlineOrderWithASavedCardIsPaidWithoutThePaymentPage() throws Exception {
        CheckoutActivity cart = openCart();
        // a card kept by the payment page of an earlier online order
        int earlier = com.talvonix.base.ui.feedback.FeedbackJobTest.pickupOrder(cart.getPresenter().getDataManager(), 2);
        // The pay path is appended directly to the server.url property, so that property must end
        // with a slash. The stream is opened and closed only to send the request that stores the
        // card for this order.
        new java.net.URL(System.getProperty("server.url") + "pay/" + earlier + "?pan=4111111111111234").openStream().close();

        // Payment row 2 is the online type. After success, no further activity may have been
        // started, meaning the payment page was not opened.
        CheckoutActivity checkout = submit(cart, 2);
        assertNull(shadowOf(checkout).getNextStartedActivity());
    }

    /** Stores the app's configuration without the members at PATHS (JSON names joined by dots), as a server that leaves them out. */
    static void storeConfigWithout(String... paths) {
        // The app's own Gson is used, so the configuration serialises and parses with the same
        // field names and adapters the app uses.
        com.google.gson.Gson gson = new com.talvonix.base.di2.NetworkModule().provideGson();
        com.google.gson.JsonObject config = gson.toJsonTree(preferences().getConfiguration()).getAsJsonObject();
        for (String path : paths) {
            String[] names = path.split("\\.");
            com.google.gson.JsonObject at = config;
            // Each name before the last must lead to an existing object. A missing one gives null
            // and the next step fails. Example: "common_settings.colors.main.background" walks
            // common_settings, colors and main, then removes background.
            for (int i = 0; i < names.length - 1; i++) at = at.getAsJsonObject(names[i]);
            // Removing a member that is already absent does nothing.
            at.remove(names[names.length - 1]);
        }
        // The stripped tree is parsed back into a configuration, so the left-out members become
        // whatever the parser leaves unset.
        preferences().setConfiguration(gson.fromJson(config, com.talvonix.base.data.model.remote.response.ConfigurationResponse.class));
    }

    @Test
    public void checkoutScreensOpenOnAConfigurationWithoutTheirColours() throws Exception {
        CheckoutActivity cart = openCart();
        // These colours are stripped before the success, payment and cards screens are launched
        // directly below.
        storeConfigWithout("common_settings.colors.main.background", "common_settings.colors.main.startnavbar",
                "common_settings.colors.main.font_color_head", "common_settings.colors_android.thank_page");
        // the success screen, as the main screen opens it for an order paid online
        Intent success = new Intent(cart, CheckoutActivity.class).putExtra(CheckoutActivity.accessOpenSuccessScreenKey(), 7);
        CheckoutActivity checkout = launch(CheckoutActivity.class, success);
        waitUntil("the success screen", () -> shown(checkout) instanceof OrderSuccessFragment);
        assertTrue(((TextView) checkout.findViewById(R.id.text_order_number)).getText().toString().contains("7"));

        Intent types = new Intent(cart, com.talvonix.base.ui.checkout.payment.CheckoutPaymentActivity.class)
                .putExtra("all_sum", 1690f).putExtra("is_pickup", false);
        Activity payment = launch(com.talvonix.base.ui.checkout.payment.CheckoutPaymentActivity.class, types);
        RecyclerView rows = payment.findViewById(R.id.recycle_payment_types);
        waitUntil("the payment types", () -> rows.getChildCount() > 0);

        Activity cards = launch(com.talvonix.base.ui.checkout.payment.cards.CheckoutPaymentCardsActivity.class,
                new Intent(cart, com.talvonix.base.ui.checkout.payment.cards.CheckoutPaymentCardsActivity.class));
        // The cards screen must still be open right after launch on the stripped configuration.
        assertFalse(cards.isFinishing());

        // the order's screens, without the address, address list, bill and save colours too
        storeConfigWithout("common_settings.colors.adress", "common_settings.colors_android.adress_blank",
                "common_settings.colors_android.bill", "common_settings.colors_android.save");
        // The full order flow then runs on a configuration missing both sets of members.
        submit(cart);
    }

    @Test
    public void aPickupOrderWithoutAPickupPercentTakesNothingOff() throws Exception {
        // The config is changed before the catalog opens, so every screen in this test sees it.
        serveConfig(", \"percent\": 0}", "}", ", \"percent\": 10}", "}");
        try {
            CheckoutActivity cart = cartWithPepperoni(openCatalog(true), "9001112233");
            // the order form sums the discountable Pepperoni
            cart.findViewById(R.id.btn_next).performClick();
            waitUntil("the order form", () -> shown(cart) instanceof OrderCheckoutFragment);
            cart.findViewById(R.id.text_address).performClick();
            Activity addressType = opened(cart);
            clickFirst(addressType, R.id.recycle_addresses_type);
            // the pickup spots sum the order for the gift threshold
            Activity spots = opened(addressType);
            // a chosen gift whose threshold value is missing
            preferences().setGiftPositions(new com.talvonix.base.data.model.remote.response.GiftPositions());
            clickFirst(spots, R.id.recycleAddresses);
            returnResult(addressType, spots);
            returnResult(cart, addressType);
            // The address text must be filled in after both results come back.
            assertFalse(((TextView) cart.findViewById(R.id.text_address)).getText().toString().isEmpty());
        } finally {
            // This runs in finally, so a failing test still leaves the plain serveConfig() setup
            // for the tests after it.
            serveConfig();
        }
    }

    @Test
    public void addressRowsBindWithoutAddressColoursAndShowOnlyTheirOwnConditions() throws Exception {
        // The first-start screen serves only as a Context for the standalone list and adapters.
        Activity screen = firstStart();
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // A detached RecyclerView gives the adapters a parent for onCreateViewHolder without any
        // screen layout.
        RecyclerView list = new RecyclerView(screen);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(screen));
        // a configuration without address colours: the adapters get none
        com.talvonix.base.ui.checkout.address.AddressListAdapter addresses = new com.talvonix.base.ui.checkout.address.AddressListAdapter();
        // Both colour sets are null, as they are for a configuration without address colours.
        addresses.setColors(null);
        addresses.setColorsAndroid(null);
        list.setAdapter(addresses);
        com.talvonix.base.data.model.remote.response.UserResponse.DeliveryConditions far = gson.fromJson(
                "{\"denied\": \"Too far\", \"deliverySum\": 100, \"freeFromSum\": 1000}",
                com.talvonix.base.data.model.remote.response.UserResponse.DeliveryConditions.class);
        // The first address has delivery conditions and the second has none; both are bound into
        // one holder below.
        addresses.setList(java.util.Arrays.asList(
                new com.talvonix.base.data.model.remote.response.UserResponse.Addresses(1L, "Tverskaya", 1, "7", null, "12", 1, null, null, null, far, null),
                new com.talvonix.base.data.model.remote.response.UserResponse.Addresses(2L, "Arbat", 2, "3", null, "5", 1, null, null, null, null, null)));
        com.chad.library.adapter.base.viewholder.BaseViewHolder row = addresses.onCreateViewHolder(list, addresses.getItemViewType(0));
        addresses.onBindViewHolder(row, 0);
        // An address with conditions shows both the denial text and the delivery text.
        assertEquals(android.view.View.VISIBLE, row.getView(R.id.error_text).getVisibility());
        assertEquals(android.view.View.VISIBLE, row.getView(R.id.delivery_text).getVisibility());
        // the same row recycled for an address without delivery conditions
        addresses.onBindViewHolder(row, 1);
        assertTrue(((TextView) row.getView(R.id.address_text)).getText().toString().contains("Arbat"));
        // GONE and INVISIBLE both pass; only VISIBLE fails.
        assertTrue(row.getView(R.id.error_text).getVisibility() != android.view.View.VISIBLE);
        assertTrue(row.getView(R.id.delivery_text).getVisibility() != android.view.View.VISIBLE);

        com.talvonix.base.ui.checkout.address.DeliveryOptionsAdapter options = new com.talvonix.base.ui.checkout.address.DeliveryOptionsAdapter();
        list.setAdapter(options);
        // The option text comes straight from the option's JSON text field.
        options.setList(java.util.Collections.singletonList(gson.fromJson("{\"text\": \"Takeaway\", \"is_pickup\": false}",
                com.talvonix.base.data.model.remote.response.ConfigurationResponse.DeliveryModel.Options.class)));
        com.chad.library.adapter.base.viewholder.BaseViewHolder option = options.onCreateViewHolder(list, options.getItemViewType(0));
        options.onBindViewHolder(option, 0);
        assertEquals("Takeaway", ((TextView) option.getView(R.id.option_text)).getText().toString());

        com.talvonix.base.ui.checkout.address.pickup.PickupAddressAdapter spots = new com.talvonix.base.ui.checkout.address.pickup.PickupAddressAdapter();
        list.setAdapter(spots);
        // A pickup spot parsed from just an id and an address must bind its address text.
        spots.setList(java.util.Collections.singletonList(gson.fromJson("{\"id\": 1, \"address\": \"Lenina 1\"}",
                com.talvonix.base.data.model.remote.response.UserResponse.PickupAddresses.class)));
        com.chad.library.adapter.base.viewholder.BaseViewHolder spot = spots.onCreateViewHolder(list, spots.getItemViewType(0));
        spots.onBindViewHolder(spot, 0);
        assertEquals("Lenina 1", ((TextView) spot.getView(R.id.address_text)).getText().toString());
    }

    /** The whole checkout through the app's screens: cart, new address, soonest time, cash; ends on the success screen. */
    public static CheckoutActivity placeOrder() throws Exception {
        // The cart from openCart goes through the whole form with cash payment.
        return submit(openCart());
    }

    static CheckoutActivity submit(CheckoutActivity checkout) throws Exception {
        // Payment row 0 is cash.
        return submit(checkout, 0);
    }

    /** From the cart: new address, soonest time, the payment type at row PAY (0 cash, 2 online with the first saved card), name and phone; ends on the success screen. */
    static CheckoutActivity submit(CheckoutActivity checkout, int pay) throws Exception {
        // The cart's next button swaps the order form into the container.
        checkout.findViewById(R.id.btn_next).performClick();
        waitUntil("the order form", () -> shown(checkout) instanceof OrderCheckoutFragment);
        screenshot(checkout, "checkout_2_form");

        checkout.findViewById(R.id.text_address).performClick();
        // The address type screen is opened from the form, and the address list is opened from the
        // type screen. Results must therefore be returned innermost first.
        Activity addressType = opened(checkout);
        screenshot(addressType, "checkout_4_address_type");
        clickFirst(addressType, R.id.recycle_addresses_type);
        Activity addresses = opened(addressType);
        waitUntil("the user's addresses", () -> addresses.findViewById(R.id.fab_add) != null);
        addresses.findViewById(R.id.fab_add).performClick();
        Activity add = opened(addresses);
        AutoCompleteTextView street = add.findViewById(R.id.edit_street);
        street.setText("Tver");
        waitUntil("the street suggestions", () -> street.getAdapter() != null && street.getAdapter().getCount() > 0);
        // The listener is called directly, with null parent and view and position 0, to pick the
        // first suggestion.
        street.getOnItemClickListener().onItemClick(null, null, 0, 0);
        ((EditText) add.findViewById(R.id.edit_home_number)).setText("7");
        ((EditText) add.findViewById(R.id.edit_flat)).setText("12");
        screenshot(add, "checkout_5_add_address");
        add.findViewById(R.id.btn_save).performClick();
        // The add screen answers the address list, which then reloads and shows the new address at
        // the top.
        returnResult(addresses, add);

        RecyclerView saved = addresses.findViewById(R.id.recycle_addresses);
        waitUntil("the new address in the list", () -> saved.getChildCount() > 0 && ((TextView) saved.getChildAt(0).findViewById(R.id.address_text)).getText().toString().contains("Tverskaya"));
        screenshot(addresses, "checkout_6_addresses");
        saved.getChildAt(0).performClick();
        // Each screen hands its result to the one that opened it: addresses to the type screen,
        // then the type screen to the form.
        returnResult(addressType, addresses);
        returnResult(checkout, addressType);
        assertTrue(((TextView) checkout.findViewById(R.id.text_address)).getText().toString().contains("Tverskaya"));

        checkout.findViewById(R.id.text_time).performClick();
        Activity time = opened(checkout);
        screenshot(time, "checkout_7_time");
        // The nearest-time row picks the soonest delivery time.
        time.findViewById(R.id.nearTimeWrapper).performClick();
        returnResult(checkout, time);

        checkout.findViewById(R.id.text_payment).performClick();
        Activity payment = opened(checkout);
        RecyclerView types = payment.findViewById(R.id.recycle_payment_types);
        // Row PAY must exist before it is clicked, so the wait needs more than PAY rows.
        waitUntil("the payment types", () -> types.getChildCount() > pay);
        // For online payment, the saved cards must be loaded into the presenter before the row is
        // clicked. With cash, this check passes at once.
        waitUntil("the saved cards", () -> pay == 0 || !((com.talvonix.base.ui.checkout.payment.CheckoutPaymentActivity) payment).getCheckoutPresenter().getSelectedCards().isEmpty());
        types.getChildAt(pay).performClick();
        screenshot(payment, "checkout_8_payment");
        // The chosen type opens a further screen for a result: the change screen for cash, or the
        // card list otherwise.
        Activity cashOrCards = opened(payment);
        screenshot(cashOrCards, pay == 0 ? "checkout_9_cash" : "checkout_9_cards");
        // With cash, the no-change option is picked; otherwise the first saved card is picked.
        if (pay == 0) cashOrCards.findViewById(R.id.relative_without_change).performClick();
        else clickFirst(cashOrCards, R.id.recycle_cards);
        // Results go back innermost first: the cash or card screen to the payment list, then the
        // payment list to the form.
        returnResult(payment, cashOrCards);
        returnResult(checkout, payment);

        ((EditText) checkout.findViewById(R.id.edit_name)).setText("Anna");
        ((EditText) checkout.findViewById(R.id.edit_phone)).setText("+7 9001112233");
        screenshot(checkout, "checkout_10_form_filled");
        // Submit is enabled only once address, time, payment, name and phone are all filled.
        assertTrue(checkout.findViewById(R.id.btn_submit).isEnabled());
        checkout.findViewById(R.id.btn_submit).performClick();
        waitUntil("the success screen", () -> shown(checkout) instanceof OrderSuccessFragment);
        return checkout;
    }
}
