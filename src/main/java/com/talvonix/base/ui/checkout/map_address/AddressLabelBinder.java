/*
 * One-argument callback that writes the street label into a TextView; it reads the route and
 * street-number values from their shared holders when it runs, so values filled in after
 * construction are used.
 */
package com.talvonix.base.ui.checkout.map_address;

import android.widget.TextView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.Unit;

final class AddressLabelBinder extends Lambda<Unit> implements Function1<String, Unit> {
    final Ref.ObjectRef route;
    final TextView textView;
    final Ref.ObjectRef streetNumber;

        @Override
        public Unit invoke(String p1) {
            setAddressLabel(p1);
            return Unit.INSTANCE;
        }

        public final void setAddressLabel(String it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // Example: it = "Main St" and streetNumber "12" show "Main St, 12"; with route null
            // only it is shown.
            if (((String) AddressLabelBinder.this.route.element) != null) {
                AddressLabelBinder.this.textView.setText(it + ", " + ((String) AddressLabelBinder.this.streetNumber.element));
            } else {
                AddressLabelBinder.this.textView.setText(it);
            }
        }

        AddressLabelBinder(Ref.ObjectRef route, TextView textView, Ref.ObjectRef streetNumber) {
            super(1);
            this.route = route;
            this.textView = textView;
            this.streetNumber = streetNumber;
        }

}
