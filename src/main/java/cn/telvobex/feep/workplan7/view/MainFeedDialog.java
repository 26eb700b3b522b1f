/*
 * Dialog that shows receive, cc and notice user text plus a start and end time in a popup without
 * a title. Values arrive either through the nested builder, whose build copies its five fields
 * onto a new instance, or through the public setters. onSaveInstanceState writes them to the
 * Bundle and onCreate reads them back, so they survive recreation. onCreateView hides each user
 * row whose text is null or empty, while it sets both time fields in every case.
 */
package cn.telvobex.feep.workplan7.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import cn.telvobex.feep.workplan7.R;

public class MainFeedDialog extends DialogFragment {

    private String receiveUsers;
    private String ccUsers;
    private String noticeUsers;
    private String startTime;
    private String endTime;

    /**
     * Fluent builder: each setter stores one value and returns this, so calls chain in any order
     * and any value left unset stays null.
     */
    public static class MainFeedDialogBuilder {
        private String receiveUsers;
        private String ccUsers;
        private String noticeUsers;
        private String startTime;
        private String endTime;

        /**
         * Each build creates a fresh dialog and passes every collected value through its setter,
         * so two calls give two separate dialogs holding the same strings.
         */
        public MainFeedDialog build() {
            MainFeedDialog dialog = new MainFeedDialog();
            dialog.setReceiveUsers(receiveUsers);
            dialog.setCcUsers(ccUsers);
            dialog.setNoticeUsers(noticeUsers);
            dialog.setStartTime(startTime);
            dialog.setEndTime(endTime);

            return dialog;
        }

        public MainFeedDialogBuilder setCcUsers(String ccUsers) {
            this.ccUsers = ccUsers;
            return this;
        }

        public MainFeedDialogBuilder setEndTime(String endTime) {
            this.endTime = endTime;
            return this;
        }

        public MainFeedDialogBuilder setReceiveUsers(String receiveUsers) {
            this.receiveUsers = receiveUsers;
            return this;
        }

        public MainFeedDialogBuilder setNoticeUsers(String noticeUsers) {
            this.noticeUsers = noticeUsers;
            return this;
        }

        public MainFeedDialogBuilder setStartTime(String startTime) {
            this.startTime = startTime;
            return this;
        }
    }

    /**
     * These setters only store the value; the fields are read only in onCreateView, so a change
     * made after the view exists is not shown until the view is created again.
     */
    public void setCcUsers(String ccUsers) {
        this.ccUsers = ccUsers;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setReceiveUsers(String receiveUsers) {
        this.receiveUsers = receiveUsers;
    }

    public void setNoticeUsers(String noticeUsers) {
        this.noticeUsers = noticeUsers;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Bundle is null on first creation, so values from the setters stand; on recreation
        // the saved strings replace them, and a missing key reads as null.
        if (savedInstanceState != null) {
            receiveUsers = savedInstanceState.getString("receiveUsers");
            ccUsers = savedInstanceState.getString("ccUsers");
            noticeUsers = savedInstanceState.getString("noticeUsers");
            startTime = savedInstanceState.getString("startTime");
            endTime = savedInstanceState.getString("endTime");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys must match those read in onCreate; renaming a key on one side only loses that value
        // after recreation.
        outState.putString("receiveUsers", receiveUsers);
        outState.putString("ccUsers", ccUsers);
        outState.putString("noticeUsers", noticeUsers);
        outState.putString("startTime", startTime);
        outState.putString("endTime", endTime);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Window.requestFeature must come before content is added, so the title is dropped here,
        // before the layout is returned.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // attachToRoot is false because the fragment attaches the returned view itself.
        View root = inflater.inflate(R.layout.workplan_bubblewindow, container, false);
        TextView receiveUsersTextView = root.findViewById(R.id.workplan_receiveUsers);
        // TextUtils.isEmpty treats null and "" alike, so if receiveUsers is null the whole row
        // gets GONE and takes no space.
        if (!TextUtils.isEmpty(receiveUsers)) {
            root.findViewById(R.id.workplan_receiveUsers_layout).setVisibility(View.VISIBLE);
            receiveUsersTextView.setText(receiveUsers);
        } else {
            root.findViewById(R.id.workplan_receiveUsers_layout).setVisibility(View.GONE);
        }

        TextView ccUsersTextView = root.findViewById(R.id.workplan_ccusers);
        if (!TextUtils.isEmpty(ccUsers)) {
            root.findViewById(R.id.workplan_ccusers_layout).setVisibility(View.VISIBLE);
            ccUsersTextView.setText(ccUsers);
        } else {
            root.findViewById(R.id.workplan_ccusers_layout).setVisibility(View.GONE);
        }

        TextView noticeUsersTextView = root.findViewById(R.id.workplan_noticeUsers);
        if (!TextUtils.isEmpty(noticeUsers)) {
            root.findViewById(R.id.workplan_noticeUsers_layout).setVisibility(View.VISIBLE);
            noticeUsersTextView.setText(noticeUsers);
        } else {
            root.findViewById(R.id.workplan_noticeUsers_layout).setVisibility(View.GONE);
        }

        // Times are set without a check, so a null time leaves the field blank instead of hiding
        // its row.
        TextView startTimeTextView = root.findViewById(R.id.workplan_start_time);
        startTimeTextView.setText(startTime);

        TextView endTimeTextView = root.findViewById(R.id.workplan_end_time);
        endTimeTextView.setText(endTime);

        return root;
    }
}
