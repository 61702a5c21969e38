package com.talvonix.base.order;

import com.talvonix.base.data.model.remote.response.PaymentType;
import com.talvonix.base.data.model.remote.response.PaymentTypesResponse;

import io.realm.Realm;
import io.realm.w;

import j.k.a.g;

import java.util.Collection;

import o.c0.d.i_2;

final class PaymentTypesMapper<T, R> implements m.a.a.e.d {
    public static final PaymentTypesMapper INSTANCE = new PaymentTypesMapper();

    PaymentTypesMapper() {
    }

    public final PaymentTypesResponse storePaymentTypes(final PaymentTypesResponse paymentTypesResponse) {
        g.c(new PaymentType());
        Collection paymentTypes = paymentTypesResponse.getPaymentTypes();
        if (paymentTypes != null && paymentTypes.size() > 0) {
            w config = j.k.a.b.c.a(PaymentType.class);
            Realm realm;
            // Falls back to the default realm when no configuration is found for the class
            if (config == null || (realm = j.k.a.c.c(config)) == null) {
                realm = Realm.getDefaultInstance();
                i_2.c(realm, "Realm.getDefaultInstance()");
            }
            g.o(realm, new StorePaymentTypesAction(paymentTypes));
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
