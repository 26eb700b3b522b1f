/*
 * Looks up the views of one attachment row once, so adapters can bind without searching again:
 * icon, name, size, selection check box, download-success marker, download state button and
 * circular progress bar.
 */
package cn.telvobex.feep.media.attachments.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.telvobex.feep.media.R;
import cn.telvobex.feep.media.common.CircleProgressBar;

public class AttachmentItemViewHolder extends RecyclerView.ViewHolder {

    public ImageView fileIcon;
    public TextView fileName;
    public TextView fileSize;

    public ImageView downloadSuccess;

    /**
     * AttachmentListAdapter uses this button as a pause/resume toggle and keeps its current state
     * in the view tag.
     */
    public ImageView downloadState;
    public CircleProgressBar progressBar;
    public CheckBox checkBox;

    public AttachmentItemViewHolder(View view) {
        super(view);
        fileIcon = view.findViewById(R.id.msIvFileIcon);
        fileName = view.findViewById(R.id.msTvFileName);
        fileSize = view.findViewById(R.id.msTvFileSize);

        checkBox = view.findViewById(R.id.msCheckBox);
        downloadState = view.findViewById(R.id.msIvDownloadState);
        downloadSuccess = view.findViewById(R.id.msIvDownloadSuccess);
        progressBar = view.findViewById(R.id.msDownloadProgressBar);
    }
}
