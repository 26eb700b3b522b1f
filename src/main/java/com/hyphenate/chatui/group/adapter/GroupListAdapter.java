/*
 * Binds each EMGroup in dataList to an item_group_list row showing its name and member count. Taps
 * are reported through the base class's onItemClickListener, with the group itself as the item.
 */
package com.hyphenate.chatui.group.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.telvobex.feep.core.base.views.adapter.FEListAdapter;

import com.hyphenate.chat.EMGroup;
import com.hyphenate.chatui.R;

/** IM groups with their member counts; a tap reports the group. */
public class GroupListAdapter extends FEListAdapter<EMGroup> {

    @Override
    public RecyclerView.ViewHolder onChildCreateViewHolder(ViewGroup parent, int viewType) {
        // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract; the row's
        // views are looked up by id at bind time instead of being cached in the holder.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_list, parent, false)) {
        };
    }

    @Override
    public void onChildBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EMGroup group = dataList.get(position);
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.tvGroupName)).setText(group.getGroupName());
        ((TextView) row.findViewById(R.id.tvMemberCount)).setText(row.getContext().getString(R.string.group_member_count, group.getMemberCount()));
        // The listener is read when the tap happens, so one set after binding still works; with
        // none set, the tap does nothing.
        row.setOnClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.onItemClick(v, group);
        });
    }
}
