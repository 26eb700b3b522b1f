/*
 * Backs an ExpandableListView of salaries grouped by year. setData takes a map from year string to
 * that year's Salary list and copies its keys into yearList, so group order follows the map's key
 * order. Group rows show the year and an expanded or collapsed icon. Child rows show the month and
 * the formatted amount, with a divider under every child except the last of its group. The count
 * and getter methods return zero or null when no data has been set. The view methods assume data
 * is present, which holds because the list only asks for views of groups and children that were
 * counted.
 */
package cn.telvobex.feep.salary;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.feep.core.common.util.CollectionUtils;
import cn.telvobex.feep.core.common.util.LocaleUtils;
import cn.telvobex.feep.salary.model.Salary;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SalaryExpandableAdapter extends BaseExpandableListAdapter {

    /**
     * Pads month numbers to two digits, so "3" becomes "03".
     */
    private final DecimalFormat monthFormat = new DecimalFormat("00");
    /**
     * Read once when the adapter is built and not updated afterwards. It picks numeric months over
     * month names in getChildView.
     */
    private boolean useNumericMonth = LocaleUtils.isChinese();
    private List<String> yearList;
    private Map<String, List<Salary>> salaryMap;

    SalaryExpandableAdapter() {
    }

    public void setData(Map<String, List<Salary>> data) {
        salaryMap = data;
        // yearList is a snapshot of the keys. Any later change to the map's keys is not seen until
        // setData is called again.
        yearList = data == null ? null : new ArrayList<>(salaryMap.keySet());
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return CollectionUtils.isEmpty(yearList) ? 0 : yearList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // With no years set, any group position yields zero children.
        String year = CollectionUtils.isEmpty(yearList) ? null : yearList.get(groupPosition);
        if (year == null) {
            return 0;
        }
        // A year missing from the map, or mapped to null or an empty list, also yields zero
        // children.
        List<Salary> list = salaryMap == null ? null : salaryMap.get(year);
        return CollectionUtils.isEmpty(list) ? 0 : list.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return CollectionUtils.isEmpty(yearList) ? null : yearList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        String year = CollectionUtils.isEmpty(yearList) ? null : yearList.get(groupPosition);
        if (year == null) {
            return null;
        }
        List<Salary> list = salaryMap == null ? null : salaryMap.get(year);
        return CollectionUtils.isEmpty(list) ? null : list.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return groupPosition + childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder;
        // Recycled rows carry their GroupHolder in the view tag, so the lookups run only when a
        // row is first inflated.
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_salary_expand_group, null);
            holder = new GroupHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }

        String year = yearList.get(groupPosition);
        holder.yearText.setText(year);
        // The "ex" drawable is used while the group is expanded and the "ec" drawable while it is
        // collapsed.
        holder.indicator.setImageResource(isExpanded ?
                R.drawable.address_tree_department_ex : R.drawable.address_tree_department_ec);

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        ChildHolder holder;
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_salary_expand_child, null);
            holder = new ChildHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }

        String year = yearList.get(groupPosition);
        List<Salary> list = salaryMap.get(year);
        Salary salary = list.get(childPosition);
        if (useNumericMonth) {
            // A month of "3" is shown as "03" followed by the localized month label string.
            holder.monthText.setText(monthFormat.format(CollectionUtils.parseInt(salary.month)) + CollectionUtils.getString(R.string.salary_lbl_month));
        } else {
            Calendar calendar = Calendar.getInstance();
            // Pin the day so that shorter months do not roll over into the next one
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            // Calendar months start at zero, so a month of "3" sets MONTH to 2, which is March.
            calendar.set(Calendar.MONTH, CollectionUtils.parseInt(salary.month) - 1);
            // A new formatter is built on each bind. "MMMM" gives the full month name in the
            // default locale, for example "March".
            String monthText = new SimpleDateFormat("MMMM", Locale.getDefault()).format(calendar.getTime());
            holder.monthText.setText(monthText);
        }
        holder.valueText.setText(BaseSalaryActivity.formatSalary(salary.salary));

        // Only the last child of each group hides its divider.
        if (childPosition == list.size() - 1) {
            holder.splitLine.setVisibility(View.GONE);
        } else {
            holder.splitLine.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Holds the two views of a group row. It is stored in the row's tag for reuse.
     */
    private class GroupHolder {

        TextView yearText;
        ImageView indicator;

        public GroupHolder(View view) {
            yearText = view.findViewById(R.id.tvSalaryYear);
            indicator = view.findViewById(R.id.ivGroupIndicator);
        }
    }

    /**
     * Holds the three views of a child row. It is reused the same way as GroupHolder.
     */
    private class ChildHolder {

        TextView monthText;
        TextView valueText;
        View splitLine;

        public ChildHolder(View view) {
            monthText = view.findViewById(R.id.tvSalaryMonth);
            valueText = view.findViewById(R.id.tvSalaryValue);
            splitLine = view.findViewById(R.id.viewSplitLine);
        }
    }
}
