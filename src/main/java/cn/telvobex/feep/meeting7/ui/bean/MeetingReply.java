/*
 * Carries one reply as public fields. subReplies nests MeetingReply, so replies form a tree, and
 * replyId is what the detail screen sends as the target.
 */
package cn.telvobex.feep.meeting7.ui.bean;

import java.util.List;

import cn.telvobex.feep.core.network.entry.AttachmentBean;

/** A reply to a meeting, with the replies given to it. */
public class MeetingReply {
    public String replyId;
    public String sendUserID;
    public String sendUserImg;
    public String sendUser;
    public String content;
    public String sendTime;
    public String feClient;
    public List<AttachmentBean> attachments;
    public List<MeetingReply> subReplies;
}
