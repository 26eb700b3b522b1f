package cn.telvobex.feep.meeting7.ui;

import cn.telvobex.feep.meeting7.ui.bean.MeetingDescription;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Loading, load-more and refresh each have their own indicator, and each is switched only by its
 * own call.
 */
public interface MeetingListView {
    /**
     * 显示一个会议列表
     *
     * @param meetings 会议列表
     */
    void showMeetings(@NotNull List<MeetingDescription> meetings);

    /**
     * 向列表中添加新会议
     *
     * @param meetings 会议列表
     * @param isAppend 是否添加到列表末尾
     */
    void appendMeetings(@NotNull List<MeetingDescription> meetings, boolean isAppend);

    /**
     * 显示进度对话框
     */
    void showLoading();

    /**
     * 隐藏进度对话框
     */
    void hideLoading();

    /**
     * 隐藏空数据提示界面
     */
    void hideEmptyView();

    /**
     * 设置是否可以加载更多
     */
    void setLoadMoreEnabled(boolean isEnabled);

    /**
     * 加载更多时的进度条
     */
    void setMoreLoading(boolean isLoading);

    /**
     * 刷新时的进度条
     */
    void setRefreshing(boolean isLoading);

    /**
     * 刷新完成
     */
    void onRefreshComplete();

    /**
     * 显示会议总数
     *
     * @param counter 总数
     */
    void showTotalCount(int counter);
}
