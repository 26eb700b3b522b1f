/*
 * Converts months between a Calendar, the "yyyy-MM" form and the "yyyy年MM月" title, and opens a
 * month picker. setSelectedYears parses the title on screen, opens the dialog at that month and
 * never later than the latest month, and reports the chosen month to the listener as year, month
 * from 1 and "yyyy-MM". parse returns null for text that is unparseable or null, and every caller
 * then falls back, either to the latest month or to the text unchanged.
 */
package cn.telvobex.feep.location.helper;

import android.app.Activity;
import android.content.Context;

import com.borax12.materialdaterangepicker.DateTimePickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Picks a month for the statistics screens. A month travels as "yyyy-MM" (what the server takes)
 * and is shown as a title "yyyy年MM月".
 */
public class MonthPickerUtil {

    public interface MonthPickerListener {
        /** year, month (from 1) and the month as "yyyy-MM". */
        void onMonthSelected(int frontDate, int backDate, String years);
    }

    private static final String MONTH = "yyyy-MM";
    private static final String TITLE = "yyyy年MM月";

    private final Context context;
    private final Calendar latest;
    private final MonthPickerListener listener;

    /** calendar is the latest month offered. */
    public MonthPickerUtil(Context context, Calendar calendar, MonthPickerListener listener) {
        this.context = context;
        // A clone, so later changes to the caller's Calendar do not move the upper bound.
        this.latest = (Calendar) calendar.clone();
        this.listener = listener;
    }

    public String getCalendarToYears(Calendar calendar) {
        // A new formatter on each call, so no SimpleDateFormat instance is shared between callers.
        return new SimpleDateFormat(MONTH, Locale.CHINA).format(calendar.getTime());
    }

    public String getCalendarToMonth(Calendar calendar) {
        return new SimpleDateFormat(TITLE, Locale.CHINA).format(calendar.getTime());
    }

    /** Opens the picker at the month of the title shown. */
    public void setSelectedYears(String title) {
        Calendar selected = parse(title, TITLE);
        DateTimePickerDialog dialog = new DateTimePickerDialog();
        dialog.setTimeLevel(2);
        // Cloned again so the dialog cannot alter latest itself.
        dialog.setMaxCalendar((Calendar) latest.clone());
        // A title that does not parse opens the picker at the latest month.
        dialog.setDateTime(selected == null ? (Calendar) latest.clone() : selected);
        dialog.setButtonCallBack(new DateTimePickerDialog.ButtonCallBack() {
            @Override
            public void onOkClick(Calendar calendar, DateTimePickerDialog dialog) {
                dialog.dismiss();
                if (calendar != null && listener != null) {
                    // Calendar.MONTH counts from 0, so March arrives as 2 and is reported as 3.
                    listener.onMonthSelected(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, getCalendarToYears(calendar));
                }
            }

            @Override
            public void onClearClick() {
            }
        });
        // The context must be an Activity; any other context makes this cast throw.
        dialog.show(((Activity) context).getFragmentManager(), "monthPicker");
    }

    /** "yyyy-MM" to the title. */
    public CharSequence formatTitle(String years) {
        Calendar calendar = parse(years, MONTH);
        // Text that does not parse comes back as it was given.
        return calendar == null ? years : getCalendarToMonth(calendar);
    }

    /** The title to "yyyy-MM". */
    public String formatMonth(String title) {
        Calendar calendar = parse(title, TITLE);
        return calendar == null ? title : getCalendarToYears(calendar);
    }

    private static Calendar parse(String text, String pattern) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new SimpleDateFormat(pattern, Locale.CHINA).parse(text));
            return calendar;
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }
}
