/*
 * Reuses the text row's bubble layout and content view to show a location as text. A tap routes to
 * the map screen with the coordinates, address, title and the sender's nickname.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.view.View;
import android.view.ViewGroup;

import cn.squirtlez.frouter.FRouter;

import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chatui.R;
import com.hyphenate.easeui.utils.EaseUserUtils;

/** A location: the place and its address; a tap shows it on the map ("/location/detail"). */
public class EaseChatRowLocation extends EaseChatRowText {

    public EaseChatRowLocation(View itemView) {
        super(itemView);
    }

    public static EaseChatRowLocation create(ViewGroup parent, boolean sent) {
        return new EaseChatRowLocation(inflate(parent, sent));
    }

    @Override
    protected void setUpView() {
        EMLocationMessageBody body = (EMLocationMessageBody) message.getBody();
        // The text is the location label, a colon and the title, then the address on the next
        // line; a message without a title shows an empty title.
        contentView.setText(activity.getString(R.string.attach_location) + ": " + message.getStringAttribute("title", "") + "\n" + body.getAddress());
        // The state line is cleared, so a location never shows the read mark, even when sent and
        // acked.
        tvState.setText("");
    }

    @Override
    protected void onBubbleClick() {
        EMLocationMessageBody body = (EMLocationMessageBody) message.getBody();
        // The name passed is the sender's contact name, or the raw IM name when no contact
        // matches.
        FRouter.build(activity, "/location/detail")
                .withDouble("latitude", body.getLatitude())
                .withDouble("longitude", body.getLongitude())
                .withString("address", body.getAddress())
                .withString("title", message.getStringAttribute("title", ""))
                .withString("name", EaseUserUtils.getUserNick(message.getFrom()))
                .go();
    }
}
