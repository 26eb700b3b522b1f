/*
 * Asks for one room's bookings of a day under its own namespace, apart from MeetingRequest.
 * requestDailyUsage fills both fields; a bare new instance would leave them null.
 */
package cn.telvobex.feep.meeting7.protocol;

import cn.telvobex.feep.core.network.request.RequestContent;

/** The bookings of a meeting room on one day. */
public class MeetingUsageRequest extends RequestContent {

    private String roomId;
    private String date;

    /** date is "yyyy-MM-dd". */
    public static MeetingUsageRequest requestDailyUsage(String roomId, String date) {
        MeetingUsageRequest request = new MeetingUsageRequest();
        request.roomId = roomId;
        request.date = date;
        return request;
    }

    @Override
    public String getNameSpace() {
        return "MeetingUsageRequest";
    }
}
