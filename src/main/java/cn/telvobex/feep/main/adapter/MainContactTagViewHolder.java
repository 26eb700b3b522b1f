/*
 * Holds the single text view of a section tag row, found once by id, which the adapter fills with
 * the item's tag.
 */
package cn.telvobex.feep.main.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.telvobex.feep.R;

public class MainContactTagViewHolder extends RecyclerView.ViewHolder {

    public TextView tagView;

    public MainContactTagViewHolder(View itemView) {
        super(itemView);

        tagView = itemView.findViewById(R.id.contactTagTextView);
    }
}
