/*
 * Request body for updating an attachment, carrying an update type and the attachment GUID, and
 * naming itself with the NAMESPACE constant.
 */
package cn.telvobex.feep.email.entity;

import cn.telvobex.feep.core.network.request.RequestContent;

public class AttachmentUpdateRequest extends RequestContent {
    public static final String NAMESPACE = "AttachmentUpdateRequest";

    public String UpdateType;
    public String attachmentGUID;

    public AttachmentUpdateRequest() {
    }

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }
}
