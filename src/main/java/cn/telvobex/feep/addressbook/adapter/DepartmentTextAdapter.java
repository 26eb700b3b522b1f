/*
 * Renders departments as bare text rows, colouring the one whose deptId matches the selected
 * department with the accent color and the rest with the regular text color.
 */
package cn.telvobex.feep.addressbook.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.telvobex.feep.addressbook.R;
import cn.telvobex.feep.addressbook.model.Department;

public class DepartmentTextAdapter extends SelectableListAdapter<Department> {

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            convertView = View.inflate(parent.getContext(), R.layout.item_address_book_filter, null);
        }

        Department department = this.items.get(position);
        // The root of the filter layout is itself a TextView, so the row view is cast directly and
        // no holder is needed.
        TextView dept = (TextView) convertView;
        dept.setText(department.name);
        if(this.selected != null && TextUtils.equals(selected.deptId, department.deptId)){
            dept.setTextColor(parent.getContext().getResources().getColor(R.color.defaultColorAccent));
        }else{
            dept.setTextColor(parent.getContext().getResources().getColor(R.color.text_bright_color));
        }

        return convertView;
    }
}
