/*
 * Lets the user pick people for a flow node from a list passed in the intent, up to max_count, and
 * returns the ids of those picked. Two adapters, one for the full list and one for the chosen
 * people, share a single helper, and that helper works on the activity's selected list. Every tap
 * goes through onItemClick, which changes selected and then refreshes the adapters. People are
 * matched by id, not by object.
 */
package cn.telvobex.feep.form;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;

import java.util.ArrayList;

import cn.telvobex.android.library.view.addressbooklistview.been.AddressBookListItem;
import cn.telvobex.android.protocol.model.AddressBookItem;
import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.ToastUtils2;
import cn.telvobex.feep.form.adapter.FormPersonChooseAdapter;

/**
 * Chooses people of a form's flow node: the node's people with check boxes above, the chosen ones
 * with delete buttons below (at most max_count). OK answers with the ids of the chosen.
 */
public class FormPersonChooseActivity extends BaseActivity {

    public static final String EXTRA_PERSONS = "persons";
    public static final String EXTRA_SELECTED = "selected";
    public static final String EXTRA_MAX_COUNT = "max_count";

    /**
     * persons keeps the intent's order. selected holds the same item objects and starts out filled
     * from the ids passed in.
     */
    private final ArrayList<AddressBookListItem> persons = new ArrayList<>();
    private final ArrayList<AddressBookListItem> selected = new ArrayList<>();
    /**
     * An inner-class instance, so the helper works directly on this activity's lists and adapters.
     */
    private final PersonChooseHelper chooser = new PersonChooseHelper();
    private FormPersonChooseAdapter personAdapter;
    private FormPersonChooseAdapter selectedAdapter;

    /** What the two lists ask of the screen: the choice and how rows are matched. */
    public class PersonChooseHelper {

        public ArrayList<AddressBookListItem> getSelectedItems() {
            return selected;
        }

        public boolean isSamePerson(AddressBookListItem a, AddressBookListItem b) {
            // Two rows are the same person when their ids match, so a row from the chosen list
            // finds its twin in the full list.
            return TextUtils.equals(a.getAddressBookItem().getId(), b.getAddressBookItem().getId());
        }

        public int indexOf(ArrayList<AddressBookListItem> items, AddressBookListItem item) {
            for (int i = 0; i < items.size(); i++) {
                if (isSamePerson(items.get(i), item)) return i;
            }
            return -1;
        }

        /** mode 0: a check box was tapped; mode 1: a chosen person was deleted. */
        public void onItemClick(AddressBookListItem item, int mode) {
            // Because people are matched by id, a tap in either list finds the chosen entry, and
            // tapping a chosen person again removes it.
            int index = indexOf(selected, item);
            if (index != -1) {
                selected.remove(index);
            } else if (selected.size() >= getIntent().getIntExtra(EXTRA_MAX_COUNT, Integer.MAX_VALUE)) {
                ToastUtils2.show(getString(R.string.form_dispose_max_person, getIntent().getIntExtra(EXTRA_MAX_COUNT, 0)));
                // Sets the full list's data again so its rows redraw from the unchanged selection.
                personAdapter.setData(persons);
                return;
            } else {
                selected.add(item);
            }
            // Runs after both an add and a remove. The chosen list is then rebuilt from selected.
            personAdapter.toggleItem(item);
            selectedAdapter.setData(selected);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.form_person_choose);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        toolbar.setTitle(R.string.form_dispose_select_person);
        toolbar.setRightText(R.string.confirm);
        toolbar.setRightTextClickListener(v -> {
            ArrayList<String> ids = new ArrayList<>();
            // Only the ids go back, in the order the people were chosen.
            for (AddressBookListItem item : selected) ids.add(item.getAddressBookItem().getId());
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_SELECTED, ids));
            finish();
        });
    }

    @Override
    public void bindView() {
        personAdapter = new FormPersonChooseAdapter(this, 0, chooser);
        ((ListView) findViewById(R.id.lvPersons)).setAdapter(personAdapter);
        selectedAdapter = new FormPersonChooseAdapter(this, 1, chooser);
        ((ListView) findViewById(R.id.lvSelected)).setAdapter(selectedAdapter);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void bindData() {
        // chosen may be null, and then nobody starts out selected. The persons extra must be
        // present and must be an ArrayList of AddressBookItem.
        ArrayList<String> chosen = getIntent().getStringArrayListExtra(EXTRA_SELECTED);
        for (AddressBookItem person : (ArrayList<AddressBookItem>) getIntent().getSerializableExtra(EXTRA_PERSONS)) {
            AddressBookListItem item = new AddressBookListItem(person);
            persons.add(item);
            if (chosen != null && chosen.contains(person.getId())) selected.add(item);
        }
        personAdapter.setData(persons);
        selectedAdapter.setData(selected);
    }
}
