/*
 * Shows one knowledge file's details and lets the user open it, with KnowledgeFilePresenter doing
 * the work and this activity acting as its view. bindData asks the presenter for the detail by id,
 * and showFileDetail fills the labels and keeps the detail, which the open button later hands back
 * to openFile. While opening, the presenter reports through showProgress, showConfirmDialog,
 * showMessage and startIntent.
 */
package cn.telvobex.feep.knowledge;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.ToastUtils2;
import cn.telvobex.feep.core.common.util.DateUtils2;
import cn.telvobex.feep.core.component.LoadingDialog;
import cn.telvobex.feep.core.dialog.ConfirmDialog;
import cn.telvobex.feep.knowledge.attachment.KnowledgeFilePresenter;
import cn.telvobex.feep.knowledge.contract.FileDetailView;
import cn.telvobex.feep.knowledge.model.FileDetail;

/**
 * A knowledge file: its name, size, who put it where and when. "Open" downloads it (unless it is
 * here already), decrypts a copy and, once the user agrees, opens it.
 */
public class FileDetailActivity extends BaseActivity implements FileDetailView {

    private static final String EXTRA_FILE_ID = "file_id";

    private KnowledgeFilePresenter presenter;
    /**
     * Null until showFileDetail runs; the open button passes whatever is held here.
     */
    private FileDetail detail;

    public static void start(Context context, String fileId) {
        context.startActivity(new Intent(context, FileDetailActivity.class).putExtra(EXTRA_FILE_ID, fileId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new KnowledgeFilePresenter(this, this);
        setContentView(R.layout.know_activity_file_detail);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        toolbar.setTitle(R.string.know_file_detail);
    }

    @Override
    public void bindListener() {
        findViewById(R.id.know_open).setOnClickListener(v -> presenter.openFile(detail));
    }

    @Override
    public void bindData() {
        presenter.loadDetail(getIntent().getStringExtra(EXTRA_FILE_ID));
    }

    @Override
    public void showFileDetail(FileDetail fileDetail) {
        // Kept for the open button. The publisher line below joins the creator and the formatted
        // creation time with two spaces.
        detail = fileDetail;
        ((TextView) findViewById(R.id.txt_filename)).setText(fileDetail.getTitle());
        ((TextView) findViewById(R.id.file_name)).setText(fileDetail.getRealname());
        ((TextView) findViewById(R.id.file_size)).setText(Formatter.formatFileSize(this, fileDetail.getFilesize()));
        ((TextView) findViewById(R.id.know_publisher)).setText(fileDetail.getCreator() + "  " + DateUtils2.formatTime(fileDetail.getCreatetime()));
        ((TextView) findViewById(R.id.know_folder)).setText(fileDetail.getFoldername());
        // The downloaded mark shows whether the presenter finds a local copy of this file.
        findViewById(R.id.know_downloaded).setVisibility(presenter.isDownloaded(fileDetail) ? View.VISIBLE : View.GONE);
        // The open button is made visible only here, after detail has been set.
        findViewById(R.id.know_open).setVisibility(View.VISIBLE);
    }

    @Override
    public void setLoadingVisible(boolean visibility) {
        // Only hides the dialog; a true request shows nothing, because showing goes through
        // setProgressVisible or showProgress.
        if (!visibility) LoadingDialog.dismiss();
    }

    @Override
    public void setProgressVisible(boolean visibility) {
        if (visibility) LoadingDialog.show(this);
        else LoadingDialog.dismiss();
    }

    @Override
    public void showProgress(int textRes, int percentage) {
        // The dialog opens on the first update; later calls only change its text and percentage,
        // e.g. 40 for 40 percent.
        if (!LoadingDialog.isLoading()) LoadingDialog.show(this);
        LoadingDialog.updateProgress(percentage, getString(textRes));
    }

    @Override
    public void showMessage(int resId) {
        ToastUtils2.showToast(getString(resId));
    }

    @Override
    public void showConfirmDialog(int dialogType, ConfirmDialog.OnConfirmListener confirm) {
        // The downloaded mark is shown whenever a confirmation is asked, before the user answers,
        // so it stays even if they decline.
        findViewById(R.id.know_downloaded).setVisibility(View.VISIBLE);
        new ConfirmDialog(this, dialogType, confirm).show();
    }

    @Override
    public void startIntent(Intent intent) {
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No installed app can handle the intent, for example a file type nothing opens, so a
            // toast is shown instead of a crash.
            ToastUtils2.showToast(getString(R.string.know_open_fail));
        }
    }
}
