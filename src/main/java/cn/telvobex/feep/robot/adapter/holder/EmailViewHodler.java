/*
 * Fills the subject and body views of a mail row from the bound item's title and content; bindItem
 * must have run before bindData.
 */
package cn.telvobex.feep.robot.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.telvobex.feep.robot.R;

/** A mail the assistant found: its subject and text. */
public class EmailViewHodler extends RobotViewHodler {

    public EmailViewHodler(View itemView, Context context) {
        super(itemView);
    }

    public void bindData() {
        ((TextView) itemView.findViewById(R.id.con_content_title)).setText(item.title);
        ((TextView) itemView.findViewById(R.id.con_content_tv)).setText(item.content);
    }

    @Override
    public void release() {
    }
}
