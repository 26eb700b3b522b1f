/*
 * A request with no fields of its own, told apart from others only by its name space.
 */
package cn.telvobex.feep.retrieval.protocol;

import cn.telvobex.feep.core.network.request.RequestContent;

/** The kinds of content the search covers. */
public class RetrievalTypeRequest extends RequestContent {

    @Override
    public String getNameSpace() {
        return "RetrievalTypeRequest";
    }
}
