/*
 * The display side of a detail page: presenters push everything the page shows through these
 * calls, from the loading state and sections to the answer controls and the final result.
 */
package cn.telvobex.feep.particular.detail;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.List;

import cn.telvobex.android.protocol.entity.Flow;
import cn.telvobex.android.protocol.model.Reply;
import cn.telvobex.android.protocol.model.TrailContent;
import cn.telvobex.feep.core.network.entry.AttachmentBean;
import cn.telvobex.feep.news.bean.RelatedNews;

/** The detail page as its presenter drives it. */
public interface DetailView {

    Context getContext();

    void setHeaderTitle(String title);

    /** The toolbar's right text; null hides it. */
    void setRightText(String text);

    void showLoading();

    /** Ends the loading; a message, when given, is shown to the user. */
    void hideLoading(String message);

    void updateProgress(int progress);

    /**
     * The collaboration presenter calls this instead of hideLoading after a successful decision,
     * just before it closes the page.
     */
    void hideProgress();

    /** The item cannot be shown: the message replaces the page. */
    void showError(String message);

    /**
     * Sender details as text only; the avatar is set separately through showSenderAvatar.
     */
    void showSenderInfo(String name, String time, String title);

    void showSenderAvatar(String imageUrl, String id, String name);

    /** content: HTML (html true) or plain text. */
    void displayContent(String content, boolean html, String baseUrl);

    void showContentUrl(String url);

    void showAttachmentList(List<AttachmentBean> attachments);

    void showReplies(List<Reply> replies);

    void showTrails(List<TrailContent> trails);

    void showFlow(Flow flow);

    void displayRelatedNews(List<RelatedNews> relatedNews);

    /** Which sections of the page show. */
    void showSections(BaseDetailPresenter.ApprovalInfo info);

    /** The answer buttons; null hides them. */
    void showButtons(BaseDetailPresenter.DetailButtons buttons);

    void clearReplyInput();

    /** Opens (or closes) the reply bar with the given text and hint. */
    void showReplyBar(boolean show, String content, String hint);

    /** A work plan's sender, period and title. */
    void showWorkPlanHeader(BaseDetailPresenter.HeaderInfo info);

    /** The menu of what can be made from a work plan (a collaboration, a schedule). */
    void showWorkPlanMenu(View anchor);

    void showAttendeeWindow(View anchor, BaseDetailPresenter.DetailInfo info);

    /** Closes the page and hands the result to the screen that opened it. */
    void finishWithResult(Intent result);
}
