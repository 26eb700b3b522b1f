/*
 * Shows the bound item's content in the title view; it is the one holder built without a Context.
 */
package cn.telvobex.feep.robot.adapter.holder;

import android.view.View;
import android.widget.TextView;

import cn.telvobex.feep.robot.R;

/** A heading of the conversation (the greeting). */
public class TitleViewHodler extends RobotViewHodler {

    public TitleViewHodler(View itemView) {
        super(itemView);
    }

    public void bindData() {
        ((TextView) itemView.findViewById(R.id.title)).setText(item.content);
    }

    @Override
    public void release() {
    }
}
