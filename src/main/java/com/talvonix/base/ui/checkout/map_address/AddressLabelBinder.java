package com.talvonix.base.ui.checkout.map_address;

import android.widget.TextView;

import o.c0.c.l_2;
import o.c0.d.i_2;
import o.c0.d.j_2;
import o.c0.d.r_2;
import o.v;

final class AddressLabelBinder extends j_2 implements l_2<String, v> {
    final r_2 $route;
    final TextView $this_apply;
    final r_2 $streetNumber;

        @Override
        public Object d(Object p1) {
            setAddressLabel((String) p1);
            return v.a;
        }

        public final void setAddressLabel(String it) {
            i_2.f(it, "it");
            if (((String) AddressLabelBinder.this.$route.b) != null) {
                AddressLabelBinder.this.$this_apply.setText(it + ", " + ((String) AddressLabelBinder.this.$streetNumber.b));
            } else {
                AddressLabelBinder.this.$this_apply.setText(it);
            }
        }

        AddressLabelBinder(r_2 $route, TextView $receiver, r_2 $streetNumber) {
            super(1);
            this.$route = $route;
            this.$this_apply = $receiver;
            this.$streetNumber = $streetNumber;
        }

}
