/*
 * Puts the bound item's title into the train-number view and its content into the times view;
 * bindItem must be called before bindData.
 */
package cn.telvobex.feep.robot.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.telvobex.feep.robot.R;

/** A train and its times. */
public class TrainViewHodler extends RobotViewHodler {

    public TrainViewHodler(View itemView, Context context) {
        super(itemView);
    }

    public void bindData() {
        ((TextView) itemView.findViewById(R.id.train_no)).setText(item.title);
        ((TextView) itemView.findViewById(R.id.train_text)).setText(item.content);
    }

    @Override
    public void release() {
    }
}
