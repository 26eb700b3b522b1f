/*
 * Filter panel listing departments from ContactRepository. The list is resolved once in
 * newInstance from the starting department, the keyword and the includeAll flag, then bound to the
 * ListView when the content view is created. A tap records the department, posts a CompanyEvent
 * carrying whether it differs from the previous selection plus the includeAll flag, then posts a
 * DismissEvent.
 */
package cn.telvobex.feep.addressbook.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.telvobex.feep.addressbook.R;
import cn.telvobex.feep.addressbook.adapter.DepartmentAdapter;
import cn.telvobex.feep.addressbook.model.CompanyEvent;
import cn.telvobex.feep.addressbook.model.Department;
import cn.telvobex.feep.addressbook.model.DismissEvent;
import cn.telvobex.feep.addressbook.network.ContactRepository;
import cn.telvobex.feep.core.common.util.CollectionUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CompanyFilterFragment extends BaseFilterFragment {

    private List<Department> departments;

    private ListView listView;
    private Department selectedDepartment;
    private boolean includeAll;

    private DepartmentAdapter adapter;
    private String keyword;

    /**
     * Picks the list: all companies when the keyword is empty, otherwise the sub-companies for the
     * keyword. With includeAll set, either result is replaced by the department hierarchy below.
     */
    private void loadDepartments(Department depart) {
        selectedDepartment = depart;
        List<Department> allDepartments = ContactRepository.getInstance().getCompanies();
        if (TextUtils.isEmpty(keyword)) {
            departments = allDepartments;
        } else {
            departments = ContactRepository.getInstance().getSubCompanies(keyword);
        }

        if (includeAll) {
            // Siblings of the selected department; fall back to its children when it stands alone
            departments = ContactRepository.getInstance().getChildDepartments(depart.fatherId);
            // Only a list of exactly one entry triggers the fallback; for example, a parent with
            // two child departments keeps both siblings in the list.
            if (CollectionUtils.isNotEmpty(departments) && departments.size() == 1) {
                departments = ContactRepository.getInstance().getChildDepartments(depart.deptId);
            }

            // Puts the first entry of the full company list ahead of the hierarchy entries, so it
            // heads the list as the first row.
            departments.add(0, allDepartments.get(0));
        }
    }

    private void setupListView() {
        if (adapter == null) {
            adapter = new DepartmentAdapter();
        }

        adapter.setSelected(selectedDepartment);
        adapter.setItems(departments);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Department depart = (Department) adapter.getItem(position);

            // Uses Department.equals, unlike the group panel's id comparison; a null previous
            // selection counts as a change.
            boolean changed = (selectedDepartment == null || !selectedDepartment.equals(depart));
            selectedDepartment = depart;

            EventBus.getDefault().post(new CompanyEvent(depart, changed, includeAll));
            EventBus.getDefault().post(new DismissEvent());
        });
    }

    public static CompanyFilterFragment newInstance(Department depart, String keyword, boolean includeAll) {
        CompanyFilterFragment fragment = new CompanyFilterFragment();
        fragment.keyword = keyword;
        fragment.includeAll = includeAll;
        // Runs before any view exists, so the repository lookups happen when the fragment is
        // built, not when it is shown.
        fragment.loadDepartments(depart);
        return fragment;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_ab_filter_base, container, false);
        listView = contentView.findViewById(R.id.listView);
        applyContainerHeight(listView);
        setupListView();

        return contentView;
    }

    public void setSelectedDepartment(Department department) {
        this.selectedDepartment = department;
        // Before the view exists only the field changes; setupListView pushes it to the adapter
        // later.
        if(adapter != null){
            adapter.setSelected(department);
            adapter.notifyDataSetChanged();
        }
    }
}
