/*
 * Callback for plan actions: messages, refresh, Activity attach and detach, clearing, and
 * submitReply, where only sendTo must be non-null while content and attachments may be null.
 */
package cn.telvobex.feep.workplan7.contract;

import android.app.Activity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PlanActionCallback {
    void showMessage(@NotNull String msg);

    void onRefresh();

    void onAttach(@NotNull Activity activity);

    void onDetach(@NotNull Activity activity);

    void onClear();

    void submitReply(@Nullable String content, @NotNull String sendTo, @Nullable List<String> attachments);
}
