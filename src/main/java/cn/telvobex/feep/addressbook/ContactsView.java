/*
 * Declares the callbacks a contacts screen offers: showing or hiding loading, showing contacts,
 * common groups, search results or an empty state, and showing the chosen company, department and
 * position with a tab-selection flag.
 */
package cn.telvobex.feep.addressbook;

import cn.telvobex.feep.addressbook.model.CommonGroup;
import cn.telvobex.feep.addressbook.model.Department;
import cn.telvobex.feep.addressbook.model.Position;
import cn.telvobex.feep.core.data.model.UserInfo2;

import java.util.List;

public interface ContactsView {

    void showLoading();

    void hideLoading();

    void showContacts(List<UserInfo2> contacts);

    void showGroups(List<CommonGroup> groups);

    void showDepartmentInfo(Department company, Department department, Department currentDepartment, Position position, boolean isShowTabSelection);

    void showSearchResults(List<UserInfo2> results);

    void showEmpty();
}
