/*
 * Base activity for choosing a start and an optional end date-time through one shared picker
 * dialog, with both values shown in text views. bindView finds the views. bindData sets the start
 * to now and fixes that moment as the lower bound. bindListener opens the picker from either row.
 * Since one callback serves both rows, selectingStart decides whether onOkClick writes the start
 * or the end, and validateRange reports failures to subclasses.
 */
package cn.telvobex.feep.knowledge;

import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.common.util.DateUtils2;

import com.borax12.materialdaterangepicker.DateTimePickerDialog;

import java.util.Calendar;

/**
 * 可受理日期与时间选择功能的 {@link BaseActivity }。
 */
public abstract class DateTimeBaseActivity extends BaseActivity implements DateTimePickerDialog.ButtonCallBack, DateTimePickerDialog.DismissListener {

    private TextView startDateView;
    private TextView startTimeView;
    private TextView endDateView;
    private TextView endTimeView;
    protected LinearLayout startLayout;
    protected LinearLayout endLayout;
    protected LinearLayout reminderLayout;

    public Calendar startCalendar;
    public Calendar endCalendar;
    /**
     * Lower bound for the picker and for validateRange; it is a clone made in bindData, so later
     * edits to startCalendar never move it, and it is null until bindData runs.
     */
    private Calendar minCalendar;
    /**
     * True only while the start picker is open; onDismiss resets it, so a dialog opened from the
     * end row writes into the end fields.
     */
    private boolean selectingStart = false;

    /**
     * 校验开始时间不早于最小时间且早于结束时间，不满足时回调子类。
     *
     * @return 所选时间范围是否有效。
     */
    public boolean validateRange() {
        // The lower bound is checked first, so a 09:00 start against a 10:00 bound fails here
        // without the end being looked at.
        if (startCalendar.compareTo(minCalendar) == -1) {
            onRangeInvalid();
            return false;
        }
        // A null end means no upper limit; otherwise the start must be strictly earlier, so equal
        // start and end times fail.
        boolean valid = (endCalendar == null) || (startCalendar.compareTo(endCalendar) < 0);
        if (!valid) {
            onRangeValid();
        }
        return valid;
    }

    public abstract void onRangeInvalid();

    public abstract void onRangeValid();

    /**
     * canClear is true only for the end row, so the start can never be cleared; minCalendar must
     * already be set by bindData.
     */
    protected void showDateTimePicker(Calendar calendar, boolean canClear) {
        DateTimePickerDialog datePickerDialog = new DateTimePickerDialog();
        datePickerDialog.setDateTime(calendar);
        datePickerDialog.setButtonCallBack(this);
        datePickerDialog.setDismissListener(this);
        datePickerDialog.setCanClear(canClear);
        datePickerDialog.setMinCalendar(minCalendar);
        datePickerDialog.setTimeLevel(5);
        datePickerDialog.show(getFragmentManager(), "dateTimePickerDialog");
    }

    @Override
    public void bindData() {
        super.bindData();
        // bindView must run before this, because the text views filled below are looked up there.
        startCalendar = Calendar.getInstance();
        minCalendar = (Calendar) startCalendar.clone();
        startDateView.setText(DateUtils2.formatDate(this, startCalendar));
        startTimeView.setText(DateUtils2.formatTime(startCalendar));
        endDateView.setText("");
        endTimeView.setText(getString(R.string.know_infinite));
    }

    @Override
    public void bindListener() {
        super.bindListener();
        startLayout.setOnClickListener(view -> {
            selectingStart = true;
            showDateTimePicker(startCalendar, false);
        });
        endLayout.setOnClickListener(view -> {
            if (endCalendar == null) {
                // With no end chosen yet, the picker opens at the current time instead of a null
                // calendar.
                showDateTimePicker(Calendar.getInstance(), true);
            } else {
                showDateTimePicker(endCalendar, true);
            }
        });
    }

    @Override
    public void bindView() {
        super.bindView();
        startLayout = (LinearLayout) findViewById(R.id.file_start_time_ll);
        endLayout = (LinearLayout) findViewById(R.id.file_end_time_ll);
        reminderLayout = (LinearLayout) findViewById(R.id.file_reminder_time_ll);
        startDateView = (TextView) findViewById(R.id.file_start_time_date);
        startTimeView = (TextView) findViewById(R.id.file_start_time);
        endDateView = (TextView) findViewById(R.id.file_end_time_date);
        endTimeView = (TextView) findViewById(R.id.file_end_time);
    }

    @Override
    public void onClearClick() {
        // A null end is what validateRange treats as open-ended, matching the infinite label
        // shown.
        endCalendar = null;
        endDateView.setText("");
        endTimeView.setText(R.string.know_infinite);
    }

    @Override
    public void onDismiss(DateTimePickerDialog dialog) {
        selectingStart = false;
    }

    @Override
    public void onOkClick(Calendar dateTime, DateTimePickerDialog dialog) {
        if (selectingStart) {
            startCalendar = dateTime;
            startTimeView.setText(DateUtils2.formatTime(startCalendar));
            startDateView.setText(DateUtils2.formatDate(this, startCalendar));
        } else {
            endCalendar = dateTime;
            endDateView.setText(DateUtils2.formatDate(this, endCalendar));
            endTimeView.setText(DateUtils2.formatTime(endCalendar));
        }
        dialog.dismiss();
    }

}
