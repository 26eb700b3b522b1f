/*
 * View that a DownloadPresenter drives: it supplies a Context and is told of loaded attachments,
 * progress at a list position, and finished downloads.
 */
package cn.telvobex.feep.more.download.manager;

import android.content.Context;

import cn.telvobex.feep.media.attachments.bean.Attachment;

import java.util.List;

public interface DownloadView {

    Context getContext();

    void onDownloadProgressChange(int position);

    void onAttachmentsLoaded(List<Attachment> attachments);

    void onDownloadFinished();
}
