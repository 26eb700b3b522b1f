/*
 * Implemented by whoever shows the network attachment list; called on each row tap.
 */
package cn.telvobex.feep.media.attachments.listener;

import cn.telvobex.feep.media.attachments.bean.NetworkAttachment;

/** Hears which attachment of a server attachment list was picked. */
public interface NetworkAttachmentCallback {

    void onAttachmentClick(NetworkAttachment attachment);
}
