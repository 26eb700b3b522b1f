/*
 * Shows chat messages found by a search as RecyclerView rows: each row shows the sender's nickname
 * and avatar, the formatted send time, and the text with smiley markup rendered by EaseSmileUtils.
 * Tapping a row passes that row's message to the adapter's item click listener. Rows come from one
 * layout, and their child views are looked up once in the holder, then filled on every bind.
 */
package com.hyphenate.chatui.adapter;

import android.content.Context;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.telvobex.feep.core.base.views.adapter.BaseRecyclerAdapter;
import cn.telvobex.feep.core.base.views.adapter.FEListAdapter;
import cn.telvobex.feep.core.common.util.DateUtils2;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chatui.R;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;

public class ChatRecordSearchAdapter extends FEListAdapter<EMMessage> {

    private Context mContext;

    public ChatRecordSearchAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onChildBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast works because onChildCreateViewHolder only ever creates ItemViewHolder
        // instances.
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        EMMessage message = dataList.get(position);
        String from = message.getFrom();
        EaseUserUtils.setUserNick(from, itemHolder.name);
        EaseUserUtils.setUserAvatar(mContext, from, itemHolder.avatar);
        itemHolder.time.setText(DateUtils2.formatTime(message.getMsgTime()));
        // Every message in the list must have a text body, or this cast throws ClassCastException.
        EMTextMessageBody body = (EMTextMessageBody) message.getBody();
        Spannable span = EaseSmileUtils.getSmallSmiledText(mContext, body.getMessage());
        itemHolder.message.setText(span);

        itemHolder.itemView.setOnClickListener(view -> {
            // The listener field is read at click time, not at bind time, so a listener set after
            // binding still gets the click; when it is null the tap is ignored.
            BaseRecyclerAdapter.OnItemClickListener onItemClickListener = this.onItemClickListener;
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(itemHolder.itemView, message);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onChildCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row gets its layout params, and attachToRoot is false
        // because RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.em_row_search_message, parent, false);

        return new ItemViewHolder(view);
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView message;
        TextView time;
        TextView name;
        ImageView avatar;


        /**
         * Lookups run once per holder, so rebinding a recycled row only sets text and images.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.name);
            message = itemView.findViewById(R.id.message);
            time = itemView.findViewById(R.id.time);
            avatar = itemView.findViewById(R.id.avatar);
        }


    }
}
