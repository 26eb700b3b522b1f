/*
 * Filter view contract: a nullable keyword and a nullable PlanFilterContent are set or read, then
 * applied or reset.
 */
package cn.telvobex.feep.workplan7.contract;

import cn.telvobex.feep.workplan7.model.PlanFilterContent;

import org.jetbrains.annotations.Nullable;

/**
 * 过滤View。
 */
public interface PlanFilterView {

    void setKeyword(@Nullable String query);

    void setFilter(@Nullable PlanFilterContent filter);

    @Nullable
    PlanFilterContent getFilter();

    void applyFilter();

    void resetFilter();
}
