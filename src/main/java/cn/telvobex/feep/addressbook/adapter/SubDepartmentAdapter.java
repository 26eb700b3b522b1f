/*
 * Renders sub-departments as text rows, giving the selected one, matched by deptId, a fixed
 * background color and every other row the selector drawable.
 */
package cn.telvobex.feep.addressbook.adapter;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.telvobex.feep.addressbook.R;
import cn.telvobex.feep.addressbook.model.Department;

public class SubDepartmentAdapter extends SelectableListAdapter<Department>{

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            convertView = View.inflate(parent.getContext(), R.layout.item_address_book_filter, null);
        }

        Department department = this.items.get(position);
        TextView dept = (TextView) convertView;
        // Both branches reset the background, so recycled rows do not keep the previous selection
        // color.
        if(this.selected != null && TextUtils.equals(department.deptId,selected.deptId)){
            convertView.setBackgroundColor(parent.getResources().getColor(R.color.ab_pop_sub_dept_bg));
        }else{
            // setBackground exists from API 16; older versions fall back to the deprecated
            // setBackgroundDrawable.
            if(Build.VERSION.SDK_INT >= 16){
                convertView.setBackground(parent.getResources().getDrawable(R.drawable.address_book_department_selector));
            }else{
                convertView.setBackgroundDrawable(parent.getResources().getDrawable(R.drawable.address_book_department_selector));
            }
        }
        dept.setText(department.name);
        return convertView;
    }
}
