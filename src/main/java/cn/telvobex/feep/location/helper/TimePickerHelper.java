/*
 * Wraps a time-only DateTimePickerDialog so that callers pass and receive times as "HH:mm"
 * strings. The constructor builds the dialog once, with an upper bound. showPickerWithTime parses
 * a string into the shared calendar and shows the dialog. The OK button formats the chosen
 * Calendar back into a string for the TimeSelectCallback.
 */
package cn.telvobex.feep.location.helper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;

import com.borax12.materialdaterangepicker.DateTimePickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class TimePickerHelper implements DateTimePickerDialog.ButtonCallBack {

    private Context context;
    private Calendar calendar;
    private DateTimePickerDialog dialog;
    private TimeSelectCallback callback;

    public TimePickerHelper(Context context, Calendar maxTime, TimeSelectCallback callback) {
        this.context = context;
        // The caller's maxTime instance is kept as is, and showPickerWithTime later overwrites its
        // time.
        this.calendar = maxTime;
        this.callback = callback;

        setupDialog();
    }

    @SuppressLint("SimpleDateFormat")
    private String formatTime(Calendar calendar) {
        // The pattern gives two-digit 24-hour fields, so 9:05 pm becomes "21:05".
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
        return dateFormat.format(calendar.getTime());
    }

    private void setupDialog() {
        dialog = new DateTimePickerDialog();
        dialog.setButtonCallBack(this);
        // A clone is passed so that later setTime calls on calendar do not move the dialog's
        // maximum.
        dialog.setMaxCalendar((Calendar) calendar.clone());
        dialog.setOnlyTime(true);
    }

    public String getFormattedTime(Calendar calendar) {
        return formatTime(calendar);
    }

    @SuppressLint("SimpleDateFormat")
    public void showPickerWithTime(String time) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");

        try {
            // If parsing fails, the calendar keeps its previous value and the dialog still opens
            // with it.
            calendar.setTime(dateFormat.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        dialog.setDateTime(calendar);
        // The context must be an Activity, and the dialog is attached through the platform
        // fragment manager under a fixed tag.
        dialog.show(((Activity) context).getFragmentManager(), "dateTimePickerDialog");
    }

    @Override
    public void onOkClick(Calendar date, DateTimePickerDialog dialog) {
        if (callback != null) {
            // The callback is optional, and the dialog is dismissed whether or not one was given.
            callback.onTimeSelected(getFormattedTime(date));
        }

        dialog.dismiss();
    }

    @Override
    public void onClearClick() {

    }

    public interface TimeSelectCallback {
        void onTimeSelected(String time);
    }
}
