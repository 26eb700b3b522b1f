/*
 * Lets the group's owner act on members of the group named by the groupId extra. The list is
 * multiple-choice, and the shown field keeps the EmUserItem behind each row, so checked positions
 * map back to users. The presenter delivers users through refreshListData(List), which replaces
 * shown and the adapter together and clears the choices. After changing its own list, the
 * presenter calls refreshListData(), which reapplies the current search text. Delete and mute act
 * on all checked rows, change owner needs exactly one, and the delete button shows the checked
 * count.
 */
package com.hyphenate.chatui.group;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.ToastUtils2;

import com.hyphenate.chatui.R;
import com.hyphenate.chatui.group.contract.GroupUserManageContract;
import com.hyphenate.chatui.group.model.EmUserItem;
import com.hyphenate.chatui.group.persenter.GroupUserManagePresenter;
import com.hyphenate.easeui.utils.EaseUserUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The owner's member management of a group (extra groupId): the checked members are removed or
 * muted, or the one checked member is made the owner (which closes the screen with RESULT_OK).
 */
public class GroupUserManageActivity extends BaseActivity implements GroupUserManageContract.IView {

    private GroupUserManageContract.IPresenter presenter;
    /**
     * Kept parallel to the adapter: item i of shown is the user in row i, which checked() relies
     * on.
     */
    private final List<EmUserItem> shown = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private ListView listView;
    private EditText searchView;
    private Button deleteButton;

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.em_activity_group_user_manage);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        toolbar.setTitle(R.string.group_manage_members);
    }

    @Override
    public void bindView() {
        searchView = findViewById(R.id.etSearch);
        listView = findViewById(R.id.listView);
        // Multiple choice makes the ListView track checked positions, which checked() reads.
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice);
        listView.setAdapter(adapter);
        deleteButton = findViewById(R.id.btnDelete);
    }

    @Override
    public void bindData() {
        presenter = new GroupUserManagePresenter(this, getIntent().getStringExtra("groupId"));
        // Starts the button at the bare delete label before any member is loaded.
        setDeleteCount(0);
        presenter.getAllUser();
    }

    @Override
    public void bindListener() {
        // Each tap toggles a row's check, so the count is recomputed from all checked rows; e.g.
        // three checked rows show the label followed by (3).
        listView.setOnItemClickListener((parent, view, position, id) -> setDeleteCount(checked().size()));
        deleteButton.setOnClickListener(v -> {
            // Empty selections are ignored, so the presenter never receives an empty list from
            // this button.
            if (!checked().isEmpty()) presenter.deleteUser(checked());
        });
        findViewById(R.id.btnMute).setOnClickListener(v -> {
            if (!checked().isEmpty()) presenter.muteUser(checked());
        });
        findViewById(R.id.btnChangeOwner).setOnClickListener(v -> {
            List<EmUserItem> users = checked();
            // Exactly one checked member is required; none or several shows a toast instead.
            if (users.size() == 1) presenter.changeOwner(users.get(0).userId);
            else ToastUtils2.showToast(R.string.group_choose_one_owner);
        });
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                presenter.queryContacts(s.toString().trim());
            }
        });
    }

    private List<EmUserItem> checked() {
        List<EmUserItem> users = new ArrayList<>();
        // Walks the indices of shown rather than the adapter; SparseBooleanArray.get returns false
        // for positions that were never touched.
        SparseBooleanArray positions = listView.getCheckedItemPositions();
        for (int i = 0; i < shown.size(); i++) {
            if (positions.get(i)) users.add(shown.get(i));
        }
        return users;
    }

    @Override
    public void showLoading() {
        findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        findViewById(R.id.progressBar).setVisibility(View.GONE);
    }

    @Override
    public void showRefresh(boolean refreshing) {
        findViewById(R.id.progressBar).setVisibility(refreshing ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showMessage(int messageId) {
        ToastUtils2.showToast(messageId);
    }

    /** The presenter's list has changed: shown again under the search text. */
    @Override
    public void refreshListData() {
        // Running the query again keeps the current filter after a removal or mute, rather than
        // showing the full list.
        presenter.queryContacts(searchView.getText().toString().trim());
    }

    @Override
    public void refreshListData(List<EmUserItem> users) {
        shown.clear();
        shown.addAll(users);
        // Choices are cleared along with the data, since the old checked positions would now point
        // at other users.
        listView.clearChoices();
        adapter.clear();
        for (EmUserItem user : users) adapter.add(EaseUserUtils.getUserNick(user.userId));
        // The count returns to zero to match the cleared choices.
        setDeleteCount(0);
    }

    @Override
    public void setDeleteCount(int count) {
        // No suffix when nothing is checked: 0 gives the bare label, and 2 gives the label
        // followed by (2).
        deleteButton.setText(getString(R.string.button_delete) + (count > 0 ? "(" + count + ")" : ""));
    }
}
