/*
 * Renders departments from the inherited list as check rows, showing the check icon on the one
 * whose deptId equals the selected department's deptId.
 */
package cn.telvobex.feep.addressbook.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feep.addressbook.R;
import cn.telvobex.feep.addressbook.model.Department;

public class DepartmentAdapter extends SelectableListAdapter<Department>{

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckViewHolder holder;
        // A row is inflated only when none is recycled, and its holder is kept in the view tag for
        // reuse.
        if(convertView == null){
            convertView = View.inflate(parent.getContext(), R.layout.item_address_book_position, null);
            holder = new CheckViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (CheckViewHolder) convertView.getTag();
        }

        Department department = this.items.get(position);
        if(this.selected != null && TextUtils.equals(department.deptId,selected.deptId)){
            holder.checkIcon.setVisibility(View.VISIBLE);
        }else{
            holder.checkIcon.setVisibility(View.INVISIBLE);
            holder.nameView.setTextColor(Color.parseColor("#17191A"));
        }
        // The name is set on every bind because recycled rows still carry the previous
        // department's text.
        holder.nameView.setText(department.name);
        return convertView;
    }
}
