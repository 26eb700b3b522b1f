/*
 * Shows a list of LocusDates by name and marks the row at selectedPosition with an icon, with the
 * first row selected at the start. Tapping a row's background moves the selection there, redraws
 * every row and reports the date and position to the listener. getSelectedPosition reads the
 * current choice back.
 */
package cn.telvobex.feep.location.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.telvobex.feep.core.common.util.CollectionUtils;
import cn.telvobex.feep.location.R;
import cn.telvobex.feep.location.bean.LocusDates;

import java.util.List;

public class LocationDateAdapter extends RecyclerView.Adapter<LocationDateAdapter.ViewHolder> {

    public interface OnDateSelectedListener {
        void onDateSelected(LocusDates date, int position);
    }

    private List<LocusDates> dates;
    private final Context context;
    /**
     * This starts at 0 even when the list is empty, so getSelectedPosition can return 0 when there
     * are no rows.
     */
    private int selectedPosition = 0;
    private OnDateSelectedListener listener;

    public LocationDateAdapter(Context context, List<LocusDates> list, OnDateSelectedListener listener) {
        this.context = context;
        dates = list;
        this.listener = listener;
    }

    private void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int p) {
        final int position = p;
        final LocusDates date = dates.get(position);
        holder.titleView.setText(date.getName());
        holder.iconView.setVisibility(selectedPosition == position ? View.VISIBLE : View.GONE);

        // Every row gets the same background color, so the selection is shown only by the icon.
        holder.backgroundView.setBackgroundColor(context.getResources().getColor(R.color.all_background_color));


        holder.backgroundView.setOnClickListener(v -> {
            setSelectedPosition(position);
            // The listener is called without a null check, so a non-null listener must be passed
            // to the constructor.
            listener.onDateSelected(date, position);
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.location_locus_date_item, null, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.isEmpty(dates) ? 0 : dates.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        ImageView iconView;
        View backgroundView;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.items_textview);
            iconView = itemView.findViewById(R.id.items_date_select_img);
            backgroundView = itemView.findViewById(R.id.background_layout_date);
        }
    }
}
