package cn.telvobex.feep.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.telvobex.feep.addressbook.AddressBookDetailActivity;
import cn.telvobex.feep.addressbook.MineAttentionActivity;
import cn.telvobex.feep.addressbook.MineDepartmentActivity;
import cn.telvobex.feep.addressbook.OrganizationStructureActivity;
import cn.telvobex.feep.addressbook.SubordinatesActivity;
import cn.telvobex.feep.auth.views.CaptureActivity;
import cn.telvobex.feep.qrcode.MeetingSignIn;
import cn.telvobex.feep.commonality.TheContactPersonSearchActivity;
import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.ToastUtils2;
import cn.telvobex.feep.main.adapter.ContactItem;
import cn.telvobex.feep.main.adapter.MainContactAdapter;

import com.hyphenate.chatui.R;
import com.hyphenate.chatui.group.GroupListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The contacts tab: the header shortcuts and the ways into the address book (organisation, the
 * user's own department, followed contacts, groups). In forward mode (a subclass picking where to
 * forward a message) there is no header. A scanned code that is a colleague's user id opens that
 * colleague.
 */
public class MainContactFragment extends Fragment implements MainContactAdapter.HeaderClickListener {

    static final int ITEM_ORGANIZATION = 1;
    static final int ITEM_DEPARTMENT = 2;
    static final int ITEM_GROUP = 6;
    static final int ITEM_ATTENTION = 7;
    private static final int REQUEST_SCAN = 10010;

    protected FEToolbar toolBar;
    protected boolean forwardMode;
    protected MainContactAdapter adapter;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_contact, container, false);
        bindView(view);
        loadContacts();
        return view;
    }

    public void bindView(View view) {
        toolBar = view.findViewById(R.id.toolBar);
        toolBar.setTitle(R.string.main_tab_contact);
        toolBar.setNavigationVisibility(View.GONE);
        RecyclerView list = view.findViewById(R.id.contactRecyclerView);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MainContactAdapter(getActivity());
        adapter.setHeaderListener(this);
        adapter.setItemClickListener(this::onItemClick);
        adapter.setExpandListener(expanded -> adapter.notifyDataSetChanged());
        list.setAdapter(adapter);
        view.findViewById(R.id.layoutContactSearch).setOnClickListener(v -> open(TheContactPersonSearchActivity.class));
    }

    /** The rows: the header, then the entries; the user's department comes from the address book. */
    void loadContacts() {
        List<ContactItem> items = new ArrayList<>();
        items.add(new ContactItem.Builder().setTag("header").build());
        items.add(entry(ITEM_ORGANIZATION, R.string.contact_organization, R.drawable.contact_entry_organization));
        items.add(entry(ITEM_DEPARTMENT, R.string.contact_my_department, R.drawable.contact_entry_department));
        items.add(entry(ITEM_ATTENTION, R.string.contact_my_attention, R.drawable.contact_entry_attention));
        items.add(entry(ITEM_GROUP, R.string.contact_group, R.drawable.contact_entry_group));
        onContactsLoaded(items);

        String userId = FeepCore.getCircleTransformation().getUserId();
        FeepCore.getSettings().queryUserInfo(userId).subscribe(self -> {
            for (ContactItem item : items) {
                if (item.id == ITEM_DEPARTMENT && !TextUtils.isEmpty(self.deptName)) {
                    item.subtitle = self.deptName;
                    adapter.notifyDataSetChanged();
                }
            }
        }, error -> { });
    }

    private ContactItem entry(int id, int name, int icon) {
        return new ContactItem.Builder().setId(id).setName(getString(name)).setDefaultImageRes(icon).build();
    }

    /** Shows the rows; a subclass may drop rows from the list first. */
    public void onContactsLoaded(List<ContactItem> newContacts) {
        adapter.setItems(newContacts);
        adapter.notifyDataSetChanged();
    }

    private void onItemClick(ContactItem item) {
        switch (item.id) {
            case ITEM_DEPARTMENT:
                onDepartmentClick();
                break;
            case ITEM_ATTENTION:
                onMyAttentionClick();
                break;
            case ITEM_GROUP:
                onGroupClick();
                break;
            default:
                onContactItemClick(item);
        }
    }

    public void onDepartmentClick() {
        String userId = FeepCore.getCircleTransformation().getUserId();
        FeepCore.getSettings().queryUserInfo(userId).subscribe(self -> startActivity(new Intent(getActivity(), MineDepartmentActivity.class)
                .putExtra("department_id", self.deptId)
                .putExtra("department_name", self.deptName)), error -> open(MineDepartmentActivity.class));
    }

    public void onMyAttentionClick() {
        open(MineAttentionActivity.class);
    }

    public void onGroupClick() {
        open(GroupListActivity.class);
    }

    public void onContactItemClick(ContactItem item) {
        if (item.id == ITEM_ORGANIZATION) {
            open(OrganizationStructureActivity.class);
        }
    }

    @Override
    public void onScanClick() {
        startActivityForResult(new Intent(getActivity(), CaptureActivity.class), REQUEST_SCAN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_SCAN || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        String scanned = data.getStringExtra(CaptureActivity.EXTRA_RESULT);
        // Not a colleague's code: a meeting's code signs the user in; the server says what is wrong with any other.
        FeepCore.getSettings().queryUserInfo(scanned).subscribe(contact -> startActivity(new Intent(getActivity(), AddressBookDetailActivity.class)
                .putExtra("user_id", contact.userId)
                .putExtra("department_id", contact.deptId)), error -> MeetingSignIn.signIn(requireActivity(), scanned));
    }

    /** A chat starts from the contact found (its detail screen's chat action). */
    @Override
    public void onChatClick() {
        open(TheContactPersonSearchActivity.class);
    }

    @Override
    public void onSubordinatesClick() {
        open(SubordinatesActivity.class);
    }

    /** Hands an invitation with the server's address to another app (a message, mail ...). */
    @Override
    public void onInviteClick() {
        String text = getString(R.string.contact_invite_text, FeepCore.getCircleTransformation().getServerAddress());
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(send, getString(R.string.contact_header_invite)));
    }

    private void open(Class<? extends Activity> screen) {
        startActivity(new Intent(getActivity(), screen));
    }
}
