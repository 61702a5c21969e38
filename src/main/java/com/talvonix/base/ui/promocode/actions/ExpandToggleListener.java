package com.talvonix.base.ui.promocode.actions;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;

import o.c0.c.l_2;
import o.c0.d.i_2;
import o.c0.d.j_2;
import o.v;

final class ExpandToggleListener extends j_2 implements l_2 {
   final ImageView arrow;
   final ExpandableRelativeLayout layout;

   ExpandToggleListener(ExpandableRelativeLayout layout, ImageView arrow) {
      super(1);
      this.layout = layout;
      this.arrow = arrow;
   }

   @Override
   public Object d(Object view) {
      this.toggleExpansion((RelativeLayout)view);
      return v.a;
   }

   public final void toggleExpansion(RelativeLayout it) {
      i_2.f(it, "it");
      if(this.layout.n()) {
         this.layout.i();
         this.arrow.animate().rotation(0.0F).setDuration(350L).start();
      } else {
         this.layout.k();
         this.arrow.animate().rotation(-180.0F).setDuration(350L).start();
      }

   }
}
