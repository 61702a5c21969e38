package com.talvonix.base.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonix.base.JobTest;
import com.talvonix.base.R;
import com.talvonix.base.ui.checkout.CheckoutActivity;
import com.talvonix.base.ui.checkout.CheckoutJobTest;
import com.talvonix.base.ui.order.details.delivery.DeliveryOrderDetailsActivity;
import com.talvonix.base.ui.order.list.ActiveOrdersActivity;

import org.junit.Test;

/** The placed order in the active orders list and on its details screen. */
public class ActiveOrdersJobTest extends JobTest {

    @Test
    public void thePlacedOrderIsListedAndShowsItsDetails() throws Exception {
        CheckoutActivity checkout = CheckoutJobTest.placeOrder();
        String number = ((TextView) checkout.findViewById(R.id.text_order_number)).getText().toString().replaceAll("\\D", "");

        ActiveOrdersActivity orders = launch(ActiveOrdersActivity.class, new Intent());
        RecyclerView list = orders.findViewById(R.id.recycleOrders);
        waitUntil("the active orders", () -> list.getChildCount() > 0);
        screenshot(orders, "orders_1_list");
        assertEquals(1, list.getChildCount());
        list.getChildAt(0).performClick();

        Activity details = follow(orders);
        assertEquals(DeliveryOrderDetailsActivity.class, details.getClass());
        TextView status = details.findViewById(R.id.text_order_status);
        waitUntil("the order's status", () -> status.getText().length() > 0);
        screenshot(details, "orders_2_details");
        assertTrue(((TextView) details.findViewById(R.id.text_order_number)).getText().toString().contains(number));
        assertEquals("Принят", status.getText().toString());
    }
}
