/*
 * Queried by a list for each attachment row to draw its download state and percent.
 */
package cn.telvobex.feep.media.attachments.listener;

import cn.telvobex.feep.media.attachments.bean.Attachment;
import cn.telvobex.feep.media.attachments.bean.DownloadProgress;

/** Tells a list how far an attachment's download is; null when it has none. */
public interface AttachmentDownloadManager {

    DownloadProgress downloadProgress(Attachment attachment);
}
