/*
 * The presenter owns the download list and each download's state. The adapter draws the rows, asks
 * the presenter for progress, and reports taps, long presses, pauses and resumes, which this
 * screen turns into presenter calls. The presenter calls back through DownloadView: a progress
 * change redraws one row, and a finished download shows a toast and reloads the list. Edit mode is
 * a flag in the adapter. A long press turns it on. The toolbar's delete text hands the selection
 * to syncAttachments, and that delete or back turns edit mode off.
 */
package cn.telvobex.feep.more.download.manager;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.telvobex.feep.R;
import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.ToastUtils2;
import cn.telvobex.feep.media.attachments.adapter.AttachmentListAdapter;
import cn.telvobex.feep.media.attachments.bean.Attachment;
import cn.telvobex.feep.media.attachments.download.AttachmentDirectories;
import cn.telvobex.feep.media.attachments.listener.AttachmentListListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's downloads: each with how far it got; unfinished ones pause and go on. A long press
 * starts picking downloads to delete (their files go too).
 */
public class DownloadManagerActivity extends BaseActivity implements DownloadView {

    private DownloadPresenter presenter;
    private AttachmentListAdapter adapter;
    private FEToolbar toolbar;
    private View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The session token, user name, device token and server address of the current login go to
        // the presenter.
        AttachmentDirectories config = new AttachmentDirectories.DownloadConfigBuilder()
                .setSessionToken(FeepCore.getCircleTransformation().getSessionToken())
                .setUserName(FeepCore.getCircleTransformation().getUserName())
                .setDeviceToken(FeepCore.getDeviceToken())
                .setServerAddress(FeepCore.getCircleTransformation().getServerAddress())
                .build();
        // Built before super.onCreate. If the base class's start-up reaches bindView,
        // presenter::getDownloadState would throw on a null presenter.
        presenter = new DownloadPresenter(this, config);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.download_manager_activity);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        this.toolbar = toolbar;
        toolbar.setTitle(R.string.download_manager_title);
        toolbar.setRightTextClickListener(v -> {
            // Copied first because setEditMode(false) clears the adapter's selection right after.
            presenter.syncAttachments(new ArrayList<>(adapter.getSelectedAttachments()));
            setEditMode(false);
        });
    }

    @Override
    public void bindView() {
        emptyView = findViewById(R.id.tvEmpty);
        RecyclerView list = findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AttachmentListAdapter();
        adapter.setProgressProvider(presenter::getDownloadState);
        list.setAdapter(adapter);
    }

    @Override
    public void bindListener() {
        adapter.setListener(new AttachmentListListener() {
            @Override
            public void onAttachmentItemClick(int position, Attachment attachment) {
                // Outside edit mode, a tap does nothing here.
                if (adapter.isEditMode()) adapter.toggleSelection(position, attachment);
            }

            @Override
            public void onAttachmentLongClick(Attachment attachment) {
                setEditMode(true);
            }

            @Override
            public void onSelectionChanged() {
            }

            @Override
            public void onAttachmentDownloadStopped(Attachment attachment) {
                presenter.cancelDownload(attachment);
            }

            @Override
            public void onAttachmentDownloadResume(Attachment attachment) {
                presenter.startDownload(attachment);
            }
        });
    }

    @Override
    public void bindData() {
        presenter.loadAttachments(FeepCore.getCircleTransformation().getUserId());
    }

    private void setEditMode(boolean editMode) {
        adapter.setEditMode(editMode);
        if (!editMode) adapter.clearSelection();
        // The delete text appears only in edit mode; outside it the right text is empty.
        toolbar.setRightText(editMode ? getString(R.string.core_delete) : "");
        // Every row is redrawn so that each one picks up the new mode and the cleared selection.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // Back first leaves edit mode; only a second back closes the screen.
        if (adapter.isEditMode()) setEditMode(false);
        else super.onBackPressed();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onDownloadProgressChange(int position) {
        // Only the one row is redrawn, so progress updates do not rebuild the list.
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onAttachmentsLoaded(List<Attachment> attachments) {
        adapter.setAttachments(attachments);
        // The empty text shows only when the list is empty.
        emptyView.setVisibility(attachments.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDownloadFinished() {
        ToastUtils2.showToast(getString(R.string.download_finished));
        // Reloads the whole list for the current user.
        presenter.loadAttachments(FeepCore.getCircleTransformation().getUserId());
    }
}
