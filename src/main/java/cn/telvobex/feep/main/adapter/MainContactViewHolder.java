/*
 * Caches each child view of a contact row by id when the holder is created. MainContactAdapter can
 * then bind avatar, name, subtitle, indicators and the expand control without searching the view
 * tree again.
 */
package cn.telvobex.feep.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.telvobex.feep.R;

public class MainContactViewHolder extends RecyclerView.ViewHolder {
    public View containerView;
    public TextView nameView;
    public TextView subtitleView;
    public View groupIndicator;
    public View normalIndicator;
    public View selectedIndicator;
    public ImageView avatarView;
    public ImageView checkView;
    /**
     * The tap target for expanding; the adapter shows it only when the item's badge count is at
     * least 1 and attaches its click handler there.
     */
    public LinearLayout expandButton;
    public TextView expandLabel;
    public ImageView arrowView;

    public MainContactViewHolder(View itemView) {
        super(itemView);
        this.containerView = itemView.findViewById(R.id.contacItemContainerView);
        this.nameView = itemView.findViewById(R.id.contactItemNameTextView);
        this.subtitleView = itemView.findViewById(R.id.contactItemSubtitleTextView);
        // The dot views map to their ids out of order: normal is pointView1, group is pointView2,
        // selected is pointView3. The adapter keeps exactly one of them visible.
        this.groupIndicator = itemView.findViewById(R.id.pointView2);
        this.normalIndicator = itemView.findViewById(R.id.pointView1);
        this.selectedIndicator = itemView.findViewById(R.id.pointView3);
        this.avatarView = itemView.findViewById(R.id.avatarImageView);
        this.checkView = itemView.findViewById(R.id.checkImageView);
        this.expandButton = itemView.findViewById(R.id.contactItemExpandView);
        this.expandLabel = itemView.findViewById(R.id.expandTextView);
        this.arrowView = itemView.findViewById(R.id.arrowImageView);
    }
}
