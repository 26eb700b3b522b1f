/*
 * List view contract: showPlans and appendPlans each take a non-null list plus a flag for further
 * pages, and showEmpty covers no results.
 */
package cn.telvobex.feep.workplan7.contract;

import cn.telvobex.feep.workplan7.model.WorkPlanListItemBean;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public interface PlanListView {

    void showPlans(@NotNull ArrayList<WorkPlanListItemBean> planBeen, boolean hasMore);

    void appendPlans(@NotNull ArrayList<WorkPlanListItemBean> beans, boolean hasNext);

    void showEmpty();
}
