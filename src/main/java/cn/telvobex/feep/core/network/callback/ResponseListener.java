/*
 * The result contract that ResponseCallback implements: success delivers the parsed value, failure
 * a RequestError.
 */
package cn.telvobex.feep.core.network.callback;

import cn.telvobex.feep.core.network.RequestError;

/**
 * Receives the outcome of a request on the main thread: the response parsed as T (T = String
 * gives the response JSON itself), or the error.
 */
public interface ResponseListener<T> {

    void onCompleted(T response);

    void onFailure(RequestError error);
}
