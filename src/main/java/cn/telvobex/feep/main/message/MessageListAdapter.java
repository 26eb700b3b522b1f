package cn.telvobex.feep.main.message;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.common.util.DateUtils2;
import cn.telvobex.feep.core.image.ImageLoader;

import com.hyphenate.chatui.R;

/**
 * Message rows: the sender (with position, if any) or the category for messages without one, the
 * title and text, the time, and a dot while the message is unread.
 */
public class MessageListAdapter extends BaseMessageAdapter<MessageVO> {

    @Override
    public RecyclerView.ViewHolder onChildCreateViewHolder(ViewGroup parent, int viewType) {
        return new MessageListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.message_list_item, parent, false));
    }

    @Override
    public void onChildBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MessageListViewHolder holder = (MessageListViewHolder) viewHolder;
        MessageVO message = data.get(position);
        Context context = holder.itemView.getContext();
        String category = categoryName(context, message.getCategory());
        boolean important = TextUtils.equals("1", message.getImportance());
        boolean hasJob = !TextUtils.isEmpty(message.getSendUserJob());

        holder.typeView.setText(category);
        holder.chatTitleView.setText(message.getTitle());
        holder.contentView.setText(message.getContent());
        holder.contentView.setVisibility(TextUtils.isEmpty(message.getContent()) ? View.GONE : View.VISIBLE);
        holder.timeView.setText(DateUtils2.formatTime(message.getSendTime()));
        holder.stateView.setVisibility(TextUtils.equals("false", message.getReaded()) ? View.VISIBLE : View.GONE);
        holder.systemView.setVisibility(TextUtils.equals("4", message.getCategory()) ? View.VISIBLE : View.GONE);

        String sender = TextUtils.isEmpty(message.getSendUser()) ? category : message.getSendUser();
        holder.nameLayout.setVisibility(hasJob ? View.VISIBLE : View.GONE);
        holder.nameNoJobLayout.setVisibility(hasJob ? View.GONE : View.VISIBLE);
        holder.nameNoJobView.setText(sender);
        holder.jobView.setText(hasJob ? sender + " " + message.getSendUserJob() : "");
        holder.importanceView.setVisibility(important && hasJob ? View.VISIBLE : View.GONE);
        holder.importanceNoJobView.setVisibility(important && !hasJob ? View.VISIBLE : View.GONE);

        if (TextUtils.isEmpty(message.getSendUserID())) {
            ImageLoader.loadResource(context, holder.avatarView, R.drawable.message_category_icon);
        } else {
            String host = FeepCore.getCircleTransformation().getServerAddress();
            String image = TextUtils.isEmpty(message.getSendUserImg()) ? null : host + message.getSendUserImg();
            ImageLoader.loadAvatar(context, holder.avatarView, image, message.getSendUserID(), message.getSendUser());
        }
        holder.divider.setVisibility(position == getDataSourceCount() - 1 ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(message, holder.getAdapterPosition());
            }
        });
    }

    /** Shows the row as read at once; the server is told by the caller. */
    public void markItemAsRead(int position) {
        if (position < 0 || position >= getDataSourceCount()) {
            return;
        }
        data.get(position).setReaded();
        notifyItemChanged(position);
    }

    private static String categoryName(Context context, String category) {
        if ("1".equals(category)) {
            return context.getString(R.string.msg_category_task);
        } else if ("2".equals(category)) {
            return context.getString(R.string.msg_category_notice);
        } else if ("4".equals(category)) {
            return context.getString(R.string.msg_category_system);
        }
        return context.getString(R.string.msg_category_personal);
    }
}
