/*
 * Gates and launches a routed file-detail screen, passing title, type and path as string extras.
 */
package cn.telvobex.feep.core.common.util;

import android.content.Context;

import cn.telvobex.feep.core.function.FeatureSwitch;
import cn.squirtlez.frouter.FRouter;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.Nullable;

public final class FileDetailKt {
    @JvmStatic
    public static final boolean canOpenFileDetail(@Nullable Context context) {
        // Requires a non-null context and at least one of feature switches 46 or 55 to be enabled.
        return context != null && (FeatureSwitch.isFeatureEnabled(46) || FeatureSwitch.isFeatureEnabled(55));
    }

    @JvmStatic
    public static final void openFileDetail(@Nullable Context context, @Nullable String path, @Nullable String type, @Nullable String title) {
        // Nothing is checked here; canOpenFileDetail holds the context and feature conditions.
        FRouter.build(context, "/x5/showFileDetail").withString("title", title).withString("type", type).withString("path", path).go();
    }
}
