/*
 * Wraps one OkHttp Call, so callers can cancel it without touching OkHttp.
 */
package cn.telvobex.feep.core.network.request;

import okhttp3.Call;

/** A request on its way; cancelling it means its listener hears nothing more. */
public class RequestHandle {

    private final Call call;

    public RequestHandle(Call call) {
        this.call = call;
    }

    public void cancel() {
        call.cancel();
    }
}
