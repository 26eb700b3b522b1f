package cn.telvobex.feep.workplan7.contract;

import cn.telvobex.feep.core.data.model.UserInfo2;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PlanCommentView {

    void showReceivers(@Nullable List<? extends UserInfo2> receivers);

    /**
     * The frequency and whether it can be changed are set together.
     */
    void showFrequency(int fqcy, boolean editable);

    boolean isRemindOn();

    @NotNull
    String getRuleTitle();

    @NotNull
    String getTips();

    /**
     * The start and end hours are passed as display text.
     */
    void showHours(@NotNull String startText, @NotNull String endText);
}
