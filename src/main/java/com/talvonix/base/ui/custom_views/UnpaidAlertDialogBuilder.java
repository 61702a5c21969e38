/*
 * Alert dialog builder whose buttons do not close the dialog on click. The button setters only
 * record text and listeners. showDialog builds the base dialog, adds the buttons with no-op
 * listeners and shows it. It then puts a View click handler on each button that has a listener,
 * which calls that listener and leaves dismissing to it. create() is blocked, so showDialog is the
 * way to get a dialog, and every button's text gets the same fixed color.
 */
package com.talvonix.base.ui.custom_views;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

public final class UnpaidAlertDialogBuilder extends AlertDialog.Builder {
    private Boolean canceledOnTouchOutside;
    private DialogInterface.OnDismissListener dismissListener;
    /**
     * Each listener is paired with its text; showDialog adds a button only where the text is set
     * and wires a click only where the listener is set.
     */
    private DialogInterface.OnClickListener negativeListener;
    private CharSequence negativeText;
    private DialogInterface.OnClickListener neutralListener;
    private CharSequence neutralText;
    private DialogInterface.OnClickListener positiveListener;
    private CharSequence positiveText;

    public UnpaidAlertDialogBuilder(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Static accessors read the field at click time, so a listener changed after showDialog is
     * still picked up for buttons that were wired.
     */
    public static final DialogInterface.OnClickListener getNegativeListener(UnpaidAlertDialogBuilder builder) {
        return builder.negativeListener;
    }

    public static final DialogInterface.OnClickListener getNeutralListener(UnpaidAlertDialogBuilder builder) {
        return builder.neutralListener;
    }

    public static final DialogInterface.OnClickListener getPositiveListener(UnpaidAlertDialogBuilder builder) {
        return builder.positiveListener;
    }

    @Override
    public AlertDialog create() {
        // Always throws; AlertDialog.Builder.show() calls create() as well, so both paths fail and
        // showDialog must be used.
        throw new UnsupportedOperationException("UnpaidAlertDialogBuilder.create(): use show() instead..");
    }

    /**
     * Resolves the string resource, then stores it through the text overload; the listener may not
     * be null.
     */
    public UnpaidAlertDialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        String string = getContext().getString(textId);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(textId)");
        setNegativeButton(string, listener);
        return this;
    }

    /**
     * These overloads store text and listener only and do not call the superclass setters, so the
     * base dialog gets its buttons in showDialog.
     */
    public UnpaidAlertDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(listener, "listener");
        negativeListener = listener;
        negativeText = text;
        return this;
    }

    public UnpaidAlertDialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        String string = getContext().getString(textId);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(textId)");
        setPositiveButton(string, listener);
        return this;
    }

    public UnpaidAlertDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(listener, "listener");
        positiveListener = listener;
        positiveText = text;
        return this;
    }

    public UnpaidAlertDialogBuilder setNeutralButton(int textId, DialogInterface.OnClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        String string = getContext().getString(textId);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(textId)");
        setNeutralButton(string, listener);
        return this;
    }

    public UnpaidAlertDialogBuilder setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(listener, "listener");
        neutralListener = listener;
        neutralText = text;
        return this;
    }

    public AlertDialog showDialog() {
        // super.create() bypasses the blocked override and builds the base dialog from the
        // superclass settings.
        AlertDialog dialog = super.create();
        Intrinsics.checkNotNullExpressionValue(dialog, "super.create()");
        // Buttons are added with a no-op listener so AlertDialog creates them on show; their real
        // handlers come afterwards.
        NoOpClickListener noOpListener = NoOpClickListener.INSTANCE;
        CharSequence positiveText = this.positiveText;
        if (positiveText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, noOpListener);
        }

        CharSequence negativeText = this.negativeText;
        if (negativeText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, noOpListener);
        }

        CharSequence neutralText = this.neutralText;
        if (neutralText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEUTRAL, neutralText, noOpListener);
        }

        DialogInterface.OnDismissListener dismissListener = this.dismissListener;
        if (dismissListener != null) {
            dialog.setOnDismissListener(dismissListener);
        }

        // Optional settings are applied only when non-null; otherwise the base dialog's own values
        // stay.
        Boolean canceledOnTouchOutside = this.canceledOnTouchOutside;
        if (canceledOnTouchOutside != null) {
            Intrinsics.checkNotNull(canceledOnTouchOutside);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        }

        dialog.show();
        // Button handlers are replaced after show() so a click does not dismiss the dialog by itself
        final AlertDialog dialog2 = dialog;
        // A button with text but no listener keeps AlertDialog's handler, which runs the no-op
        // listener and then dismisses.
        if (positiveListener != null) {
            dialog2.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    DialogInterface.OnClickListener listener = getPositiveListener(UnpaidAlertDialogBuilder.this);
                    Intrinsics.checkNotNull(listener);
                    // The dialog stays open; the listener must dismiss it if needed.
                    listener.onClick(dialog2, DialogInterface.BUTTON_POSITIVE);
                }
            });
        }

        if (negativeListener != null) {
            dialog2.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    DialogInterface.OnClickListener listener = getNegativeListener(UnpaidAlertDialogBuilder.this);
                    Intrinsics.checkNotNull(listener);
                    listener.onClick(dialog2, DialogInterface.BUTTON_NEGATIVE);
                }
            });
        }

        if (neutralListener != null) {
            dialog2.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    DialogInterface.OnClickListener listener = getNeutralListener(UnpaidAlertDialogBuilder.this);
                    Intrinsics.checkNotNull(listener);
                    listener.onClick(dialog2, DialogInterface.BUTTON_NEUTRAL);
                }
            });
        }

        // All three buttons get the same fixed text color after show, overriding any theme color.
        dialog2.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#ef6535"));
        dialog2.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#ef6535"));
        dialog2.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(Color.parseColor("#ef6535"));
        return dialog2;
    }
}
