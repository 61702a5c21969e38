/*
 * Callback that puts a non-null string into its captured TextView; invoke forwards to setLine and
 * returns Unit so it fits a Kotlin Function1.
 */
package com.talvonix.base.ui.checkout.map_address;

import android.widget.TextView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class AddressLineBinder extends Lambda<Unit> implements Function1<String, Unit> {
    final TextView textView;

        @Override
        public Unit invoke(String p1) {
            setLine(p1);
            return Unit.INSTANCE;
        }

        public final void setLine(String it) {
            // Throws on a null argument before the view is touched.
            Intrinsics.checkNotNullParameter(it, "it");
            AddressLineBinder.this.textView.setText(it);
        }

        AddressLineBinder(TextView textView) {
            super(1);
            this.textView = textView;
        }

}
