/*
 * Drives the mail compose screen. It loads the source mail for replies, forwards, resends and
 * drafts, merges picked and typed recipients, and tracks local file paths (files) and server
 * attachments (attachments). Sending takes one of two paths: send uses the GUID already in the
 * request, and sendWithOperator first asks the server for a new GUID. Both paths build a
 * FileRequest and either upload before sending or send at once. Every network step shows or hides
 * the view's loading state and reports its result through EmailComposeView callbacks.
 */
package cn.telvobex.feep.email.mvp;

import android.app.Activity;
import android.text.TextUtils;

import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.network.AppEnvironment;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ResponseCallback;
import cn.telvobex.feep.core.http.listener.UploadProgressListener;
import cn.telvobex.feep.core.http.upload.FileUploadTask;
import cn.telvobex.feep.core.common.util.CollectionUtils;
import cn.telvobex.feep.core.data.model.UserInfo2;
import cn.telvobex.feep.core.network.request.FileRequest;
import cn.telvobex.feep.core.network.request.FileRequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.telvobex.feep.email.R;
import cn.telvobex.feep.email.entity.AttachmentUpdateRequest;
import cn.telvobex.feep.email.entity.EmailReplyRequest;
import cn.telvobex.feep.email.entity.EmailReplyResponse;
import cn.telvobex.feep.email.entity.EmailSendDoRequest;
import cn.telvobex.feep.email.model.Accessory;
import cn.telvobex.feep.email.model.SelectedPerson;
import cn.telvobex.feep.email.task.AttachmentDeleteAsyncTask;
import cn.telvobex.feep.media.attachments.bean.NetworkAttachment;
import cn.telvobex.feep.media.common.CommonResponse;
import cn.telvobex.feep.media.common.FileIconResolver;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class EmailComposePresenter {
    /**
     * Local file paths to upload. This stays null until setFiles runs.
     */
    private List<String> files;
    /**
     * Server-side attachments. This stays null until updateAttachments or addAccessories runs.
     */
    private List<NetworkAttachment> attachments;

    private String boxType;
    private String mailGuid;
    private String mailName;

    private String transmitType;
    private EmailComposeView view;

    /**
     * True when the constructor folded mailName into boxType for an inbox subfolder.
     */
    private boolean inBoxFolder;

    public EmailComposePresenter(String mailGuid,
                                 String boxType,
                                 String transmitType,
                                 String mailName,
                                 EmailComposeView view) {
        this.mailGuid = mailGuid;
        this.boxType = boxType;
        this.transmitType = transmitType;
        this.mailName = mailName;
        this.view = view;

        // Example: boxType "InBox" with mailName "work" becomes "InBox/work", and replyMail sends
        // that combined value.
        if (!TextUtils.isEmpty(mailName) && TextUtils.equals(this.boxType, "InBox")) {
            this.boxType = this.boxType + "/" + this.mailName;
            inBoxFolder = true;
        }
    }

    public String getBoxType() {
        // Callers get the plain "InBox" even though the field holds the combined folder path.
        if (inBoxFolder) return "InBox";
        return boxType;
    }

    public List<String> getFiles() {
        return files;
    }

    public List<NetworkAttachment> getAttachments() {
        return attachments;
    }

    public boolean isDraft() {
        return TextUtils.equals(boxType, "Draft");
    }

    /**
     * A null GUID means the screen was opened to write a new mail, not to edit an existing one.
     */
    public boolean isNewMail() {
        return mailGuid == null;
    }

    public boolean isSent() {
        return TextUtils.equals(boxType, "Sent");
    }

    /**
     * For transmitType "3" only the typed persons are used. Otherwise parsed selections come first
     * and typed persons are appended, skipping any whose userId equals the whole selectedId
     * string. That match only succeeds when exactly one id was selected.
     */
    private List<SelectedPerson> mergeRecipients(String selectedId, String selectedName, List<SelectedPerson> manualPersons) {
        // 答复邮件不携带收件人
        if (TextUtils.equals(transmitType, "3"))
            return CollectionUtils.isEmpty(manualPersons) ? new ArrayList<SelectedPerson>() : manualPersons;
        List<SelectedPerson> persons = splitSelectedPersons(selectedId, selectedName);
        // splitSelectedPersons returns null for empty input, so an empty list is used to allow
        // appending.
        if (CollectionUtils.isEmpty(persons)) persons = new ArrayList<>();
        if (CollectionUtils.isEmpty(manualPersons)) return persons;
        for (SelectedPerson person : manualPersons) {
            if (TextUtils.equals(person.userId, selectedId)) continue;
            persons.add(person);
        }

        return persons;
    }

    public List<UserInfo2> getRecipients(String selectedId, String selectedName, List<SelectedPerson> manualPersons) {
        List<SelectedPerson> persons = mergeRecipients(selectedId, selectedName, manualPersons);
        // Returns null, not an empty list, when nobody is chosen.
        if (CollectionUtils.isEmpty(persons)) return null;

        List<UserInfo2> recipients = new ArrayList<>();
        for (SelectedPerson person : persons) {
            UserInfo2 personBean = new UserInfo2();
            personBean.userId = person.userId;
            personBean.name = person.userName;
            recipients.add(personBean);
        }

        return recipients;
    }

    /**
     * Pairs ids and names by index. Example: "u1,u2" with "Ann,Bob" gives u1/Ann and u2/Bob.
     * selectedName needs at least as many comma-separated entries as selectedId, or names[i]
     * throws.
     */
    public static ArrayList<SelectedPerson> splitSelectedPersons(String selectedId, String selectedName) {
        if (TextUtils.isEmpty(selectedId) || TextUtils.isEmpty(selectedName))
            return null;

        ArrayList<SelectedPerson> selectedPersons = new ArrayList<>();
        String[] userIds = selectedId.split(",");
        String[] names = selectedName.split(",");
        if (userIds == null || userIds.length <= 0)
            return selectedPersons;

        for (int i = 0, count = userIds.length; i < count; i++) {
            SelectedPerson person = new SelectedPerson();
            person.userId = userIds[i];
            person.userName = names[i];
            selectedPersons.add(person);
        }

        return selectedPersons;
    }

    /**
     * Loads the source mail's content for the compose form, using the possibly combined boxType.
     * mailname is sent only when it looks like an address, meaning it contains "@".
     */
    private void replyMail() {
        view.showLoading();
        EmailReplyRequest replyRequest = new EmailReplyRequest(boxType, mailGuid);
        replyRequest.bTransmit = transmitType;
        if (!TextUtils.isEmpty(mailName) && mailName.contains("@")) {
            replyRequest.mailname = mailName;
        }
        AppEnvironment.getInstance().request(replyRequest, new ResponseCallback<EmailReplyResponse>(view) {

            @Override
            public void onCompleted(EmailReplyResponse response) {
                view.hideLoading();
                view.onReplyLoaded(response);
            }

            @Override
            public void onFailure(RequestError error) {
                view.hideLoading();
                view.onReplyFailed(error);
            }
        });
    }

    private void sendMail(EmailSendDoRequest request) {
        // Expects loading to be shown already and hides it on either outcome. The code 3 passed on
        // failure marks the send step, while sendWithOperator uses 1 for the GUID step.
        AppEnvironment.getInstance().request(request, new ResponseCallback<CommonResponse>(view) {
            @Override
            public void onCompleted(CommonResponse response) {
                view.hideLoading();
                view.onSendCompleted(response);
            }

            @Override
            public void onFailure(RequestError error) {
                view.hideLoading();
                view.onSendFailed(error, 3);
            }
        });
    }

    /**
     * The cast means the view must be an Activity. The mail request is sent only after the upload
     * succeeds, and an upload failure ends the flow with onUploadFailed.
     */
    private void uploadAndSend(FileRequest fileRequest, final EmailSendDoRequest request) {
        FileUploadTask uploader = new FileUploadTask((Activity) view);
        uploader.setRequest(fileRequest);
        uploader.setProgressCallback(new UploadProgressListener() {
            @Override
            public void onPreExecute() {
                view.showLoading();
            }

            @Override
            public void onProgressUpdate(long transferedBytes, long totalBytes, boolean indeterminate) {
                // Integer math runs before the float cast. Example: 512 of 2048 bytes gives 51200
                // / 2048 = 25. totalBytes must be nonzero, because long division by zero throws.
                int progress = (int) ((float) (transferedBytes * 100L / totalBytes * 1));
                view.updateUploadProgress(progress);
            }
        });

        uploader.setResponseCallback(new ResponseCallback<ResponseContent>() {
            @Override
            public void onCompleted(ResponseContent content) {
                // Loading is shown again because sendMail hides it when the send finishes.
                view.showLoading();
                sendMail(request);
            }

            @Override
            public void onFailure(RequestError error) {
                view.hideLoading();
                view.onUploadFailed(error);
            }
        });

        uploader.start();
    }

    /**
     * Refills the same list object rather than replacing it. The argument must not be null, since
     * addAll would throw.
     */
    public void setFiles(List<String> files) {
        if (this.files == null) this.files = new ArrayList<>();
        this.files.clear();
        this.files.addAll(files);
    }

    /**
     * The first call adopts the given list. Later calls only remove items: any held attachment not
     * in networkList is deleted on the server and dropped locally. New items in networkList are
     * not added. Matching uses NetworkAttachment.equals through contains. Example: held A, B, C
     * with network A, C deletes B.
     */
    public void updateAttachments(List<NetworkAttachment> networkList) {
        if (this.attachments == null) {
            this.attachments = new ArrayList<>();
            this.attachments.addAll(networkList);
            return;
        }

        // 找出需要被删除的
        List<NetworkAttachment> needRemove = new ArrayList<>();
        for (NetworkAttachment attachment : this.attachments) {
            if (networkList.contains(attachment)) {
                continue;
            }
            needRemove.add(attachment);
        }
        if (needRemove.isEmpty()) {
            return;
        }
        // The delete task runs asynchronously against the server address. Local removal happens
        // right after it starts, without waiting for its result.
        String baseUrl = FeepCore.getCircleTransformation().getServerAddress();
        AttachmentDeleteAsyncTask deleteTask = new AttachmentDeleteAsyncTask(needRemove);
        deleteTask.start(baseUrl);

        this.attachments.removeAll(needRemove);
    }

    /**
     * Counts local files plus server attachments, treating a null list as zero.
     */
    public int getAttachmentCount() {
        int size = 0;
        if (CollectionUtils.isNotEmpty(files)) {
            size += files.size();
        }
        if (CollectionUtils.isNotEmpty(attachments)) {
            size += attachments.size();
        }
        return size;
    }

    /**
     * request.sa01 must already hold the mail GUID, because it becomes the attachment GUID.
     * Loading is hidden before the upload because the upload listener shows its own.
     */
    public void send(EmailSendDoRequest request) {
        view.showLoading();
        FileRequest fileRequest = buildFileRequest(request.sa01);
        if (fileRequest != null) {
            view.hideLoading();
            uploadAndSend(fileRequest, request);
        } else {
            sendMail(request);
        }
    }

    /**
     * Returns null only when there are no files and no attachments. An upload is still built when
     * only server attachments exist, and files may then be null. The GUID and the "mail" update
     * type go into both the JSON part and the file part.
     */
    private FileRequest buildFileRequest(String attachmentGuid) {
        if (CollectionUtils.isEmpty(files) && CollectionUtils.isEmpty(attachments))
            return null;

        FileRequest request = new FileRequest();
        AttachmentUpdateRequest attachmentUpdateRequest = new AttachmentUpdateRequest();

        attachmentUpdateRequest.attachmentGUID = attachmentGuid;
        attachmentUpdateRequest.UpdateType = "mail";
        request.setRequestContent(attachmentUpdateRequest);

        FileRequestContent fileContent = new FileRequestContent();
        fileContent.setAttachmentGUID(attachmentGuid);
        fileContent.setUpdateType("mail");
        fileContent.setFiles(files);
        request.setFileContent(fileContent);

        return request;
    }

    public void addAccessories(List<Accessory> accessories) {
        if (attachments == null) {
            // Sized to the incoming batch. Later calls append to the same list.
            attachments = new ArrayList<>(accessories.size());
        }

        for (Accessory accessory : accessories) {
            NetworkAttachment attachment = new NetworkAttachment();
            attachment.name = accessory.title;
            // The size is not known from an Accessory, so it stays 0.
            attachment.size = 0;
            attachment.attachPK = accessory.attachPK;
            attachment.su00 = accessory.SA00;
            if (!TextUtils.isEmpty(attachment.attachPK)) {
                try {
                    // Percent-encodes attachPK for the download URL. UTF-8 is always supported in
                    // Java, so the unencoded fallback in the catch block only exists for the
                    // checked exception.
                    String attachPK = URLEncoder.encode(accessory.attachPK, "UTF-8");
                    attachment.path = FeepCore.getCircleTransformation().getServerAddress() + "/servlet/mobileAttachmentServlet?mailAttachment=1" + "&attachPK=" + attachPK;
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    attachment.path = FeepCore.getCircleTransformation().getServerAddress() + "/servlet/mobileAttachmentServlet?mailAttachment=1" + "&attachPK=" + accessory.attachPK;
                }
            }

            // Example: mailGuid "g1" and accid "7" give id "g1_7". A null mailGuid yields "null_7"
            // through string concatenation.
            attachment.setId(mailGuid + "_" + accessory.accid);
            // The file type is worked out from the title, which carries the extension.
            attachment.type = FileIconResolver.getFileType(accessory.title);
            attachments.add(attachment);
        }
    }

    // 先得到发送邮件的GUID
    public void sendWithOperator(final EmailSendDoRequest request, final String operator) {
        view.showLoading();

        // This separate request only fetches a fresh GUID. The caller's request is filled in after
        // it returns.
        EmailSendDoRequest guidRequest = new EmailSendDoRequest();
        guidRequest.operator = "getGUID";
        AppEnvironment.getInstance().request(guidRequest, new ResponseCallback<CommonResponse>(view) {
            @Override
            public void onCompleted(CommonResponse response) {
                String mailGuid = response.result;
                // An empty GUID counts as a failed send, and no upload or send is attempted.
                if (TextUtils.isEmpty(mailGuid)) {
                    view.hideLoading();
                    view.showErrorMessage(CollectionUtils.getString(R.string.lbl_text_mail_send_failed));
                    return;
                }

                // The new GUID serves as both the mail id and the attachment GUID, so uploaded
                // files link to this mail.
                request.sa01 = mailGuid;
                request.operator = operator;
                FileRequest fileRequest = buildFileRequest(mailGuid);
                if (fileRequest != null) {
                    view.hideLoading();
                    uploadAndSend(fileRequest, request);
                } else {
                    sendMail(request);
                }
            }

            @Override
            public void onFailure(RequestError error) {
                view.hideLoading();
                // Code 1 marks failure at the GUID step.
                view.onSendFailed(error, 1);
            }
        });
    }

    /**
     * Checks run in order: new mail, Sent box, reply ("3"), type "1", Draft, then the default. The
     * first match sets the title, so a draft being replied to gets the reply title.
     */
    public void showTitleAndReply() {
        if (isNewMail()) {
            view.showTitle(CollectionUtils.getString(R.string.lbl_message_title_new_mail));
            // A new mail has no GUID to load, so replyMail is skipped.
            return;
        } else if (TextUtils.equals(boxType, "Sent")) {
            // 重新发送
            view.showTitle(CollectionUtils.getString(R.string.lbl_message_title_send_again));
        } else if (TextUtils.equals(transmitType, "3")) {
            view.showTitle(CollectionUtils.getString(R.string.lbl_message_title_reply_mail));
        } else if (TextUtils.equals(transmitType, "1")) {
            view.showTitle(CollectionUtils.getString(R.string.lbl_message_title_copyto_mail));
        } else if (TextUtils.equals(boxType, "Draft")) {
            view.showTitle(CollectionUtils.getString(R.string.lbl_message_title_edit_mail));
        } else {
            view.showTitle(CollectionUtils.getString(R.string.lbl_message_title_new_mail));
        }

        // Every case except a new mail then loads the source mail to fill the form.
        replyMail();
    }
}
