/*
 * Schedule result row; a non-empty meetingId makes it open as a meeting.
 */
package cn.telvobex.feep.retrieval.bean;

public class ScheduleRetrieval extends Retrieval {
    public String scheduleId;
    public String meetingId;
    public String eventSource;
    public String eventSourceId;
}
