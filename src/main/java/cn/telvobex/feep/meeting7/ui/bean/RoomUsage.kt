/*
 * A plain holder; OccupyRoom.newInstance reads its id, start and end.
 */
package cn.telvobex.feep.meeting7.ui.bean

/** A booking of a room on one day: the meeting's id and its "HH:mm" start and end. */
class RoomUsage {
    var id: String = ""
    var startTime: String? = null
    var endTime: String? = null
}
