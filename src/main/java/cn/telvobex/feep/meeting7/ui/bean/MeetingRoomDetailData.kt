/*
 * Holds the particulars the room detail dialog shows; equipment and manager may be missing.
 */
package cn.telvobex.feep.meeting7.ui.bean

/** A meeting room's particulars. */
class MeetingRoomDetailData {
    var roomId: String? = null
    var name: String? = null
    var address: String? = null
    var capacity: Int = 0
    var equipment: String? = null
    var manager: String? = null
}
