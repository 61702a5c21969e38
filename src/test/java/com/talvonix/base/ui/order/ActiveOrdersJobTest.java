/*
 * Checks how placed orders appear in the active orders list and on their details screens; orders
 * are made through checkout or straight through the repository. Each server.kitchen call moves a
 * pickup order on by one state, through production, cooked and done. The details screen is
 * launched afresh after a change so it loads the new state. Confirming pickup of a cooked order
 * ends it and leaves a rating request on the user.
 */
package com.talvonix.base.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonix.base.MainScreenJobTest;
import com.talvonix.base.R;
import com.talvonix.base.ui.checkout.CheckoutActivity;
import com.talvonix.base.ui.checkout.CheckoutJobTest;
import com.talvonix.base.ui.feedback.FeedbackJobTest;
import com.talvonix.base.ui.main.MainActivity;
import com.talvonix.base.ui.order.details.delivery.DeliveryOrderDetailsActivity;
import com.talvonix.base.ui.order.details.pickup.PickupOrderDetailsActivity;
import com.talvonix.base.ui.order.list.ActiveOrdersActivity;

import org.junit.Test;

/** The placed order in the active orders list and on its details screen; a cooked pickup order is collected from its screen. */
public class ActiveOrdersJobTest extends MainScreenJobTest {

    @Test
    public void thePlacedOrderIsListedAndShowsItsDetails() throws Exception {
        CheckoutActivity checkout = CheckoutJobTest.placeOrder();
        // Only the digits of the shown number are kept, so a label such as "Order 42" leaves "42"
        // to match on the details screen.
        String number = ((TextView) checkout.findViewById(R.id.text_order_number)).getText().toString().replaceAll("\\D", "");

        ActiveOrdersActivity orders = launch(ActiveOrdersActivity.class, new Intent());
        RecyclerView list = orders.findViewById(R.id.recycleOrders);
        waitUntil("the active orders", () -> list.getChildCount() > 0);
        screenshot(orders, "orders_1_list");
        assertEquals(1, list.getChildCount());
        list.getChildAt(0).performClick();

        Activity details = follow(orders);
        // The checkout order is a delivery order, so its row opens the delivery details screen.
        assertEquals(DeliveryOrderDetailsActivity.class, details.getClass());
        TextView status = details.findViewById(R.id.text_order_status);
        waitUntil("the order's status", () -> status.getText().length() > 0);
        screenshot(details, "orders_2_details");
        assertTrue(((TextView) details.findViewById(R.id.text_order_number)).getText().toString().contains(number));
        // The status text is compared exactly with what the stub server sends for a just-placed
        // order.
        assertEquals("Принят", status.getText().toString());
    }

    @Test
    public void withoutThePickupColoursOrACourierTheOrderScreensStillShow() throws Exception {
        serveConfigWithout("\"pickup_restaurant\"");
        try {
            MainActivity main = mainScreen();
            logIn(main, "9005550707");
            int number = FeedbackJobTest.pickupOrder(main.getPresenter().getDataManager(), 0);
            ActiveOrdersActivity orders = launch(ActiveOrdersActivity.class, new Intent());
            RecyclerView list = orders.findViewById(R.id.recycleOrders);
            waitUntil("the active orders", () -> list.getChildCount() > 0);
            PickupOrderDetailsActivity pickup = launch(PickupOrderDetailsActivity.class, new Intent().putExtra("orderId", number));
            RecyclerView positions = pickup.findViewById(R.id.recycle_positions);
            waitUntil("the order's positions", () -> positions.getChildCount() > 0);
            // an order with no courier yet, as a push opens it
            DeliveryOrderDetailsActivity details = launch(DeliveryOrderDetailsActivity.class, new Intent().putExtra("orderId", number));
            TextView courier = details.findViewById(R.id.text_courier_name);
            waitUntil("the order's courier line", () -> courier.getText().length() > 0);
            assertEquals(details.getString(R.string.courier_not_assigned), courier.getText().toString());
        } finally {
            serveConfig();
        }
    }

    @Test
    public void aCookedPickupOrderIsMarkedReadyFromItsDetails() throws Exception {
        MainActivity main = mainScreen();
        logIn(main, "9005550404");
        int number = FeedbackJobTest.pickupOrder(main.getPresenter().getDataManager(), 0);
        PickupOrderDetailsActivity accepted = launch(PickupOrderDetailsActivity.class, new Intent().putExtra("orderId", number));
        TextView status = accepted.findViewById(R.id.text_status);
        waitUntil("the order's status", () -> status.getText().length() > 0);
        // While the order is only accepted, the ready button stays hidden.
        assertFalse(accepted.findViewById(R.id.btn_ready_get_order).isShown());

        // The first call moves the order into production and the second to cooked, the state in
        // which the ready button is offered.
        server.kitchen(number);
        assertEquals("cooked", server.kitchen(number));
        PickupOrderDetailsActivity details = launch(PickupOrderDetailsActivity.class, new Intent().putExtra("orderId", number));
        Button ready = details.findViewById(R.id.btn_ready_get_order);
        waitUntil("the ready button", ready::isShown);
        screenshot(details, "orders_3_pickup_cooked");
        ready.performClick();
        // The wait watches the button, which becomes disabled once the confirmation has gone
        // through.
        waitUntil("the pickup confirmed", () -> !ready.isEnabled());
        // handed over: no longer active, and its rating is asked for
        assertTrue(main.getPresenter().getDataManager().getActiveOrders().blockingFirst().isEmpty());
        assertNotNull(main.getPresenter().getDataManager().getUserInfo().blockingFirst().getFeedback());
    }
}
