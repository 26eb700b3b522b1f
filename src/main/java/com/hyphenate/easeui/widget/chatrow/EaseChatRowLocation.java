package com.hyphenate.easeui.widget.chatrow;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.squirtlez.frouter.FRouter;

import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chatui.R;
import com.hyphenate.easeui.utils.EaseUserUtils;

/** A location: the place and its address; a tap shows it on the map ("/location/detail"). */
public class EaseChatRowLocation extends EaseChatRow {

    private TextView contentView;

    public EaseChatRowLocation(View itemView) {
        super(itemView);
    }

    public static EaseChatRowLocation create(ViewGroup parent, boolean sent) {
        return new EaseChatRowLocation(LayoutInflater.from(parent.getContext())
                .inflate(sent ? R.layout.ease_row_sent_message : R.layout.ease_row_received_message, parent, false));
    }

    @Override
    protected void findView() {
        contentView = itemView.findViewById(R.id.tv_chatcontent);
    }

    @Override
    protected void setUpView() {
        EMLocationMessageBody body = (EMLocationMessageBody) message.getBody();
        contentView.setText(activity.getString(R.string.attach_location) + ": " + message.getStringAttribute("title", "") + "\n" + body.getAddress());
        tvState.setText("");
    }

    @Override
    protected void onBubbleClick() {
        EMLocationMessageBody body = (EMLocationMessageBody) message.getBody();
        FRouter.build(activity, "/location/detail")
                .withDouble("latitude", body.getLatitude())
                .withDouble("longitude", body.getLongitude())
                .withString("address", body.getAddress())
                .withString("title", message.getStringAttribute("title", ""))
                .withString("name", EaseUserUtils.getUserNick(message.getFrom()))
                .go();
    }
}
