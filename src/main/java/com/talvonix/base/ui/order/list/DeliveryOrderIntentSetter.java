package com.talvonix.base.ui.order.list;

import android.content.Intent;

import com.talvonix.base.data.model.remote.response.ActiveOrderResponse;

import o.Unit;
import o.c0.c.Function1;
import o.c0.d.Lambda;
import o.c0.d.Ref;

final class DeliveryOrderIntentSetter extends Lambda implements Function1<Intent, Unit> {
  final Ref.ObjectRef $orderRef;

  @Override
  public Unit invoke(Intent intent) {
    putOrderId(intent);
    return Unit.INSTANCE;
  }

  public final void putOrderId(Intent intent) {
    intent.putExtra("orderId", ((ActiveOrderResponse) this.$orderRef.element).getId());
  }

  DeliveryOrderIntentSetter(Ref.ObjectRef orderRef) {
    super(1);
    this.$orderRef = orderRef;
  }
}
