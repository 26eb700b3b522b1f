/*
 * Shows the rows of one salary detail as key and value pairs in a RecyclerView. setItems swaps in
 * the list and redraws every row. onBindViewHolder fills each row, showing items of type 3 as raw
 * text and formatting all other values as amounts. The divider under a row is chosen by comparing
 * its type with the type of the row below it.
 */
package cn.telvobex.feep.salary;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.telvobex.feep.core.common.util.CollectionUtils;
import cn.telvobex.feep.salary.model.SalaryItem;

import java.util.List;

public class SalaryDetailAdapter extends RecyclerView.Adapter<SalaryDetailAdapter.ItemHolder> {

    private List<SalaryItem> items;

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        // position is always below getItemCount, so items is non-null whenever a row is bound.
        SalaryItem current = items.get(position);
        holder.keyText.setText(current.key);
        // Items of type 3 show their raw value, all others a formatted amount
        if (current.type == 3) {
            holder.valueText.setText(current.value);
        } else {
            holder.valueText.setText(BaseSalaryActivity.formatSalary(current.value));
        }

        // The last row has no follower, so next is null there and both dividers are hidden.
        SalaryItem next = position + 1 == items.size() ? null : items.get(position + 1);
        if (next == null) {
            holder.splitLine.setVisibility(View.GONE);
            holder.splitLine16.setVisibility(View.GONE);
        } else {
            // For types [1, 1, 2], row 0 shows splitLine, row 1 shows splitLine16 at the type
            // change, and row 2 hides both.
            boolean isSameType = current.type == next.type;
            holder.splitLine.setVisibility(isSameType ? View.VISIBLE : View.GONE);
            holder.splitLine16.setVisibility(isSameType ? View.GONE : View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_salary_detail, null);
        return new ItemHolder(view);
    }

    public void setItems(List<SalaryItem> items) {
        // The list is kept by reference, not copied. notifyDataSetChanged rebinds every visible
        // row, dividers included.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list, before setItems is called, yields zero rows.
        return CollectionUtils.isEmpty(items) ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ItemHolder extends RecyclerView.ViewHolder {

        /**
         * Each field is looked up once when the row is created and reused on every rebind.
         */
        private TextView keyText;
        private TextView valueText;
        private View splitLine;
        private View splitLine16;

        public ItemHolder(View view) {
            super(view);
            keyText = view.findViewById(R.id.tvSalaryKey);
            valueText = view.findViewById(R.id.tvSalaryValue);
            splitLine = view.findViewById(R.id.viewSplitLine);
            splitLine16 = view.findViewById(R.id.viewSplitLine16);
        }
    }
}
