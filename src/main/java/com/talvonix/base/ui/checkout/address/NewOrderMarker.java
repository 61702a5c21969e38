/*
 * Kotlin function object handed to the Realm query helper. It adds the condition that newOrder
 * equals true, which limits results to positions of the order being built, and one shared INSTANCE
 * is created in the static block.
 */
package com.talvonix.base.ui.checkout.address;

import com.talvonix.base.data.model.remote.response.Positions;

import io.realm.RealmQuery;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NewOrderMarker extends Lambda<Unit> implements Function1<RealmQuery<Positions>, Unit> {
  public static final NewOrderMarker INSTANCE;

  public final void restrictToNewOrder(RealmQuery<Positions> query) {
    query.equalTo("newOrder", Boolean.TRUE);
  }

  NewOrderMarker() {
    super(1);
  }

  static {
    NewOrderMarker instance = new NewOrderMarker();
    INSTANCE = instance;
  }

  @Override
  public Unit invoke(RealmQuery<Positions> query) {
    this.restrictToNewOrder(query);
    return Unit.INSTANCE;
  }
}
