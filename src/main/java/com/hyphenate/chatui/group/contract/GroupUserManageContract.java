/*
 * Separates the member management screen from its presenter: the presenter loads, filters and
 * changes members and reports back through the view. refreshListData() asks the view to redraw
 * under its own search text, while refreshListData(List) hands it the exact users to show.
 * setResult and finish mirror Activity's, letting the presenter close the screen with a result.
 */
package com.hyphenate.chatui.group.contract;

import com.hyphenate.chatui.group.model.EmUserItem;

import java.util.List;

/** The group member screen and its presenter: listing, searching, removing and muting members, handing over the group. */
public interface GroupUserManageContract {

    interface IView {
        void showLoading();

        void hideLoading();

        void showMessage(int messageId);

        void setResult(int resultCode);

        void finish();

        void refreshListData();

        void refreshListData(List<EmUserItem> users);

        void setDeleteCount(int count);

        void showRefresh(boolean refreshing);
    }

    interface IPresenter {
        void muteUser(List<EmUserItem> users);

        void unMuteUser(List<EmUserItem> users);

        void changeOwner(String newOwner);

        void queryContacts(String keyword);

        void deleteUser(List<EmUserItem> users);

        void getAllUser();
    }
}
