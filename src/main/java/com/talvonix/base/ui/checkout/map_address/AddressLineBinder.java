package com.talvonix.base.ui.checkout.map_address;

import android.widget.TextView;

import o.c0.c.l_2;
import o.c0.d.i_2;
import o.c0.d.j_2;
import o.v;

final class AddressLineBinder extends j_2 implements l_2<String, v> {
    final TextView $this_apply;

        @Override
        public Object d(Object p1) {
            setLine((String) p1);
            return v.a;
        }

        public final void setLine(String it) {
            i_2.f(it, "it");
            AddressLineBinder.this.$this_apply.setText(it);
        }

        AddressLineBinder(TextView $receiver) {
            super(1);
            this.$this_apply = $receiver;
        }

}
