/*
 * Immutable send request: fileName names the saved form, nodeGUID picks the flow node, and userIds
 * lists the recipients. All are fixed by the constructor.
 */
package cn.telvobex.android.protocol.entity;

import cn.telvobex.feep.core.network.request.RequestContent;

/** Sends a filled-in form on to a node of its flow, to the people chosen there (comma-separated ids). */
public class FormSendRequest extends RequestContent {

    private final String fileName;
    private final String subject;
    private final String nodeGUID;
    private final String userIds;

    /**
     * Four strings in a row, so swapped arguments still compile.
     */
    public FormSendRequest(String fileName, String subject, String nodeGUID, String userIds) {
        this.fileName = fileName;
        this.subject = subject;
        this.nodeGUID = nodeGUID;
        this.userIds = userIds;
    }

    @Override
    public String getNameSpace() {
        return "FormSendRequest";
    }
}
