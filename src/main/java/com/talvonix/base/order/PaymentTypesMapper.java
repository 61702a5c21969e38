/*
 * Rx mapping step that replaces all stored payment types with those carried by a response and then
 * passes the response through unchanged. Existing PaymentType rows are deleted first. A non-empty
 * list is then written inside one Realm transaction by StorePaymentTypesAction, using the realm
 * configured for PaymentType or else the default realm.
 */
package com.talvonix.base.order;

import com.talvonix.base.data.model.remote.response.PaymentType;
import com.talvonix.base.data.model.remote.response.PaymentTypesResponse;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import com.vicpin.krealmextensions.RealmExtensionsKt;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

final class PaymentTypesMapper implements io.reactivex.rxjava3.functions.Function {
    public static final PaymentTypesMapper INSTANCE = new PaymentTypesMapper();

    PaymentTypesMapper() {
    }

    public final PaymentTypesResponse storePaymentTypes(final PaymentTypesResponse paymentTypesResponse) {
        // The delete runs even when the response has no payment types, so an empty or null list
        // leaves the store empty.
        RealmExtensionsKt.deleteAll(new PaymentType());
        Collection paymentTypes = paymentTypesResponse.getPaymentTypes();
        // The size check also keeps StorePaymentTypesAction from receiving an empty collection,
        // since it reads the collection's first element.
        if (paymentTypes != null && paymentTypes.size() > 0) {
            RealmConfiguration config = com.vicpin.krealmextensions.RealmConfigStore.Companion.fetchConfiguration(PaymentType.class);
            Realm realm;
            // Falls back to the default realm when no configuration is found for the class
            if (config == null || (realm = com.vicpin.krealmextensions.RealmConfigStoreKt.realm(config)) == null) {
                realm = Realm.getDefaultInstance();
                Intrinsics.checkNotNullExpressionValue(realm, "Realm.getDefaultInstance()");
            }
            RealmExtensionsKt.transaction(realm, new StorePaymentTypesAction(paymentTypes));
        }
        return paymentTypesResponse;
    }

    @Override
    public Object apply(Object obj) {
        PaymentTypesResponse response = (PaymentTypesResponse) obj;
        storePaymentTypes(response);
        return response;
    }
}
