/*
 * Renders common groups from the inherited list as rows of check icon plus name, marking the group
 * whose groupId equals the selected group's groupId.
 */
package cn.telvobex.feep.addressbook.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feep.addressbook.R;
import cn.telvobex.feep.addressbook.model.CommonGroup;

public class CommonGroupAdapter extends SelectableListAdapter<CommonGroup>{

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckViewHolder holder;
        // A new row is inflated only when no recycled view is offered, and its holder is cached as
        // the view tag so reused rows skip the view lookups.
        if(convertView == null){
            convertView = View.inflate(parent.getContext(), R.layout.item_address_book_position, null);
            holder = new CheckViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (CheckViewHolder) convertView.getTag();
        }

        CommonGroup group = this.items.get(position);
        // Both branches set the icon visibility and the text color, so a recycled row never keeps
        // the previous item's highlight.
        if(this.selected != null && TextUtils.equals(group.groupId,selected.groupId)){
            holder.checkIcon.setVisibility(View.VISIBLE);
            holder.nameView.setTextColor(parent.getContext().getResources().getColor(R.color.defaultColorAccent));
        }else{
            holder.checkIcon.setVisibility(View.INVISIBLE);
            holder.nameView.setTextColor(parent.getContext().getResources().getColor(R.color.text_bright_color));
        }
        holder.nameView.setText(group.groupName);
        return convertView;
    }
}
