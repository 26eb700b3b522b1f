/*
 * Lists the user's IM groups through GroupListAdapter and GroupListPresenter. The search bar is
 * hidden and getSearchKey returns null, so the presenter shows every group. A tap either forwards
 * the content named in this screen's launch extras to the group or just opens its chat. New groups
 * are made from contacts picked in AddressBookPicker, handed back through DataKeeper under the
 * request code; the presenter creates the group and reloads the list. Loading shows as the list's
 * pull-to-refresh spinner.
 */
package com.hyphenate.chatui.group;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.telvobex.feep.addressbook.forward.ForwardSender;
import cn.telvobex.feep.addressbook.picker.AddressBookPicker;
import cn.telvobex.feep.core.base.component.FEListActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.DataKeeper;
import cn.telvobex.feep.core.common.ToastUtils2;
import cn.telvobex.feep.core.data.model.UserInfo2;

import com.hyphenate.chat.EMGroup;
import com.hyphenate.chatui.R;
import com.hyphenate.chatui.group.adapter.GroupListAdapter;
import com.hyphenate.chatui.group.contract.GroupListContract;
import com.hyphenate.chatui.group.persenter.GroupListPresenter;
import com.hyphenate.chatui.utils.IMHuanXinHelper;

import java.util.List;

/**
 * The user's IM groups. A tap opens the group's chat, forwarding what the extras forward_msg_id,
 * message_file_path or em_big_file_json carry; "new" makes a group of contacts picked for it.
 */
public class GroupListActivity extends FEListActivity<EMGroup> implements GroupListContract.IView {

    /**
     * Also the DataKeeper key under which the picker leaves the chosen contacts.
     */
    private static final int PICK_MEMBERS = 3101;
    private GroupListContract.IPresenter presenter;

    @Override
    protected void toolBar(FEToolbar toolbar) {
        toolbar.setTitle(R.string.group_list_title);
        toolbar.setRightText(R.string.group_list_create);
        toolbar.setRightTextClickListener(v -> {
            AddressBookPicker picker = new AddressBookPicker(this);
            picker.setRequestCode(PICK_MEMBERS);
            picker.setMultiSelect();
            picker.setTitle(getString(R.string.group_list_create));
            picker.start();
        });
    }

    @Override
    public void bindData() {
        // The search bar is hidden and getSearchKey returns null, so refreshes list all groups.
        layoutSearch.setVisibility(View.GONE);
        GroupListAdapter adapter = new GroupListAdapter();
        adapter.setOnItemClickListener((view, item) -> startChatActivity((EMGroup) item));
        setAdapter(adapter);
        presenter = new GroupListPresenter(this);
        setPresenter(presenter);
        // This is the presenter's onStart, called once when the data is bound, not the activity
        // lifecycle callback.
        presenter.onStart();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_MEMBERS && resultCode == Activity.RESULT_OK) {
            List<UserInfo2> members = (List<UserInfo2>) DataKeeper.getInstance().getKeepData(PICK_MEMBERS);
            // Removed right after reading, so a later pick starts from an empty entry.
            DataKeeper.getInstance().removeKeepData(PICK_MEMBERS);
            if (members != null && !members.isEmpty()) presenter.createNewGroup(members);
        }
    }

    /** With nothing to forward, the chat opens as it is. */
    @Override
    public void startChatActivity(EMGroup emGroup) {
        Intent extras = getIntent();
        // The launch Intent's extras decide what is forwarded; a screen opened without them passes
        // three nulls.
        if (!ForwardSender.forward(this, emGroup.getGroupId(), emGroup.getGroupName(), extras.getStringExtra("forward_msg_id"),
                extras.getStringExtra("message_file_path"), extras.getStringExtra("em_big_file_json"))) {
            // Falls back to opening the group's chat directly, by group id and name.
            IMHuanXinHelper.getInstance().forwardMsg2User(this, emGroup.getGroupId(), emGroup.getGroupName(), null);
        }
    }

    @Override
    public void setEmptyView() {
        // An empty result shows a toast, not an empty-state view.
        ToastUtils2.showToast(R.string.group_list_empty);
    }

    @Override
    public String getSearchKey() {
        // The presenter's searchGroup treats null as no filter.
        return null;
    }

    @Override
    public void showLoading() {
        listView.getRefreshLayout().setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        listView.getRefreshLayout().setRefreshing(false);
    }
}
