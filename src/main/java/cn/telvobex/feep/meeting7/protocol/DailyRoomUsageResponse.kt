/*
 * Holds one room's bookings of a day as read from the answer. data and usages stay null unless
 * filled.
 */
package cn.telvobex.feep.meeting7.protocol

import cn.telvobex.feep.core.network.request.ResponseContent
import cn.telvobex.feep.meeting7.ui.bean.RoomUsage

/** A room's bookings of one day. */
class DailyRoomUsageResponse : ResponseContent() {
    var data: Data? = null

    class Data {
        var usages: List<RoomUsage>? = null
    }
}
