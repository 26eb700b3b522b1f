/*
 * Binds meeting beans to list rows that show the title, the sender, the formatted send time and a
 * status icon. The icon is first chosen from the status code. It is then replaced by an overdue
 * icon when the relevant time has passed; which time counts depends on whether an end date exists
 * and on feature switch 28. Row clicks are forwarded, with the bean, to the listener held by the
 * base adapter.
 */
package cn.telvobex.feep.meeting.old;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.telvobex.feep.core.base.views.adapter.FEListAdapter;
import cn.telvobex.feep.core.common.util.DateUtils2;
import cn.telvobex.feep.core.function.FeatureSwitch;

import com.hyphenate.chatui.R;

/**
 * 描述：会议列表适配器
 */
public class MeetingListAdapter extends FEListAdapter<MeetingListItemBean> {

    @Override
    public void onChildBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        MeetingListItemBean bean = dataList.get(position);
        viewHolder.itemView.setBackgroundResource(R.drawable.listview_item_bg);

        String title = bean.getTitle();
        String sendUser = bean.getSendUser();
        String sendTimeStr = DateUtils2.formatTime(bean.getTime());

        viewHolder.titleView.setText(title);
        viewHolder.senderView.setText(sendUser);
        viewHolder.timeView.setText(sendTimeStr);

        viewHolder.newsBadge.setVisibility(View.GONE);
        viewHolder.statusView.setVisibility(View.VISIBLE);
        String status = bean.getStatus();
        // The status must not be null, because a switch on a null String throws
        // NullPointerException. An unlisted code leaves the icon as it already is.
        switch (status) {
            case "1":
                viewHolder.statusIcon.setImageResource(R.drawable.status_waitingdeal);
                break;
            case "2":
                viewHolder.statusIcon.setImageResource(R.drawable.status_dealtwith);
                break;
            case "0":
                viewHolder.statusIcon.setImageResource(R.drawable.status_waitingreceive);
                break;
            case "3":
                viewHolder.statusIcon.setImageResource(R.drawable.status_dealing);
                break;
            case "-2":
                viewHolder.statusIcon.setImageResource(R.drawable.status_notreceive);
                break;
            default:
                break;
        }

        String endTime = bean.getEndTime();
        String startTime = bean.getStartTime();
        // Example: with no end date, the start date is checked. With an end date, the end date is
        // checked only when feature switch 28 is on; otherwise the start date is still used.
        String timeB = TextUtils.isEmpty(endTime) ? startTime : (FeatureSwitch.isFeatureEnabled(28) ? endTime : startTime);
        // An overdue meeting always shows the overdue icon, overriding the status icon chosen
        // above.
        boolean overdue = DateUtils2.isOverdue(timeB);
        if (overdue)
            viewHolder.statusIcon.setImageResource(R.drawable.status_overdue);

        viewHolder.statusView.setVisibility(View.GONE);
        viewHolder.itemView.setOnClickListener(v -> {
            // The listener is read at click time, so a listener set after binding still receives
            // clicks.
            if (onItemClickListener != null)
                onItemClickListener.onItemClick(viewHolder.itemView, bean);
        });
    }

    @Override
    public RecyclerView.ViewHolder onChildCreateViewHolder(ViewGroup viewGroup, int position) {
        // The row is inflated against the parent without attaching it, so the parent's layout
        // parameters apply while RecyclerView adds the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.newfeep_listview_newsitem7, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * Caches the row's child views once per inflated row, so binding avoids repeated lookups.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        TextView titleView;
        TextView senderView;
        TextView timeView;
        TextView statusView;
        ImageView newsBadge;
        View dividerView;
        ImageView statusIcon;

        ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;

            titleView = itemView.findViewById(R.id.tvTitle);
            senderView = itemView.findViewById(R.id.text1);
            timeView = itemView.findViewById(R.id.text2);
            statusView = itemView.findViewById(R.id.tvStatus);
            newsBadge = itemView.findViewById(R.id.newsbadge);
            dividerView = itemView.findViewById(R.id.vwDivider);
            statusIcon = itemView.findViewById(R.id.ivstatus);
        }
    }
}
