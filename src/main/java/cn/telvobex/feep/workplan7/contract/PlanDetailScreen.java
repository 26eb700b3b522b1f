/*
 * Screen contract for a plan detail page that receives one WorkPlanDetailResponse for both the
 * body and the header, along with replies, a reply count, a favorite flag and attachments; the
 * list arguments may be null. It also covers an empty state and dialog dismissal, and getActivity
 * must be non-null.
 */
package cn.telvobex.feep.workplan7.contract;

import android.app.Activity;

import cn.telvobex.android.protocol.entity.workplan.WorkPlanDetailResponse;
import cn.telvobex.android.protocol.model.PlanReply;
import cn.telvobex.feep.media.attachments.bean.Attachment;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PlanDetailScreen {
    @NotNull
    Activity getActivity();
    void dismissDialog();
    void showLoading(boolean show);
    void refreshDetail();
    void showDetail(@NotNull WorkPlanDetailResponse detail);
    void showDetailHeader(@NotNull WorkPlanDetailResponse detail);
    void showEmptyState();
    void setFavorite(boolean favorite);
    void showReplies(@Nullable List<? extends PlanReply> replies);
    void showReplyCount(int count);
    void showAttachments(@Nullable List<? extends Attachment> attachments);
}
