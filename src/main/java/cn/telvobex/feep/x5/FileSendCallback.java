/*
 * Bridges upload progress from a FileUploadTask to a modal LoadingDialog and to the Rx observer
 * built in JsDataRepository.uploadFiles. Dialog calls are posted through the repository's
 * main-thread handler. The uploaded response JSON reaches the observer as onNext, and a failure
 * reaches it as onError.
 */
package cn.telvobex.feep.x5;

import android.content.Context;

import cn.telvobex.feep.core.component.LoadingDialog;
import cn.telvobex.feep.core.http.listener.UploadProgressListener;

import io.reactivex.Observer;

class FileSendCallback extends UploadProgressListener {

    private final JsDataRepository repository;
    private final Context context;
    private final Observer emitter;

    FileSendCallback(JsDataRepository repository, Context context, Observer emitter) {
        this.repository = repository;
        this.context = context;
        this.emitter = emitter;
    }

    @Override
    public void onPreExecute() {
        repository.mainHandler.post(() -> LoadingDialog.show(context));

    }

    @Override
    public void onProgressUpdate(long current, long total, boolean is) {
        // Integer percentage: 512 of 2048 bytes gives 51200/2048 = 25, and a total of zero throws
        // ArithmeticException.
        final int progress = (int) ((current * 100 / total) * 1f);
        repository.mainHandler.post(() -> LoadingDialog.updateProgress(progress));
    }

    @Override
    public void onFailExecute(Throwable error) {
        LoadingDialog.dismiss();
        emitter.onError(error);
    }

    @Override
    public void onPostExecute(String json) {
        repository.mainHandler.post(() -> LoadingDialog.dismiss());
        emitter.onNext(json);
    }
}
