/*
 * Shows a list of DirectoryNode items, one name per row, and reports taps through the inherited
 * item-click listener. setNodes swaps in the list and refreshes every row, while
 * getDataSourceCount, onChildCreateViewHolder and onChildBindViewHolder supply the row count, row
 * creation and binding.
 */
package cn.telvobex.feep.collaboration.matter.adpater;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.telvobex.feep.collaboration.R;
import cn.telvobex.feep.collaboration.matter.model.DirectoryNode;
import cn.telvobex.feep.core.base.views.adapter.BaseRecyclerAdapter;

import java.util.List;

public class DirectoryAdapter extends BaseRecyclerAdapter {

    /**
     * Held by reference, not copied, and subclasses read it directly when binding their own rows.
     */
    public List<DirectoryNode> nodes;

    public void setNodes(List<DirectoryNode> nodes) {
        this.nodes = nodes;
        notifyDataSetChanged();
    }

    @Override
    public int getDataSourceCount() {
        // A null list counts as zero rows, so the adapter can be attached before setNodes is ever
        // called.
        return nodes == null ? 0 : nodes.size();
    }

    @Override
    public void onChildBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        DirectoryNodeHolder directoryNodeHolder = (DirectoryNodeHolder) holder;
        final DirectoryNode node = nodes.get(position);
        directoryNodeHolder.nameView.setText(node.name);
        // The listener is checked at tap time, so one set after binding still receives clicks; it
        // is given the row view and the bound node.
        directoryNodeHolder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(directoryNodeHolder.itemView, node);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onChildCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_matter_directory, parent, false);
        return new DirectoryNodeHolder(view);
    }

    public class DirectoryNodeHolder extends RecyclerView.ViewHolder {

        public TextView nameView;

        DirectoryNodeHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tvDepartmentName);
        }
    }
}
