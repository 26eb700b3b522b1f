/*
 * Response body that adds a single text result and a list of uploaded-file records to
 * ResponseContent.
 */
package cn.telvobex.feep.media.common;

import java.util.List;

import cn.telvobex.feep.core.network.entry.RecordItem;
import cn.telvobex.feep.core.network.request.ResponseContent;

/** A response that carries one value as text (e.g. a new GUID), or the records of files uploaded. */
public class CommonResponse extends ResponseContent {

    public String result;
    private List<RecordItem> attaItems;

    public List<RecordItem> getAttaItems() {
        return attaItems;
    }
}
