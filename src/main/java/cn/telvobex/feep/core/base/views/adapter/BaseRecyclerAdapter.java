/*
 * Maps adapter positions onto three regions: position 0 is the header when one is set, the next
 * getDataSourceCount positions are the subclass's rows, and the position after them is the footer
 * when one is set. The header and footer layout ids double as their view types, so
 * onCreateViewHolder inflates them here and passes every other type to onChildCreateViewHolder.
 * Changing the header or the footer refreshes the whole list.
 */
package cn.telvobex.feep.core.base.views.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list adapter whose rows come from the subclass's child hooks, with an optional header row
 * before the first child and an optional footer row (for example a "loading more" row) after the
 * last. Child hooks get the child's own position.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, Object item);
    }

    /**
     * Kept for subclasses to call from their rows; this class never calls it.
     */
    protected OnItemClickListener onItemClickListener;
    /** Layout of the header row, also used as its view type; 0 means no header. */
    private int headerLayout;
    private View.OnClickListener onHeadClickListener;
    /** Layout of the footer row, also used as its view type; 0 means no footer. */
    private int footerLayout;

    public abstract int getDataSourceCount();

    public abstract RecyclerView.ViewHolder onChildCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onChildBindViewHolder(RecyclerView.ViewHolder holder, int position);

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnHeadClickListener(View.OnClickListener listener) {
        onHeadClickListener = listener;
    }

    public void setHeaderView(int layoutId) {
        if (headerLayout != layoutId) {
            headerLayout = layoutId;
            // Refreshes the whole list, because adding or removing the header shifts every
            // position by one.
            notifyDataSetChanged();
        }
    }

    public void removeHeaderView() {
        // A layout id of 0 stands for no header, as headerCount reads it.
        setHeaderView(0);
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

    private int headerCount() {
        return headerLayout != 0 ? 1 : 0;
    }

    private boolean isFooter(int position) {
        // Example: a header, 5 rows and a footer put the footer at position 1 + 5 = 6.
        return footerLayout != 0 && position == headerCount() + getDataSourceCount();
    }

    @Override
    public int getItemCount() {
        // Same example: 1 + 5 + 1 = 7 items.
        return headerCount() + getDataSourceCount() + (footerLayout != 0 ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Child rows get the default type 0, which can never equal a header or footer layout,
        // since 0 means none.
        if (headerLayout != 0 && position == 0) return headerLayout;
        return isFooter(position) ? footerLayout : super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (headerLayout != 0 && viewType == headerLayout) {
            View header = LayoutInflater.from(parent.getContext()).inflate(headerLayout, parent, false);
            // The listener is read at click time, so one set after the header was created still
            // applies.
            header.setOnClickListener(v -> {
                if (onHeadClickListener != null) onHeadClickListener.onClick(v);
            });
            return new RecyclerView.ViewHolder(header) {
            };
        }
        if (footerLayout != 0 && viewType == footerLayout) {
            View footer = LayoutInflater.from(parent.getContext()).inflate(footerLayout, parent, false);
            return new RecyclerView.ViewHolder(footer) {
            };
        }
        return onChildCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header is neither the footer nor at or past headerCount, so it is not bound here and
        // keeps its inflated views.
        if (isFooter(position)) {
            onBindFooterViewHolder(holder);
        } else if (position >= headerCount()) {
            // Example: with a header, adapter position 3 is child 2.
            onChildBindViewHolder(holder, position - headerCount());
        }
    }
}
