/*
 * Sets a footer row when it is constructed and redraws only that row when the load state changes.
 * Each time the footer is bound, its progress bar and label are set from loadState. In the idle
 * state the label is made invisible rather than gone, so it keeps its space in the row.
 */
package cn.telvobex.feep.core.base.views.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.telvobex.feep.core.R;

/**
 * Message list adapter whose last row always shows the load state: 1 loading, 2 idle (an empty
 * row), 3 no more messages.
 */
public abstract class BaseMessageRecyclerAdapter extends BaseRecyclerAdapter {

    /**
     * Starts idle, so the footer is an empty row until setLoadState is called.
     */
    private int loadState = 2;

    public BaseMessageRecyclerAdapter() {
        setFooterView(R.layout.core_refresh_bottom_loading);
    }

    public int getFooterBackgroundColor() {
        return Color.WHITE;
    }

    public void setLoadState(int state) {
        loadState = state;
        // While the footer is set it is the last item, so only that row is bound again.
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    protected void onBindFooterViewHolder(RecyclerView.ViewHolder holder) {
        holder.itemView.setBackgroundColor(getFooterBackgroundColor());
        holder.itemView.findViewById(R.id.progressBar).setVisibility(loadState == 1 ? View.VISIBLE : View.GONE);
        TextView label = holder.itemView.findViewById(R.id.tvLoadingLabel);
        label.setVisibility(loadState == 2 ? View.INVISIBLE : View.VISIBLE);
        label.setText(loadState == 3 ? R.string.core_load_end : R.string.core_loading);
    }
}
