/*
 * Builds every agenda request from one class. The private constructor fixes method, and each
 * static factory sets only the fields that method uses, leaving the others null. Dates and times
 * are plain strings passed on without parsing, so callers must format them as described above.
 * getNameSpace always returns "AgendaRequest".
 */
package cn.telvobex.android.protocol.entity.schedule;

import java.util.List;

import cn.telvobex.feep.core.network.request.RequestContent;

/**
 * The user's agenda; method names what is asked: "days" (month "yyyy-MM": the days that have
 * entries), "day" (date "yyyy-MM-dd": that day's entries), "detail" (id), "save" (a new schedule:
 * title, content, startTime, endTime, attachmentIds), "delete" (id).
 */
public class AgendaRequest extends RequestContent {

    private final String method;
    private String month;
    private String date;
    private String id;
    private String title;
    private String content;
    private String startTime;
    private String endTime;
    /**
     * Holds the list passed to save, not a copy of it.
     */
    private List<String> attachmentIds;

    /**
     * Private, so method is always one of the five factory literals.
     */
    private AgendaRequest(String method) {
        this.method = method;
    }

    public static AgendaRequest days(String month) {
        AgendaRequest request = new AgendaRequest("days");
        request.month = month;
        return request;
    }

    public static AgendaRequest day(String date) {
        AgendaRequest request = new AgendaRequest("day");
        request.date = date;
        return request;
    }

    public static AgendaRequest detail(String id) {
        AgendaRequest request = new AgendaRequest("detail");
        request.id = id;
        return request;
    }

    public static AgendaRequest save(String title, String content, String startTime, String endTime, List<String> attachmentIds) {
        AgendaRequest request = new AgendaRequest("save");
        request.title = title;
        request.content = content;
        request.startTime = startTime;
        request.endTime = endTime;
        request.attachmentIds = attachmentIds;
        return request;
    }

    /**
     * detail and delete both set only id, so method alone tells them apart.
     */
    public static AgendaRequest delete(String id) {
        AgendaRequest request = new AgendaRequest("delete");
        request.id = id;
        return request;
    }

    @Override
    public String getNameSpace() {
        return "AgendaRequest";
    }
}
