/*
 * Intent extras fill the form in bindData, bindListener ties the two time labels to a date-time
 * picker, and save() checks the form and sends an AgendaRequest. The start and end Calendar fields
 * are the shared state: the pickers replace them, and showTimes() reprints both labels after every
 * change. bindData must run before the listeners fire or save() runs, since those read start, end
 * and attachments.
 */
package cn.telvobex.feep.schedule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.borax12.materialdaterangepicker.DateTimePickerDialog;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import cn.telvobex.android.protocol.entity.schedule.AgendaRequest;
import cn.telvobex.android.protocol.entity.schedule.AgendaResponse;
import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.ToastUtils2;
import cn.telvobex.feep.core.common.util.JsonUtils;
import cn.telvobex.feep.core.network.AppEnvironment;
import cn.telvobex.feep.core.network.callback.ResponseCallback;
import cn.telvobex.feep.core.network.entry.AttachmentBean;

/**
 * Writes a new schedule: title, start and end, content, and the files it was made with. The start
 * defaults to 9:00 of the day it is opened for, the end to an hour later. Saved, it returns
 * RESULT_SAVED to REQUEST_NEW.
 */
public class NewScheduleActivity extends BaseActivity {

    static final int REQUEST_NEW = 1003;
    static final int RESULT_SAVED = 1004;

    /**
     * One formatter serves both the labels and the request, so the server receives the same
     * minute-level text the user sees.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    private Calendar start;
    private Calendar end;
    /**
     * Files passed in through startWithContent, or an empty list. Only their ids are sent on save.
     */
    private List<AttachmentBean> attachments;

    /** date is "y.m.d" (month from 1), the calendar's chosen day. */
    public static void start(Activity activity, String date) {
        activity.startActivityForResult(new Intent(activity, NewScheduleActivity.class).putExtra("date", date), REQUEST_NEW);
    }

    /** A schedule made from another item: its title, content and files are filled in. */
    public static void startWithContent(Activity activity, String title, String content, List<AttachmentBean> attachments) {
        // The list travels as JSON text and is read back with a TypeToken in bindData.
        Intent intent = new Intent(activity, NewScheduleActivity.class)
                .putExtra("title", title)
                .putExtra("content", content)
                .putExtra("attachments", JsonUtils.getInstance().toJson(attachments));
        activity.startActivityForResult(intent, REQUEST_NEW);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.schedule_activity_new);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        toolbar.setTitle(R.string.schedule_new_title);
        toolbar.setRightText(R.string.schedule_new_save);
        toolbar.setRightTextClickListener(v -> save());
    }

    @Override
    public void bindData() {
        Calendar day = SchedulePresenterImpl.parse(getIntent().getStringExtra("date"));
        // A null parse result falls back to the current moment. Either way, the hour and minute
        // are then forced to 9:00.
        start = day == null ? Calendar.getInstance() : day;
        start.set(Calendar.HOUR_OF_DAY, 9);
        start.set(Calendar.MINUTE, 0);
        // end is a separate copy, so later changes to start never move it. A 9:00 start gives a
        // 10:00 end.
        end = (Calendar) start.clone();
        end.add(Calendar.HOUR_OF_DAY, 1);
        ((EditText) findViewById(R.id.etScheduleTitle)).setText(getIntent().getStringExtra("title"));
        ((EditText) findViewById(R.id.etScheduleContent)).setText(getIntent().getStringExtra("content"));
        List<AttachmentBean> files = JsonUtils.getInstance().fromJsonToType(getIntent().getStringExtra("attachments"),
                new TypeToken<List<AttachmentBean>>() {
                }.getType());
        // A null result becomes an empty list, so the loops here and in save() need no null
        // checks.
        attachments = files == null ? new ArrayList<>() : files;
        StringBuilder names = new StringBuilder();
        // Names go one per line; trim() drops the trailing newline.
        for (AttachmentBean attachment : attachments) names.append(attachment.getName()).append('\n');
        ((TextView) findViewById(R.id.tvScheduleAttachments)).setText(names.toString().trim());
        showTimes();
    }

    @Override
    public void bindListener() {
        findViewById(R.id.tvScheduleStart).setOnClickListener(v -> pick(start, picked -> {
            // The old length is measured before start is replaced, then added to the new start so
            // the schedule keeps its duration. For example, 9:00–10:30 moved to 14:00 becomes
            // 14:00–15:30. A negative length is clamped to 0, which makes end equal start.
            long length = end.getTimeInMillis() - start.getTimeInMillis();
            start = picked;
            end = (Calendar) picked.clone();
            end.setTimeInMillis(picked.getTimeInMillis() + Math.max(length, 0));
            showTimes();
        }));
        // Picking the end never moves start. An end at or before start is accepted here and only
        // rejected by save().
        findViewById(R.id.tvScheduleEnd).setOnClickListener(v -> pick(end, picked -> {
            end = picked;
            showTimes();
        }));
    }

    private interface Picked {
        void onPicked(Calendar calendar);
    }

    private void pick(Calendar initial, Picked picked) {
        DateTimePickerDialog dialog = new DateTimePickerDialog();
        // The dialog gets a copy, so start and end change only through the Picked callback.
        dialog.setDateTime((Calendar) initial.clone());
        dialog.setButtonCallBack(new DateTimePickerDialog.ButtonCallBack() {
            @Override
            public void onOkClick(Calendar calendar, DateTimePickerDialog dialog) {
                dialog.dismiss();
                // A null calendar from OK leaves both times as they were.
                if (calendar != null) picked.onPicked(calendar);
            }

            // Clear does nothing, so the current times stay.
            @Override
            public void onClearClick() {
            }
        });
        dialog.show(getFragmentManager(), "scheduleTime");
    }

    private void showTimes() {
        ((TextView) findViewById(R.id.tvScheduleStart)).setText(getString(R.string.schedule_lbl_startTime, format.format(start.getTime())));
        ((TextView) findViewById(R.id.tvScheduleEnd)).setText(getString(R.string.schedule_lbl_endTime, format.format(end.getTime())));
    }

    private void save() {
        String title = ((EditText) findViewById(R.id.etScheduleTitle)).getText().toString().trim();
        String content = ((EditText) findViewById(R.id.etScheduleContent)).getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtils2.showToast(R.string.schedule_new_title_null);
            return;
        }
        // end must be strictly later than start. Equal times, such as 9:00 to 9:00, fail this
        // check.
        if (!end.after(start)) {
            ToastUtils2.showToast(R.string.schedule_new_time_out);
            return;
        }
        List<String> attachmentIds = new ArrayList<>();
        for (AttachmentBean attachment : attachments) attachmentIds.add(attachment.getId());
        AgendaRequest request = AgendaRequest.save(title, content, format.format(start.getTime()), format.format(end.getTime()), attachmentIds);
        AppEnvironment.getInstance().request(request, new ResponseCallback<AgendaResponse>(this) {
            @Override
            public void onCompleted(AgendaResponse response) {
                // On any code other than "0", the activity stays open with the form intact so the
                // user can save again.
                if (!"0".equals(response.getErrorCode())) {
                    ToastUtils2.showToast(R.string.schedule_new_save_failed);
                    return;
                }
                ToastUtils2.showToast(R.string.schedule_new_save_success);
                // The opener receives RESULT_SAVED for REQUEST_NEW. No result is set on a failed
                // save or when the user leaves without saving.
                setResult(RESULT_SAVED);
                finish();
            }
        });
    }
}
