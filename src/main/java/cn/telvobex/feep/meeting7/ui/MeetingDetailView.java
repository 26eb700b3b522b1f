/*
 * Callbacks through which meeting detail logic drives its screen. The logic reads the meeting id,
 * then pushes the meeting info, the status with start and end times, the replies, the attendees
 * and the attachments. It also reports refreshing, submit progress, success, errors, deletion, an
 * ended meeting or no network.
 */
package cn.telvobex.feep.meeting7.ui;

import cn.telvobex.feep.core.data.model.UserInfo2;
import cn.telvobex.feep.media.attachments.bean.NetworkAttachment;
import cn.telvobex.feep.meeting7.ui.bean.MeetingReply;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MeetingDetailView {
    /**
     * This is the only method here that returns a value; it supplies the id the caller needs
     * before it can fetch anything.
     */
    @NotNull String getMeetingId();

    void showMeetingEnded();

    void showNoNetwork();

    void showMeetingInfo(@NotNull String meetingRoom,
                         @NotNull String attendCount,
                         @NotNull String content,
                         @Nullable String chargePerson,
                         @Nullable String attend,
                         @Nullable String host,
                         @Nullable String recorder,
                         @Nullable String hostUnit);

    void setFavorite(boolean isFavorite);

    void showStatus(boolean isViewOtherPersonnelReplies, @NotNull String startTime, @NotNull String endTime);

    void showReplies(@Nullable List<? extends MeetingReply> replies);

    void showAttendees(@Nullable List<UserInfo2> attendees, @NotNull String startTime);

    void showAttachments(@Nullable List<? extends NetworkAttachment> attach);

    /**
     * Takes one flag per action, so each action can be switched on or off independently.
     */
    void setActionsEnabled(boolean shareToDiscussEnabled, boolean replyEnabled, boolean delegateWebEnabled);

    void setRefreshing(boolean isRefreshing);

    void clearInput();

    void hideKeyboard();

    void showSubmitting();

    void hideSubmitting();

    /**
     * Progress is a plain int percentage; nothing in this contract bounds it to 0 to 100.
     */
    void progress(int percent);

    void showSubmitSuccess();


    void showError();

    void showDeleted();

    void showConfirmDialog();
}
