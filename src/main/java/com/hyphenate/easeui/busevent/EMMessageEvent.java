/*
 * Holds the event types posted on the event bus about chat messages; each event carries its data
 * in public final fields.
 */
package com.hyphenate.easeui.busevent;

import com.hyphenate.chat.EMMessage;

import java.util.List;

/** EventBus events about chat messages. */
public class EMMessageEvent {

    /** The chat should show these messages anew (an empty list: the whole conversation). */
    public static class ImMessageRefresh {

        public final List<EMMessage> messages;

        public ImMessageRefresh(List<EMMessage> messages) {
            // The list is stored as given, without a copy.
            this.messages = messages;
        }
    }
}
