/*
 * Shows the riddle from the item's title under a prompt; a tap on the prompt swaps in the answer
 * from the item's content.
 */
package cn.telvobex.feep.robot.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.telvobex.feep.robot.R;

/** A riddle; a tap shows its answer. */
public class RiddleViewHodler extends RobotViewHodler {

    public RiddleViewHodler(View itemView, Context context) {
        super(itemView);
    }

    public void bindData() {
        ((TextView) itemView.findViewById(R.id.con_content_tv)).setText(item.title);
        TextView answer = itemView.findViewById(R.id.riddle_answer);
        // Reset on every bind, so a recycled row never starts with an earlier riddle's answer
        // showing.
        answer.setText(R.string.robot_click_riddle);
        answer.setOnClickListener(v -> answer.setText(item.content));
    }

    @Override
    public void release() {
    }
}
