/*
 * Builds one tappable text row per entry in the bound item's choices and hands the tapped choice
 * itself, not the row's item, to the ItemListener.
 */
package cn.telvobex.feep.robot.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feep.robot.R;
import cn.telvobex.feep.robot.adapter.RobotUnderstanderAdapter;
import cn.telvobex.feep.robot.model.FolderItem;

/** Choices to pick from (folders, notices found ...); a tap on one acts on it. */
public class MessageListViewHodler extends RobotViewHodler {

    private final Context context;
    private final RobotUnderstanderAdapter.ItemListener listener;

    public MessageListViewHodler(View itemView, Context context, RobotUnderstanderAdapter.ItemListener listener) {
        super(itemView);
        this.context = context;
        this.listener = listener;
    }

    public void bindData() {
        LinearLayout choices = itemView.findViewById(R.id.list_content_layout);
        // The holder may be recycled, so rows from an earlier binding are removed before new ones
        // are added; an empty choices list leaves the layout empty.
        choices.removeAllViews();
        for (FolderItem choice : item.choices) {
            TextView row = new TextView(context);
            row.setText(choice.title);
            // Padding is in pixels, 16 above and 16 below each row.
            row.setPadding(0, 16, 0, 16);
            // An opaque ARGB colour: alpha FF first, then red, green and blue.
            row.setTextColor(0xFF1A73E8);
            row.setOnClickListener(v -> {
                if (listener != null) listener.onItemAction(choice);
            });
            choices.addView(row);
        }
    }

    @Override
    public void release() {
    }
}
