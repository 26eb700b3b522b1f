/*
 * Lists matters as selectable rows and keeps the current choice in selectedMatters. Data comes in
 * through setMatters, which replaces the list, or appendMatters, which adds to it; both also
 * toggle the optional empty view. The selection can be preset with selectMatter, deselectMatter or
 * addSelectedMatters. Each row tap moves that matter into or out of the selection, repaints its
 * check icon in place and tells the OnMatterSelectListener. Membership is tested with
 * List.contains, so it relies on Matter's equals.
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
import cn.telvobex.feep.core.base.views.adapter.BaseRecyclerAdapter;
import cn.telvobex.feep.core.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 关联事项的Adapter
 */
public class MatterListAdapter extends BaseRecyclerAdapter {

    protected List<Matter> matters;
    /**
     * Starts empty and is only ever added to or removed from, never replaced, so the selection
     * survives setMatters and appendMatters.
     */
    protected List<Matter> selectedMatters = new ArrayList<>();
    protected OnMatterSelectListener listener;

    protected View emptyView;

    /**
     * If no list is held yet, the caller's list itself is adopted, so later appends grow that same
     * list. A null or empty argument changes no data and skips the refresh, but the empty view is
     * still updated.
     */
    public void appendMatters(List<Matter> matters) {
        if (!CollectionUtils.isEmpty(matters)) {
            if (this.matters == null) {
                this.matters = matters;
            } else {
                this.matters.addAll(matters);
            }
            notifyDataSetChanged();
        }
        if (emptyView != null) {
            emptyView.setVisibility(CollectionUtils.isEmpty(this.matters) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Only updates the selection; rows already on screen keep their old icon until they are bound
     * again.
     */
    public void selectMatter(Matter selectedMatter) {
        if (!selectedMatters.contains(selectedMatter)) {
            selectedMatters.add(selectedMatter);
        }
    }

    public void deselectMatter(Matter selectedMatter) {
        if (selectedMatters.contains(selectedMatter)) {
            selectedMatters.remove(selectedMatter);
        }
    }

    public void setMatters(List<Matter> matters) {
        this.matters = matters;
        notifyDataSetChanged();
        if (emptyView != null) {
            emptyView.setVisibility(CollectionUtils.isEmpty(this.matters) ? View.VISIBLE : View.GONE);
        }
    }

    public void setListener(OnMatterSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getDataSourceCount() {
        return CollectionUtils.isEmpty(matters) ? 0 : matters.size();
    }

    /**
     * Unlike selectMatter, this adds without a contains check, then refreshes every row so the
     * icons match the new selection.
     */
    public void addSelectedMatters(List<Matter> matters) {
        if (CollectionUtils.isNotEmpty(matters)) {
            selectedMatters.addAll(matters);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onChildBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MatterViewHolder mHolder = (MatterViewHolder) holder;
        final Matter matter = matters.get(position);

        mHolder.typeView.setVisibility(View.GONE);
        // 标题，类型为3时需要加上文件扩展名
        if (matter.matterType == 3) {
            // The extension is concatenated with no separator, so any separator must already be
            // part of fileType.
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
        // Visibility depends on name alone, so for type 2 with an empty name the meetingDeal text
        // is set but stays hidden.
        mHolder.sendUserView.setVisibility(TextUtils.isEmpty(name) ? View.GONE : View.VISIBLE);
        if (matter.matterType == 2) {
            mHolder.sendUserView.setText(matter.meetingDeal + "/" + matter.name);
        } else {
            mHolder.sendUserView.setText(matter.name);
        }
        mHolder.checkView.setImageResource(selectedMatters.contains(matter) ? R.drawable.node_current_icon : R.drawable.no_select_check);
        // The icon is changed on this holder directly rather than through a refresh, and the
        // listener is called only after selectedMatters has been updated.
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
    }

    @Override
    public RecyclerView.ViewHolder onChildCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_matter_result, parent, false);
        return new MatterViewHolder(itemView);
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    public interface OnMatterSelectListener {
        void onMatterSelected(Matter matter);

        void onMatterDeselected(Matter matter);
    }
}
