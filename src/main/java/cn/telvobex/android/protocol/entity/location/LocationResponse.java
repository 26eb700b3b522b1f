/*
 * Wraps one payload whose type T the caller chooses. data has only a getter and is null when the
 * answer carries none.
 */
package cn.telvobex.android.protocol.entity.location;

import cn.telvobex.feep.core.network.request.ResponseContent;

/** The answer to a LocationRequest: what was asked for is in data; a refused sign says why in errorCode (2011..2017). */
public class LocationResponse<T> extends ResponseContent {

    private T data;

    public T getData() {
        return data;
    }
}
