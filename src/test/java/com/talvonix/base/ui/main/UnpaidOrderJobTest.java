/*
 * Places a pickup order to be paid online and checks the main screen's unpaid-order panel and pay
 * dialog. showingDialog returns the single dialog still showing and fails if there are two. It is
 * called repeatedly, so a second dialog from a repeated load is caught. The positive button opens
 * the payment page; the negative one, reached again by tapping the panel, cancels the order.
 */
package com.talvonix.base.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.talvonix.base.MainScreenJobTest;
import com.talvonix.base.R;
import com.talvonix.base.order.AppRepository;
import com.talvonix.base.ui.feedback.FeedbackJobTest;
import com.talvonix.base.ui.web.WebActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** An order waiting for online payment on the main screen: its one dialog pays online or cancels it. */
public class UnpaidOrderJobTest extends MainScreenJobTest {

    /**
     * getShownDialogs keeps every dialog shown so far, dismissed ones included, so only those
     * still showing are counted. If none is showing, the result is null.
     */
    private static AlertDialog showingDialog() {
        AlertDialog shown = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                assertTrue("one pay dialog at a time", shown == null);
                shown = (AlertDialog) dialog;
            }
        }
        return shown;
    }

    @Test
    public void anUnpaidOrderIsPaidOnlineOrCanceled() throws Exception {
        MainActivity main = mainScreen();
        logIn(main, "9005550606");
        AppRepository repository = main.getPresenter().getDataManager();
        int number = FeedbackJobTest.pickupOrder(repository, 2);
        // found twice (a resume, a cart visit): the panel with the order's number and one dialog
        main.getPresenter().loadActiveOrders();
        waitUntil("the pay dialog", () -> showingDialog() != null);
        main.getPresenter().loadActiveOrders();
        // For one second the main looper runs its queued work every 20 ms and the one-dialog check
        // is repeated, about 50 times. A dialog shown late by the second load still fails the
        // test.
        for (long end = System.currentTimeMillis() + 1000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            showingDialog();
        }
        assertTrue(main.findViewById(R.id.layout_active_order).isShown());
        assertEquals(main.getString(R.string.orderNumberFormat, String.valueOf(number)),
                ((TextView) main.findViewById(R.id.text_order_number)).getText().toString());
        screenshot(main, "main_2_unpaid");

        showingDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("the payment page", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent payment = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), payment.getComponent().getClassName());
        // The payment page's address carries the order number; order 17, for instance, gives
        // /pay/17.
        assertTrue(payment.getExtras().toString().contains("/pay/" + number));

        // The pay dialog has closed by now. Tapping the panel shows it again, and it is read right
        // away with no wait.
        main.findViewById(R.id.layout_active_order).performClick();
        showingDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitUntil("the panel to go", () -> !main.findViewById(R.id.layout_active_order).isShown());
        assertTrue(repository.getActiveOrders().blockingFirst().isEmpty());
        assertNull(showingDialog());
    }
}
