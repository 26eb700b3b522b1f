/*
 * Shows a row whose content is parsed as HTML, and makes only the conversation's last row
 * clickable, passing its item to the ItemListener.
 */
package cn.telvobex.feep.robot.adapter.holder;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import cn.telvobex.feep.robot.R;
import cn.telvobex.feep.robot.adapter.RobotUnderstanderAdapter;

/** A rich answer (HTML); the last row of the conversation can be acted on. */
public class ContentViewHodler extends RobotViewHodler {

    private final RobotUnderstanderAdapter.ItemListener listener;

    public ContentViewHodler(View itemView, Context context, RobotUnderstanderAdapter.ItemListener listener) {
        super(itemView);
        this.listener = listener;
    }

    public void bindData(int position, int count) {
        ((TextView) itemView.findViewById(R.id.con_content_tv)).setText(Html.fromHtml(item.content));
        // With count 5, only position 4 is clickable.
        boolean last = position == count - 1;
        // Setting null on the other rows clears a listener that a recycled holder kept from an
        // earlier binding as the last row.
        itemView.setOnClickListener(last && listener != null ? v -> listener.onItemAction(item) : null);
    }

    @Override
    public void release() {
    }
}
