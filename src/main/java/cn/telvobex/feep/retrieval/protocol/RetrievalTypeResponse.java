/*
 * Answer to the kinds request; each entry of searchResults holds a kind's code and name.
 */
package cn.telvobex.feep.retrieval.protocol;

import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.telvobex.feep.retrieval.vo.RetrievalType;

import java.util.List;

public class RetrievalTypeResponse extends ResponseContent {

    public List<RetrievalType> searchResults;
}
