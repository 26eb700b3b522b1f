/*
 * Filter panel listing common groups. Picking one records it as selected, posts a CommonGroupEvent
 * that says whether the choice differs from the previous one, then posts a DismissEvent. The list
 * comes from newInstance and is bound in setupListView when the content view is created.
 * setSelectedGroup can update the highlight from outside later.
 */
package cn.telvobex.feep.addressbook.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.telvobex.feep.addressbook.R;
import cn.telvobex.feep.addressbook.adapter.CommonGroupAdapter;
import cn.telvobex.feep.addressbook.model.CommonGroup;
import cn.telvobex.feep.addressbook.model.CommonGroupEvent;
import cn.telvobex.feep.addressbook.model.DismissEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CommonGroupFilterFragment extends BaseFilterFragment {

    private List<CommonGroup> groups;
    private CommonGroup selectedGroup;

    private ListView listView;

    private CommonGroupAdapter adapter;

    /**
     * Creates the adapter only once and reuses it when the view is rebuilt, then pushes the
     * current selection and groups into it before attaching it to the new ListView.
     */
    private void setupListView() {
        if (adapter == null) {
            adapter = new CommonGroupAdapter();
        }

        adapter.setSelected(selectedGroup);
        adapter.setItems(groups);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((adapterView, view, position, id) -> {
            CommonGroup commonGroup = (CommonGroup) adapter.getItem(position);

            // Groups compare by groupId only: re-tapping the selected group gives changed false,
            // and the first pick with no prior selection gives true.
            boolean changed = selectedGroup == null || !TextUtils.equals(selectedGroup.groupId, commonGroup.groupId);
            selectedGroup = commonGroup;
            EventBus.getDefault().post(new CommonGroupEvent(commonGroup, changed));
            EventBus.getDefault().post(new DismissEvent());
        });
    }

    public static CommonGroupFilterFragment newInstance(List<CommonGroup> groups) {
        CommonGroupFilterFragment fragment = new CommonGroupFilterFragment();
        fragment.groups = groups;

        return fragment;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_ab_filter_base, container, false);

        listView = contentView.findViewById(R.id.listView);
        listView = contentView.findViewById(R.id.listView);
        applyContainerHeight(listView);

        setupListView();

        return contentView;
    }

    public void setSelectedGroup(CommonGroup selectedGroup) {
        this.selectedGroup = selectedGroup;
        // Before the view exists only the field is stored; setupListView applies it to the adapter
        // later.
        if (adapter != null) {
            adapter.setSelected(selectedGroup);
            adapter.notifyDataSetChanged();
        }
    }

}
