/*
 * Looks up the views of one message list row once by id and keeps them in public fields, so the
 * code that fills a row needs no repeated findViewById calls. The name layout, importance view and
 * name view each have a second variant under a separate no_job id, alongside the job view.
 */
package cn.telvobex.feep.main.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chatui.R;

public class MessageListViewHolder extends RecyclerView.ViewHolder {

    public View divider;

    public ImageView avatarView, stateView;

    public TextView timeView, typeView, chatActionView, chatTitleView,
            contentView, systemView, importanceView,
            importanceNoJobView,nameNoJobView,jobView,readAllView;

    public LinearLayout nameLayout,nameNoJobLayout;

    /**
     * Each field is assigned here. An id missing from the row layout leaves its field null, and a
     * view of another type throws ClassCastException at the cast. divider is kept as a plain View,
     * so any view type fits it.
     */
    public MessageListViewHolder(View itemView) {
        super(itemView);
        divider = itemView.findViewById(R.id.divider);
        avatarView = (ImageView) itemView.findViewById(R.id.iv_avatar);
        timeView = (TextView) itemView.findViewById(R.id.tv_time);
        jobView = (TextView) itemView.findViewById(R.id.tv_job);
        typeView = (TextView) itemView.findViewById(R.id.tv_type);
        chatActionView = (TextView) itemView.findViewById(R.id.tv_chatAction);
        chatTitleView = (TextView) itemView.findViewById(R.id.tv_chatTitle);
        contentView = (TextView) itemView.findViewById(R.id.tv_content);
        stateView = (ImageView) itemView.findViewById(R.id.ivMessageState);
        readAllView = (TextView) itemView.findViewById(R.id.tv_read_all);
        nameLayout=(LinearLayout)itemView.findViewById(R.id.ll_name);
        systemView = (TextView) itemView.findViewById(R.id.tv_system);
        importanceView = (TextView) itemView.findViewById(R.id.tv_importantce);
        nameNoJobLayout=(LinearLayout)itemView.findViewById(R.id.ll_name_no_job);
        nameNoJobView=(TextView)itemView.findViewById(R.id.tv_name_no_job);
        importanceNoJobView= (TextView) itemView.findViewById(R.id.tv_importantce_no_job);
    }
}
