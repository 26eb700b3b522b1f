/*
 * Lists the login user's subordinates with a letter bar for jumping. bindData asks UserService for
 * the subordinates tag, and a failure becomes an empty list, so it looks the same as having none.
 * showContacts sorts the list by pinyin, hands the same list to the adapter and to its letter
 * index, and gives the resulting letters to the bar. A row tap first tries ForwardSender.forward
 * with the launching intent's extras and opens the contact's detail only when there is nothing to
 * forward.
 */
package cn.telvobex.feep.addressbook;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.telvobex.feep.addressbook.adapter.MineDepartmentAdapter;
import cn.telvobex.feep.addressbook.entity.CommonTagRequest;
import cn.telvobex.feep.addressbook.forward.ForwardSender;
import cn.telvobex.feep.addressbook.network.ContactRepository;
import cn.telvobex.feep.addressbook.network.UserService;
import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FELetterListView;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.data.model.UserInfo2;

import com.hyphenate.chatui.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The login user's subordinates. A tap forwards what the extras forward_msg_id, message_file_path or
 * em_big_file_json carry to the contact, or else opens the contact.
 */
public class SubordinatesActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private FELetterListView letterListView;
    private MineDepartmentAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addressbook2_activity_main);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        toolbar.setTitle(R.string.addressbook_subordinates);
    }

    @Override
    public void bindView() {
        recyclerView = findViewById(R.id.recyclerView);
        letterListView = findViewById(R.id.rcv_sortView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MineDepartmentAdapter(this);
        adapter.setEmptyView(findViewById(R.id.emptyView));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void bindData() {
        UserService.getInstance().getUsersByType(CommonTagRequest.TYPE_SUBORDINATES)
                .onErrorReturnItem(new ArrayList<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showContacts, Throwable::printStackTrace);
    }

    @Override
    public void bindListener() {
        letterListView.setOnTouchingLetterChangedListener(letter -> {
            // The bar gives an upper-case letter, but the index is keyed by lower-case first
            // pinyin characters, so "Z" is looked up as 'z'.
            int position = adapter.getPositionForLetter(letter.toLowerCase(Locale.ROOT).charAt(0));
            // -1 means no row starts with that letter, so nothing scrolls. An offset of 0 puts the
            // first matching row at the top.
            if (position != -1) ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        });
        adapter.setListener((contact, position) -> {
            // Read at tap time from the intent that started the screen, so each tap forwards the
            // same payload.
            Intent extras = getIntent();
            // forward returns false only when all three extras are empty. Only then does the
            // detail screen open, with user_id and department_id.
            if (!ForwardSender.forward(this, contact.userId, contact.name, extras.getStringExtra("forward_msg_id"),
                    extras.getStringExtra("message_file_path"), extras.getStringExtra("em_big_file_json"))) {
                startActivity(new Intent(this, AddressBookDetailActivity.class)
                        .putExtra("user_id", contact.userId).putExtra("department_id", contact.deptId));
            }
        });
    }

    private void showContacts(List<UserInfo2> contacts) {
        // The sort must come first: buildLetterIndex records the first row of each letter and
        // assumes pinyin order. It sorts the given list in place.
        Collections.sort(contacts, ContactRepository.PINYIN_ORDER);
        adapter.setDataList(contacts);
        // Gets the same sorted list as setDataList, so the indexed positions are the rows actually
        // shown.
        adapter.buildLetterIndex(contacts);
        letterListView.setShowLetters(adapter.getLetters());
    }
}
