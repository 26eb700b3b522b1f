/*
 * Presenter that runs group member management for a view: loading the member list, filtering it by
 * nickname, removing and muting members, and handing over ownership. Muting, removal and owner
 * changes show a loading indicator, pass the work to a GroupDataProvider built around the group
 * looked up by id, and in the listener callbacks hide the indicator and report the outcome.
 * mUserList holds the last loaded members, which queryContacts filters and deleteUser prunes, so a
 * successful getAllUser comes first.
 */
package com.hyphenate.chatui.group.persenter;

import android.app.Activity;
import android.text.TextUtils;

import cn.telvobex.feep.core.common.ToastUtils2;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chatui.R;
import com.hyphenate.chatui.group.contract.GroupUserManageContract;
import com.hyphenate.chatui.group.model.EmUserItem;
import com.hyphenate.chatui.group.provider.GroupDataProvider;
import com.hyphenate.easeui.utils.EaseUserUtils;

import java.util.ArrayList;
import java.util.List;

public class GroupUserManagePresenter implements GroupUserManageContract.IPresenter {
    private GroupUserManageContract.IView mView;
    private GroupDataProvider mProvider;
    private EMGroup mGroup;
    /**
     * Starts empty and is replaced as a whole by each successful getAllUser, so searches before
     * that find nothing.
     */
    private List<EmUserItem> mUserList;

    public GroupUserManagePresenter(GroupUserManageContract.IView iView, String groupId) {
        mView = iView;
        mUserList = new ArrayList<>();
        // The group is looked up once by id; getAllUser later reads its member count from this
        // same object.
        mGroup = EMClient.getInstance().groupManager().getGroup(groupId);
        mProvider = new GroupDataProvider(mGroup);
    }

    @Override
    public void muteUser(List<EmUserItem> list) {
        mView.showLoading();
        mProvider.muteUsers(list, new GroupDataProvider.HandleListener<Boolean>() {
            @Override
            public void onFail() {
                mView.hideLoading();
                mView.showMessage(R.string.message_operation_fail);
            }

            @Override
            public void onSuccess(Boolean result) {
                mView.hideLoading();
                mView.showMessage(R.string.has_mute);
            }
        });
    }

    @Override
    public void unMuteUser(List<EmUserItem> list) {
    }

    @Override
    public void changeOwner(String newOwner) {
        mView.showLoading();
        mProvider.changeOwner(newOwner, new GroupDataProvider.HandleListener<Boolean>() {
            @Override
            public void onFail() {
                mView.hideLoading();
                mView.showMessage(R.string.change_the_owner_failed_please);
            }

            @Override
            public void onSuccess(Boolean result) {
                mView.hideLoading();
                mView.showMessage(R.string.change_the_change_owner_success);
                // RESULT_OK is set before finishing so the screen that opened this view learns the
                // owner changed.
                mView.setResult(Activity.RESULT_OK);
                mView.finish();
            }
        });
    }

    @Override
    public void queryContacts(String keyword) {
        // A null or empty keyword restores the full cached list instead of filtering.
        if (TextUtils.isEmpty(keyword)) {
            mView.refreshListData(mUserList);
        } else {
            final List<EmUserItem> userItemList = new ArrayList<>();
            for (EmUserItem emUserItem : mUserList) {
                String nick = EaseUserUtils.getUserNick(emUserItem.userId);
                // Plain substring match, so it is case-sensitive: keyword "an" matches nick "Jane"
                // but not "ANNA".
                if (nick.contains(keyword)) {
                    userItemList.add(emUserItem);
                }
            }
            mView.refreshListData(userItemList);
        }

    }

    @Override
    public void deleteUser(final List<EmUserItem> selectUsers) {
        mView.showLoading();
        // The provider takes bare user ids, so the selected items are turned into an id array of
        // the same length and order.
        final String[] users = new String[selectUsers.size()];
        for (int i = 0; i < selectUsers.size(); i++) {
            users[i] = selectUsers.get(i).userId;
        }
        mProvider.removeUsers(users, new GroupDataProvider.HandleListener<Boolean>() {
            @Override
            public void onFail() {
                ToastUtils2.showToast(R.string.del_user_fail);
                mView.hideLoading();
            }

            @Override
            public void onSuccess(Boolean result) {
                // The local cache is pruned only after the server call succeeds, so a failed
                // removal leaves the list unchanged.
                mUserList.removeAll(selectUsers);
                mView.refreshListData();
                // The selection counter goes back to zero because the selected members are now
                // gone.
                mView.setDeleteCount(0);
                mView.hideLoading();
            }
        });
    }

    @Override
    public void getAllUser() {
        mView.showRefresh(true);
        // Pull-to-refresh state is shown rather than the loading dialog, and the cached member
        // count is passed to the loader.
        mProvider.loadGroupUser(mGroup.getMemberCount(), new GroupDataProvider.HandleListener<List<String>>() {
            @Override
            public void onFail() {
                mView.showRefresh(false);
                ToastUtils2.showToast(R.string.load_user_fail);
            }

            @Override
            public void onSuccess(List<String> users) {
                mView.showRefresh(false);
                List<EmUserItem> emUserItems = new ArrayList<>();
                for (String user : users) {
                    emUserItems.add(new EmUserItem(user));
                }
                // Replacing the cache here makes later searches and deletions work on the fresh
                // members.
                mUserList = emUserItems;
                mView.refreshListData(emUserItems);
            }
        });
    }
}
