/*
 * Address-book adapter for choosing people. In mode 0 each row shows a three-state checkbox backed
 * by checkedStates, which stays index-aligned with items. In mode 1 each row shows a delete button
 * instead. setData restores check marks from the chooser's current selection, and toggleItem flips
 * one row's flag. Checkbox changes and delete confirmations are forwarded to chooser.onItemClick
 * together with the mode.
 */
package cn.telvobex.feep.form.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.telvobex.android.library.view.DeleteButton;
import cn.telvobex.android.library.view.addressbooklistview.adapter.AddressBookBaseAdapter;
import cn.telvobex.android.library.view.addressbooklistview.been.AddressBookListItem;
import cn.telvobex.android.protocol.model.AddressBookItem;
import cn.telvobex.feep.commonality.R;
import cn.telvobex.feep.commonality.view.ThreeStateCheckBox;
import cn.telvobex.feep.form.FormPersonChooseActivity;

import java.util.ArrayList;

public class FormPersonChooseAdapter extends AddressBookBaseAdapter {

    private final Context context;
    /**
     * 0 selects checkbox rows and 1 selects delete-button rows. Any other value leaves both
     * controls as the layout has them.
     */
    private int mode = 0;
    /**
     * One flag per row of items, filled by setData in mode 0. getView in mode 0 reads it by
     * position, so it must already be sized to match items.
     */
    private final ArrayList<Boolean> checkedStates = new ArrayList<>();
    private ArrayList<AddressBookListItem> items = new ArrayList<>();
    private final FormPersonChooseActivity.PersonChooseHelper chooser;
    private final boolean singleSelect;
    private final int personType;


    public FormPersonChooseAdapter(Context context, int mode, FormPersonChooseActivity.PersonChooseHelper chooser) {
        // Shorthand for multi-select (singleSelect false) with personType 1.
        this(context, mode, false, 1, chooser);
    }

    /**
     * With items null, the old flags are kept rather than cleared.
     */
    private void resetCheckedStates() {
        if (items == null) return;
        checkedStates.clear();
        for (int i = 0; i < items.size(); i++) {
            checkedStates.add(false);
        }
    }

    /**
     * Only person types 1 and 3 count as multi-select types here.
     */
    private boolean isMultiSelectType() {
        return personType == 1
                || personType == 3;
    }

    @Override
    public AddressBookListItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void setData(ArrayList<AddressBookListItem> personItems) {
        // Keeps the caller's list itself; later changes to that list show up on the next redraw.
        this.items = personItems;
        if (this.mode == 0) {
            // 恢复已选人员的勾选状态
            resetCheckedStates();
            if (this.items != null) {
                for (int i = 0; i < this.items.size(); i++) {
                    AddressBookListItem item = personItems.get(i);
                    // The selection is fetched again for each row. A null selection leaves that
                    // row unchecked.
                    ArrayList<AddressBookListItem> checkedItems = chooser.getSelectedItems();
                    if (checkedItems == null) continue;

                    for (AddressBookListItem selectedItem : checkedItems) {
                        // Matching uses chooser.isSamePerson. For example, items [P1,P2,P3] with
                        // selection [P2] give flags [false,true,false].
                        if (chooser.isSamePerson(selectedItem, item)) {
                            checkedStates.set(i, true);
                        }
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    public void toggleItem(AddressBookListItem item) {
        // The row is located through chooser.indexOf, which returns -1 when the item is not
        // listed.
        int i = chooser.indexOf(items, item);
        // With singleSelect true, all flags are cleared before the flip, so at most this row ends
        // up checked. With it false, other rows keep their flags.
        if (i != -1) {
            boolean checked = checkedStates.get(i);
            if (singleSelect) {
                resetCheckedStates();
            }
            checkedStates.set(i, !checked);
        } else if (checkedStates != null) {
            int index = checkedStates.indexOf(true);
            if (index != -1) {
                checkedStates.set(index, false);
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        PersonViewHolder viewHolder;
        if (view == null) {
            viewHolder = new PersonViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.form_list_item, null);
            viewHolder.nameText = (TextView) view.findViewById(R.id.form_list_item_name);
            viewHolder.checkBox = (ThreeStateCheckBox) view.findViewById(R.id.form_list_item_checkbox);
            viewHolder.deleteButton = (DeleteButton) view.findViewById(R.id.form_list_item_delete);
            view.setTag(viewHolder);
        } else {
            viewHolder = (PersonViewHolder) view.getTag();
        }


        AddressBookItem personItem = items.get(position).getAddressBookItem();
        if (personItem != null) {
            viewHolder.nameText.setText(personItem.getName());
        }

        view.setBackgroundResource(R.drawable.listview_item_bg);
        if (this.mode == 0) {
            // In mode 0 with personType 1 or 3, a row whose item type differs from personType
            // shows neither control. Otherwise the checkbox shows and the delete button stays
            // INVISIBLE, keeping its space.
            if (personType != (personItem != null ? personItem.getType() : null)
                    && isMultiSelectType()) {
                viewHolder.deleteButton.setVisibility(View.GONE);
                viewHolder.checkBox.setVisibility(View.GONE);
            } else {
                viewHolder.checkBox.setVisibility(View.VISIBLE);
                viewHolder.deleteButton.setVisibility(View.INVISIBLE);
            }
            boolean checked = checkedStates.get(position);
            // Only states 0 (unchecked) and 1 (checked) are set from the flags.
            int stateType = checked ? 1 : 0;
            viewHolder.checkBox.setCheckStateType(stateType);
            // A fresh listener per bind captures this row's position, replacing any left on a
            // recycled view.
            viewHolder.checkBox.setOnCheckStateListener(new ThreeStateCheckBox.OnCheckStateListener() {

                @Override
                public void onCheckStateChanged(View view, int checkState) {
                    // The adapter does not change its own flags here; chooser.onItemClick decides
                    // what follows, e.g. by calling toggleItem.
                    chooser.onItemClick(items.get(position), mode);
                }
            });
        } else if (this.mode == 1) {
            viewHolder.deleteButton.setVisibility(View.VISIBLE);
            viewHolder.checkBox.setVisibility(View.INVISIBLE);
            // In mode 1 the delete button forwards only after its confirm step, with mode 1 passed
            // along.
            viewHolder.deleteButton.setOnConfirmClickListener(new DeleteButton.OnConfirmClickListener() {
                @Override
                public void onConfirmClick(View view) {
                    chooser.onItemClick(items.get(position), mode);
                }
            });
        }

        return view;
    }

    class PersonViewHolder {
        TextView nameText;
        ThreeStateCheckBox checkBox;
        DeleteButton deleteButton;
    }

    /**
     * personType controls which rows hide their controls in mode 0. singleSelect makes toggleItem
     * clear every other flag first.
     */
    public FormPersonChooseAdapter(Context context, int mode, boolean singleSelect, int personType, FormPersonChooseActivity.PersonChooseHelper chooser) {
        this.context = context;
        this.mode = mode;
        this.singleSelect = singleSelect;
        this.personType = personType;
        this.chooser = chooser;
    }
}
