/*
 * RecyclerView adapter for local attachments that reuses the attachment row layout without
 * download status. Every row shows icon, name and stored size and hides all download widgets. Rows
 * are selected through check boxes, long clicks or selectAll, and the listener is told of clicks,
 * long clicks and selection changes.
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
import cn.telvobex.feep.core.common.Logger;
import cn.telvobex.feep.core.common.util.CollectionUtils;
import cn.telvobex.feep.media.R;
import cn.telvobex.feep.media.attachments.bean.Attachment;
import cn.telvobex.feep.media.attachments.listener.AttachmentActionListener;
import cn.telvobex.feep.media.common.FileIconResolver;

import java.util.ArrayList;
import java.util.List;

public class LocalAttachmentListAdapter extends RecyclerView.Adapter<AttachmentItemViewHolder> {

    private List<Attachment> attachments;
    /**
     * Shared by the public selection methods and the click handlers; getSelectedAttachments
     * returns this same list.
     */
    private final List<Attachment> selectedItems = new ArrayList<>();
    private boolean editMode;

    private AttachmentActionListener listener;

    public boolean isEditMode() {
        return editMode;
    }

    public int getSelectedCount() {
        return selectedItems.size();
    }

    public List<Attachment> getSelectedAttachments() {
        return this.selectedItems;
    }

    @Override
    public int getItemCount() {
        // A null or empty list counts as zero rows.
        return CollectionUtils.isEmpty(attachments) ? 0 : attachments.size();
    }

    /**
     * @param selectAll select all or clear all
     */
    public void selectAll(boolean selectAll) {
        // false clears everything; true adds each item not yet present; both refresh every row.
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
     * No refresh here; bound rows keep their check marks until rebound.
     */
    public void clearSelection() {
        selectedItems.clear();
    }

    @Override
    public void onBindViewHolder(AttachmentItemViewHolder holder, final int position) {
        final Attachment item = attachments.get(position);
        Logger.debug("position = " + position);

        holder.fileIcon.setImageResource(FileIconResolver.getIconResource(item.type));
        holder.fileName.setText(item.name);

        holder.checkBox.setChecked(selectedItems.contains(item));
        holder.checkBox.setVisibility(editMode ? View.VISIBLE : View.GONE);
        holder.fileSize.setText(Formatter.formatFileSize(FeepCore.getContext(), item.size));
        // The shared row layout's download widgets are hidden and any icon filter is cleared on
        // every bind.
        holder.fileIcon.setColorFilter(Color.TRANSPARENT);
        holder.downloadState.setVisibility(View.GONE);
        holder.downloadSuccess.setVisibility(View.GONE);
        holder.progressBar.setVisibility(View.GONE);

        holder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onAttachmentItemClick(position, item);
            }
        });

        // Only with a listener set is the item selected and reported; returning true consumes the
        // long press.
        holder.itemView.setOnLongClickListener(v -> {
            if (listener != null) {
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
    }

    @Override
    public AttachmentItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View itemView = inflater.inflate(R.layout.ms_item_attachment, parent, false);

        return new AttachmentItemViewHolder(itemView);
    }

    /**
     * Replaces the list and refreshes all rows; the selection is kept.
     */
    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
        notifyDataSetChanged();
    }

    /**
     * Stores the flag only; check boxes change visibility when rows are rebound.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public void setListener(AttachmentActionListener listener) {
        this.listener = listener;
    }
}
