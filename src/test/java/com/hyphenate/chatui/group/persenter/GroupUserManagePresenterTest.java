/*
 * Drives GroupUserManagePresenter against the client's group manager, using a three-person contact
 * book and a group owned by u1001. The view stub records only messages, results, finish and list
 * refreshes into calls, so the tests assert the exact sequence of what the presenter tells the
 * view. settle() sleeps and drains the main looper in turns, giving work the presenter runs
 * elsewhere time to post back.
 */
package com.hyphenate.chatui.group.persenter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.data.model.UserInfo2;
import cn.telvobex.feep.protocol.ProtocolAdapter;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chatui.group.contract.GroupUserManageContract;
import com.hyphenate.chatui.group.model.EmUserItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GroupUserManagePresenterTest {

    private final List<String> calls = new ArrayList<>();
    private EMGroup group;
    private GroupUserManagePresenter presenter;

    @Before
    public void setUp() {
        List<UserInfo2> book = new ArrayList<>();
        String[][] people = {{"u1001", "张三"}, {"u1002", "李四"}, {"u1003", "王五"}};
        for (String[] person : people) {
            UserInfo2 contact = new UserInfo2();
            contact.userId = person[0];
            contact.name = person[1];
            book.add(contact);
        }
        ((ProtocolAdapter) FeepCore.getSettings()).setContacts(book);
        // u1001 creates the group with u1002 and u1003, so it starts with three members and u1001
        // as owner.
        group = EMClient.getInstance().groupManager().createGroup("研发群", "u1001", new String[]{"u1002", "u1003"});
        presenter = new GroupUserManagePresenter(new GroupUserManageContract.IView() {
            public void showLoading() {
            }

            public void hideLoading() {
            }

            public void showMessage(int messageId) {
                calls.add("message " + messageId);
            }

            public void setResult(int resultCode) {
                calls.add("result " + resultCode);
            }

            public void finish() {
                calls.add("finish");
            }

            public void refreshListData() {
                calls.add("refresh");
            }

            public void refreshListData(List<EmUserItem> users) {
                List<String> ids = new ArrayList<>();
                for (EmUserItem user : users) ids.add(user.userId);
                calls.add("list " + ids);
            }

            public void setDeleteCount(int count) {
            }

            public void showRefresh(boolean refreshing) {
            }
        }, group.getGroupId());
    }

    private void settle() throws InterruptedException {
        // Fifty rounds of a 10 ms sleep and a main-looper drain, about half a second in all, to
        // let results from other threads be posted and then delivered.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void membersAreListedFoundByNameRemovedAndTheGroupHandedOver() throws Exception {
        presenter.getAllUser();
        settle();
        // The query narrows the list to u1002. No settle comes before the next call, yet its entry
        // comes before "refresh", so the filtering completes within this call.
        presenter.queryContacts("李");
        // Removing u1003 gives "refresh"; the empty query after settling then lists the remaining
        // u1001 and u1002.
        presenter.deleteUser(Collections.singletonList(new EmUserItem("u1003")));
        settle();
        presenter.queryContacts("");
        // Handing over to u1002 reports the success message, RESULT_OK and finish, in that order.
        presenter.changeOwner("u1002");
        settle();

        assertEquals(Arrays.asList("list [u1001, u1002, u1003]", "list [u1002]", "refresh", "list [u1001, u1002]",
                "message " + com.hyphenate.chatui.R.string.change_the_change_owner_success, "result " + Activity.RESULT_OK, "finish"), calls);
        // The removal took effect on the group object as well as in the view.
        assertEquals(Arrays.asList("u1001", "u1002"), group.getMembers());
    }

    @Test
    public void theOwnerCannotBeRemovedNorAStrangerMadeOwner() throws Exception {
        presenter.getAllUser();
        settle();
        // Removing the owner adds nothing to calls, and handing over to u9999, who is not a
        // member, reports only the failure message, with no result or finish.
        presenter.deleteUser(Collections.singletonList(new EmUserItem("u1001")));
        presenter.changeOwner("u9999");
        settle();

        assertEquals(Arrays.asList("list [u1001, u1002, u1003]", "message " + com.hyphenate.chatui.R.string.change_the_owner_failed_please), calls);
        assertEquals(3, group.getMemberCount());
    }
}
