/*
 * Builds every request of the meeting service in one class. Each method has a static factory that
 * sets method and only the fields that method uses, leaving the rest null. The constructor is
 * private, so method is always one of the names these factories give. All requests share one
 * namespace and are told apart by method.
 */
package cn.telvobex.feep.meeting7.protocol;

import java.util.List;

import cn.telvobex.feep.core.network.request.RequestContent;

/**
 * The meeting service: method names what is asked. "list" (page, pageSize) the user's meetings;
 * "detail" (meetingId); "reply" (meetingId, content, replyId when answering a reply); "attend"
 * (meetingId, status "1" attending or "2" not); "create" (title, content, place, roomId,
 * startTime, endTime, attendees); "rooms" (date, page); "room" (roomId); "signIn" (qrCode).
 */
public class MeetingRequest extends RequestContent {

    private final String method;
    private String meetingId;
    /**
     * Boxed so they stay null for methods without paging. list and rooms set page; only list sets
     * pageSize.
     */
    private Integer page;
    private Integer pageSize;
    private String content;
    private String replyId;
    private String status;
    private String title;
    private String place;
    private String roomId;
    private String startTime;
    private String endTime;
    private String date;
    private String qrCode;
    private List<String> attendees;

    private MeetingRequest(String method) {
        this.method = method;
    }

    /**
     * page counts from 1; MeetingListPresenter first asks for page 1.
     */
    public static MeetingRequest list(int page, int pageSize) {
        MeetingRequest request = new MeetingRequest("list");
        request.page = page;
        request.pageSize = pageSize;
        return request;
    }

    public static MeetingRequest detail(String meetingId) {
        MeetingRequest request = new MeetingRequest("detail");
        request.meetingId = meetingId;
        return request;
    }

    /**
     * replyId is null when the reply answers no earlier reply, which MeetingRepository.reply
     * allows.
     */
    public static MeetingRequest reply(String meetingId, String content, String replyId) {
        MeetingRequest request = new MeetingRequest("reply");
        request.meetingId = meetingId;
        request.content = content;
        request.replyId = replyId;
        return request;
    }

    public static MeetingRequest attend(String meetingId, String status) {
        MeetingRequest request = new MeetingRequest("attend");
        request.meetingId = meetingId;
        request.status = status;
        return request;
    }

    /**
     * Times are sent as given. MeetingCreateActivity passes "yyyy-MM-dd HH:mm" text, and roomId is
     * null for a meeting that holds no room.
     */
    public static MeetingRequest create(String title, String content, String place, String roomId,
                                        String startTime, String endTime, List<String> attendees) {
        MeetingRequest request = new MeetingRequest("create");
        request.title = title;
        request.content = content;
        request.place = place;
        request.roomId = roomId;
        request.startTime = startTime;
        request.endTime = endTime;
        request.attendees = attendees;
        return request;
    }

    /**
     * Unlike list, rooms sends no pageSize.
     */
    public static MeetingRequest rooms(String date, int page) {
        MeetingRequest request = new MeetingRequest("rooms");
        request.date = date;
        request.page = page;
        return request;
    }

    public static MeetingRequest room(String roomId) {
        MeetingRequest request = new MeetingRequest("room");
        request.roomId = roomId;
        return request;
    }

    public static MeetingRequest signIn(String qrCode) {
        MeetingRequest request = new MeetingRequest("signIn");
        request.qrCode = qrCode;
        return request;
    }

    @Override
    public String getNameSpace() {
        return "Meeting7Request";
    }
}
