/*
 * Callbacks for a meeting room screen: a paged room list with refresh state, an empty placeholder,
 * a room detail and a progress dialog.
 */
package cn.telvobex.feep.meeting7.ui;

import cn.telvobex.feep.meeting7.ui.bean.MeetingRoomDescription;
import cn.telvobex.feep.meeting7.ui.bean.MeetingRoomDetailData;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MeetingRoomView {
    /**
     * 是否刷新[会议室列表]
     */
    void setRoomsRefreshing(boolean hasNextPage);

    /**
     * 显示会议室列表
     */
    void showRooms(@NotNull List<MeetingRoomDescription> rooms, boolean isNextPage);

    /**
     * Shows or hides the placeholder used when there are no rooms to list.
     */
    void setEmptyVisible(boolean isVisible);

    /**
     * 显示[会议室详细信息]
     */
    void showRoomDetail(@Nullable MeetingRoomDetailData detail);

    /**
     * 显示进度对话框
     */
    void showLoading();

    /**
     * 取消进度对话框
     */
    void hideLoading();
}
