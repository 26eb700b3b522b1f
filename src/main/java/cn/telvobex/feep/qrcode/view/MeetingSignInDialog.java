/*
 * Shows a meeting sign-in dialog with a self-closing countdown. A Builder gathers the meeting
 * strings, and build() passes that Builder to a new dialog. onCreateView finds the views, then
 * bindData fills them and starts a countdown presenter, and bindListener makes the countdown text
 * close the dialog when tapped. The presenter calls back through StepListener: onTick updates the
 * countdown text and onCompleted closes the dialog. Every way of closing runs onDismiss, which
 * cancels the countdown. The Builder must be set before the view is created; with none, the views
 * keep their layout defaults and no countdown starts.
 */
package cn.telvobex.feep.qrcode.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.media.R;

import cn.telvobex.feep.location.contract.LocationStepView;
import cn.telvobex.feep.location.helper.CountdownPresenter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MeetingSignInDialog extends DialogFragment implements LocationStepView.StepListener {


    private TextView titleView;
    private TextView timeView;
    private TextView placeView;
    private TextView sponsorView;
    private TextView countdownText;
    private TextView signStateView;

    private ImageView iconView;

    private Builder data;

    private LocationStepView countdown;

    /**
     * Pads only values 0 to 9 with a leading zero, so 7 becomes "07" and 12 stays "12"; the
     * callers pass only calendar fields, which are never negative.
     */
    private String combinePositiveIntegerWithZero(int number) {
        return number > 9 ? String.valueOf(number) : "0" + String.valueOf(number);
    }

    /**
     * Returns start unchanged when either string fails to parse or both strings are equal. For the
     * same day it builds "MM-dd HH:mm ～ HH:mm"; for example, starting at 09:05 and ending at 10:30
     * gives "MM-dd 09:05 ～ 10:30".
     */
    private String time2Str(String start, String end) {
        Calendar startCalendar = parseTime(start);
        Calendar endCalendar = parseTime(end);

        if (startCalendar != null && endCalendar != null && !TextUtils.equals(start, end)) {
            // Year, month and day are compared one by one, and all three must match for the short
            // form.
            boolean sameYear = startCalendar.get(Calendar.YEAR) == endCalendar.get(Calendar.YEAR);
            boolean sameMonth = startCalendar.get(Calendar.MONTH) == endCalendar.get(Calendar.MONTH);
            boolean sameDay = startCalendar.get(Calendar.DAY_OF_MONTH) == endCalendar.get(Calendar.DAY_OF_MONTH);
            StringBuilder sb = new StringBuilder();
            if (sameYear && sameMonth && sameDay) {
                sb.append(combinePositiveIntegerWithZero(startCalendar.get(Calendar.MONTH) + 1)).append("-");
                sb.append(combinePositiveIntegerWithZero(startCalendar.get(Calendar.DAY_OF_MONTH))).append(" ");
                sb.append(combinePositiveIntegerWithZero(startCalendar.get(Calendar.HOUR_OF_DAY))).append(":");
                sb.append(combinePositiveIntegerWithZero(startCalendar.get(Calendar.MINUTE)));
                sb.append(" ").append("～").append(" ");
                sb.append(combinePositiveIntegerWithZero(endCalendar.get(Calendar.HOUR_OF_DAY))).append(":");
                sb.append(combinePositiveIntegerWithZero(endCalendar.get(Calendar.MINUTE)));
            } else {
                // Different days keep both raw input strings, years included, joined by the tilde.
                sb.append(start).append(" ").append("～").append(" ").append(end);
            }
            start = sb.toString();
        }

        return start;
    }

    /**
     * A new "yyyy-MM-dd HH:mm" formatter is made on each call and uses the default locale and time
     * zone. On a ParseException it prints the trace and returns null, which makes time2Str fall
     * back to the raw start string.
     */
    private Calendar parseTime(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar calendar = Calendar.getInstance();
        try {
            Date date = format.parse(time);
            calendar.setTime(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        return calendar;
    }


    private void bindData() {
        if (data == null) {
            return;
        }
        // Each row is set only when its value is non-empty, so an empty value leaves the layout's
        // default text in place.
        if (!TextUtils.isEmpty(data.title)) {
            String title = getString(2131821717) + data.title;
            titleView.setText(title);
        }

        if (!TextUtils.isEmpty(data.startTime) && !TextUtils.isEmpty(data.endTime)) {
            String timeStr = time2Str(data.startTime, data.endTime);
            String time = getString(2131821716) + timeStr;
            timeView.setText(time);
        }

        if (!TextUtils.isEmpty(data.place)) {
            String place = getString(2131821709) + data.place;
            placeView.setText(place);
        }

        if (!TextUtils.isEmpty(data.sponsor)) {
            String sponsor = getString(2131821705) + data.sponsor;
            sponsorView.setText(sponsor);
        }

        // A signType of exactly "1" picks the first prefix; any other value, null included, picks
        // the second.
        if (!TextUtils.isEmpty(data.remark)) {
            String prefix = getString(TextUtils.equals("1", data.signType)
                    ? 2131821713
                    : 2131821715);
            String state = prefix + data.remark;
            signStateView.setText(state);
        }
        // Visibility is set apart from the text, so an empty remark hides the whole row.
        signStateView.setVisibility(TextUtils.isEmpty(data.remark) ? View.GONE : View.VISIBLE);

        // The icon uses the same signType test as the sign-state prefix.
        int iconResource = TextUtils.equals("1", data.signType)
                ? 2131231743
                : 2131231744;
        iconView.setBackgroundResource(iconResource);

        // 设置倒计时
        int step = 10;
        // Shows the starting count of 10 before the first tick, using the same number that is
        // passed to start.
        countdownText.setText(String.format(getResources().getString(2131821451), String.valueOf(step)));
        // countdown is created only here, after the views are bound; closing calls cancel on it.
        countdown = new CountdownPresenter(this);
        countdown.start(step);
    }

    private void bindListener() {
        // Tapping dismisses the dialog, and onDismiss then cancels the countdown.
        countdownText.setOnClickListener(view -> dismiss());
    }

    /**
     * Stores the Builder by reference. bindData reads it only when the view is created, so setter
     * calls made before then still take effect.
     */
    public void setData(final Builder data) {
        this.data = data;
    }

    /**
     * Stops the countdown after closing, so closing by tap, by back or by onCompleted ends it either way.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (countdown != null) countdown.cancel();
    }

    @Override
    public void onCompleted() {
        // The countdown may end after the host saved its state, in the background.
        dismissAllowingStateLoss();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The title feature is requested here, before the dialog's content view is set, because
        // the window accepts feature requests only until then.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        View view = inflater.inflate(2131493528, container, false);
        titleView = view.findViewById(R.id.title);
        timeView = view.findViewById(R.id.time);
        placeView = view.findViewById(2131296355);
        sponsorView = view.findViewById(2131297550);
        countdownText = view.findViewById(2131298557);
        signStateView = view.findViewById(2131297551);
        iconView = view.findViewById(R.id.icon);
        // bindData runs only after every view field is assigned, since it writes to all of them.
        bindData();
        bindListener();
        return view;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Committing with state loss lets the dialog be added even after the host has saved its
        // state, where a plain commit would throw IllegalStateException.
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onTick(String remaining) {
        // The remaining seconds go into the same format string as the starting value.
        countdownText.setText(String.format(getResources().getString(2131821451), String.valueOf(remaining)));
    }

    /**
     * Each setter returns this so calls can be chained. The outer class reads the private fields
     * directly.
     */
    public static class Builder {
        private String title;
        private String startTime;
        private String endTime;
        private String place;
        private String sponsor;
        private String remark;
        private String signType;


        /**
         * Each call creates a new dialog that shares this same Builder instance.
         */
        public MeetingSignInDialog build() {
            MeetingSignInDialog dialog = new MeetingSignInDialog();
            dialog.setData(this);
            return dialog;
        }

        public Builder setPlace(String place) {
            this.place = place;
            return this;
        }

        public Builder setEndTime(String endTime) {
            this.endTime = endTime;
            return this;
        }

        public Builder setSponsor(String sponsor) {
            this.sponsor = sponsor;
            return this;
        }

        public Builder setRemark(String remark) {
            this.remark = remark;
            return this;
        }

        public Builder setSignType(String signType) {
            this.signType = signType;
            return this;
        }

        public Builder setStartTime(String startTime) {
            this.startTime = startTime;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
    }


}
