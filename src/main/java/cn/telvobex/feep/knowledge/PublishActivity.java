/*
 * Collects receivers and a validity period, then submits the intent's file ids through
 * PublishPresenter. Receivers come from the address book picker. The current list is parked in
 * DataKeeper under REQUEST_RECEIVERS, and onActivityResult takes it back out and shows the names.
 * The toolbar button runs publish, which checks receivers, then validateRange, then sends the
 * comma-joined ids with the validity string; onPublishSuccess closes the screen.
 */
package cn.telvobex.feep.knowledge;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import cn.squirtlez.frouter.FRouter;
import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.DataKeeper;
import cn.telvobex.feep.core.common.ToastUtils2;
import cn.telvobex.feep.core.component.LoadingDialog;
import cn.telvobex.feep.core.data.model.UserInfo2;
import cn.telvobex.feep.knowledge.attachment.PublishPresenter;
import cn.telvobex.feep.knowledge.contract.ProgressView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Publishes knowledge files to colleagues for a time: from a start (not before now) to an end after
 * it, or for good.
 */
public class PublishActivity extends DateTimeBaseActivity implements ProgressView {

    /**
     * Read with getStringArrayListExtra, so callers must put an ArrayList of String file ids under
     * this key.
     */
    public static final String EXTRA_FILE_IDS = "file_ids";
    /**
     * One number serves as both the DataKeeper key and the request code, which ties the stored
     * list to its result.
     */
    static final int REQUEST_RECEIVERS = 130;

    private PublishPresenter presenter;
    private List<UserInfo2> receivers = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The user id and session token are read once here and handed to the presenter.
        presenter = new PublishPresenter(this, FeepCore.getCircleTransformation().getUserId(),
                FeepCore.getCircleTransformation().getSessionToken());
        setContentView(R.layout.know_activity_publish);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        toolbar.setTitle(R.string.know_public_file);
        toolbar.setRightText(getString(R.string.know_button_public));
        toolbar.setRightTextClickListener(v -> publish());
    }

    @Override
    public void bindListener() {
        super.bindListener();
        findViewById(R.id.know_receiver).setOnClickListener(v -> {
            DataKeeper.getInstance().keepData(REQUEST_RECEIVERS, receivers);
            FRouter.build(this, "/addressBook/list")
                    .withBool("select_mode", true)
                    .withString("address_title", getString(R.string.know_select_receiver))
                    .withInt("data_keep", REQUEST_RECEIVERS)
                    .requestCode(REQUEST_RECEIVERS)
                    .go();
        });
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any return from the picker reloads receivers from
        // DataKeeper.
        if (requestCode != REQUEST_RECEIVERS) return;
        List<UserInfo2> picked = (List<UserInfo2>) DataKeeper.getInstance().getKeepData(REQUEST_RECEIVERS);
        // The entry is removed once read, so the next launch of the picker starts from whatever
        // keepData stores at that time.
        DataKeeper.getInstance().removeKeepData(REQUEST_RECEIVERS);
        // A missing list gives an empty receivers list and a blank names line.
        receivers = picked == null ? new ArrayList<>() : picked;
        List<String> names = new ArrayList<>();
        for (UserInfo2 user : receivers) names.add(user.name);
        ((TextView) findViewById(R.id.know_receiver_names)).setText(TextUtils.join(",", names));
    }

    private void publish() {
        // Receivers are checked before the date range, so an empty list shows only the
        // add-receiver toast.
        if (receivers.isEmpty()) {
            ToastUtils2.showToast(getString(R.string.know_please_add_receiver));
            return;
        }
        if (!validateRange()) return;
        List<String> ids = new ArrayList<>();
        for (UserInfo2 user : receivers) ids.add(user.userId);
        // Locale.CHINA and the 24-hour HH pattern keep the text the same whatever the device
        // locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        // With S and E as the formatted start and end, validity is "S,E"; when endCalendar is null
        // it is "S," with an empty second part.
        String validity = format.format(startCalendar.getTime()) + "," + (endCalendar == null ? "" : format.format(endCalendar.getTime()));
        // The literal "1" is the first argument, and the file ids and receiver user ids are each
        // joined with commas.
        presenter.onFileSaved("1", TextUtils.join(",", getIntent().getStringArrayListExtra(EXTRA_FILE_IDS)),
                TextUtils.join(",", ids), validity);
    }

    /** The start is before now. */
    @Override
    public void onRangeInvalid() {
        ToastUtils2.showToast(getString(R.string.know_startdate_mix));
    }

    /** Called by validateRange when the end is not after the start. */
    @Override
    public void onRangeValid() {
        ToastUtils2.showToast(getString(R.string.know_enddate_max_startdate_forUpload));
    }

    @Override
    public void onPublishSuccess() {
        finish();
    }

    @Override
    public void hideProgress() {
        LoadingDialog.dismiss();
    }

    @Override
    public void showMessage(int resId) {
        ToastUtils2.showToast(getString(resId));
    }

    @Override
    public void setProgressVisible(boolean visibility) {
        if (visibility) LoadingDialog.show(this);
        else hideProgress();
    }
}
