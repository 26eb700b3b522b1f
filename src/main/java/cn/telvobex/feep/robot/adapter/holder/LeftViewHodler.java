/*
 * Shows the bound item's content as plain text in con_content_tv; bindItem must be called before
 * bindData.
 */
package cn.telvobex.feep.robot.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.telvobex.feep.robot.R;

/** The assistant's answer. */
public class LeftViewHodler extends RobotViewHodler {

    public LeftViewHodler(View itemView, Context context) {
        super(itemView);
    }

    public void bindData() {
        ((TextView) itemView.findViewById(R.id.con_content_tv)).setText(item.content);
    }

    @Override
    public void release() {
    }
}
