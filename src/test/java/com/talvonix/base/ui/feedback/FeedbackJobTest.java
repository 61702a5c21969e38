package com.talvonix.base.ui.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RatingBar;

import com.talvonix.base.MainScreenJobTest;
import com.talvonix.base.R;
import com.talvonix.base.data.model.remote.request.OrderRequest;
import com.talvonix.base.data.model.remote.request.OrderWrapperRequest;
import com.talvonix.base.data.model.remote.request.Position;
import com.talvonix.base.order.AppRepository;
import com.talvonix.base.ui.main.MainActivity;
import com.talvonix.base.ui.order.details.pickup.PickupOrderDetailsActivity;

import org.junit.Test;

/** After the kitchen hands over a pickup order, its screen asks for a rating, which is sent to the server once. */
public class FeedbackJobTest extends MainScreenJobTest {

    @Test
    public void aCollectedPickupOrderIsRatedAndTheRatingSent() throws Exception {
        MainActivity main = mainScreen();
        logIn(main, "9005550303");
        AppRepository repository = main.getPresenter().getDataManager();
        // Pay type 0 is cash, per the helper below.
        int number = pickupOrder(repository, 0);
        // the kitchen cooks it and hands it over
        assertEquals("production", server.kitchen(number));
        assertEquals("cooked", server.kitchen(number));
        assertEquals("done", server.kitchen(number));
        // Reloads the user, so the app holds the finished order and its feedback request before
        // the screen opens.
        repository.getUserInfo().blockingFirst();

        // the order is no longer active: its screen closes and asks for the rating
        PickupOrderDetailsActivity details = launch(PickupOrderDetailsActivity.class, new Intent().putExtra("orderId", number));
        // The order is no longer active, so its screen goes straight to the feedback screen.
        Activity feedback = follow(details);
        assertEquals(FeedbackActivity.class, feedback.getClass());
        ((RatingBar) feedback.findViewById(R.id.rating_operator)).setRating(5);
        ((RatingBar) feedback.findViewById(R.id.rating_courier)).setRating(4);
        ((RatingBar) feedback.findViewById(R.id.rating_workshop)).setRating(3);
        ((EditText) feedback.findViewById(R.id.edit_comment)).setText("Hot and fast");
        screenshot(feedback, "feedback_1_rating");
        feedback.findViewById(R.id.button_send).performClick();

        waitUntil("the feedback screen to close", feedback::isFinishing);
        assertTrue(details.isFinishing());
        // After sending, the server's user has no pending feedback, which makes the rating a
        // one-time send.
        assertNull(repository.getUserInfo().blockingFirst().getFeedback());
        // the stored user no longer asks for it: the order's screen just closes
        assertNull(preferences().getUser().getFeedback());
        // With nothing to rate, the screen closes without starting another activity.
        PickupOrderDetailsActivity again = launch(PickupOrderDetailsActivity.class, new Intent().putExtra("orderId", number));
        waitUntil("the order's screen to close", again::isFinishing);
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    /** A pickup order of one Pepperoni placed for the logged-in user (pay type 0 cash, 2 online); its number. */
    public static int pickupOrder(AppRepository repository, int payType) {
        OrderWrapperRequest wrapper = new OrderWrapperRequest();
        OrderRequest order = wrapper.getOrder();
        Position pepperoni = new Position();
        // Id and quantity are sent as strings.
        pepperoni.setId("102");
        pepperoni.setQuantity("1");
        order.getPositions().add(pepperoni);
        order.setCityId(1);
        order.setIsPickup(true);
        order.setPayType(payType);
        // Blocks until the server has placed the order and returns its number.
        return repository.makeOrder(wrapper).blockingFirst().getNumber();
    }
}
