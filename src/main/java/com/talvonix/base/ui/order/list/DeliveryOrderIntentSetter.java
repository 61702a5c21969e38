/*
 * A one-argument function that adds the tapped order's id to an intent as the "orderId" extra for
 * the delivery details screen. It reads the order from a shared Ref when invoked, so the Ref must
 * already hold a non-null order.
 */
package com.talvonix.base.ui.order.list;

import android.content.Intent;

import com.talvonix.base.data.model.remote.response.ActiveOrderResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

final class DeliveryOrderIntentSetter extends Lambda<Unit> implements Function1<Intent, Unit> {
  final Ref.ObjectRef orderRef;

  @Override
  public Unit invoke(Intent intent) {
    putOrderId(intent);
    return Unit.INSTANCE;
  }

  public final void putOrderId(Intent intent) {
    // The cast assumes the Ref holds an ActiveOrderResponse.
    intent.putExtra("orderId", ((ActiveOrderResponse) this.orderRef.element).getId());
  }

  DeliveryOrderIntentSetter(Ref.ObjectRef orderRef) {
    // Passes arity 1 to Lambda, matching Function1's single Intent argument.
    super(1);
    this.orderRef = orderRef;
  }
}
