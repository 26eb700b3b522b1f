/*
 * Wraps each meeting request in an Observable from requestData. Nothing is sent until it is
 * subscribed, and each subscription sends the request again. The detail, reply, attend and create
 * answers are all read as MeetingDetail, so a caller can show the returned meeting directly.
 */
package cn.telvobex.feep.meeting7.repository

import cn.telvobex.feep.meeting7.protocol.MeetingRequest
import cn.telvobex.feep.meeting7.ui.bean.MeetingDescription
import cn.telvobex.feep.meeting7.ui.bean.MeetingDetail
import io.reactivex.Observable

/** The user's meetings on the server. */
class MeetingRepository {

    /** One page of the user's meetings, the latest start first, and how many there are in all. */
    class MeetingPage {
        /**
         * These defaults stay when the answer leaves a field out. A total of 0 and an empty list
         * make MeetingListPresenter turn loading more off.
         */
        var total: Int = 0
        var meetings: MutableList<MeetingDescription> = mutableListOf()
    }

    /**
     * page counts from 1.
     */
    fun requestMeetings(page: Int, pageSize: Int): Observable<MeetingPage> = requestData(MeetingRequest.list(page, pageSize))

    fun requestDetail(meetingId: String): Observable<MeetingDetail> = requestData(MeetingRequest.detail(meetingId))

    /** Answers with the meeting as it is after the reply. */
    fun reply(meetingId: String, content: String, replyId: String?): Observable<MeetingDetail> =
            requestData(MeetingRequest.reply(meetingId, content, replyId))

    /** status "1" attending, "2" not attending; answers with the meeting as it is afterwards. */
    fun attend(meetingId: String, status: String): Observable<MeetingDetail> = requestData(MeetingRequest.attend(meetingId, status))

    /** Times are "yyyy-MM-dd HH:mm"; answers with the meeting made. */
    fun create(title: String, content: String, place: String, roomId: String?, startTime: String, endTime: String,
               attendees: List<String>): Observable<MeetingDetail> =
            requestData(MeetingRequest.create(title, content, place, roomId, startTime, endTime, attendees))
}
