/*
 * A read-only view of one invitee. The id, the user and the answer code come in as strings with
 * getters only, so callers compare the status against the codes listed above.
 */
package cn.telvobex.android.protocol.model;

/** An invitee of a meeting and the answer: "0" none yet, "1" attend, "2" not attend, "3" undecided, "4" signed in. */
public class MeetingAttendUser {

    private String meetingAttendUserID;
    private String meetingAttendUser;
    private String meetingAttendStatus;

    public String getMeetingAttendUserID() {
        return meetingAttendUserID;
    }

    public String getMeetingAttendUser() {
        return meetingAttendUser;
    }

    public String getMeetingAttendStatus() {
        return meetingAttendStatus;
    }
}
