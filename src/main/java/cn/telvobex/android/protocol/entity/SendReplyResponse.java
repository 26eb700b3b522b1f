package cn.telvobex.android.protocol.entity;

import cn.telvobex.feep.core.network.request.ResponseContent;

/** The answer to a work plan reply: its error code only. */
public class SendReplyResponse extends ResponseContent {
}
