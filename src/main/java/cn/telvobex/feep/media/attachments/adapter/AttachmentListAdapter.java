/*
 * RecyclerView adapter for attachments with multi-select and download status. Network attachments
 * show the local file's size when it exists, plus progress from the progress provider; other
 * attachments show only their stored size. One selection list is shared by the public selection
 * methods and the row click handlers. The listener receives clicks, long clicks, selection changes
 * and stop/resume requests, and edit mode shows check boxes and disables the download toggle.
 */
package cn.telvobex.feep.media.attachments.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.media.R;
import cn.telvobex.feep.media.attachments.bean.Attachment;
import cn.telvobex.feep.media.attachments.bean.DownloadProgress;
import cn.telvobex.feep.media.attachments.bean.NetworkAttachment;
import cn.telvobex.feep.media.attachments.listener.AttachmentDownloadManager;
import cn.telvobex.feep.media.attachments.listener.AttachmentListListener;
import cn.telvobex.feep.media.common.AttachmentFileUtils;
import cn.telvobex.feep.media.common.FileIconResolver;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AttachmentListAdapter extends RecyclerView.Adapter<AttachmentItemViewHolder> {

    private List<Attachment> attachments;
    /**
     * Membership uses contains/remove, so equals decides identity. The list survives rebinds so
     * check boxes are restored, and getSelectedAttachments hands out this same list.
     */
    private final List<Attachment> selectedItems = new ArrayList<>();
    /**
     * setEditMode only stores this flag; rows show the change only when they are rebound.
     */
    private boolean inEditMode;

    private AttachmentDownloadManager progressProvider;
    private AttachmentListListener listener;

    /*********************** 多选 Start ***********************/
    public boolean isEditMode() {
        return inEditMode;
    }

    public int getSelectedCount() {
        return selectedItems.size();
    }

    public List<Attachment> getAttachments() {
        return this.attachments;
    }

    public List<Attachment> getSelectedAttachments() {
        return this.selectedItems;
    }

    /**
     * @param selectAll select all or clear all
     */
    public void selectAll(boolean selectAll) {
        // false clears everything; true adds each item not already present, so selecting twice
        // adds no duplicates; both refresh every row.
        if (!selectAll) {
            selectedItems.clear();
            this.notifyDataSetChanged();
            return;
        }

        for (Attachment item : attachments) {
            if (!selectedItems.contains(item))
                selectedItems.add(item);
        }
        this.notifyDataSetChanged();

    }

    /**
     * Flips the item's membership and refreshes only that row.
     */
    public void toggleSelection(int position, Attachment item) {
        if (selectedItems.contains(item))
            selectedItems.remove(item);
        else
            selectedItems.add(item);

        this.notifyItemChanged(position);
    }

    /**
     * No refresh here, so bound rows stay checked until they are rebound.
     */
    public void clearSelection() {
        selectedItems.clear();
    }
    /*********************** 多选 End ***********************/

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return attachments == null ? 0 : attachments.size();
    }

    @Override
    public void onBindViewHolder(AttachmentItemViewHolder holder, final int position) {
        final Attachment item = attachments.get(position);
        // A null entry returns early, leaving the holder as an earlier bind set it.
        if (item == null)
            return;

        holder.fileIcon.setImageResource(FileIconResolver.getIconResource(item.type));
        holder.fileName.setText(item.name);

        holder.checkBox.setChecked(selectedItems.contains(item));
        holder.checkBox.setVisibility(inEditMode ? View.VISIBLE : View.GONE);

        if (item instanceof NetworkAttachment) {
            File localFile = AttachmentFileUtils.getLocalFile(item);
            // Without a local file the stored size is shown (hidden when 0); with one, its real
            // length is shown along with the success marker.
            if (localFile == null) {
                holder.fileSize.setVisibility(item.size == 0 ? View.GONE : View.VISIBLE);
                holder.fileSize.setText(Formatter.formatFileSize(FeepCore.getContext(), item.size));
                holder.downloadSuccess.setVisibility(View.GONE);
            } else {
                holder.fileSize.setVisibility(View.VISIBLE);
                holder.downloadSuccess.setVisibility(View.VISIBLE);
                holder.fileSize.setText(Formatter.formatFileSize(FeepCore.getContext(), localFile.length()));
            }

            DownloadProgress progress = progressProvider == null ? null : progressProvider.downloadProgress(item);
            // No provider, no progress or a finished download all mean the plain idle look.
            if (progress == null || progress.isFinished()) {
                holder.fileIcon.setColorFilter(Color.TRANSPARENT);
                holder.downloadState.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.GONE);
            } else {
                // The icon is dimmed with a semi-transparent white filter while a download is
                // unfinished.
                holder.fileIcon.setColorFilter(Color.parseColor("#88FFFFFF"));
                holder.downloadState.setVisibility(View.VISIBLE);
                // Tag 1 means downloading (pause icon), tag 0 means stopped (restart icon); the
                // click handler reads this tag.
                holder.downloadState.setTag(progress.isDownloading() ? 1 : 0);
                holder.downloadState.setImageResource(progress.isDownloading() ? R.mipmap.ms_icon_download_state_pause : R.mipmap.ms_icon_download_state_restart);

                holder.downloadSuccess.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.progressBar.setProgress(progress.getProgress());
            }
        } else {
            holder.fileSize.setText(Formatter.formatFileSize(FeepCore.getContext(), item.size));

            holder.fileIcon.setColorFilter(Color.TRANSPARENT);
            holder.downloadState.setVisibility(View.GONE);
            holder.downloadSuccess.setVisibility(View.GONE);
            holder.progressBar.setVisibility(View.GONE);
        }

        // The position is captured at bind time and passed unchanged to the listener.
        holder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onAttachmentItemClick(position, item);
            }
        });

        // Only with a listener set is the item selected (if not already); returning true consumes
        // the long press.
        holder.itemView.setOnLongClickListener(v -> {
            if (listener != null) {
                if (!selectedItems.contains(item))
                    selectedItems.add(item);
                listener.onAttachmentLongClick(item);
            }
            return true;
        });

        // Flips both the check box and membership, then reports the change.
        holder.checkBox.setOnClickListener(v -> {
            if (selectedItems.contains(item)) {
                holder.checkBox.setChecked(false);
                selectedItems.remove(item);
            } else {
                holder.checkBox.setChecked(true);
                selectedItems.add(item);
            }
            if (listener != null)
                listener.onSelectionChanged();
        });

        // Ignored in edit mode. Otherwise the tag decides between stop and resume, and the icon
        // and tag flip at once without waiting for a rebind.
        holder.downloadState.setOnClickListener(v -> {
            if (inEditMode) {
                return;
            }

            if ((int) holder.downloadState.getTag() == 1) {
                listener.onAttachmentDownloadStopped(item);
                holder.downloadState.setImageResource(R.mipmap.ms_icon_download_state_restart);
                holder.downloadState.setTag(0);
            } else {
                listener.onAttachmentDownloadResume(item);
                holder.downloadState.setImageResource(R.mipmap.ms_icon_download_state_pause);
                holder.downloadState.setTag(1);
            }
        });
    }

    @Override
    public AttachmentItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View itemView = inflater.inflate(R.layout.ms_item_attachment, parent, false);

        return new AttachmentItemViewHolder(itemView);
    }

    /**
     * Replaces the list and refreshes all rows; the selection is not cleared.
     */
    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
        notifyDataSetChanged();
    }

    /**
     * Read at bind time; setting it does not refresh rows.
     */
    public void setProgressProvider(AttachmentDownloadManager progressProvider) {
        this.progressProvider = progressProvider;
    }

    public void setEditMode(boolean editMode) {
        this.inEditMode = editMode;
    }

    public void setListener(AttachmentListListener listener) {
        this.listener = listener;
    }
}
