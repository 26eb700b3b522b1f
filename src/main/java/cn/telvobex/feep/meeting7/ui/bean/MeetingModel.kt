/*
 * Collects a meeting being written. roomInfo is fixed, and only its contents change.
 */
package cn.telvobex.feep.meeting7.ui.bean

import cn.telvobex.feep.core.data.model.UserInfo2

/** A meeting being written: what the create screen collects before it is sent. */
class MeetingModel {
    var title: String = ""
    var content: String = ""
    var place: String = ""
    var participants: MutableList<UserInfo2> = mutableListOf()
    val roomInfo: RoomInfo = RoomInfo()
}
