/*
 * Carries one invitee's identity, avatar link, answer code and sign time.
 */
package cn.telvobex.feep.meeting7.ui.bean

/** An invited person and his answer ("0" not yet, "1" attending, "2" not attending). */
class MeetingAttendee {
    var userId: String? = null
    var name: String? = null
    var imageHref: String? = null
    var status: String? = null
    var signTime: String? = null
}
