/*
 * Logs purchase and refund events to Firebase Analytics and tags each one with the install's
 * referral parameters. The constructor keeps the Context and gets the FirebaseAnalytics instance
 * once. Both tracking methods build a Bundle with five referral fields, the order sum and a fixed
 * currency code, then log it under their own event name. The Context is kept because every
 * tracking call passes it to readReferralParams again.
 */
package com.talvonix.base.order;

import android.content.Context;
import android.os.Bundle;

import com.talvonix.base.data.receiver.ReferrerReceiver;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsTracker {
    /**
     * Currency code sent with every event; purchases and refunds use the same value.
     */
    private static String CURRENCY = "RUB";
    private Context context;
    private FirebaseAnalytics analytics;
    public AnalyticsTracker(Context context) {
        this.context = context;
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        this.analytics = firebaseAnalytics;
    }

    public final void trackPurchase(double orderSum) {
        Bundle bundle = new Bundle();
        ReferrerReceiver.Companion companion = ReferrerReceiver.Companion;
        // readReferralParams is called once per field rather than once per event, so each of the
        // five fields comes from its own lookup through the companion.
        bundle.putString("source", companion.readReferralParams(context).getSource());
        bundle.putString("medium", companion.readReferralParams(context).getMedium());
        bundle.putString("term", companion.readReferralParams(context).getTerm());
        bundle.putString("content", companion.readReferralParams(context).getContent());
        bundle.putString("campaign", companion.readReferralParams(context).getCampaign());
        // The order sum is stored as a double under value, next to the currency, so each event
        // carries both an amount and its unit.
        bundle.putDouble("value", orderSum);
        bundle.putString("currency", CURRENCY);
        this.analytics.logEvent("ecommerce_purchase", bundle);
    }

    public final void trackRefund(double orderSum) {
        Bundle bundle = new Bundle();
        ReferrerReceiver.Companion companion = ReferrerReceiver.Companion;
        bundle.putString("source", companion.readReferralParams(context).getSource());
        bundle.putString("medium", companion.readReferralParams(context).getMedium());
        bundle.putString("term", companion.readReferralParams(context).getTerm());
        bundle.putString("content", companion.readReferralParams(context).getContent());
        bundle.putString("campaign", companion.readReferralParams(context).getCampaign());
        bundle.putDouble("value", orderSum);
        bundle.putString("currency", CURRENCY);
        // Sends the same payload as trackPurchase; only the event name differs.
        this.analytics.logEvent("purchase_refund", bundle);
    }
}
