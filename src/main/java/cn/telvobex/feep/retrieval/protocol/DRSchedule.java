/*
 * Element type of the S1003 group; meetingId and the eventSource pair have the same names as
 * ScheduleRetrieval's fields.
 */
package cn.telvobex.feep.retrieval.protocol;

/** One found Schedule as the search answers it. */
public class DRSchedule {
    public String title;
    public String content;
    public String userId;
    public String id;
    public String meetingId;
    public String eventSource;
    public String eventSourceId;
}
