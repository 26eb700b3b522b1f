/*
 * Gathers what a collaboration is passed on with and sends it in one upload. The flow comes back
 * from the address book, attachments from the system file picker and associated matters from
 * MatterListActivity. All three arrive through onActivityResult, which the hosting Activity must
 * forward, and each one updates a count or state on the TransmitView. Transmit then builds a
 * CollaborationTransmitRequest with a fresh GUID that also tags the attached files. FileUploadTask
 * sends everything and reports progress and the outcome back to the view.
 */
package cn.telvobex.feep.collaboration.transmit;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import cn.squirtlez.frouter.FRouter;
import cn.telvobex.android.protocol.entity.CollaborationTransmitRequest;
import cn.telvobex.feep.collaboration.R;
import cn.telvobex.feep.collaboration.matter.MatterListActivity;
import cn.telvobex.feep.collaboration.matter.model.Matter;
import cn.telvobex.feep.collaboration.model.Collaboration;
import cn.telvobex.feep.commonality.util.PickedFiles;
import cn.telvobex.feep.core.common.DataKeeper;
import cn.telvobex.feep.core.common.ToastUtils2;
import cn.telvobex.feep.core.data.model.UserInfo2;
import cn.telvobex.feep.core.http.listener.UploadProgressListener;
import cn.telvobex.feep.core.http.upload.FileUploadTask;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ResponseCallback;
import cn.telvobex.feep.core.network.request.FileRequest;
import cn.telvobex.feep.core.network.request.FileRequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;

/**
 * Transmits a collaboration on: the flow (the people it goes to, picked in the address book under
 * the request code given), files (uploaded along) and associated matters, then the opinion the
 * page puts into the collaboration.
 */
public class TransmitPresenter {

    public static final String EXTRA_COLLABORATION_ID = "collaboration_id";
    public static final String EXTRA_COLLABORATION_TITLE = "collaboration_title";
    /**
     * Fixed request codes for the picker pages; the flow's code is given by the caller and kept in
     * flowRequestCode.
     */
    private static final int REQUEST_ATTACHMENTS = 5;
    private static final int REQUEST_ASSOCIATIONS = 6;

    private final TransmitView view;
    private final boolean isNew;
    private final Collaboration collaboration = new Collaboration();
    /**
     * Stays 0 until selectFlow runs; onActivityResult treats 0 as "no flow pick pending".
     */
    private int flowRequestCode;
    /**
     * Replaced wholesale with the address book's answer, not merged into it.
     */
    private List<UserInfo2> flow = new ArrayList<>();
    /**
     * Absolute paths of cache copies; each pick is added to the earlier ones.
     */
    private final List<String> attachments = new ArrayList<>();
    /**
     * Replaced on every pick, because the matter list page receives the current choice and returns
     * the full new one.
     */
    private List<Matter> associations = new ArrayList<>();

    /** isNew: a collaboration of the user's own rather than one received, whose title is shown. */
    public TransmitPresenter(TransmitView view, boolean isNew) {
        this.view = view;
        this.isNew = isNew;
    }

    public void handleIntent(Intent intent) {
        // Only id and title come from the Intent; the opinion and isChangeIdea are read from this
        // same object when transmit runs.
        collaboration.id = intent.getStringExtra(EXTRA_COLLABORATION_ID);
        collaboration.title = intent.getStringExtra(EXTRA_COLLABORATION_TITLE);
        if (!isNew) view.showTitle(collaboration);
        view.setFlowRequired(false);
        view.setAttachmentCount(0);
        view.setAssociationCount(0);
    }

    public Collaboration getCollaboration() {
        return collaboration;
    }

    public boolean hasFlow() {
        return !flow.isEmpty();
    }

    /**
     * Only attachments and associations count; a chosen flow alone does not.
     */
    public boolean hasChanges() {
        return !attachments.isEmpty() || !associations.isEmpty();
    }

    public void selectFlow(Activity activity, int requestCode) {
        flowRequestCode = requestCode;
        // Earlier picks are handed to the address book under the same code, so it can show them as
        // already selected.
        if (hasFlow()) DataKeeper.getInstance().keepData(requestCode, flow);
        FRouter.build(activity, "/addressBook/list")
                .withBool("select_mode", true)
                .withBool("except_selected", true)
                .withBool("only_user_company", true)
                .withString("address_title", activity.getString(R.string.collaboration_add_flow))
                .withInt("data_keep", requestCode)
                .requestCode(requestCode)
                .go();
    }

    public void selectAttachments(Activity activity) {
        // Any MIME type, openable documents only, and several at once; the answer may carry
        // ClipData or a single Uri.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        activity.startActivityForResult(intent, REQUEST_ATTACHMENTS);
    }

    public void selectAssociations(Activity activity) {
        // The current associations go along, so the list page opens with them already chosen.
        activity.startActivityForResult(new Intent(activity, MatterListActivity.class)
                .putExtra("associations", associations.toArray(new Matter[0])), REQUEST_ASSOCIATIONS);
    }

    @SuppressWarnings("unchecked")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Checked before resultCode, so a cancelled pick that left nothing under the code clears
        // the flow to an empty list.
        if (requestCode == flowRequestCode && requestCode != 0) {
            // The address book hands the chosen people back through DataKeeper under the request code.
            List<UserInfo2> selected = (List<UserInfo2>) DataKeeper.getInstance().getKeepData(requestCode);
            DataKeeper.getInstance().removeKeepData(requestCode);
            // A null answer becomes an empty list, so hasFlow and transmit never see null.
            flow = selected == null ? new ArrayList<>() : selected;
            view.setFlowRequired(hasFlow());
        } else if (requestCode == REQUEST_ATTACHMENTS && resultCode == Activity.RESULT_OK && data != null) {
            // The view must be an Activity, because it supplies the Context for the copy;
            // unreadable documents are simply left out of the list.
            attachments.addAll(PickedFiles.copyToCache((Activity) view, data));
            view.setAttachmentCount(attachments.size());
        } else if (requestCode == REQUEST_ASSOCIATIONS && resultCode == Activity.RESULT_OK && data != null) {
            Parcelable[] chosen = data.getParcelableArrayExtra("associations");
            // Copying into Matter[] checks each element's type, so the list holds only Matter
            // objects; a missing extra empties the choice.
            associations = chosen == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(Arrays.copyOf(chosen, chosen.length, Matter[].class)));
            view.setAssociationCount(associations.size());
        }
    }

    public void transmit(Activity activity) {
        // Flow users become a comma-joined id list, for example users a and b give "a,b"; an empty
        // flow gives "".
        List<String> flowIds = new ArrayList<>();
        for (UserInfo2 user : flow) flowIds.add(user.userId);
        // One GUID ties the request to its attachments: the same value goes into the request and
        // into the file content.
        String guid = UUID.randomUUID().toString();
        CollaborationTransmitRequest request = new CollaborationTransmitRequest(collaboration.id, collaboration.getOption(),
                collaboration.isChangeIdea, android.text.TextUtils.join(",", flowIds), guid, associations);
        FileRequest fileRequest = new FileRequest();
        fileRequest.setRequestContent(request);
        // Without attachments no file content is set, and the request is sent alone.
        if (!attachments.isEmpty()) {
            FileRequestContent content = new FileRequestContent();
            content.setAttachmentGUID(guid);
            content.setFiles(attachments);
            fileRequest.setFileContent(content);
        }
        FileUploadTask task = new FileUploadTask(activity);
        task.setRequest(fileRequest);
        task.setProgressCallback(new UploadProgressListener() {
            @Override
            public void onPreExecute() {
                view.showLoading();
            }

            @Override
            public void onProgressUpdate(long current, long total, boolean done) {
                // The long multiplication happens before the division, so 512 of 2048 bytes gives
                // 25; the total > 0 check avoids dividing by zero.
                if (total > 0) view.updateLoadingProgress((int) (current * 100 / total));
            }
        });
        task.setResponseCallback(new ResponseCallback<ResponseContent>(activity) {
            @Override
            public void onCompleted(ResponseContent response) {
                view.hideLoading();
                // An error code of "0" means success: the page finishes with RESULT_OK so its
                // caller can refresh.
                if ("0".equals(response.getErrorCode())) {
                    ToastUtils2.show(activity.getString(R.string.collaboration_transmit_success));
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                } else {
                    ToastUtils2.show(response.getErrorMessage());
                }
            }

            @Override
            public void onFailure(RequestError error) {
                view.hideLoading();
                // Hides the loading indicator first, then leaves the error handling to the base
                // ResponseCallback.
                super.onFailure(error);
            }
        });
        task.start();
    }
}
