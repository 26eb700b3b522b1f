/*
 * Holds a department's display name, copied from a Department's name field, or left null by the
 * no-argument constructor.
 */
package cn.telvobex.feep.addressbook.department;

import cn.telvobex.feep.addressbook.model.Department;

public class DepartmentNameItem {

    public String departmentName;

    public DepartmentNameItem(Department dept) {

        String departmentId = dept.deptId;
        departmentName = dept.name;
    }

    public DepartmentNameItem() {
    }
}
