/*
 * NumberPicker for XML layouts. It requires non-null attributes and calls applyStyle, whose empty
 * body leaves the standard NumberPicker look.
 */
package com.talvonix.base.ui.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import kotlin.jvm.internal.Intrinsics;

public final class StyledNumberPicker extends NumberPicker {
    public StyledNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        applyStyle(context);
    }

    private final void applyStyle(Context context) {
    }
}
