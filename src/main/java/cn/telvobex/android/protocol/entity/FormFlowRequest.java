/*
 * Immutable request for a form's flow, identified only by the saved form's file name, which the
 * constructor fixes.
 */
package cn.telvobex.android.protocol.entity;

import cn.telvobex.feep.core.network.request.RequestContent;

/** The flow a filled-in form (the file its page saved) is sent along: its nodes and their people. */
public class FormFlowRequest extends RequestContent {

    private final String fileName;

    public FormFlowRequest(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public String getNameSpace() {
        return "FormFlowRequest";
    }
}
