/*
 * Searches contacts and either forwards content to the contact the user taps or opens that
 * contact's details. Typing is debounced through a main-looper Handler: each change cancels the
 * pending search and schedules a new one 300 ms later, and an empty keyword clears the list
 * instead. ContactPresenter, created lazily on first use, answers through the ContactView methods:
 * the first page replaces the list, later pages are appended, and the footer shows whether more
 * pages follow. The Handler's pending work is dropped in onDestroy, so no search runs after the
 * page is gone.
 */
package cn.telvobex.feep.commonality;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.telvobex.feep.addressbook.AddressBookDetailActivity;
import cn.telvobex.feep.addressbook.ContactPresenter;
import cn.telvobex.feep.addressbook.ContactView;
import cn.telvobex.feep.addressbook.adapter.ContactSearchAdapter;
import cn.telvobex.feep.addressbook.forward.ForwardSender;
import cn.telvobex.feep.core.base.views.LoadMoreRecyclerView;
import cn.telvobex.feep.core.data.model.UserInfo2;

import com.hyphenate.chatui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches the address book by name or pinyin, a page at a time. A found contact gets what the
 * extras forward_msg_id, message_file_path or em_big_file_json carry, or else is opened.
 */
public class TheContactPersonSearchActivity extends AppCompatActivity implements ContactView {

    /**
     * Main looper, so the delayed search and the presenter's callbacks run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reads the keyword when it runs, not when it is scheduled, so it always searches the latest
     * text.
     */
    private final Runnable search = () -> presenter().search(keyword());
    private ContactPresenter presenter;
    private ContactSearchAdapter adapter;
    private EditText searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_person_search);
        searchView = findViewById(R.id.etSearch);
        LoadMoreRecyclerView list = findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ContactSearchAdapter(this);
        adapter.setEmptyView(findViewById(R.id.ivEmptyView));
        adapter.setListener((contact, position) -> onContactClick(contact));
        list.setAdapter(adapter);
        list.setOnLoadMoreListener(() -> presenter().loadMore(keyword()));
        findViewById(R.id.tvSearchCancel).setOnClickListener(v -> finish());
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cancelling first means only the last change within 300 ms triggers a search.
                handler.removeCallbacks(search);
                // Whitespace-only text counts as empty, because keyword() trims it.
                if (keyword().isEmpty()) {
                    adapter.clearContacts();
                } else {
                    handler.postDelayed(search, 300);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message, including a scheduled search.
        handler.removeCallbacksAndMessages(null);
    }

    private ContactPresenter presenter() {
        // The presenter shares this Handler, so onDestroy's cleanup also covers its pending work.
        if (presenter == null) presenter = new ContactPresenter(this, handler);
        return presenter;
    }

    private String keyword() {
        return searchView.getText().toString().trim();
    }

    private void onContactClick(UserInfo2 contact) {
        Intent extras = getIntent();
        // When ForwardSender reports that it handled the extras, the page closes; otherwise the
        // tap opens the contact's detail page with the user and department ids.
        if (ForwardSender.forward(this, contact.userId, contact.name, extras.getStringExtra("forward_msg_id"),
                extras.getStringExtra("message_file_path"), extras.getStringExtra("em_big_file_json"))) {
            finish();
        } else {
            startActivity(new Intent(this, AddressBookDetailActivity.class)
                    .putExtra("user_id", contact.userId).putExtra("department_id", contact.deptId));
        }
    }

    /** More pages follow. */
    @Override
    public void showLoading() {
        adapter.setFooterView(R.layout.core_refresh_bottom_loading);
    }

    /** No more pages. */
    @Override
    public void showEmpty() {
        adapter.removeFooterView();
    }

    @Override
    public void showContacts(List<UserInfo2> contacts) {
        // A copy is handed over, so later changes to the presenter's list do not touch the
        // adapter's data.
        adapter.setDataList(new ArrayList<>(contacts));
    }

    @Override
    public void appendContacts(List<UserInfo2> contacts) {
        adapter.addContacts(contacts);
    }
}
