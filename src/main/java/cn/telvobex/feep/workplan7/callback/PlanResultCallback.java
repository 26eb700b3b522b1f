/*
 * Single-method callback that hands a non-null string result to its listener.
 */
package cn.telvobex.feep.workplan7.callback;

import org.jetbrains.annotations.NotNull;

public interface PlanResultCallback {
    void onResult(@NotNull String result);
}
