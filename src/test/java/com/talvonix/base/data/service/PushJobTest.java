/*
 * Drives the app's messaging service directly. Each push is built from key/value pairs into a
 * RemoteMessage and handed to onMessageReceived. The newest notification in the shadow
 * NotificationManager is then inspected. Its title, text and content intents go into static
 * fields, so a test can assert on them right after receive returns. The intents come from the
 * notification's PendingIntent, and the last one is taken as the screen the user lands on. Token
 * refresh is checked against the stub server after a login through the app's screens.
 */
package com.talvonix.base.data.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.google.firebase.messaging.RemoteMessage;
import com.talvonix.base.MainScreenJobTest;
import com.talvonix.base.R;
import com.talvonix.base.ui.main.MainActivity;
import com.talvonix.base.ui.order.details.pickup.PickupOrderDetailsActivity;
import com.talvonix.base.ui.splash.SplashActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Pushes become notifications that open the screen they are about; a new push token is sent to the server. */
public class PushJobTest extends MainScreenJobTest {
    /**
     * Filled by each receive call from the newest notification; a test must read them before its
     * next receive overwrites them.
     */
    private static String lastTitle;
    private static String lastText;
    private static Notification last;

    /**
     * Each call builds and creates a new service instance.
     */
    private static SuperdostavkaMessagingService service() {
        return Robolectric.buildService(SuperdostavkaMessagingService.class).create().get();
    }

    /** Receives the push and returns the intents its notification starts, the screen shown last. */
    private static List<Intent> receive(String... data) {
        // data alternates key and value, so it must hold an even number of strings.
        Bundle bundle = new Bundle();
        for (int i = 0; i < data.length; i += 2) {
            bundle.putString(data[i], data[i + 1]);
        }
        service().onMessageReceived(new RemoteMessage(bundle));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> all = shadowOf(manager).getAllNotifications();
        // The newest notification is the last one in the list; after the cooked push and then the
        // production push, this picks the one for order 43.
        last = all.get(all.size() - 1);
        lastTitle = String.valueOf(last.extras.getCharSequence(Notification.EXTRA_TITLE));
        lastText = String.valueOf(last.extras.getCharSequence(Notification.EXTRA_TEXT));
        return intents(last);
    }

    /** The intents the notification starts now. */
    private static List<Intent> intents(Notification notification) {
        // A PendingIntent for several activities saves an array and one for a single activity
        // saves one intent. Both become a list so that its last element is the top screen.
        return shadowOf(notification.contentIntent).getSavedIntents() == null
                ? List.of(shadowOf(notification.contentIntent).getSavedIntent())
                : List.of(shadowOf(notification.contentIntent).getSavedIntents());
    }

    private static Intent shown(List<Intent> intents) {
        return intents.get(intents.size() - 1);
    }

    @Test
    public void anActionsPushOpensTheOffersOnTheirActionsTab() throws Exception {
        mainScreen();
        List<Intent> intents = receive("action", "actions", "title", "New offer", "message", "Pizza Tuesday is back");
        assertEquals("New offer", lastTitle);
        assertEquals("Pizza Tuesday is back", lastText);
        assertEquals(MainActivity.class.getName(), shown(intents).getComponent().getClassName());

        // Launching MainActivity with the notification's top intent must land on the Offers
        // section with the pager on page 1, the actions tab.
        MainActivity main = launch(MainActivity.class, shown(intents));
        waitUntil("the offers section", () -> "Offers".contentEquals(main.getSupportActionBar().getTitle()));
        assertEquals(1, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
        screenshot(main, "push_1_actions_opened");
    }

    @Test
    public void eachOrderPushLeadsToItsScreen() {
        firstStart();
        // A pickup order push gives a back stack: MainActivity underneath, the pickup order
        // details on top, carrying orderId 42 as an int although the push sent "42" as a string.
        List<Intent> cooked = receive("action", "cooked", "type", "pickup", "order_id", "42", "message", "Ready");
        assertEquals(MainActivity.class.getName(), cooked.get(0).getComponent().getClassName());
        assertEquals(PickupOrderDetailsActivity.class.getName(), shown(cooked).getComponent().getClassName());
        assertEquals(42, shown(cooked).getIntExtra("orderId", -1));
        Notification forOrder42 = last;
        // This push has no title, so the notification uses the app's default title resource.
        assertEquals(RuntimeEnvironment.getApplication().getString(com.talvonix.base.ResourceIds.defaultNotificationTitle), lastTitle);
        // a later push about another order leaves the earlier notification on its own order
        assertEquals(43, shown(receive("action", "production", "type", "pickup", "order_id", "43")).getIntExtra("orderId", -1));
        // Re-reading the first notification after the second push checks that its PendingIntent
        // still points at order 42 and was not replaced by the one for 43.
        assertEquals(42, shown(intents(forOrder42)).getIntExtra("orderId", -1));

        assertEquals("promocodes", shown(receive("action", "promocodes")).getStringExtra("action"));
        // A feedback push starts the splash screen instead of the main screen.
        assertEquals(SplashActivity.class.getName(), shown(receive("action", "feedback")).getComponent().getClassName());

        // A cancel push opens MainActivity and also sends a receive_cancel_status broadcast, which
        // is searched among every broadcast the shadow application recorded.
        assertEquals(MainActivity.class.getName(), shown(receive("action", "canceled", "order_id", "42")).getComponent().getClassName());
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertTrue(broadcasts.stream().anyMatch(b -> "receive_cancel_status".equals(b.getAction())));
    }

    @Test
    public void aNewTokenIsSentToTheServerForTheUser() {
        MainActivity main = mainScreen();
        // The login comes first so the token belongs to a known user. The server is then polled,
        // because the upload finishes after onNewToken returns.
        logIn(main, "9005550404");
        service().onNewToken("token-from-firebase");
        waitUntil("the token on the server", () -> "token-from-firebase".equals(server.pushIdOf("9005550404")));
    }
}
