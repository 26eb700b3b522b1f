/*
 * Reads meeting rooms from the server: a day's rooms page by page, or one room's detail. Each is
 * an Observable that sends its request when subscribed and emits the data once.
 */
package cn.telvobex.feep.meeting7.repository

import cn.telvobex.feep.meeting7.protocol.MeetingRequest
import cn.telvobex.feep.meeting7.ui.bean.MeetingRoomData
import cn.telvobex.feep.meeting7.ui.bean.MeetingRoomDetailData
import io.reactivex.Observable

class MeetingRoomRepository {

    /** date is "yyyy-MM-dd"; page counts from 1. */
    fun requestMeetingRooms(date: String, page: Int): Observable<MeetingRoomData> = requestData(MeetingRequest.rooms(date, page))

    fun requestRoomDetail(roomId: String): Observable<MeetingRoomDetailData> = requestData(MeetingRequest.room(roomId))
}
