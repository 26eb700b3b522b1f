package com.hyphenate.chatui.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chatui.R;
import com.hyphenate.chatui.adapter.ChatRecordSearchAdapter;

import java.util.ArrayList;
import java.util.List;

/** Finds the text messages of a conversation (extra userId) that hold the typed words. */
public class ChatRecordSearchActivity extends BaseActivity {

    private ChatRecordSearchAdapter adapter;

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.em_activity_chat_record_search);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        toolbar.setTitle(R.string.em_search_chat_record);
    }

    @Override
    public void bindView() {
        RecyclerView list = findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChatRecordSearchAdapter(this);
        list.setAdapter(adapter);
    }

    @Override
    public void bindListener() {
        ((EditText) findViewById(R.id.etSearch)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString().trim());
            }
        });
    }

    private void search(String keyword) {
        List<EMMessage> found = new ArrayList<>();
        if (!keyword.isEmpty()) {
            for (EMMessage message : EMClient.getInstance().chatManager().getConversation(getIntent().getStringExtra("userId")).getAllMessages()) {
                if (message.getBody() instanceof EMTextMessageBody && ((EMTextMessageBody) message.getBody()).getMessage().contains(keyword)) found.add(message);
            }
        }
        adapter.setDataList(found);
    }
}
