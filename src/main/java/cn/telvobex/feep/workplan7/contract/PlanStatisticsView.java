package cn.telvobex.feep.workplan7.contract;

import cn.telvobex.feep.workplan7.model.PlanStatisticsListItem;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PlanStatisticsView {

    /**
     * showStatistics needs a non-null list, but showRefreshed accepts null, so implementations
     * must handle a null page.
     */
    void showStatistics(@NotNull List<PlanStatisticsListItem> dataList, boolean hasNext);

    void showRefreshed(@Nullable List<PlanStatisticsListItem> dataList, boolean hasNext);

    void showStatisticsEmpty();

    void stopLoading();

    void showStatisticsError();
}
