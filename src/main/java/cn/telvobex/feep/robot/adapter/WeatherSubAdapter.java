/*
 * Shows a list of days, each row filling a date, a temperature range and an icon from one
 * WeatherResultData. The weather code and the day's lastUpdateTime go to RobotWeatherType, which
 * picks the drawable. The list is the caller's own object, not a copy, so changes to it reach the
 * rows only after a notify call.
 */
package cn.telvobex.feep.robot.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.telvobex.feep.robot.R;
import cn.telvobex.feep.robot.entity.WeatherResultData;
import cn.telvobex.feep.robot.util.RobotWeatherType;

import java.util.ArrayList;
import java.util.List;

/** The next days of a weather card: date, icon, temperatures. */
public class WeatherSubAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<WeatherResultData> days;

    public WeatherSubAdapter(Context context, List<WeatherResultData> days) {
        this.context = context;
        // A null list becomes empty, so getItemCount gives 0 instead of failing.
        this.days = days == null ? new ArrayList<>() : days;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the context given at construction, not the parent's.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.robot_weather_sub_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WeatherResultData day = days.get(position);
        ((TextView) holder.itemView.findViewById(R.id.weather_date)).setText(day.date);
        ((TextView) holder.itemView.findViewById(R.id.temp_range)).setText(day.tempRange);
        ((ImageView) holder.itemView.findViewById(R.id.weather_type))
                .setImageResource(RobotWeatherType.getInstance().getWeatheIcon(day.weatherType, day.lastUpdateTime));
    }

    @Override
    public int getItemCount() {
        return days.size();
    }
}
