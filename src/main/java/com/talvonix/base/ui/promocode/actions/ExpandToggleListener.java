/*
 * Click handler for an action row's "more" area that toggles the expandable description and turns
 * the arrow. Expanding rotates the arrow to -180 degrees and collapsing returns it to 0, each over
 * 350 ms. invoke casts the clicked view to RelativeLayout, so the listener must be attached to one
 * or a ClassCastException follows.
 */
package com.talvonix.base.ui.promocode.actions;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ExpandToggleListener extends Lambda<Unit> implements Function1<Object, Unit> {
   final ImageView arrow;
   final ExpandableRelativeLayout layout;

   ExpandToggleListener(ExpandableRelativeLayout layout, ImageView arrow) {
      // Arity 1: the handler takes the clicked view as its only argument.
      super(1);
      this.layout = layout;
      this.arrow = arrow;
   }

   @Override
   public Unit invoke(Object view) {
      this.toggleExpansion((RelativeLayout)view);
      return Unit.INSTANCE;
   }

   public final void toggleExpansion(RelativeLayout it) {
      Intrinsics.checkNotNullParameter(it, "it");
      // The decision comes from the layout's current state, not a stored flag, so it stays in step
      // after the adapter collapses the row on rebind.
      if(this.layout.isExpanded()) {
         this.layout.collapse();
         this.arrow.animate().rotation(0.0F).setDuration(350L).start();
      } else {
         this.layout.expand();
         this.arrow.animate().rotation(-180.0F).setDuration(350L).start();
      }

   }
}
