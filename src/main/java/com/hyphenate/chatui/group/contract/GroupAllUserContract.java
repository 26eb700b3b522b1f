/*
 * Declares the view and presenter roles for a screen that lists a group's users: the presenter
 * searches, loads and adds users, and the view redraws the list.
 */
package com.hyphenate.chatui.group.contract;

import cn.telvobex.feep.core.data.model.UserInfo2;

import java.util.List;

public interface GroupAllUserContract {

    interface IView {
        void refreshListData();
        void refreshListData(List<String> dataList);
        void showLoading();
        void hideLoading();
    }

    interface IPresenter {
        void queryContacts(String searchKey);
        void loadGroup();
        void getAllUserForServer();
        void addContract(List<UserInfo2> data);
        List<String> getAllUserList();
    }
}
