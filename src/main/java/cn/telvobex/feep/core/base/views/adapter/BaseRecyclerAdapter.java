package cn.telvobex.feep.core.base.views.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list adapter whose rows come from the subclass's child hooks, with an optional footer row
 * (for example a "loading more" row) after the last child.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, Object item);
    }

    protected OnItemClickListener onItemClickListener;
    /** Layout of the footer row, also used as its view type; 0 means no footer. */
    private int footerLayout;

    public abstract int getDataSourceCount();

    public abstract RecyclerView.ViewHolder onChildCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onChildBindViewHolder(RecyclerView.ViewHolder holder, int position);

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setFooterView(int layoutId) {
        if (footerLayout != layoutId) {
            footerLayout = layoutId;
            notifyDataSetChanged();
        }
    }

    public void removeFooterView() {
        setFooterView(0);
    }

    protected void onBindFooterViewHolder(RecyclerView.ViewHolder holder) {
    }

    private boolean isFooter(int position) {
        return footerLayout != 0 && position == getDataSourceCount();
    }

    @Override
    public int getItemCount() {
        return getDataSourceCount() + (footerLayout != 0 ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return isFooter(position) ? footerLayout : super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (footerLayout != 0 && viewType == footerLayout) {
            View footer = LayoutInflater.from(parent.getContext()).inflate(footerLayout, parent, false);
            return new RecyclerView.ViewHolder(footer) {
            };
        }
        return onChildCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isFooter(position)) {
            onBindFooterViewHolder(holder);
        } else {
            onChildBindViewHolder(holder, position);
        }
    }
}
