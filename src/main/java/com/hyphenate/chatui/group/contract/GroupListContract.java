/*
 * Declares the view and presenter roles for a group list screen built on shared list components:
 * the presenter searches, pages and creates groups, and the view shows them, an empty state or a
 * chat.
 */
package com.hyphenate.chatui.group.contract;

import cn.telvobex.feep.core.base.component.ListPresenter;
import cn.telvobex.feep.core.base.component.ListDataView;
import cn.telvobex.feep.core.data.model.UserInfo2;

import com.hyphenate.chat.EMGroup;

import java.util.List;

public interface GroupListContract {
    interface IView extends ListDataView<EMGroup> {

        void startChatActivity(EMGroup emGroup);
        void setEmptyView();
        /**
         * Lets the presenter read the current search text from the view.
         */
        String getSearchKey();

        void showLoading();
        void hideLoading();
    }

    interface IPresenter extends ListPresenter {

        void onStart();
        void searchGroup(String content);
        void createNewGroup(List<UserInfo2> data);

        @Override
        boolean hasMoreData();
        @Override
        void loadMoreData();
        @Override
        void refreshListData();
        @Override
        void refreshListData(String flag);
    }
}
