/*
 * Shows the attachments of an item being written and routes every user action to an
 * AttachmentPresenter, which owns the list and calls back through the AttachmentView methods at
 * the end of the class. The document and image pickers and the camera return through
 * onActivityResult, which passes the chosen paths to the presenter to sync. The adapter reads each
 * row's download state from the presenter, so progress callbacks only need to redraw one row. Edit
 * mode is a state of the adapter, switched only through setEditMode so that the selection and the
 * delete button stay in step.
 */
package cn.telvobex.feep.media.attachments;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.ToastUtils2;
import cn.telvobex.feep.core.common.util.DateUtils2;
import cn.telvobex.feep.core.component.LoadingDialog;
import cn.telvobex.feep.media.R;
import cn.telvobex.feep.media.attachments.adapter.AttachmentListAdapter;
import cn.telvobex.feep.media.attachments.bean.Attachment;
import cn.telvobex.feep.media.attachments.bean.NetworkAttachment;
import cn.telvobex.feep.media.attachments.download.AttachmentDirectories;
import cn.telvobex.feep.media.attachments.listener.AttachmentListListener;
import cn.telvobex.feep.media.common.AttachmentFileUtils;
import cn.telvobex.feep.media.common.BaseFileFilter;
import cn.telvobex.feep.media.files.FileSelectionActivity;
import cn.telvobex.feep.media.images.ImageSelectionActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The attachments of an item being written (at most 20): files picked on the device, photos taken,
 * and those already on the server, which download and open from here. A long press starts
 * selecting rows to remove. "Done" hands the list back (see AttachmentPresenter.buildResultIntent).
 */
public class AttachmentActivity extends BaseActivity implements AttachmentView {

    /**
     * Local attachments travel as plain path strings and network ones as a parcelable
     * NetworkAttachment list; createIntent fills only the local list.
     */
    public static final String EXTRA_LOCAL_FILE = "extra_local_file";
    public static final String EXTRA_NETWORK_FILE = "extra_network_file";
    /**
     * These request codes tell the picker, camera and image results apart in onActivityResult.
     */
    private static final int REQUEST_FILES = 1;
    private static final int REQUEST_CAMERA = 2;
    private static final int REQUEST_IMAGES = 3;
    /**
     * Bundle key for photoPath, so the target file is still known if the activity is recreated
     * while the camera is open.
     */
    private static final String STATE_PHOTO_PATH = "state_photo_path";

    private AttachmentPresenter presenter;
    private AttachmentListAdapter adapter;
    private View deleteView;
    /**
     * Path the camera was asked to write to; null until a photo is started, and also when no
     * camera app was found.
     */
    private String photoPath;

    public static Intent createIntent(Context context, ArrayList<String> localFiles) {
        return new Intent(context, AttachmentActivity.class).putStringArrayListExtra(EXTRA_LOCAL_FILE, localFiles);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The directories carry the session token, user name, device token and server address that
        // downloads need; the presenter is built before super.onCreate so it already exists when
        // the base class's setup runs.
        AttachmentDirectories directories = new AttachmentDirectories.DownloadConfigBuilder()
                .setSessionToken(FeepCore.getCircleTransformation().getSessionToken())
                .setUserName(FeepCore.getCircleTransformation().getUserName())
                .setDeviceToken(FeepCore.getDeviceToken())
                .setServerAddress(FeepCore.getCircleTransformation().getServerAddress())
                .build();
        presenter = new AttachmentPresenter(this, this, directories);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_attachment);
        // Only a recreated activity has a saved path; on a fresh start photoPath stays null.
        if (savedInstanceState != null) photoPath = savedInstanceState.getString(STATE_PHOTO_PATH);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_PHOTO_PATH, photoPath);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        toolbar.setTitle(R.string.ms_attachment);
        toolbar.setRightText(getString(R.string.core_complete));
        // "Done" returns RESULT_OK with the presenter's result intent and closes the screen.
        toolbar.setRightTextClickListener(v -> {
            setResult(RESULT_OK, presenter.buildResultIntent());
            finish();
        });
    }

    @Override
    public void bindView() {
        deleteView = findViewById(R.id.msTvMenuDelete);
        RecyclerView list = findViewById(R.id.msAttachmentList);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AttachmentListAdapter();
        // Rows ask the presenter for their state whenever they bind, so
        // attachmentDownloadProgressChange only has to rebind one row.
        adapter.setProgressProvider(presenter::getAttachmentState);
        list.setAdapter(adapter);
    }

    @Override
    public void bindListener() {
        findViewById(R.id.msLayoutFileOption).setOnClickListener(v -> {
            if (!presenter.canAddMore()) {
                ToastUtils2.showToast(getString(R.string.ms_select_max));
                return;
            }
            // The picker gets the current documents preselected, and its limit counts them again:
            // with 5 free slots and 3 documents already attached, it allows 8, so the user can
            // keep the 3 and add 5.
            ArrayList<String> documents = new ArrayList<>(presenter.getLocalPaths());
            startActivityForResult(FileSelectionActivity.createIntent(this, documents,
                    presenter.getRemainingSlots() + documents.size()), REQUEST_FILES);
        });
        findViewById(R.id.msLayoutImageOption).setOnClickListener(v -> {
            // Same counting for images, using the presenter's external image paths as the
            // preselection.
            ArrayList<String> pictures = new ArrayList<>(presenter.getExternalPaths());
            startActivityForResult(ImageSelectionActivity.createIntent(this, pictures,
                    presenter.getRemainingSlots() + pictures.size()), REQUEST_IMAGES);
        });
        findViewById(R.id.msLayoutCameraOption).setOnClickListener(v -> takePhoto());
        deleteView.setOnClickListener(v -> {
            // A copy of the selection goes to the presenter, because setEditMode(false) clears the
            // adapter's selection right afterwards.
            presenter.removeAttachments(new ArrayList<>(adapter.getSelectedAttachments()));
            setEditMode(false);
        });
        adapter.setListener(new AttachmentListListener() {
            @Override
            public void onAttachmentItemClick(int position, Attachment attachment) {
                // In edit mode a tap toggles the row's selection; otherwise it opens the
                // attachment through the presenter.
                if (adapter.isEditMode()) {
                    adapter.toggleSelection(position, attachment);
                } else {
                    presenter.previewAttachment(attachment);
                }
            }

            @Override
            public void onAttachmentLongClick(Attachment attachment) {
                // A long press only switches to edit mode; the pressed row is not selected by this
                // call.
                setEditMode(true);
            }

            @Override
            public void onSelectionChanged() {
            }

            @Override
            public void onAttachmentDownloadStopped(Attachment attachment) {
                // Stopping and resuming a row map to cancelling and restarting its download in the
                // presenter.
                presenter.cancelDownload(attachment);
            }

            @Override
            public void onAttachmentDownloadResume(Attachment attachment) {
                presenter.downloadAttachment(attachment);
            }
        });
    }

    @Override
    public void bindData() {
        // Network attachments come only from the starting intent; the list is null when the caller
        // put none.
        ArrayList<NetworkAttachment> network = getIntent().getParcelableArrayListExtra(EXTRA_NETWORK_FILE);
        presenter.initAttachments(getIntent().getStringArrayListExtra(EXTRA_LOCAL_FILE), network);
    }

    /**
     * Leaving edit mode drops the selection, and the whole list is redrawn because every row's
     * look depends on the mode.
     */
    private void setEditMode(boolean editMode) {
        adapter.setEditMode(editMode);
        if (!editMode) adapter.clearSelection();
        deleteView.setVisibility(editMode ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // Back first leaves edit mode and only closes the screen when not selecting.
        if (adapter.isEditMode()) {
            setEditMode(false);
        } else {
            super.onBackPressed();
        }
    }

    private void takePhoto() {
        photoPath = takePhoto(this, REQUEST_CAMERA);
    }

    /** Starts the camera for a photo into the app's cache; the photo's path, or null without a camera. */
    public static String takePhoto(Activity activity, int requestCode) {
        // The photo is named from the current time and placed in the app's cache path; mkdirs
        // makes sure the folder exists before the camera writes into it.
        File photo = new File(FeepCore.getServiceProvider().getCachePath(),
                "IMG_" + DateUtils2.formatDateTime(System.currentTimeMillis()) + ".jpg");
        photo.getParentFile().mkdirs();
        // The camera app gets a FileProvider content URI with write permission instead of a raw
        // file path, which another app could not write to.
        Uri uri = FileProvider.getUriForFile(activity, AttachmentFileUtils.FILE_PROVIDER, photo);
        Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(android.provider.MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            activity.startActivityForResult(intent, requestCode);
            // The path is returned only after the camera has started; if the user then cancels,
            // onActivityResult drops the result on its resultCode check.
            return photo.getPath();
        } catch (ActivityNotFoundException e) {
            ToastUtils2.showToast(activity.getString(R.string.ms_open_failed));
            return null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so a picker's back button leaves the list unchanged.
        if (resultCode != RESULT_OK) return;
        if (requestCode == REQUEST_FILES && data != null) {
            List<String> picked = data.getStringArrayListExtra(BaseFileFilter.EXTRA_SELECTED_PATHS);
            // A missing path list from the file picker is synced as an empty list.
            presenter.syncDocuments(picked == null ? new ArrayList<>() : new ArrayList<>(picked));
        } else if (requestCode == REQUEST_IMAGES && data != null) {
            presenter.syncExternal(new ArrayList<>(data.getStringArrayListExtra(BaseFileFilter.EXTRA_SELECTED_PATHS)));
        } else if (requestCode == REQUEST_CAMERA && photoPath != null) {
            presenter.addAttachment(photoPath);
        }
    }

    @Override
    public void showAttachments(List<Attachment> attachments) {
        adapter.setAttachments(attachments);
    }

    @Override
    public void attachmentDownloadProgressChange(int fileIndex) {
        // fileIndex is the adapter position of the row whose download progressed.
        adapter.notifyItemChanged(fileIndex);
    }

    @Override
    public void decryptProgressChange(int progress) {
        // The loading dialog opens on the first decrypt progress report and is then only updated;
        // the open, failure, audio and hideLoading callbacks close it.
        if (!LoadingDialog.isLoading()) LoadingDialog.show(this);
        LoadingDialog.updateProgress(progress);
    }

    @Override
    public void decryptFileFailed() {
        LoadingDialog.dismiss();
        ToastUtils2.showToast(getString(R.string.ms_open_failed));
    }

    @Override
    public void playAudioAttachment(Attachment attachment, String path) {
        LoadingDialog.dismiss();
        // The audio player uses the given path when there is one and falls back to the
        // attachment's own path.
        AudioPlayer.create(attachment, path == null ? attachment.path : path).show(getSupportFragmentManager(), "audio");
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismiss();
    }

    @Override
    public void openAttachment(Intent mediaIntent) {
        LoadingDialog.dismiss();
        // A null intent means the presenter could not build one for this file, which is reported
        // like a failed open.
        if (mediaIntent == null) {
            ToastUtils2.showToast(getString(R.string.ms_open_failed));
            return;
        }
        try {
            startActivity(mediaIntent);
        } catch (ActivityNotFoundException e) {
            ToastUtils2.showToast(getString(R.string.ms_open_failed));
        }
    }
}
