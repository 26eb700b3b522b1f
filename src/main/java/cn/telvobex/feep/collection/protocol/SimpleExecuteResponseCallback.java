/*
 * Turns the outcome of one network request into a single ExecuteResult pushed to an RxJava
 * Observer. A failure, or a response whose error code is anything but "0", becomes an error
 * result, and a "0" code becomes a success result. Only onNext is called here; completing or
 * erroring the observer is left to whoever owns it.
 */
package cn.telvobex.feep.collection.protocol;

import android.text.TextUtils;

import cn.telvobex.feep.collection.bean.ExecuteResult;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ResponseCallback;
import cn.telvobex.feep.core.common.util.CollectionUtils;
import cn.telvobex.feep.core.network.request.ResponseContent;

import io.reactivex.Observer;

public class SimpleExecuteResponseCallback extends ResponseCallback<ResponseContent> {

    private Observer<? super ExecuteResult> subscriber;

    public SimpleExecuteResponseCallback(Observer<? super ExecuteResult> subscriber) {
        this.subscriber = subscriber;
    }

    /**
     * Starts from code -1 and the default retry message, which stay when error is null; an empty
     * error message also keeps the default text.
     */
    private ExecuteResult packageResultWithException(RequestError error) {
        String errorMsg = "操作失败，请重试";
        int errorCode = -1;
        if (error != null) {
            errorCode = error.errorCode();
            if (!TextUtils.isEmpty(error.errorMessage())) {
                errorMsg = error.errorMessage();
            }
        }
        return ExecuteResult.errorResult(errorCode, errorMsg);
    }

    @Override
    public void onFailure(RequestError error) {
        subscriber.onNext(packageResultWithException(error));
    }

    @Override
    public void onCompleted(ResponseContent content) {
        // Succeeds only when the code string is exactly "0"; a null content falls through to the
        // next check.
        if (content != null && TextUtils.equals(content.getErrorCode(), "0")) {
            subscriber.onNext(ExecuteResult.successResult());
            return;
        }
        if (content == null) {
            subscriber.onNext(packageResultWithException(null));
            return;
        }
        int errorCode = CollectionUtils.parseInt(content.getErrorCode());
        // An empty server message gets the same default text that packageResultWithException uses,
        // so callers always receive a non-empty message.
        String errorMsg = TextUtils.isEmpty(content.getErrorMessage())
                ? "操作失败，请重试" : content.getErrorMessage();
        subscriber.onNext(ExecuteResult.errorResult(errorCode, errorMsg));
    }
}
