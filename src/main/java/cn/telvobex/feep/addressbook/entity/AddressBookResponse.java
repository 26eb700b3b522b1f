/*
 * Gson fills it from the body of the address-book answer. AddressBookHelper requires the inherited
 * error code to be "0" before passing departments and users on.
 */
package cn.telvobex.feep.addressbook.entity;

import cn.telvobex.feep.addressbook.model.Department;
import cn.telvobex.feep.core.data.model.UserInfo2;
import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class AddressBookResponse extends ResponseContent {

    private List<Department> departments;
    private List<UserInfo2> users;

    public List<Department> getDepartments() {
        return departments;
    }

    public List<UserInfo2> getUsers() {
        return users;
    }
}
