/*
 * Builds one NetworkAttachment per server attachment record. Each result's download path is the
 * attachment servlet on the server address, keyed by the record id. That address is read from
 * FeepCore once per call, so every result of one call shares it.
 */
package cn.telvobex.feep.media.common;

import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.network.entry.AttachmentBean;
import cn.telvobex.feep.media.attachments.bean.NetworkAttachment;

import java.util.ArrayList;
import java.util.List;

/** Turns the attachments the server lists with an item into attachments that download. */
public class AttachmentConverter {

    public static List<NetworkAttachment> convert(List<AttachmentBean> beans) {
        List<NetworkAttachment> attachments = new ArrayList<>();
        // A null list gives an empty list, never null, so callers can iterate the result without
        // checking.
        if (beans == null) return attachments;
        String server = FeepCore.getCircleTransformation().getServerAddress();
        for (AttachmentBean bean : beans) {
            NetworkAttachment attachment = new NetworkAttachment();
            attachment.setId(bean.getId());
            attachment.name = bean.getName();
            // With no type from the server, the type falls back to the name's extension, e.g.
            // "Report.PDF" gives "pdf"; a type that is given is only lower-cased.
            attachment.type = bean.getType() == null ? FileIconResolver.getFileType(bean.getName()) : bean.getType().toLowerCase();
            try {
                // A missing, empty or non-numeric size becomes 0; trim lets " 2048 " parse to
                // 2048.
                attachment.size = bean.getSize() == null ? 0 : Long.parseLong(bean.getSize().trim());
            } catch (NumberFormatException e) {
                attachment.size = 0;
            }
            attachment.path = server + "/servlet/mobileAttachmentServlet?fileGuid=" + bean.getId();
            attachments.add(attachment);
        }
        return attachments;
    }
}
