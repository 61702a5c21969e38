/*
 * Untitled dialog with a transparent window that shows only an indeterminate progress bar tinted
 * with a chosen color.
 */
package com.talvonix.base.ui.custom_views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.ProgressBar;

import com.talvonix.base.LayoutIds;
import com.talvonix.base.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingDialog extends Dialog {
    /**
     * Defaults to 0 when setColor is not called. It is read once in onCreate, so it must be set
     * before the dialog is first shown.
     */
    private int color;

    public LoadingDialog(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final void setColor(int color) {
        this.color = color;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requestWindowFeature must come before setContentView, which is why it is the first step
        // after super.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setContentView(LayoutIds.dialogProgress);
        ProgressBar bar = (ProgressBar) findViewById(ViewIds.progress_bar);
        Intrinsics.checkNotNullExpressionValue(bar, "progress_bar");
        bar.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }
}
