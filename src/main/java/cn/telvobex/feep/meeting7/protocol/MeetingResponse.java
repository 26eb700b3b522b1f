/*
 * Carries the payload of a meeting answer. This class has no setter for data, so it is filled only
 * when the answer is parsed.
 */
package cn.telvobex.feep.meeting7.protocol;

import cn.telvobex.feep.core.network.request.ResponseContent;

/** The answer to a meeting request: what was asked for is in data. */
public class MeetingResponse<T> extends ResponseContent {

    private T data;

    public T getData() {
        return data;
    }
}
