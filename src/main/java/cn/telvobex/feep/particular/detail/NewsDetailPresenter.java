/*
 * Drives the news detail screen. start fetches the article by id and message id, stores the
 * sender, time, title, news id and favorite id, and then fills the shared detail view with
 * content, attachments and related news. The overridden getters return those stored values, so
 * they are null before start succeeds. Favorite state is kept in both favoriteId and the header's
 * right text, and onRightTextClick reads that text to choose between opening the folder picker and
 * removing the favorite.
 */
package cn.telvobex.feep.particular.detail;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.telvobex.android.protocol.entity.NewsDetailsResponse;
import cn.telvobex.feep.collection.CollectionFolderActivity;
import cn.telvobex.feep.core.function.FeatureSwitch;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ResponseCallback;
import cn.telvobex.feep.core.common.util.CollectionUtils;
import cn.telvobex.feep.news.bean.RelatedNews;

import java.util.List;

public class NewsDetailPresenter extends BaseDetailPresenter {
    /**
     * Filled from the response in start; null until then.
     */
    private String title;

    private String sendUserId;

    private String sendTime;

    private String newsId;

    private String favoriteId;

    protected NewsDetailPresenter(DetailParams detailParams) {
        super(detailParams);
        // Category 1 selects one header string, and any other category selects the second.
        String title = params.getCategory() == 1 ? detailView.getContext().getResources().getString(2131821832)
                : detailView.getContext().getResources().getString(2131821833);
        detailView.setHeaderTitle(title);
    }

    /**
     * Returns whether the related list was shown, and start uses that as the list section's
     * visibility.
     */
    private boolean showRelatedNews(List<RelatedNews> relatedNewes) {
        if (CollectionUtils.isEmpty(relatedNewes)) {
            return false;
        } else {
            detailView.displayRelatedNews(relatedNewes);
            return true;
        }
    }

    @Override
    protected String getSendTime() {
        return sendTime;
    }

    @Override
    protected String getTitle() {
        return title;
    }

    @Override
    protected String getSendUserId() {
        return sendUserId;
    }

    @Override
    protected int getDetailType() {
        return -1;
    }

    @Override
    protected String getNewsId() {
        return newsId;
    }

    @Override
    protected String getFavoriteId() {
        return favoriteId;
    }

    @Override
    protected String getDetailId() {
        // Detail id and detail key are both the message id as text, not the news id from the
        // response.
        return params.getMessageId() + "";
    }

    @Override
    protected String getDetailKey() {
        return params.getMessageId() + "";
    }

    @Override
    protected void onFavoriteChanged(String favoriteId) {
        // Keeps the field and the right-hand label in step, because onRightTextClick picks its
        // action from the label text: a null or empty id shows the add label, and any other id
        // shows the remove label.
        this.favoriteId = favoriteId;
        detailView.setRightText(TextUtils.isEmpty(favoriteId) ? "收藏" : "取消收藏");
    }

    @Override
    public void onRightTextClick(View view) {
        // With the add label, this opens CollectionFolderActivity in mode 1 for a result under
        // request code 1027, and the cast requires context to be an Activity; any other label
        // removes the favorite.
        if (TextUtils.equals(((TextView) view).getText().toString(), "收藏")) {
            Intent intent = new Intent(context, CollectionFolderActivity.class);
            intent.putExtra("mode", 1);
            ((Activity) context).startActivityForResult(intent, 1027);
        } else {
            removeFavorite();
        }
    }

    @Override
    public void onReset() {

    }

    @Override
    public void onSecondaryClick(View view) {

    }

    @Override
    public void onTertiaryClick(View view) {

    }

    @Override
    public void start() {
        detailView.showLoading();
        requestFactory.newsDetail(params.getId(), params.getMessageId(), params.getRequestType()).execute(new ResponseCallback<NewsDetailsResponse>(detailView) {
            @Override
            public void onCompleted(NewsDetailsResponse response) {
                detailView.hideLoading(null);
                // Both "-95" and "-99" error codes show the server message instead of the article,
                // whereas the meeting presenter checks only "-95".
                if (TextUtils.equals("-95", response.getErrorCode()) || TextUtils.equals("-99", response.getErrorCode())) {
                    detailView.showError(response.getErrorMessage());
                } else {
                    favoriteId = response.favoriteId;
                    sendUserId = response.getSendUserID();
                    sendTime = response.getSendTime();
                    newsId = response.getId();
                    title = response.getTitle();

                    showSenderInfo(response.getSendUserID(), response.getSendUser(), response.getSendTime(), response.getTitle());
                    loadSenderAvatar(response.getSendUserID());

                    // Unlike the meeting screen, the content is passed on as returned, with no
                    // server address prefix.
                    detailView.displayContent(response.getContent(), true, null);
                    boolean showCc = showAttachments(response.getAttachments());
                    boolean showApprovalView = showRelatedNews(response.getRelatedNews());
                    ApprovalInfo info = new ApprovalInfo();
                    info.attachmentVisible = showCc;
                    info.listVisible = showApprovalView;

                    detailView.showSections(info);
                    detailView.showButtons(null);

                    // The favorite label appears here only when feature 29 is enabled, whereas
                    // onFavoriteChanged sets it regardless of that switch.
                    if (FeatureSwitch.isFeatureEnabled(29)) {
                        if (TextUtils.isEmpty(favoriteId)) {
                            detailView.setRightText("收藏");
                        } else {
                            detailView.setRightText("取消收藏");
                        }
                    }
                }
            }

            @Override
            public void onFailure(RequestError error) {
                detailView.hideLoading(null);
            }
        });
    }
}
