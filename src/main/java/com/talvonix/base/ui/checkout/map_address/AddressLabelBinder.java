package com.talvonix.base.ui.checkout.map_address;

import android.widget.TextView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.Unit;

final class AddressLabelBinder extends Lambda<Unit> implements Function1<String, Unit> {
    final Ref.ObjectRef $route;
    final TextView $this_apply;
    final Ref.ObjectRef $streetNumber;

        @Override
        public Unit invoke(String p1) {
            setAddressLabel(p1);
            return Unit.INSTANCE;
        }

        public final void setAddressLabel(String it) {
            Intrinsics.checkNotNullParameter(it, "it");
            if (((String) AddressLabelBinder.this.$route.element) != null) {
                AddressLabelBinder.this.$this_apply.setText(it + ", " + ((String) AddressLabelBinder.this.$streetNumber.element));
            } else {
                AddressLabelBinder.this.$this_apply.setText(it);
            }
        }

        AddressLabelBinder(Ref.ObjectRef $route, TextView $receiver, Ref.ObjectRef $streetNumber) {
            super(1);
            this.$route = $route;
            this.$this_apply = $receiver;
            this.$streetNumber = $streetNumber;
        }

}
