/*
 * Declares what a detail screen must do for its presenter. It sets the title and renders lists
 * such as attachments, trails, replies, supply items and related news. It shows loading, error,
 * hint, notice and result states, opens dialogs and menus, and attaches listeners of the nested
 * types from BaseDetailPresenter. getContext gives the presenter an Android context.
 */
package cn.telvobex.feep.particular;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.telvobex.android.protocol.model.AddressBookItem;
import cn.telvobex.android.protocol.model.Reply;
import cn.telvobex.android.protocol.model.SupplyContent;
import cn.telvobex.android.protocol.model.TrailContent;
import cn.telvobex.feep.core.dialog.CommonDialog;
import cn.telvobex.feep.media.attachments.bean.NetworkAttachment;
import cn.telvobex.feep.news.bean.RelatedNews;
import cn.telvobex.feep.particular.detail.BaseDetailPresenter.ApprovalInfo;
import cn.telvobex.feep.particular.detail.BaseDetailPresenter.DetailButtons;
import cn.telvobex.feep.particular.detail.BaseDetailPresenter.DetailInfo;
import cn.telvobex.feep.particular.detail.BaseDetailPresenter.HeaderInfo;

import java.util.List;

public interface ParticularView {
    void setTitleRes(int titleRes);

    void showTitle(String title);

    void showAttachments(List<NetworkAttachment> list);

    void showTrails(List<TrailContent> list);

    void showReplies(List<Reply> replies);

    /**
     * Takes a further batch of replies on top of those given to showReplies, with hasMore telling
     * the view whether more can follow.
     */
    void appendReplies(List<Reply> replies, boolean hasMore);

    void setOnItemClickListener(DetailButtons buttons);

    void showSupplyList(List<SupplyContent> list);

    void showRelatedNews(List<RelatedNews> list);

    void bindClickListener(View view, DetailInfo listener);

    void showError(String error);

    void showLoading();

    void hideLoading();

    void showHint(String hint);

    void showWorkPlanMenu(View view);

    void showConfirmDialog(String content, CommonDialog.OnDialogClickListener listener);

    void showSubmitResult(String resultMsg, boolean isFeedback, String feedback);

    void showReceiver(AddressBookItem item);

    void showErrorMessage(String message);

    void showNotice(boolean hasReplied, String content, String hint);

    void setListener(HeaderInfo info);

    /**
     * openIntent and handleIntentResult let the presenter hand an Intent to the view to start and
     * pass Intent data back to it.
     */
    void openIntent(Intent intent);

    void handleIntentResult(Intent data);

    void showAnchoredMenu(View view, List<Integer> checkControlDataList);

    void setOnLoadListener(ApprovalInfo listener);

    void resetView();

    void refreshView();

    Context getContext();
}
