/*
 * Holds published-file rows and binds each one: the title, then either the publisher or the
 * receivers, then the publish time followed by the end time or an open-ended label. Edit mode
 * shows check boxes, and a tap then toggles the row's isChoice instead of reaching the click
 * listener. removeSelected drops every marked row from the list.
 */
package cn.telvobex.feep.knowledge.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.telvobex.feep.core.base.views.adapter.BaseRecyclerAdapter;
import cn.telvobex.feep.core.common.util.DateUtils2;
import cn.telvobex.feep.knowledge.R;
import cn.telvobex.feep.knowledge.model.PubAndRecFile;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Published files: title, publisher, when, and until when; in edit mode a check box each. */
public class PubRecFileAdapter extends BaseRecyclerAdapter {

    private final List<PubAndRecFile> items = new ArrayList<>();
    private boolean editMode;

    public void setItems(List<PubAndRecFile> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void addItems(List<PubAndRecFile> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy, so the caller sees the isChoice marks and any later
     * removals.
     */
    public List<PubAndRecFile> getItems() {
        return items;
    }

    /**
     * The iterator's remove is used because removing through the list during a for-each loop would
     * throw ConcurrentModificationException.
     */
    public void removeSelected() {
        for (Iterator<PubAndRecFile> it = items.iterator(); it.hasNext(); ) {
            if (it.next().isChoice) it.remove();
        }
        notifyDataSetChanged();
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        for (PubAndRecFile item : items) item.isChoice = false;
        notifyDataSetChanged();
    }

    public boolean isEditMode() {
        return editMode;
    }

    @Override
    public int getDataSourceCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onChildCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.know_pub_item, parent, false)) {
        };
    }

    @Override
    public void onChildBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PubAndRecFile item = items.get(position);
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.file_name)).setText(item.title);
        ((TextView) view.findViewById(R.id.know_publisher)).setText(TextUtils.isEmpty(item.receivers)
                ? item.publisher : view.getContext().getString(R.string.know_published_to, item.receivers));
        // An empty end time is shown with the infinite label. Otherwise endtime is shown as
        // received, while publishtime goes through DateUtils2.formatTime.
        String until = TextUtils.isEmpty(item.endtime) ? view.getContext().getString(R.string.know_infinite) : item.endtime;
        ((TextView) view.findViewById(R.id.file_size)).setText(DateUtils2.formatTime(item.publishtime) + "  " + until);
        CheckBox checkBox = view.findViewById(R.id.fileCheckbox);
        checkBox.setVisibility(editMode ? View.VISIBLE : View.GONE);
        checkBox.setChecked(item.isChoice);
        // Unlike FileListAdapter, a tap in edit mode only toggles the mark and never reaches the
        // click listener, so no row opens while the user is picking.
        view.setOnClickListener(v -> {
            if (editMode) {
                item.isChoice = !item.isChoice;
                checkBox.setChecked(item.isChoice);
            } else if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, item);
            }
        });
    }
}
