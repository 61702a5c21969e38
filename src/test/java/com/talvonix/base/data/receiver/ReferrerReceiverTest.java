/*
 * Sends the install-referrer broadcast to the app's own package, runs the main looper so the
 * receiver handles it, then reads the stored parameters back through the companion's
 * readReferralParams. One case checks that a percent-encoded referrer is split into source, medium
 * and campaign. The other checks that a referrer ending in a lone percent sign leaves the source
 * empty.
 */
package com.talvonix.base.data.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.talvonix.base.JobTest;
import com.talvonix.base.data.model.local.UtmSourceInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The install referrer: Play's broadcast stores the campaign parameters where the analytics tracker reads them. */
public class ReferrerReceiverTest extends JobTest {

    @Test
    public void theInstallReferrerIsStoredForTheAnalytics() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.getPackageName())
                .putExtra("referrer", "utm_source%3Dgoogle%26utm_medium%3Dcpc%26utm_campaign%3Dspring_pizza%26gclid%3Dx1"));
        // The broadcast is delivered on the main looper, so idling it runs the receiver before the
        // read below.
        shadowOf(Looper.getMainLooper()).idle();

        UtmSourceInfo stored = ReferrerReceiver.Companion.readReferralParams(app);
        assertEquals("google", stored.getSource());
        assertEquals("cpc", stored.getMedium());
        assertEquals("spring_pizza", stored.getCampaign());
        // The referrer has no utm_term, so the term reads back as an empty string rather than
        // null.
        assertEquals("", stored.getTerm());
    }

    @Test
    public void aReferrerWithAnIncompleteEscapeIsIgnored() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.getPackageName())
                .putExtra("referrer", "utm_source=google&utm_content=100%"));
        shadowOf(Looper.getMainLooper()).idle();

        // The bare trailing percent sign cannot be decoded, and the test expects no source to be
        // stored for it.
        assertEquals("", ReferrerReceiver.Companion.readReferralParams(app).getSource());
    }
}
