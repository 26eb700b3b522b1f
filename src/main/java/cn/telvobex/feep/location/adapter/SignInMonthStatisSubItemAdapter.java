/*
 * Shows a list of date strings in a RecyclerView, one row per date, with the formatted date
 * followed by its weekday name, and reports a tapped row's date to a listener. setData wraps the
 * given array and refreshes the list, getItemCount returns 0 until then, and onBindViewHolder
 * parses each string into a Calendar before filling the row's title view.
 */
package cn.telvobex.feep.location.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.telvobex.feep.core.common.util.CollectionUtils;
import cn.telvobex.feep.core.common.util.DateUtils2;
import cn.telvobex.feep.location.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class SignInMonthStatisSubItemAdapter extends RecyclerView.Adapter<SignInMonthStatisSubItemAdapter.SubItemViewHolder> {

    private Context context;
    private String[] weekNames;
    private List<String> items;
    private OnSubItemClickListener listener;
    public List<Integer> itemTypes = new ArrayList<>();

    public interface OnSubItemClickListener {
        void onItemClick(String day, int place);
    }

    SignInMonthStatisSubItemAdapter(Context context, int type, OnSubItemClickListener listener) {
        this.context = context;
        // Weekday names are loaded once here and indexed by Calendar.DAY_OF_WEEK in
        // onBindViewHolder, so the array needs seven entries starting from Sunday.
        weekNames = context.getResources().getStringArray(R.array.schedule_weeks);
        this.listener = listener;
        this.itemTypes.add(102);
        this.itemTypes.add(106);
    }

    @Override
    public void onBindViewHolder(SubItemViewHolder holder, int position) {
        Calendar calendar = DateUtils2.parseCalendar(items.get(position));
        // A string that cannot be parsed leaves the row unbound, so a recycled holder keeps
        // whatever text and click listener it had before.
        if (calendar == null) {
            return;
        }
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 gives indexes 0 to 6;
        // for example Monday is 2 and reads weekNames[1].
        holder.titleView.setText(DateUtils2.formatDate(context, calendar) + "  " + weekNames[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
        holder.titleView.setOnClickListener(view -> {
            if (listener != null) {
                // The lambda captures the position it was bound with and always reports place 0
                // along with that row's original date string.
                listener.onItemClick(items.get(position), 0);
            }
        });
    }

    @Override
    public SubItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SubItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.location_month_summary_sub_item, parent, false));
    }


    public void setData(String[] item) {
        // Arrays.asList wraps the array rather than copying it, so later writes into the caller's
        // array show up on the next bind.
        items = Arrays.asList(item);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // items is null until setData is first called, so the count must not read its size before
        // then.
        return CollectionUtils.isEmpty(items) ? 0 : items.size();
    }

    class SubItemViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;

        SubItemViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
        }
    }
}
