/*
 * Declares callbacks for choosing a category, changing company, department and position, searching
 * by keyword, and starting an intent for a department id.
 */
package cn.telvobex.feep.addressbook;

import android.content.Intent;

import cn.telvobex.feep.addressbook.model.Department;
import cn.telvobex.feep.addressbook.model.Position;

public interface DepartmentActionListener {

    void onCategorySelected(String dept);

    void onDepartmentChanged(Department company, Department department, Department current, Position position);

    void onSearch(String keyword);

    void startActivityFor(String deptId, Intent intent);
}
