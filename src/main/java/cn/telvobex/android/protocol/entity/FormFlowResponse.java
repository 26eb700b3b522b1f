/*
 * Response with the form's name and its flow nodes as FormNodeItem objects, both null until
 * filled.
 */
package cn.telvobex.android.protocol.entity;

import java.util.List;

import cn.telvobex.android.protocol.model.FormNodeItem;
import cn.telvobex.feep.core.network.request.ResponseContent;

public class FormFlowResponse extends ResponseContent {

    private String formName;
    private List<FormNodeItem> nodes;

    public String getFormName() {
        return formName;
    }

    public List<FormNodeItem> getNodes() {
        return nodes;
    }
}
