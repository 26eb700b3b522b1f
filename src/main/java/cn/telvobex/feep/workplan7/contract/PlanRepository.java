/*
 * Data contract for plans: requestDetailInfo returns an RxJava Observable of the detail response
 * for a language and id, both of which may be null. reply is callback based instead, taking the
 * Activity, reply text, recipient, attachment strings, an optional upload progress listener and an
 * optional result callback.
 */
package cn.telvobex.feep.workplan7.contract;

import android.app.Activity;

import cn.telvobex.android.protocol.entity.workplan.WorkPlanDetailResponse;
import cn.telvobex.feep.core.network.callback.ResponseCallback;
import cn.telvobex.feep.core.http.listener.UploadProgressListener;
import cn.telvobex.feep.core.network.request.ResponseContent;

import io.reactivex.Observable;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PlanRepository {

    @NotNull
    Observable<WorkPlanDetailResponse> requestDetailInfo(@Nullable String language, @Nullable String id);

    void reply(@NotNull Activity activity,
               @NotNull String id,
               @Nullable String content,
               @NotNull String sendTo,
               @Nullable List<String> attachments,
               @Nullable UploadProgressListener listener,
               @Nullable ResponseCallback<ResponseContent> callback);
}
