/*
 * Base RecyclerView adapter for picking contacts, keeping the shown list, a selection list and a
 * disabled list, all matched through UserInfo2 equality via contains. Selection changes through
 * toggleSelected, addSelectedContacts and selectAll, while getCheckAllState summarises the
 * selection over enabled rows. getSelectedList drops the current user when excludeSelf is set. The
 * view holder and the current user's id, name and image host, read at construction, are left for
 * subclasses to bind rows with, and setDataList also shows or hides an optional empty view.
 */
package cn.telvobex.feep.addressbook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.telvobex.feep.addressbook.R;
import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.base.views.adapter.BaseRecyclerAdapter;
import cn.telvobex.feep.core.common.util.CollectionUtils;
import cn.telvobex.feep.core.data.model.UserInfo2;

import java.util.ArrayList;
import java.util.List;

/**
 * 成员选择的adapter（单选多选）
 * 屏蔽列表中的成员不能选择，不算入全选的成员
 */
public abstract class BaseContactAdapter extends BaseRecyclerAdapter {

    /**
     * May be null; getDataSourceCount, selectAll and getCheckAllState treat null as empty.
     */
    protected List<UserInfo2> dataList;

    /**
     * Created lazily by the selection methods; a null or empty list passed to setSelectedList is
     * replaced by a new ArrayList.
     */
    private List<UserInfo2> selectedList;

    /**
     * Null means no contact is disabled; getDisabledContacts creates an empty list on demand.
     */
    private List<UserInfo2> disabledContacts;
    protected Context context;
    protected boolean singleSelect;

    protected String currentUserId;

    /**
     * When true, getSelectedList removes the current user's contact, looked up in settings by user
     * name.
     */
    protected boolean excludeSelf;

    protected View emptyView;
    protected String currentUserName;

    protected String imageHost;

    private boolean selectAllEnabled;

    protected OnContactClickListener listener;

    /**
     * If getCircleTransformation returns null, the current user's id, name and image host stay
     * null.
     */
    public BaseContactAdapter(Context context) {
        this.context = context;
        if (FeepCore.getCircleTransformation() != null) {
            currentUserId = FeepCore.getCircleTransformation().getUserId();
            currentUserName = FeepCore.getCircleTransformation().getUserName();
            imageHost = FeepCore.getCircleTransformation().getServerAddress();
        }
    }

    /**
     * 判断成员是否被禁用
     */
    private boolean isDisabled(UserInfo2 contact) {
        if (disabledContacts == null) {
            return false;
        }
        if (disabledContacts.isEmpty()) {
            return false;
        }
        return disabledContacts.contains(contact);
    }

    /**
     * 添加禁用成员，该方法会遍历所有集合，
     * 因此如果集合太大不要使用这个方法，否则会卡顿
     */
    public void addDisabledContact(UserInfo2 contact) {
        if (disabledContacts == null) {
            disabledContacts = new ArrayList<>();
        }
        if (!disabledContacts.contains(contact)) {
            disabledContacts.add(contact);
        }
    }

    /**
     * 切换选中状态，如果列表中有就删除，没有就添加
     */
    public void toggleSelected(UserInfo2 contact, int position) {
        if (selectedList == null) {
            selectedList = new ArrayList<>();
        }
        if (selectedList.contains(contact)) {
            selectedList.remove(contact);
        } else {
            selectedList.add(contact);
        }
        // Only the tapped row is redrawn.
        notifyItemChanged(position);
    }

    /**
     * 添加选中成员
     */
    public void addSelectedContacts(List<UserInfo2> contacts) {
        if (CollectionUtils.isEmpty(contacts)) {
            return;
        }
        if (selectedList == null) {
            selectedList = new ArrayList<>();
        }
        // Contacts already selected are skipped, so no duplicates are added; unlike
        // toggleSelected, nothing is notified here.
        for (UserInfo2 contact : contacts) {
            if (selectedList.contains(contact)) {
                continue;
            }
            selectedList.add(contact);
        }
    }


    /**
     * 全选
     *
     * @param select 是否选中，不选则移除当前列表中的选中成员
     */
    public void selectAll(boolean select) {
        if (CollectionUtils.isEmpty(dataList)) {
            return;
        }
        if (selectedList == null) {
            selectedList = new ArrayList<>();
        }
        for (UserInfo2 contact : dataList) {
            // Disabled rows are neither selected nor deselected; getDisabledContacts creates an
            // empty list if none was set.
            if (getDisabledContacts().contains(contact)) {
                continue;
            }
            if (select) {
                if (!selectedList.contains(contact)) {
                    selectedList.add(contact);
                }
            } else {
                // Deselecting removes only contacts of the current dataList, keeping selections
                // made from other lists.
                if (selectedList.contains(contact)) {
                    selectedList.remove(contact);
                }
            }
        }
        // Any row may have changed, so the whole list is refreshed.
        notifyDataSetChanged();
    }


    public List<UserInfo2> getDisabledContacts() {
        if (disabledContacts == null) {
            disabledContacts = new ArrayList<>();
        }
        return disabledContacts;
    }

    @Override
    public int getDataSourceCount() {
        return CollectionUtils.isEmpty(dataList) ? 0 : dataList.size();
    }

    public List<UserInfo2> getDataList() {
        return dataList;
    }

    public List<UserInfo2> getSelectedList() {
        if (selectedList == null) {
            selectedList = new ArrayList<>();
        }
        if (excludeSelf) {
            // The removal changes the stored list itself, so later calls and getSelectedCount also
            // see the list without the current user.
            final UserInfo2 userInfo = FeepCore.getSettings().getContact(FeepCore.getCircleTransformation().getUserName());
            if (selectedList.contains(userInfo)) {
                selectedList.remove(userInfo);
            }
        }
        return selectedList;
    }

    public int getSelectedCount() {
        // Counts the stored list directly, without the excludeSelf removal that getSelectedList
        // performs.
        return CollectionUtils.isEmpty(selectedList) ? 0 : selectedList.size();
    }

    public boolean isSelectAllEnabled() {
        return selectAllEnabled;
    }

    public void setExcludeSelf(boolean excludeSelf) {
        this.excludeSelf = excludeSelf;
    }

    /**
     * 全选状态：0 全部选中，1 部分选中，2 未选中（禁用成员不计入）
     */
    public int getCheckAllState() {
        if (CollectionUtils.isEmpty(dataList)) {
            return 2;
        }
        // Example: 5 rows with 1 disabled give total 4; 4 selected returns 0, 2 selected returns
        // 1, none returns 2. If every row is disabled, total and selectedCount are both 0 and the
        // result is 0.
        int total = dataList.size();
        int selectedCount = 0;
        int unSelectedCount = 0;
        for (UserInfo2 contact : dataList) {
            if (isDisabled(contact)) {
                total--;
                continue;
            }
            // Calling getSelectedList here applies excludeSelf, so the current user then counts as
            // unselected.
            if (getSelectedList().contains(contact)) {
                selectedCount++;
            } else {
                unSelectedCount++;
            }
        }
        if (selectedCount == total) {
            return 0;
        }
        if (unSelectedCount == total) {
            return 2;
        }
        return 1;
    }

    public void setSelectAllEnabled(boolean selectAllEnabled) {
        this.selectAllEnabled = selectAllEnabled;
    }

    @Override
    public RecyclerView.ViewHolder onChildCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView attaches the item itself while the parent's layout
        // params still apply.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_address_book_contact, parent, false);
        return new ContactViewHolder(view);
    }

    public void setDisabledContacts(List<UserInfo2> disabledContacts) {
        this.disabledContacts = disabledContacts;
        // A non-null list is kept by reference, so later changes by the caller show up here.
        if (disabledContacts == null) {
            this.disabledContacts = new ArrayList<>();
        }
    }

    public void setDataList(List<UserInfo2> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
        if (emptyView != null) {
            // The empty view is shown when the new list is null or empty and hidden otherwise.
            emptyView.setVisibility(CollectionUtils.isEmpty(this.dataList) ? View.VISIBLE : View.GONE);
        }
    }

    public void setListener(OnContactClickListener listener) {
        this.listener = listener;
    }

    public void setSelectedList(List<UserInfo2> selectedList) {
        this.selectedList = selectedList;
        if (CollectionUtils.isEmpty(selectedList)) {
            this.selectedList = new ArrayList<>();
        }
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    public void setSingleSelect(boolean singleSelect) {
        this.singleSelect = singleSelect;
    }

    // 默认空实现，供子类覆写
    public void onSelectionChanged(boolean selected) {

    }

    /**
     * Inner class, so each holder keeps a reference to its adapter; the views come from the
     * item_address_book_contact layout.
     */
    public class ContactViewHolder extends RecyclerView.ViewHolder {

        public ImageView userIcon;

        public TextView letter;

        public TextView userName;

        public TextView userPosition;

        public ImageView contactCheck;

        public ContactViewHolder(View itemView) {
            super(itemView);
            userIcon = (ImageView) itemView.findViewById(R.id.ivUserIcon);
            letter = (TextView) itemView.findViewById(R.id.tvLetter);
            userName = (TextView) itemView.findViewById(R.id.tvUserName);
            userPosition = (TextView) itemView.findViewById(R.id.tvUserPosition);
            contactCheck = (ImageView) itemView.findViewById(R.id.ivContactCheck);
        }
    }


}
