/*
 * Acts as its own list presenter. Each search calls refreshListData with the typed words, scans
 * the whole stored conversation for text bodies that contain them, and hands every match to the
 * base list at once.
 */
package com.hyphenate.chatui.ui;

import android.text.TextUtils;

import cn.telvobex.feep.core.base.component.FESearchListActivity;
import cn.telvobex.feep.core.base.component.ListPresenter;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chatui.R;
import com.hyphenate.chatui.adapter.ChatRecordSearchAdapter;

import java.util.ArrayList;
import java.util.List;

/** Finds the text messages of a conversation (extra userId) that hold the typed words. */
public class ChatRecordSearchActivity extends FESearchListActivity<EMMessage> implements ListPresenter {

    @Override
    public void bindData() {
        super.bindData();
        et_Search.setHint(R.string.em_search_chat_record);
        setAdapter(new ChatRecordSearchAdapter(this));
        setPresenter(this);
    }

    @Override
    public boolean hasMoreData() {
        // There is no paging: the first load returns everything, so loadMoreData has nothing to
        // do.
        return false;
    }

    @Override
    public void loadMoreData() {
    }

    @Override
    public void refreshListData() {
        // searchKey is the base class's current search text.
        refreshListData(searchKey);
    }

    /** The conversation is on the device: all its matching messages come at once. */
    @Override
    public void refreshListData(String keyword) {
        List<EMMessage> found = new ArrayList<>();
        // An empty keyword gives an empty list, not every message.
        if (!TextUtils.isEmpty(keyword)) {
            for (EMMessage message : EMClient.getInstance().chatManager().getConversation(getIntent().getStringExtra("userId")).getAllMessages()) {
                // The match is case sensitive: "Hello" does not find "hello". A server file is a
                // text message whose text is the file name, so it is found by that name.
                if (message.getBody() instanceof EMTextMessageBody && ((EMTextMessageBody) message.getBody()).getMessage().contains(keyword)) found.add(message);
            }
        }
        refreshListData(found);
    }
}
