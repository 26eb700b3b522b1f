/*
 * Finds the four shortcut buttons of the contact list header once, at construction.
 * MainContactAdapter then toggles their visibility and attaches click handlers when it binds the
 * header row.
 */
package cn.telvobex.feep.main.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.telvobex.feep.R;

public class MainContactHeaderViewHolder extends RecyclerView.ViewHolder {
    
    public TextView chatView;
    public TextView subordinatesView;
    public TextView scanView;
    public TextView inviteView;

    public MainContactHeaderViewHolder(View itemView) {
        super(itemView);
        this.scanView = itemView.findViewById(R.id.scanView);
        this.chatView = itemView.findViewById(R.id.chatView);
        this.subordinatesView = itemView.findViewById(R.id.subordinatesView);
        this.inviteView = itemView.findViewById(R.id.inviteView);
    }
}
