/*
 * View for a date picker: it is given the date items to show and is told when loading starts and
 * stops.
 */
package cn.telvobex.feep.meeting7.selection;

import cn.telvobex.feep.meeting7.selection.bean.MSDateItem;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface DateSelectionView {

    /**
     * 显示日期
     */
    void showDates(@NotNull List<? extends MSDateItem> list);

    /**
     * 设置是否正在加载
     */
    void setLoading(boolean loading);
}
