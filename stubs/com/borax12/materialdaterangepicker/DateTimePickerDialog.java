// Stand-in for a date/time picker library (not served on Maven Central): a platform DialogFragment
// with one wheel per field. The time level says how many fields show, from the year down
// (2: year and month, 5: down to the minute); "only time" shows hour and minute. OK hands the
// callback a new Calendar, kept within the min/max limits (for "only time", by time of day);
// the callback dismisses the dialog itself. Clear, when allowed, reports and closes.
package com.borax12.materialdaterangepicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Arrays;
import java.util.Calendar;

public class DateTimePickerDialog extends DialogFragment {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE};
    private static final int YEAR = 0, MONTH = 1, DAY = 2, HOUR = 3, MINUTE = 4;
    private static final int YEAR_SPAN = 50;

    private Calendar dateTime = Calendar.getInstance();
    private Calendar minCalendar;
    private Calendar maxCalendar;
    private int timeLevel = 5;
    private boolean onlyTime;
    private boolean canClear;
    private ButtonCallBack buttonCallBack;
    private DismissListener dismissListener;
    private final NumberPicker[] pickers = new NumberPicker[FIELDS.length];

    public interface ButtonCallBack {
        void onOkClick(Calendar calendar, DateTimePickerDialog dialog);

        void onClearClick();
    }

    public interface DismissListener {
        void onDismiss(DateTimePickerDialog dialog);
    }

    public void setDateTime(Calendar dateTime) {
        this.dateTime = (Calendar) dateTime.clone();
    }

    public void setMinCalendar(Calendar minCalendar) {
        this.minCalendar = minCalendar;
    }

    public void setMaxCalendar(Calendar maxCalendar) {
        this.maxCalendar = maxCalendar;
    }

    public void setTimeLevel(int timeLevel) {
        this.timeLevel = timeLevel;
    }

    public void setOnlyTime(boolean onlyTime) {
        this.onlyTime = onlyTime;
    }

    public void setCanClear(boolean canClear) {
        this.canClear = canClear;
    }

    public void setButtonCallBack(ButtonCallBack buttonCallBack) {
        this.buttonCallBack = buttonCallBack;
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getActivity();
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        int first = onlyTime ? HOUR : YEAR;
        int last = onlyTime ? MINUTE : Math.max(YEAR, Math.min(timeLevel, FIELDS.length) - 1);
        Arrays.fill(pickers, null);
        for (int i = first; i <= last; i++) {
            NumberPicker picker = new NumberPicker(context);
            int value = dateTime.get(FIELDS[i]);
            if (i == YEAR) {
                picker.setMinValue(minCalendar != null && !onlyTime ? Math.min(value, minCalendar.get(Calendar.YEAR)) : value - YEAR_SPAN);
                picker.setMaxValue(maxCalendar != null && !onlyTime ? Math.max(value, maxCalendar.get(Calendar.YEAR)) : value + YEAR_SPAN);
            } else if (i == MONTH) {
                picker.setMinValue(1);
                picker.setMaxValue(12);
                value++;
            } else if (i == DAY) {
                picker.setMinValue(1);
                picker.setMaxValue(dateTime.getActualMaximum(Calendar.DAY_OF_MONTH));
            } else {
                picker.setMinValue(0);
                picker.setMaxValue(i == HOUR ? 23 : 59);
            }
            picker.setValue(value);
            picker.setOnValueChangedListener((p, oldValue, newValue) -> fitDays());
            pickers[i] = picker;
            row.addView(picker);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setView(row)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (buttonCallBack != null) buttonCallBack.onOkClick(picked(), this);
                })
                .setNegativeButton(android.R.string.cancel, null);
        if (canClear) {
            builder.setNeutralButton("Clear", (dialog, which) -> {
                if (buttonCallBack != null) buttonCallBack.onClearClick();
            });
        }
        return builder.create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) dismissListener.onDismiss(this);
    }

    /** Keeps the day wheel within the length of the chosen month. */
    private void fitDays() {
        if (pickers[DAY] == null) return;
        Calendar month = (Calendar) dateTime.clone();
        month.set(Calendar.DAY_OF_MONTH, 1);
        if (pickers[YEAR] != null) month.set(Calendar.YEAR, pickers[YEAR].getValue());
        if (pickers[MONTH] != null) month.set(Calendar.MONTH, pickers[MONTH].getValue() - 1);
        pickers[DAY].setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private Calendar picked() {
        Calendar picked = (Calendar) dateTime.clone();
        picked.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (pickers[i] != null && i != DAY) {
                picked.set(FIELDS[i], pickers[i].getValue() - (i == MONTH ? 1 : 0));
            }
        }
        int day = pickers[DAY] != null ? pickers[DAY].getValue() : dateTime.get(Calendar.DAY_OF_MONTH);
        picked.set(Calendar.DAY_OF_MONTH, Math.min(day, picked.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (minCalendar != null && picked.before(limit(minCalendar, picked))) return limit(minCalendar, picked);
        if (maxCalendar != null && picked.after(limit(maxCalendar, picked))) return limit(maxCalendar, picked);
        return picked;
    }

    private Calendar limit(Calendar bound, Calendar picked) {
        if (!onlyTime) return (Calendar) bound.clone();
        Calendar limit = (Calendar) picked.clone();
        limit.set(Calendar.HOUR_OF_DAY, bound.get(Calendar.HOUR_OF_DAY));
        limit.set(Calendar.MINUTE, bound.get(Calendar.MINUTE));
        return limit;
    }
}
