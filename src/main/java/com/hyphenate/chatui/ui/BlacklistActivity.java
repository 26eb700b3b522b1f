/*
 * Lists the blocked accounts from the contact manager as plain text rows, and a tap unblocks one.
 * The list's empty view appears when nobody is blocked.
 */
package com.hyphenate.chatui.ui;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chatui.R;

/** The IM accounts the user has blocked; tapping one unblocks it. */
public class BlacklistActivity extends BaseActivity {

    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.em_activity_blacklist);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        toolbar.setTitle(R.string.em_blacklist);
    }

    @Override
    public void bindView() {
        ListView listView = findViewById(R.id.blacklist_list);
        listView.setEmptyView(findViewById(R.id.blacklist_empty));
        // The adapter is filled once from the blacklist when the view is bound; after that, only
        // the taps below change it.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, EMClient.getInstance().contactManager().getBlackListUsernames());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            String username = adapter.getItem(position);
            // The account is unblocked first, then dropped from the adapter by name, which also
            // redraws the list.
            EMClient.getInstance().contactManager().removeUserFromBlackList(username);
            adapter.remove(username);
        });
    }
}
