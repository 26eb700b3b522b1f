/*
 * Shows the same selectable matters as MatterListAdapter, with only the title and check icon, and
 * puts a category label above the first row of each run of equal matterType. Labels are chosen by
 * position alone, so matters should arrive grouped by type. For example, types [2, 2, 3] show the
 * meeting label at row 0, none at row 1 and the knowledge label at row 2.
 */
package cn.telvobex.feep.collaboration.matter.adpater;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.telvobex.feep.collaboration.R;
import cn.telvobex.feep.collaboration.matter.MatterViewHolder;
import cn.telvobex.feep.collaboration.matter.model.Matter;
import cn.telvobex.feep.core.common.util.CollectionUtils;

/**
 * 按类别分组显示事项的Adapter
 */
public class MatterResultAdapter extends MatterListAdapter {
    /**
     * Any type other than 2, 3 or 5, including 0, 1 and 4, resolves to the flow label.
     */
    private String typeLabel(int type) {
        switch (type) {
            default:
            case 0:
                return CollectionUtils.getString(R.string.flow);
            case 1:
                return CollectionUtils.getString(R.string.flow);
            case 2:
                return CollectionUtils.getString(R.string.meeting);
            case 3:
                return CollectionUtils.getString(R.string.knowledge);
            case 5:
                return CollectionUtils.getString(R.string.schedule);
        }
    }

    @Override
    public void onChildBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MatterViewHolder mHolder = (MatterViewHolder) holder;
        // The outer title area of the shared row layout is never shown by this adapter.
        mHolder.outTitleLayout.setVisibility(View.GONE);
        final Matter matter = matters.get(position);
        mHolder.checkView.setImageResource(selectedMatters.contains(matter) ? R.drawable.node_current_icon : R.drawable.no_select_check);
        mHolder.titleView.setText(matter.title);
        mHolder.contentLayout.setOnClickListener(v -> {
            if (selectedMatters.contains(matter)) {
                selectedMatters.remove(matter);
                mHolder.checkView.setImageResource(R.drawable.no_select_check);
                if (listener != null) {
                    listener.onMatterDeselected(matter);
                }
            } else {
                selectedMatters.add(matter);
                mHolder.checkView.setImageResource(R.drawable.node_current_icon);
                if (listener != null) {
                    listener.onMatterSelected(matter);
                }
            }
        });

        // 添加类别，以及分类
        if (position == 0) {
            mHolder.typeView.setVisibility(View.VISIBLE);
            mHolder.typeView.setText(typeLabel(matter.matterType));
        } else {
            // Each row compares only with the row before it, so a type that reappears later in the
            // list gets a second header.
            Matter preMatter = matters.get(position - 1);
            if (preMatter.matterType == matter.matterType) {
                mHolder.typeView.setVisibility(View.GONE);
            } else {
                mHolder.typeView.setVisibility(View.VISIBLE);
                mHolder.typeView.setText(typeLabel(matter.matterType));
            }
        }
    }
}
