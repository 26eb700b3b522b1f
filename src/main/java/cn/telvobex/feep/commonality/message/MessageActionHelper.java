/*
 * Routes a message to the detail page of the business item it refers to. needsAction decides
 * whether the message can be opened. execute then sends the particular type, business id and
 * request type to /particular/detail.
 */
package cn.telvobex.feep.commonality.message;

import android.app.Activity;
import android.text.TextUtils;

import cn.telvobex.feep.main.message.MessageVO;
import cn.squirtlez.frouter.FRouter;

/** Opens the business item a message is about (a collaboration, meeting, notice ...) on its detail screen. */
public class MessageActionHelper {

    private final Activity activity;
    private final MessageVO message;

    public MessageActionHelper(Activity activity, MessageVO message) {
        this.activity = activity;
        this.message = message;
    }

    /** True when the message names an item and the kind of detail screen it opens on. */
    public static boolean needsAction(MessageVO message, Activity activity) {
        // A particular type of 0 or below means the message has no detail screen to open.
        return activity != null && message != null && !TextUtils.isEmpty(message.getBusinessId()) && message.getParticularType() > 0;
    }

    public void execute() {
        // Expects needsAction to have returned true for this message and activity; execute itself
        // checks nothing.
        FRouter.build(activity, "/particular/detail")
                .withInt("extra_particular_type", message.getParticularType())
                .withString("extra_business_id", message.getBusinessId())
                .withInt("extra_request_type", message.getRequestType())
                .go();
    }
}
