package cn.telvobex.feep.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.main.adapter.ContactItem;
import cn.telvobex.feep.main.adapter.MainContactAdapter;

import com.hyphenate.chatui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The contacts tab: the header shortcuts and the ways into the address book (organisation, the
 * user's own department, followed contacts, groups). In forward mode (a subclass picking where to
 * forward a message) there is no header.
 */
public class MainContactFragment extends Fragment implements MainContactAdapter.HeaderClickListener {

    static final int ITEM_ORGANIZATION = 1;
    static final int ITEM_DEPARTMENT = 2;
    static final int ITEM_GROUP = 6;
    static final int ITEM_ATTENTION = 7;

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
    }

    /** The rows: the header, then the entries; the user's department comes from the address book. */
    void loadContacts() {
        List<ContactItem> items = new ArrayList<>();
        if (!forwardMode) {
            items.add(new ContactItem.Builder().setTag("header").build());
        }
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
                    item.extra = self.deptId;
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
    }

    public void onMyAttentionClick() {
    }

    public void onGroupClick() {
    }

    public void onContactItemClick(ContactItem item) {
    }

    @Override
    public void onScanClick() {
    }

    @Override
    public void onChatClick() {
    }

    @Override
    public void onSubordinatesClick() {
    }

    @Override
    public void onInviteClick() {
    }
}
