/*
 * Feeds the group list from groupManager().getAllGroups(), filtered by group name. Both refresh
 * paths end in searchGroup, which rebuilds the whole list each time, so there is no paging:
 * hasMoreData is false and loadMoreData hands the view an empty page. createNewGroup creates the
 * group and then refreshes with the view's current search key.
 */
package com.hyphenate.chatui.group.persenter;

import android.text.TextUtils;

import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.data.model.UserInfo2;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chatui.group.contract.GroupListContract;
import com.hyphenate.chatui.utils.IMHuanXinHelper;

import java.util.ArrayList;
import java.util.List;

/** The IM groups of the user, all on one page, narrowed by the view's search text; creates groups. */
public class GroupListPresenter implements GroupListContract.IPresenter {

    private final GroupListContract.IView view;

    public GroupListPresenter(GroupListContract.IView view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        refreshListData();
    }

    @Override
    public void searchGroup(String content) {
        // A null or empty key keeps every group; otherwise the group name must contain the key,
        // case-sensitively.
        List<EMGroup> found = new ArrayList<>();
        for (EMGroup group : EMClient.getInstance().groupManager().getAllGroups()) {
            if (TextUtils.isEmpty(content) || group.getGroupName().contains(content)) found.add(group);
        }
        // The empty notice comes first, and the view still receives the empty list afterwards.
        if (found.isEmpty()) view.setEmptyView();
        view.refreshListData(found);
    }

    /** A group of the login user and the contacts, named after its first members. */
    @Override
    public void createNewGroup(List<UserInfo2> data) {
        view.showLoading();
        IMHuanXinHelper im = IMHuanXinHelper.getInstance();
        List<String> members = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (UserInfo2 contact : data) {
            members.add(im.getImUserId(contact.userId));
            // At most three names make up the group name, e.g. contacts A, B, C and D give
            // "A、B、C".
            if (names.size() < 3) names.add(contact.name);
        }
        // The owner is the login user, mapped to an IM id like the members; it is passed apart
        // from the picked contacts.
        String owner = im.getImUserId(FeepCore.getCircleTransformation().getUserId());
        EMClient.getInstance().groupManager().createGroup(TextUtils.join("、", names), owner, members.toArray(new String[0]));
        view.hideLoading();
        // Refreshing after creation puts the new group in the list if its name passes the current
        // search key.
        refreshListData();
    }

    @Override
    public boolean hasMoreData() {
        return false;
    }

    @Override
    public void loadMoreData() {
        view.loadMoreListData(new ArrayList<>());
    }

    @Override
    public void refreshListData() {
        searchGroup(view.getSearchKey());
    }

    @Override
    public void refreshListData(String flag) {
        searchGroup(flag);
    }
}
