package cn.telvobex.feep.workplan7.contract;

import org.jetbrains.annotations.NotNull;

public interface PlanSearchView {

    /**
     * The rule id must be non-null; pass an empty string instead of null.
     */
    void remind(@NotNull String ruleId);

    void load();

    void refresh();
}
