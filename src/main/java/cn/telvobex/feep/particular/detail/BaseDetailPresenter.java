/*
 * Gives each detail presenter the shared plumbing: create picks the subclass by category, the page
 * forwards lifecycle events and clicks to the hooks, and the defaults do nothing or return null
 * until a subclass overrides them. Favorites are built in: the favorites folder page's answer adds
 * the item through a FavoriteAddRequest, removeFavorite deletes it, and both report through
 * onFavoriteChanged. Helpers for sender, avatar, content, attachments and replies push data to the
 * DetailView.
 */
package cn.telvobex.feep.particular.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import java.util.List;

import cn.telvobex.android.protocol.entity.FavoriteAddRequest;
import cn.telvobex.android.protocol.entity.FavoriteAddResponse;
import cn.telvobex.android.protocol.entity.FavoriteDeleteRequest;
import cn.telvobex.android.protocol.model.MeetingAttendUser;
import cn.telvobex.android.protocol.model.Reply;
import cn.telvobex.feep.addressbook.model.User;
import cn.telvobex.feep.collection.bean.ExecuteResult;
import cn.telvobex.feep.collection.protocol.SimpleExecuteResponseCallback;
import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.common.ToastUtils2;
import cn.telvobex.feep.core.common.util.CollectionUtils;
import cn.telvobex.feep.core.http.upload.FileUploadTask;
import cn.telvobex.feep.core.network.AppEnvironment;
import cn.telvobex.feep.core.network.callback.ResponseCallback;
import cn.telvobex.feep.core.network.entry.AttachmentBean;
import cn.telvobex.feep.core.network.request.RequestHandle;
import cn.telvobex.feep.particular.request.RequestFactory;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads one kind of item for the detail page and answers the page's buttons. The page calls
 * start() to load; the answer buttons go to onRefuseClick (left), onAgreeClick (middle) and
 * onConsiderClick (right), the reply button to onSubmitClick, the toolbar text to
 * onRightTextClick; a reply is sent with submitReply, or sendReply when that returns null.
 */
public abstract class BaseDetailPresenter {

    /** Which sections of the page show, and what they need. */
    public static class ApprovalInfo {
        public boolean listVisible;
        public boolean attachmentVisible;
        public boolean attendeeVisible;
        /**
         * Comma-separated user ids, which the page splits when attendeeVisible is set.
         */
        public String attendeeIds;
    }

    /** Labels of the answer buttons; a null label hides its button. */
    public static class DetailButtons {
        public String leftText;
        public String middleText;
        public String rightText;
        public String replyText;
    }

    /** A meeting's answers, for the attendee window. */
    public static class DetailInfo {
        public String master;
        public String attendNumber;
        public String notAttendNumber;
        public String considerNumber;
        public String notDealNumber;
        public String signNumber;
        public String title;
        public String sendUser;
        public String startTime;
        public String endTime;
        public String location;
        public String remark;
        public List<MeetingAttendUser> attendUsers;
    }

    /** A work plan's header: its sender, times and the people it concerns. */
    public static class HeaderInfo {
        public String title;
        public String sendUserId;
        public String sendUser;
        public String startTime;
        public String endTime;
        public List<User> receiveUsers;
        public List<User> ccUsers;
        public List<User> noticeUsers;
    }

    protected final DetailParams params;
    protected final Context context;
    protected final DetailView detailView;
    protected final RequestFactory requestFactory = new RequestFactory();

    protected BaseDetailPresenter(DetailParams params) {
        this.params = params;
        // params.host serves as both the context and the view, so the host (the detail activity)
        // must be both.
        this.context = params.host;
        this.detailView = params.host;
    }

    /** The presenter for the page's category: 1 news, 2 notice, 3 meeting, 5 work plan, otherwise a collaboration. */
    public static BaseDetailPresenter create(DetailParams params) {
        // Example: category 4, or any value without a case such as 0, falls through to default and
        // gets the collaboration presenter.
        switch (params.getCategory()) {
            case 1:
            case 2:
                return new NewsDetailPresenter(params);
            case 3:
                return new MeetingReplyPresenter(params);
            case 5:
                return new WorkPlanDetailPresenter(params);
            default:
                return new CollaborationDetailPresenter(params);
        }
    }

    public abstract void start();

    /**
     * Sent as the type when a favorite is added; 0 unless overridden.
     */
    protected int getDetailType() {
        return 0;
    }

    /**
     * These hooks do nothing by default; a button whose hook a subclass does not override has no
     * effect.
     */
    public void onInit(int secPos, Context context) {
    }

    public void onReset() {
    }

    public void onPause() {
    }

    public void onSecondaryClick(View view) {
    }

    public void onTertiaryClick(View view) {
    }

    public void onAgreeClick(View view) {
    }

    public void onRefuseClick(View view) {
    }

    public void onConsiderClick(View view) {
    }

    public void onRightTextClick(View view) {
    }

    /** An item of the menu the page shows with showWorkPlanMenu was chosen. */
    public void onMenuItemSelected(int menuId, Context context) {
    }

    public void onSubmitClick(View view) {
    }

    /** The reply bar's text changed. */
    public void onSearchChanged(String text) {
    }

    /** Sends a reply with images as an upload; null when this page sends replies with sendReply. */
    public FileUploadTask submitReply(List<String> images, String content) {
        // Returning null here makes the page call sendReply instead.
        return null;
    }

    public RequestHandle sendReply(List<String> images, String content) {
        // Null by default, so a subclass that overrides neither method sends nothing.
        return null;
    }

    /**
     * These getters feed FavoriteAddRequest and default to null.
     */
    protected String getTitle() {
        return null;
    }

    protected String getSendTime() {
        return null;
    }

    protected String getSendUserId() {
        return null;
    }

    protected String getNewsId() {
        return null;
    }

    protected String getFavoriteId() {
        return null;
    }

    /**
     * The item id from the page's extras, unless overridden.
     */
    protected String getDetailId() {
        return params.getId();
    }

    protected String getDetailKey() {
        return params.getId();
    }

    /** The item became a favorite (its favorite id) or stopped being one (null). */
    protected void onFavoriteChanged(String favoriteId) {
    }

    /** The favorites folder page (request 1027) answers with the folder to keep the item in. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK answer to request 1027 that carries data adds a favorite; every other result
        // is ignored here.
        if (requestCode != 1027 || resultCode != Activity.RESULT_OK || data == null) return;
        // The folder comes from the answer's folderId extra; the rest of the request describes the
        // item through the overridable getters.
        FavoriteAddRequest request = new FavoriteAddRequest(data.getStringExtra("folderId"), getNewsId(), getTitle(),
                getSendUserId(), getSendTime(), getDetailType());
        AppEnvironment.getInstance().request(request, new ResponseCallback<FavoriteAddResponse>(detailView) {
            @Override
            public void onCompleted(FavoriteAddResponse response) {
                // An error code of "0" means success; comparing from the literal also handles a
                // null code.
                if ("0".equals(response.getErrorCode())) {
                    onFavoriteChanged(response.getFavoriteId());
                } else {
                    ToastUtils2.show(response.getErrorMessage());
                }
            }
        });
    }

    protected void removeFavorite() {
        // Wraps the callback-based delete request in an Observable; onSubscribe is sent first with
        // an empty disposable, because the contract requires it before any result, so the request
        // cannot be cancelled.
        Observable.<ExecuteResult>unsafeCreate(observer -> {
            observer.onSubscribe(Disposables.empty());
            AppEnvironment.getInstance().request(new FavoriteDeleteRequest(getFavoriteId()), new SimpleExecuteResponseCallback(observer));
        })
                .subscribe(result -> {
                    // Success clears the favorite by passing a null id; a failure only shows the
                    // server's message.
                    if (result.success) {
                        onFavoriteChanged(null);
                    } else {
                        ToastUtils2.show(result.message);
                    }
                });
    }

    /**
     * The id is not passed on; the avatar is loaded separately by loadSenderAvatar.
     */
    protected void showSenderInfo(String id, String name, String time, String title) {
        detailView.showSenderInfo(name, time, title);
    }

    /** The sender's avatar from the address book; a sender it does not know keeps the letter avatar. */
    protected void loadSenderAvatar(String id) {
        // An empty id skips the lookup, so no query runs without a sender.
        if (TextUtils.isEmpty(id)) return;
        // Queried on the io scheduler and shown on the main thread; the empty error handler keeps
        // a failed lookup from raising an error.
        FeepCore.getSettings().queryUserInfo(id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> detailView.showSenderAvatar(user.imageHref, user.userId, user.name), e -> {
                });
    }

    protected void loadContent(String url) {
        // Content given as a url is loaded directly by the page's web view.
        detailView.showContentUrl(url);
    }

    /** Shows the attachments; false when there are none. */
    protected boolean showAttachments(List<AttachmentBean> attachments) {
        // Null or empty lists leave the view untouched, so the return value tells the caller
        // whether the section has content.
        if (CollectionUtils.isEmpty(attachments)) return false;
        detailView.showAttachmentList(attachments);
        return true;
    }

    /** Shows the replies; false when there are none or they are not to be shown. */
    protected boolean showReplies(List<Reply> replies, boolean visible) {
        // Nothing is shown when replies are hidden, even if some exist.
        if (!visible || CollectionUtils.isEmpty(replies)) return false;
        detailView.showReplies(replies);
        return true;
    }

    /** Invitees are listed on pages that answer, not on those opened only to be looked at. */
    protected boolean isAttendeeVisible() {
        return !params.isReadOnly();
    }
}
