/*
 * Puts the bound item's title into the holiday name view and its content into the dates view; the
 * item must be bound with bindItem beforehand.
 */
package cn.telvobex.feep.robot.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.telvobex.feep.robot.R;

/** A holiday and its dates. */
public class HolidayViewHodler extends RobotViewHodler {

    public HolidayViewHodler(View itemView, Context context) {
        super(itemView);
    }

    public void bindData() {
        ((TextView) itemView.findViewById(R.id.holiday_name)).setText(item.title);
        ((TextView) itemView.findViewById(R.id.holiday_time_content)).setText(item.content);
    }

    @Override
    public void release() {
    }
}
