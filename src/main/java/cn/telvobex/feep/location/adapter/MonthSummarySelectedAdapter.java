/*
 * Lists monthly summaries by title for single selection. A row shows a check icon when its summary
 * ID, as a string, equals the inherited keyword. Clicking a row stores that ID as the keyword and
 * reports it with the row position to the inherited listener.
 */
package cn.telvobex.feep.location.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.telvobex.feep.location.R;
import cn.telvobex.feep.location.bean.SignInLeaderMonthItem;

import java.util.List;

public class MonthSummarySelectedAdapter extends BaseSelectedAdapter {

    private final Context context;
    private List<SignInLeaderMonthItem> summaries;

    public MonthSummarySelectedAdapter(Context context, List<SignInLeaderMonthItem> summaries) {
        this.context = context;
        this.summaries = summaries;
    }


    @Override
    public int getDataSourceCount() {
        // A null list counts as empty.
        return summaries == null ? 0 : summaries.size();
    }

    @Override
    public void onChildBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MonthViewHolder viewHolder = (MonthViewHolder) holder;
        SignInLeaderMonthItem model = summaries.get(position);
        // The numeric ID is compared as text: sumId 12 becomes "12" and matches only the keyword
        // "12".
        viewHolder.checkedIcon.setVisibility(TextUtils.equals(keyword, String.valueOf(model.sumId))
                ? View.VISIBLE : View.GONE);

        viewHolder.nameView.setText(model.sumTitle);
        viewHolder.rootView.setOnClickListener(v -> {
            // The keyword is set before the listener is notified, so the listener sees the new
            // selection already stored.
            setKeyword(String.valueOf(model.sumId));
            listener.onSelected(String.valueOf(model.sumId), position);
        });
    }

    @Override
    public RecyclerView.ViewHolder onChildCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent view, in the same way as the other selection adapters.
        return new MonthViewHolder(LayoutInflater.from(context).inflate(R.layout.location_month_summary_selected_item, null));
    }


    private class MonthViewHolder extends RecyclerView.ViewHolder {

        public ImageView checkedIcon;
        public TextView nameView;
        public View rootView;

        public MonthViewHolder(View itemView) {
            super(itemView);
            checkedIcon = itemView.findViewById(R.id.person_checked);
            nameView = itemView.findViewById(R.id.name);
            // The whole item is the click target.
            rootView = itemView;
        }
    }
}
