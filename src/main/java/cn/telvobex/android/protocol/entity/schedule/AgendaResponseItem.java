/*
 * A plain holder with public fields and no methods. Times stay strings, so callers parse them, and
 * attachments may be null when an entry has none.
 */
package cn.telvobex.android.protocol.entity.schedule;

import java.util.List;

import cn.telvobex.feep.core.network.entry.AttachmentBean;

/**
 * One entry of the user's agenda: a schedule of his own (meetingId empty) or a meeting he is in.
 * eventSource/eventSourceId name what a schedule was made from, if anything. Times are
 * "yyyy-MM-dd HH:mm".
 */
public class AgendaResponseItem {
    public String id;
    public String meetingId;
    public String eventSource;
    public String eventSourceId;
    public String title;
    public String content;
    public String startTime;
    public String endTime;
    public List<AttachmentBean> attachments;
}
