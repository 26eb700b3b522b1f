/*
 * Callbacks that fill a meeting edit form: the date and time span, room, title, topic, place,
 * content, and participant and recipient names. Attachments arrive split into uploaded ones and
 * local ones not yet uploaded. The view also receives whole meeting or draft models, upload
 * progress, loading and submitting flags, and a completion signal once submitting succeeds.
 */
package cn.telvobex.feep.meeting7.ui;

import cn.telvobex.feep.core.data.model.UserInfo2;
import cn.telvobex.feep.media.attachments.bean.Attachment;
import cn.telvobex.feep.meeting7.ui.bean.MeetingModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The date and both times may be null, so an implementation must render a span that is not yet
 * chosen; people arrive only as name strings, not user objects.
 */
public interface MeetingEditView {
    /**
     * 选中的会议日期
     */
    void showDate(@Nullable String date, @Nullable String startTime, @Nullable String endTime);

    /**
     * 会议室名称
     */
    void showRoomName(@NotNull String name);

    /**
     * 编辑草稿上传后的的附件
     */
    void showFiles(@Nullable List<UserInfo2> files);

    /**
     * 编辑草稿上传后的的附件
     */
    void showUploadedAttachments(@Nullable List<Attachment> attachments);

    /**
     * 编辑草稿进行上传附件时，没有上传完成的附件
     */
    void showLocalAttachments(@Nullable List<UserInfo2> files);

    /**
     * 会议名称
     */
    void showTitle(@NotNull String title);

    /**
     * 参与人员名称 UserInfo
     */
    void showParticipants(@NotNull List<String> names);

    /**
     * 抄送人员名称 UserInfo
     */
    void showRecipients(@NotNull List<String> names);

    /**
     * 会议内容
     */
    void showContent(@NotNull String content);

    /**
     * 设置上传进度
     */
    void progress(int progress);

    /**
     * 是否正在加载数据
     */
    void setLoading(boolean isLoading);

    /**
     * 是否正在提交数据
     */
    void setSubmitting(boolean isSubmitting);

    /**
     * 模型数据
     */
    void showMeeting(@NotNull MeetingModel meeting);

    /**
     * 草稿模型数据
     */
    void showMeetingDraft(@NotNull MeetingModel model);

    /**
     * 显示会议主题
     */
    void showTopic(@NotNull String topic);

    /**
     * 显示会议地点
     */
    void showPlace(@NotNull String place);

    /**
     * 完成（提交成功）
     */
    void completed();
}
