/*
 * Shows the members of the IM group named by the groupId extra as nicknames, and passes search
 * text to the presenter, which answers through refreshListData. The toolbar's add action opens
 * AddressBookPicker; the picked contacts come back through DataKeeper under the request code, not
 * in the result Intent. The manage button is visible only to the group's owner and opens
 * GroupUserManageActivity. When that screen returns OK, the member list is reloaded and the owner
 * check is redone, since ownership may have been handed over.
 */
package com.hyphenate.chatui.group;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import cn.telvobex.feep.addressbook.picker.AddressBookPicker;
import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.DataKeeper;
import cn.telvobex.feep.core.component.LoadingDialog;
import cn.telvobex.feep.core.data.model.UserInfo2;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chatui.R;
import com.hyphenate.chatui.group.contract.GroupAllUserContract;
import com.hyphenate.chatui.group.persenter.GroupAllUserPresenter;
import com.hyphenate.easeui.utils.EaseUserUtils;

import java.util.List;

/**
 * The members of a group (extra groupId), searchable by name; contacts can be added, and the owner
 * manages the members (removing, muting, handing the group over).
 */
public class GroupAllUserActivity extends BaseActivity implements GroupAllUserContract.IView {

    /**
     * Both request codes also serve as DataKeeper keys for results; they are kept apart from
     * GroupListActivity's 3101.
     */
    private static final int PICK_MEMBERS = 3102, MANAGE = 3103;
    private String groupId;
    private GroupAllUserContract.IPresenter presenter;
    private ArrayAdapter<String> adapter;
    private EditText searchView;

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        // Read before super.onCreate, so groupId is already set if the base class calls back into
        // toolBar or bindData while it is creating.
        groupId = getIntent().getStringExtra("groupId");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.em_activity_group_all_user);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        toolbar.setTitle(R.string.all_members);
        toolbar.setRightText(R.string.group_add_members);
        toolbar.setRightTextClickListener(v -> {
            AddressBookPicker picker = new AddressBookPicker(this);
            picker.setRequestCode(PICK_MEMBERS);
            picker.setMultiSelect();
            picker.setTitle(getString(R.string.group_add_members));
            picker.start();
        });
    }

    @Override
    public void bindView() {
        searchView = findViewById(R.id.etSearch);
        // Rows hold nicknames only, with no click handling per member.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ((ListView) findViewById(R.id.listView)).setAdapter(adapter);
        findViewById(R.id.btnManage).setOnClickListener(v ->
                startActivityForResult(new Intent(this, GroupUserManageActivity.class).putExtra("groupId", groupId), MANAGE));
    }

    @Override
    public void bindData() {
        presenter = new GroupAllUserPresenter(this, groupId);
        presenter.loadGroup();
        // Relies on the group being in the IM client's local store, since showManage reads the
        // owner from groupManager().getGroup(groupId).
        showManage();
    }

    @Override
    public void bindListener() {
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change, including clearing the field, queries again; an empty key brings
                // back the full member list.
                presenter.queryContacts(s.toString().trim());
            }
        });
    }

    private void showManage() {
        // Compares the IM login user with the group's owner; TextUtils.equals accepts null on
        // either side without throwing.
        boolean owner = TextUtils.equals(EMClient.getInstance().getCurrentUser(), EMClient.getInstance().groupManager().getGroup(groupId).getOwner());
        findViewById(R.id.btnManage).setVisibility(owner ? View.VISIBLE : View.GONE);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or manage screen changes nothing here.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == PICK_MEMBERS) {
            // The picker leaves its result in DataKeeper under the request code; the entry is
            // removed right after reading, so a later pick cannot see stale contacts.
            List<UserInfo2> picked = (List<UserInfo2>) DataKeeper.getInstance().getKeepData(PICK_MEMBERS);
            DataKeeper.getInstance().removeKeepData(PICK_MEMBERS);
            if (picked != null && !picked.isEmpty()) presenter.addContract(picked);
        } else if (requestCode == MANAGE) {
            // After the manage screen reports OK, both the member list and the owner's button
            // visibility are refreshed.
            presenter.getAllUserForServer();
            showManage();
        }
    }

    @Override
    public void refreshListData() {
        refreshListData(presenter.getAllUserList());
    }

    @Override
    public void refreshListData(List<String> dataList) {
        adapter.clear();
        // Maps each IM user id to its nickname for display; rows stay in the same order as
        // dataList.
        for (String user : dataList) adapter.add(EaseUserUtils.getUserNick(user));
    }

    @Override
    public void showLoading() {
        LoadingDialog.show(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismiss();
    }
}
