/*
 * Carries a room's identity, location, status and free stretches.
 */
package cn.telvobex.feep.meeting7.ui.bean

/** A meeting room as the room list shows it; status "关闭" marks a room that takes no bookings. */
class MeetingRoomDescription {
    var roomId: String? = null
    var name: String? = null
    var address: String? = null
    var status: String? = null
    /**
     * A null list is treated by book as no free stretches.
     */
    var usableQuantums: MutableList<Quantum>? = null
}
