/*
 * Wraps one track request. requestLocus sends it through the app's shared AppEnvironment, and the
 * callback forwards success or failure to the listener. With no listener set at that point, the
 * result is dropped.
 */
package cn.telvobex.feep.location.bean;

import android.content.Context;

import cn.telvobex.android.protocol.entity.LocationLocusResponse;
import cn.telvobex.android.protocol.entity.location.LocationRequest;
import cn.telvobex.feep.core.network.AppEnvironment;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ResponseCallback;

/** Loads a person's track of a day; the answer comes later, on the main thread, to the listener set by then. */
public class LocusDataProvider {

    public interface OnLocationResponseListener {
        void onSuccess(LocationLocusResponse response, String message);

        void onFailed(Throwable throwable, String message);
    }

    private final Context context;
    /**
     * Read only when the answer arrives, so replacing or clearing it while a request is running
     * changes who is told.
     */
    private OnLocationResponseListener listener;

    public LocusDataProvider(Context context) {
        this.context = context;
    }

    public void setResponseListener(OnLocationResponseListener listener) {
        this.listener = listener;
    }

    /** Both null: the user's own track of today. */
    public void requestLocus(String userId, String date) {
        // Each call sends its own request, and several may run at once, each reporting to the same
        // listener.
        AppEnvironment.getInstance().request(LocationRequest.locus(userId, date), new ResponseCallback<LocationLocusResponse>(context) {
            @Override
            public void onCompleted(LocationLocusResponse response) {
                // On success, the response is handed over together with its own error-message text
                // as the message.
                if (listener != null) listener.onSuccess(response, response.getErrorMessage());
            }

            @Override
            public void onFailure(RequestError error) {
                // On failure, no response is given, only the error's exception and its message.
                if (listener != null) listener.onFailed(error.getException(), error.errorMessage());
            }
        });
    }
}
