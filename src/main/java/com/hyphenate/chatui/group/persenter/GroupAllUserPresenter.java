/*
 * Keeps the member ids of one IM group and feeds them to the view. loadGroup has to run first: it
 * caches the group from the IM client's local store, and every later call reads that cached group.
 * Searching filters the held ids by nickname without loading again. Adding contacts converts them
 * to IM ids, adds them to the group and reloads the members.
 */
package com.hyphenate.chatui.group.persenter;

import android.text.TextUtils;

import cn.telvobex.feep.core.data.model.UserInfo2;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chatui.group.contract.GroupAllUserContract;
import com.hyphenate.chatui.utils.IMHuanXinHelper;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.List;

/** The members of one IM group, narrowed by name; adds contacts to it. */
public class GroupAllUserPresenter implements GroupAllUserContract.IPresenter {

    private final GroupAllUserContract.IView view;
    private final String groupId;
    private EMGroup group;
    /**
     * Starts empty, so queryContacts and getAllUserList have a list before the first load.
     */
    private List<String> users = new ArrayList<>();

    public GroupAllUserPresenter(GroupAllUserContract.IView view, String groupId) {
        this.view = view;
        this.groupId = groupId;
    }

    @Override
    public void loadGroup() {
        group = EMClient.getInstance().groupManager().getGroup(groupId);
        getAllUserForServer();
    }

    @Override
    public void getAllUserForServer() {
        view.showLoading();
        // The members come from the group object cached by loadGroup.
        users = group.getMembers();
        view.hideLoading();
        view.refreshListData(users);
    }

    @Override
    public void queryContacts(String searchKey) {
        if (TextUtils.isEmpty(searchKey)) {
            view.refreshListData(users);
            return;
        }
        List<String> found = new ArrayList<>();
        for (String user : users) {
            // Matches a case-sensitive substring of the nickname: "an" finds "Jane" but not
            // "Anna".
            if (EaseUserUtils.getUserNick(user).contains(searchKey)) found.add(user);
        }
        view.refreshListData(found);
    }

    @Override
    public void addContract(List<UserInfo2> data) {
        List<String> added = new ArrayList<>();
        // Contacts carry app user ids; the IM helper maps each one to its IM user id.
        for (UserInfo2 contact : data) added.add(IMHuanXinHelper.getInstance().getImUserId(contact.userId));
        try {
            EMClient.getInstance().groupManager().addUsersToGroup(groupId, added.toArray(new String[0]));
        } catch (HyphenateException e) {
            e.printStackTrace();
        }
        // The members are reloaded whether or not the add succeeded.
        getAllUserForServer();
    }

    @Override
    public List<String> getAllUserList() {
        return users;
    }
}
