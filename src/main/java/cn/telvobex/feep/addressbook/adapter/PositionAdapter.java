/*
 * Renders positions as check rows, comparing position strings rather than ids to find the selected
 * one, which gets the check icon and accent color.
 */
package cn.telvobex.feep.addressbook.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feep.addressbook.R;
import cn.telvobex.feep.addressbook.model.Position;

public class PositionAdapter extends SelectableListAdapter<Position> {

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckViewHolder holder;
        // A row is inflated only when none is recycled, with its holder kept in the view tag.
        if(convertView == null){
            convertView = View.inflate(parent.getContext(), R.layout.item_address_book_position, null);
            holder = new CheckViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (CheckViewHolder) convertView.getTag();
        }

        Position position1 = this.items.get(position);
        // Two positions with the same text count as the same selection, so every row with a
        // matching title is checked.
        if(this.selected != null && TextUtils.equals(position1.position, selected.position)){
            holder.checkIcon.setVisibility(View.VISIBLE);
            holder.nameView.setTextColor(parent.getContext().getResources().getColor(R.color.defaultColorAccent));
        }else{
            holder.checkIcon.setVisibility(View.INVISIBLE);
            holder.nameView.setTextColor(parent.getContext().getResources().getColor(R.color.text_bright_color));
        }
        holder.nameView.setText(position1.position);
        return convertView;
    }
}
