/*
 * Carries one page of rooms and whether another page follows.
 */
package cn.telvobex.feep.meeting7.ui.bean

/** One page of the room list. */
class MeetingRoomData {
    var hasNextPage: Boolean = false
    var meetingRooms: MutableList<MeetingRoomDescription> = mutableListOf()
}
