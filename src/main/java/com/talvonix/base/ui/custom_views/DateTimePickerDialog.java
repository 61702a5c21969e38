/*
 * Builds an alert dialog with three wheel pickers for a day within the next week, an hour and a
 * minute, colored from an optional alert color scheme. The constructor fills the dates list and
 * the day labels together, so picker index i always points at dates[i]. show() must be called to
 * display the dialog, because only then are the buttons colored and wired. OK checks that a time
 * chosen for today is not past and passes the pick to the listener set through Builder, while
 * Cancel dismisses. The OK handler does not dismiss, so closing after a pick is left to reset() or
 * the listener.
 */
package com.talvonix.base.ui.custom_views;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.format.DateUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.talvonix.base.LayoutIds;
import com.talvonix.base.ResourceIds;
import com.talvonix.base.ViewIds;
import com.talvonix.base.data.model.remote.response.ConfigurationResponse;
import com.talvonix.base.ui.base.view.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class DateTimePickerDialog {
    private Activity activity;
    /**
     * One Date per day picker index, filled once by buildDayLabels in the constructor; each keeps
     * the time of day at which the dialog was built.
     */
    private ArrayList<Date> dates;
    /**
     * May be null; it supplies the title, background and button colors.
     */
    private ConfigurationResponse.ColorsAndroid.Allert alert;
    private AlertDialog dialog;
    private NumberPicker dayPicker;
    private NumberPicker hourPicker;
    private NumberPicker minutePicker;
    private String title;
    /**
     * Set only by Builder.build; null means OK validates but reports nothing.
     */
    private DateTimeSelectedListener listener;

    public DateTimePickerDialog(Activity baseActivity, ConfigurationResponse.ColorsAndroid.Allert allert, String title) {
        Intrinsics.checkNotNullParameter(baseActivity, "baseActivity");
        Intrinsics.checkNotNullParameter(title, "title");
        activity = baseActivity;
        this.title = title;
        dates = new ArrayList<>();
        alert = allert;

        // Inflated without a parent, then handed to the dialog as its content view.
        View view = activity.getLayoutInflater().inflate(LayoutIds.dialogDateTimePicker, null);
        dayPicker = (NumberPicker) view.findViewById(ViewIds.datePicker);
        hourPicker = (NumberPicker) view.findViewById(ViewIds.hourPicker);
        minutePicker = (NumberPicker) view.findViewById(ViewIds.minutePicker);

        TextView titleView = (TextView) view.findViewById(ViewIds.pickerTitle);
        titleView.setTextColor(Color.parseColor(allert != null ? allert.getFontColor() : null));
        // 393216 = FOCUS_BLOCK_DESCENDANTS, keeps the keyboard from editing picker values
        if (dayPicker != null) {
            dayPicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        }
        if (hourPicker != null) {
            hourPicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        }
        if (minutePicker != null) {
            minutePicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        }
        // Values 0 to 6 index the seven dates, hours run 0 to 23 and minutes 0 to 59. Each label
        // array below has exactly one entry per value (7, 24, 60), which NumberPicker requires
        // once the range is set.
        if (dayPicker != null) {
            dayPicker.setMinValue(0);
        }
        if (dayPicker != null) {
            dayPicker.setMaxValue(6);
        }
        if (hourPicker != null) {
            hourPicker.setMinValue(0);
        }
        if (hourPicker != null) {
            hourPicker.setMaxValue(23);
        }
        if (minutePicker != null) {
            minutePicker.setMinValue(0);
        }
        if (minutePicker != null) {
            minutePicker.setMaxValue(59);
        }
        if (dayPicker != null) {
            dayPicker.setDisplayedValues(buildDayLabels());
        }
        if (hourPicker != null) {
            hourPicker.setDisplayedValues(buildHourLabels());
        }
        if (minutePicker != null) {
            minutePicker.setDisplayedValues(buildMinuteLabels());
        }
        // Hour and minute start at the current time and the day picker stays at 0, today, so
        // pressing OK within the same minute passes isValidTime.
        if (hourPicker != null) {
            hourPicker.setValue(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
        }
        if (minutePicker != null) {
            minutePicker.setValue(Calendar.getInstance().get(Calendar.MINUTE));
        }
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor(allert != null ? allert.getFontColor() : null));
        SpannableStringBuilder builder = new SpannableStringBuilder(this.title);
        // The span covers the whole title, from 0 to its length, so every character takes the
        // scheme's font color.
        builder.setSpan(span, 0, this.title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity);
        alertBuilder.setTitle(builder);
        // Both buttons start with null listeners; show() replaces their click handling after the
        // dialog is shown.
        alertBuilder.setNegativeButton(ResourceIds.cancel, null);
        alertBuilder.setPositiveButton(ResourceIds.ok, null);
        alertBuilder.setView(view);
        AlertDialog created = alertBuilder.create();
        Intrinsics.checkNotNullExpressionValue(created, "dialog.create()");
        dialog = created;
    }

    // Labels for the next seven days, starting today
    private final String[] buildDayLabels() {
        // Digits are placed first and every slot is overwritten by the loop below.
        String[] labels = new String[7];
        for (int i = 0; i < 7; i++) {
            labels[i] = String.valueOf(i);
        }

        Calendar calendar = Calendar.getInstance();
        // Dates are written with day, short month and weekday names in the Russian locale,
        // independent of the device language.
        SimpleDateFormat format = new SimpleDateFormat("dd MMM, E", new Locale("ru"));

        for (int dayIndex = 0; dayIndex <= 6; dayIndex++) {
            ArrayList<Date> dateList = dates;
            Intrinsics.checkNotNullExpressionValue(calendar, "calendar");
            // Appends to the dates list in step with labels, so labels[i] and dates.get(i) name
            // the same day.
            dateList.add(calendar.getTime());

            String dayLabel = format.format(calendar.getTime());
            Intrinsics.checkNotNullExpressionValue(dayLabel, "simpleDateFormat.format(calendar.time)");
            labels[dayIndex] = dayLabel;
            System.out.println(dayLabel);

            // Calendar is lenient by default, so a day-of-year past the year's end rolls into the
            // next year. For example, day 365 of a non-leap year plus one becomes January 1, with
            // the time of day unchanged.
            calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + 1);
        }
        return labels;
    }

    private final String[] buildHourLabels() {
        String[] labels = new String[24];
        for (int i = 0; i < 24; i++) {
            labels[i] = String.valueOf(i);
        }

        for (int i = 0; i <= 23; i++) {
            // %02d pads single digits, so 7 becomes 07; the labels read 00 to 23.
            String label = String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(i)}, 1));
            Intrinsics.checkNotNullExpressionValue(label, "java.lang.String.format(format, *args)");
            labels[i] = label;
        }
        return labels;
    }

    private final String[] buildMinuteLabels() {
        String[] labels = new String[60];
        for (int i = 0; i < 60; i++) {
            labels[i] = String.valueOf(i);
        }

        for (int i = 0; i <= 59; i++) {
            // Same padding as hours, giving 00 to 59.
            String label = String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(i)}, 1));
            Intrinsics.checkNotNullExpressionValue(label, "java.lang.String.format(format, *args)");
            labels[i] = label;
        }
        return labels;
    }

    // True when the given time of today is not in the past
    public final boolean isValidTime(int hour, int minute) {
        // selected copies the current date, seconds and milliseconds and only takes the given hour
        // and minute, so the current minute counts as valid. Example: at 14:30:15, 14:30 passes
        // and 14:29 fails. The check always uses today, so the OK handler calls it only for
        // today's date.
        Calendar now = Calendar.getInstance();
        Calendar selected = Calendar.getInstance();
        selected.set(Calendar.HOUR_OF_DAY, hour);
        selected.set(Calendar.MINUTE, minute);
        return !now.after(selected);
    }

    public final AlertDialog getDialog() {
        return dialog;
    }

    public final ArrayList<Date> getDates() {
        return dates;
    }

    public final Activity getActivity() {
        return activity;
    }

    public final NumberPicker getDayPicker() {
        return dayPicker;
    }

    public final NumberPicker getHourPicker() {
        return hourPicker;
    }

    public final NumberPicker getMinutePicker() {
        return minutePicker;
    }

    public final void show() {
        // The dialog is shown first because AlertDialog creates its buttons only then; before that
        // getButton returns null.
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            ConfigurationResponse.ColorsAndroid.Allert allert;
            // The scheme's background color fills the whole window behind the dialog content.
            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor((allert = alert) != null ? allert.getBackground() : null)));
        }
        Button button = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (button != null) {
            ConfigurationResponse.ColorsAndroid.Allert allert = alert;
            button.setTextColor(Color.parseColor(allert != null ? allert.getFontColorLink() : null));
        }
        Button button1 = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (button1 != null) {
            ConfigurationResponse.ColorsAndroid.Allert allert = alert;
            button1.setTextColor(Color.parseColor(allert != null ? allert.getFontColorLink() : null));
        }

        // Setting a View click listener on the button replaces AlertDialog's own handler, so OK no
        // longer dismisses the dialog by itself.
        Button button2 = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (button2 != null) {
            button2.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ArrayList<Date> list = DateTimePickerDialog.this.getDates();
                    NumberPicker picker = DateTimePickerDialog.this.getDayPicker();
                    Intrinsics.checkNotNull(picker);
                    // The day picker's value indexes dates directly; the list built in the
                    // constructor has seven entries for values 0 to 6.
                    Object selectedItem = list.get(picker.getValue());
                    Intrinsics.checkNotNullExpressionValue(selectedItem, "arrFullDate[datePicker!!.value]");

                    // Time is checked only for today; a later day accepts any hour and minute.
                    boolean today = DateUtils.isToday(((Date) selectedItem).getTime());
                    Integer minute = null;
                    if (today) {
                        DateTimePickerDialog outer = DateTimePickerDialog.this;
                        NumberPicker picker1 = outer.getHourPicker();
                        Integer hourValue;
                        if (picker1 != null) {
                            hourValue = picker1.getValue();
                        } else {
                            hourValue = null;
                        }
                        Intrinsics.checkNotNull(hourValue);
                        int intValue = hourValue;

                        NumberPicker picker2 = DateTimePickerDialog.this.getMinutePicker();
                        Integer minuteValue;
                        if (picker2 != null) {
                            minuteValue = picker2.getValue();
                        } else {
                            minuteValue = null;
                        }
                        Intrinsics.checkNotNull(minuteValue);
                        // A past time shows a toast and returns, leaving the dialog open for
                        // another choice. A failure while showing the toast is swallowed and also
                        // returns.
                        if (!outer.isValidTime(intValue, minuteValue)) {
                            try {
                                Toast.makeText(DateTimePickerDialog.this.getActivity(), DateTimePickerDialog.this.getActivity().getString(ResourceIds.pastTimeError), Toast.LENGTH_SHORT).show();
                                return;
                            } catch (Exception exception) {
                                return;
                            }
                        }
                    }

                    // Without a listener the click has no effect once validation passes.
                    DateTimeSelectedListener selectedListener = DateTimePickerDialog.this.listener;
                    if (selectedListener != null) {
                        ArrayList<Date> list1 = DateTimePickerDialog.this.getDates();
                        NumberPicker picker1 = DateTimePickerDialog.this.getDayPicker();
                        Intrinsics.checkNotNull(picker1);
                        Object selectedObject = list1.get(picker1.getValue());
                        Intrinsics.checkNotNullExpressionValue(selectedObject, "arrFullDate[datePicker!!.value]");
                        // The Date still carries the time of day from when the dialog was built;
                        // the picked hour and minute are passed separately.
                        Date date = (Date) selectedObject;

                        NumberPicker picker2 = DateTimePickerDialog.this.getDayPicker();
                        Intrinsics.checkNotNull(picker2);
                        String[] displayedValues = picker2.getDisplayedValues();
                        NumberPicker picker3 = DateTimePickerDialog.this.getDayPicker();
                        Intrinsics.checkNotNull(picker3);
                        // The label shown on the day wheel is passed along as formatted text.
                        String dayLabel = displayedValues[picker3.getValue()];
                        Intrinsics.checkNotNullExpressionValue(dayLabel, "datePicker!!.displayedValues[datePicker!!.value]");

                        NumberPicker picker4 = DateTimePickerDialog.this.getHourPicker();
                        Integer hourValue2;
                        if (picker4 != null) {
                            hourValue2 = picker4.getValue();
                        } else {
                            hourValue2 = null;
                        }
                        Intrinsics.checkNotNull(hourValue2);
                        int intValue = hourValue2;

                        NumberPicker picker5 = DateTimePickerDialog.this.getMinutePicker();
                        if (picker5 != null) {
                            minute = picker5.getValue();
                        }
                        Intrinsics.checkNotNull(minute);
                        selectedListener.onDateTimeSelected(date, dayLabel, intValue, minute);
                    }
                }
            });
        }

        Button button3 = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (button3 != null) {
            button3.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Dismissed explicitly because the replaced click handler no longer dismisses
                    // on its own.
                    DateTimePickerDialog.this.getDialog().dismiss();
                }
            });
        }
    }

    public final void reset() {
        // Only dismisses the dialog; pickers, dates and listener are kept.
        dialog.dismiss();
    }

    /**
     * Holds the listener until build, which copies it into a new dialog; one Builder can build
     * several dialogs sharing the listener.
     */
    public static final class Builder {
        private DateTimeSelectedListener listener;

        public final DateTimePickerDialog build(BaseActivity baseActivity, ConfigurationResponse.ColorsAndroid.Allert allert, String title) {
            Intrinsics.checkNotNullParameter(baseActivity, "baseActivity");
            Intrinsics.checkNotNullParameter(title, "title");
            DateTimePickerDialog dateTimePicker = new DateTimePickerDialog(baseActivity, allert, title);
            dateTimePicker.listener = listener;
            return dateTimePicker;
        }

        public final Builder setListener(DateTimeSelectedListener onClickListener) {
            Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
            listener = onClickListener;
            return this;
        }
    }

    public interface DateTimeSelectedListener {
        /**
         * hour is 0 to 23 and minute 0 to 59, read straight from the wheels; selectedDayFormatted
         * is the day wheel's label.
         */
        void onDateTimeSelected(Date selectedDate, String selectedDayFormatted, int hour, int minute);
    }
}
