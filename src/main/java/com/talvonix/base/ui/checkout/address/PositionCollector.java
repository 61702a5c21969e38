/*
 * Kotlin function object that appends each Positions it is invoked with to the list given at
 * construction. calculateTotal uses it to add the selected promo position to the new-order
 * positions.
 */
package com.talvonix.base.ui.checkout.address;

import com.talvonix.base.data.model.remote.response.Positions;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class PositionCollector extends Lambda<Unit> implements Function1<Positions, Unit> {
  final List list;

  public final void add(Positions it) {
    this.list.add(it);
  }

  PositionCollector(List list) {
    super(1);
    this.list = list;
  }

  @Override
  public Unit invoke(Positions position) {
    this.add(position);
    return Unit.INSTANCE;
  }
}
