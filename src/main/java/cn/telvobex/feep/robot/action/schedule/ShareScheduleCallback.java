/*
 * Bridges a network ResponseCallback to an RxJava emitter: a response emits its error code and
 * completes, while a failure or a null response ends the stream with an error.
 */
package cn.telvobex.feep.robot.action.schedule;

import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ResponseCallback;
import cn.telvobex.feep.core.network.request.ResponseContent;

import io.reactivex.ObservableEmitter;

class ShareScheduleCallback extends ResponseCallback<ResponseContent> {
    /**
     * Emitter of the Observable built in ScheduleCreator; each callback path ends its stream.
     */
    final ObservableEmitter emitter;

    ShareScheduleCallback(ScheduleCreator scheduleCreator, ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onFailure(RequestError error) {
        super.onFailure(error);
        emitter.onError(error.getException());
        emitter.onComplete();
    }

    /**
     * The error code is emitted as-is; ScheduleCreator treats its string form "0" as success and
     * anything else as failure.
     */
    @Override
    public void onCompleted(ResponseContent responseContent) {
        if(responseContent != null){
            emitter.onNext(responseContent.getErrorCode());
        }else{
            emitter.onError(new NullPointerException("Share Schedule Failed, the response content is null."));
        }
        emitter.onComplete();
    }
}
