/*
 * Binds FEListItem messages to rows of the home_list_item_view layout on top of FEListAdapter,
 * which supplies dataList and onItemClickListener. onChildCreateViewHolder builds a
 * MessageViewHolder that records the right-hand layout's original gravity and padding.
 * onChildBindViewHolder uses those saved values to restore that layout whenever a badge is shown.
 * removeItemById deletes one message by id and animates only that row away.
 */
package cn.telvobex.feep.commonality.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.telvobex.android.library.utility.StringUtils;
import cn.telvobex.feep.commonality.bean.FEListItem;
import cn.telvobex.feep.core.base.views.adapter.FEListAdapter;
import cn.telvobex.feep.core.common.CategoryColorUtils;
import cn.telvobex.feep.core.common.util.CollectionUtils;
import cn.telvobex.feep.core.common.util.DateUtils2;
import cn.telvobex.feep.core.common.util.DensityUtils;

import com.hyphenate.chatui.R;

public class FEMessageListAdapter extends FEListAdapter<FEListItem> {

    @Override
    public void onChildBindViewHolder(RecyclerView.ViewHolder holder, final int pos) {
        final MessageViewHolder messageViewHolder = (MessageViewHolder) holder;
        // Reset to the normal background first because a recycled row may still carry the disabled
        // background set below for requestType -2.
        messageViewHolder.root.setBackgroundResource(R.drawable.listview_item_bg);
        final FEListItem item = dataList.get(pos);
        String title;
        // Titles that StringUtils reports as needing conversion are passed through
        // StringUtils.convert before display.
        if (StringUtils.needsConversion(item.getTitle())) {
            title = StringUtils.convert(item.getTitle());
        } else {
            title = item.getTitle();
        }
        if (!TextUtils.isEmpty(title)) {
            messageViewHolder.titleView.setText(title);
        }
        // A category gets a visible label whose background resource CategoryColorUtils picks from
        // the category text; without one, the label is removed from the layout.
        if (!TextUtils.isEmpty(item.getCategory())) {
            messageViewHolder.categoryView.setVisibility(View.VISIBLE);
            messageViewHolder.categoryView.setText(item.getCategory());
            int resId = CategoryColorUtils.getCategoryBackground(item.getCategory());
            messageViewHolder.categoryView.setBackgroundResource(resId);
        } else {
            messageViewHolder.categoryView.setVisibility(View.GONE);
        }
        // A requestType of -2 greys the title and swaps in the disabled row background; every
        // other type gets the dark title colour.
        if (item.getRequestType() == -2) {
            messageViewHolder.titleView.setTextColor(Color.parseColor("#999999"));
            messageViewHolder.root.setBackgroundResource(R.drawable.listview_item_disenable_bg);
        } else {
            messageViewHolder.titleView.setTextColor(Color.parseColor("#333333"));
        }
        // The sender line shows the sending user, or the message type when no sender is set.
        if (!TextUtils.isEmpty(item.getSendUser())) {
            messageViewHolder.senderView.setText(item.getSendUser());
        } else {
            messageViewHolder.senderView.setText(item.getMsgType());
        }

        if (!TextUtils.isEmpty(item.getContent())) {
            messageViewHolder.contentView.setVisibility(View.VISIBLE);
            messageViewHolder.contentView.setText(item.getContent());
        } else {
            messageViewHolder.contentView.setVisibility(View.GONE);
        }
        // With a badge, the right layout gets back the gravity and padding read from the inflated
        // layout. Without one, it is right-aligned with only 16dp padding on the right, and the
        // badge is hidden.
        if (!TextUtils.isEmpty(item.getBadge())) {
            messageViewHolder.badgeView.setText(item.getBadge());
            messageViewHolder.rightLayout.setGravity(messageViewHolder.rightGravity);
            messageViewHolder.rightLayout.setPadding(messageViewHolder.rightPaddingLeft,
                    messageViewHolder.rightPaddingTop, messageViewHolder.rightPaddingRight,
                    messageViewHolder.rightPaddingBottom);
            messageViewHolder.badgeLayout.setVisibility(View.VISIBLE);
        } else {
            messageViewHolder.rightLayout.setGravity(Gravity.RIGHT);
            messageViewHolder.rightLayout.setPadding(0, 0, DensityUtils.dp2px(16.0F), 0);
            messageViewHolder.badgeLayout.setVisibility(View.GONE);
        }
        String sendTime = DateUtils2.formatTime(item.getSendTime());
        messageViewHolder.timeView.setText(sendTime);
        // The listener receives the row's root view and the item captured at bind time.
        messageViewHolder.root.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(messageViewHolder.root, item);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onChildCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new MessageViewHolder(inflater.inflate(R.layout.home_list_item_view, null));
    }

    /**
     * Returns true only when a non-null item whose id matches is found and removed.
     * TextUtils.equals is used, so a null id matches a null id. The first match wins and
     * notifyItemRemoved gets its index. A null or empty list returns false.
     */
    public boolean removeItemById(String id) {
        if (CollectionUtils.isEmpty(dataList)) {
            return false;
        }
        FEListItem removeItem = null;
        int index = -1;
        for (int pos = 0; pos < dataList.size(); pos++) {
            FEListItem item = dataList.get(pos);
            if (item == null) {
                continue;
            }
            if (TextUtils.equals(id, item.getId())) {
                removeItem = item;
                index = pos;
                break;
            }
        }
        if (index < 0) {
            return false;
        }
        if (dataList.remove(removeItem)) {
            notifyItemRemoved(index);
            return true;
        }
        return false;
    }

    /**
     * Caches the row's views, plus the right layout's starting gravity and padding, read once at
     * construction so binds can restore them after overriding them.
     */
    class MessageViewHolder extends RecyclerView.ViewHolder {
        View root;
        TextView categoryView;
        TextView titleView;
        TextView senderView;
        TextView timeView;
        TextView contentView;
        TextView badgeView;
        LinearLayout badgeLayout;
        LinearLayout rightLayout;
        int rightGravity;
        int rightPaddingLeft;
        int rightPaddingTop;
        int rightPaddingRight;
        int rightPaddingBottom;

        public MessageViewHolder(View itemView) {
            super(itemView);
            root = itemView;
            categoryView = itemView.findViewById(R.id.tv_home_menu_category);
            titleView = itemView.findViewById(R.id.tv_home_menu_title);
            senderView = itemView.findViewById(R.id.tv_home_menu_sender);
            timeView = itemView.findViewById(R.id.tv_home_menu_time);
            contentView = itemView.findViewById(R.id.tv_home_menu_content);
            badgeView = itemView.findViewById(R.id.tv_home_menu_badge);
            badgeLayout = itemView.findViewById(R.id.ll_home_menu_badge);
            rightLayout = itemView.findViewById(R.id.ll_home_menu_right);
            rightGravity = rightLayout.getGravity();
            rightPaddingLeft = rightLayout.getPaddingLeft();
            rightPaddingTop = rightLayout.getPaddingTop();
            rightPaddingRight = rightLayout.getPaddingRight();
            rightPaddingBottom = rightLayout.getPaddingBottom();
        }
    }
}
