/*
 * Binds search results held in the inherited dataList to the same matter row layout as
 * MatterListAdapter, but keeps no selection of its own. The check icon reflects a caller-owned
 * checkedMatters list. A tap only forwards the check view and the matter to the inherited
 * item-click listener, which decides what changes.
 */
package cn.telvobex.feep.collaboration.matter.adpater;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.telvobex.feep.collaboration.R;
import cn.telvobex.feep.collaboration.matter.MatterViewHolder;
import cn.telvobex.feep.collaboration.matter.model.Matter;
import cn.telvobex.feep.core.base.views.adapter.FEListAdapter;

import java.util.List;

/**
 * 关联事项的Adapter
 */
public class MatterSearchListAdapter extends FEListAdapter<Matter> {

    /**
     * Stored by reference, so changes the caller makes show up on the next bind. It must be set
     * before any row binds, since binding calls contains on it.
     */
    private List<Matter> checkedMatters;

    public void setCheckedMatters(List<Matter> checkedMatters) {
        this.checkedMatters = checkedMatters;
    }

    @Override
    public void onChildBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MatterViewHolder mHolder = (MatterViewHolder) holder;
        final Matter matter = dataList.get(position);

        mHolder.typeView.setVisibility(View.GONE);
        // 标题，类型为3时需要加上文件扩展名
        if (matter.matterType == 3) {
            mHolder.titleView.setText(matter.title + matter.fileType);
        } else {
            mHolder.titleView.setText(matter.title);
        }
        // 类型为1时显示用户图标
        if (matter.matterType == 1) {
            mHolder.userIconView.setVisibility(View.VISIBLE);
        } else {
            mHolder.userIconView.setVisibility(View.GONE);
        }
        mHolder.sendTimeView.setText(matter.time);
        String name = matter.name;
        mHolder.sendUserView.setVisibility(TextUtils.isEmpty(name) ? View.GONE : View.VISIBLE);
        if (matter.matterType == 2) {
            mHolder.sendUserView.setText(matter.meetingDeal + "/" + matter.name);
        } else {
            mHolder.sendUserView.setText(matter.name);
        }
        mHolder.checkView.setImageResource(checkedMatters.contains(matter) ? R.drawable.node_current_icon : R.drawable.no_select_check);
        mHolder.contentLayout.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // Passing checkView lets the listener repaint the icon itself, since this adapter
                // neither toggles the icon nor refreshes the row.
                onItemClickListener.onItemClick(mHolder.checkView, matter);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onChildCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_matter_result, parent, false);
        return new MatterViewHolder(itemView);
    }
}
