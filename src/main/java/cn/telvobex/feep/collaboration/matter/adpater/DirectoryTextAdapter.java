/*
 * Variant of DirectoryAdapter that reuses its node list and count but inflates a different row
 * layout. It shows each name followed by "  >" and reports taps with a null view.
 */
package cn.telvobex.feep.collaboration.matter.adpater;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.telvobex.feep.collaboration.R;
import cn.telvobex.feep.collaboration.matter.model.DirectoryNode;

public class DirectoryTextAdapter extends DirectoryAdapter {

    @Override
    public void onChildBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast names this class's own nested DirectoryNodeHolder, a type distinct from the
        // parent's, so it works only because onChildCreateViewHolder below is overridden as well;
        // the two must change together.
        DirectoryNodeHolder directoryNodeHolder = (DirectoryNodeHolder) holder;
        final DirectoryNode node = nodes.get(position);
        directoryNodeHolder.nameView.setText(node.name + "  >");
        directoryNodeHolder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // Listeners receive null instead of the row view, so they cannot rely on the view
                // argument for this adapter.
                onItemClickListener.onItemClick(null, node);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onChildCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_matter_toptree, parent, false);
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
