/*
 * View contract for showing one plan's content: loading on and off, an int status, messages, three
 * separately supplied user lists (receive, cc, notice) that may be null, the non-null PlanContent
 * body and an attachment list that may be null. getActivity must return a non-null Activity.
 */
package cn.telvobex.feep.workplan7.contract;

import android.app.Activity;

import cn.telvobex.feep.core.data.model.UserInfo2;
import cn.telvobex.feep.media.attachments.bean.Attachment;
import cn.telvobex.feep.workplan7.model.PlanContent;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PlanContentView {

    void showLoading();

    void hideLoading();

    void showStatus(int state);

    void showMessage(@NotNull String msg);

    void refresh();

    void showReceiveUsers(@Nullable List<? extends UserInfo2> userList);

    void showCcUsers(@Nullable List<? extends UserInfo2> userList);

    void showNoticeUsers(@Nullable List<? extends UserInfo2> userList);

    void showContent(@NotNull PlanContent data);

    void showAttachments(@Nullable ArrayList<Attachment> attachments);

    @NotNull
    Activity getActivity();
}
