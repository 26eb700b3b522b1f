/*
 * Holds a loaded meeting for the detail screen, which reads title, status and qrCode from it
 * through the presenter.
 */
package cn.telvobex.feep.meeting7.ui.bean

import cn.telvobex.feep.core.network.entry.AttachmentBean

/** A meeting with everything the detail screen shows. */
class MeetingDetail {
    /**
     * The id and both times default to "" rather than null.
     */
    var meetingId: String = ""
    var title: String? = null
    var content: String? = null
    var place: String? = null
    var startTime: String = ""
    var endTime: String = ""
    var initiator: String? = null
    var initiatorId: String? = null
    /** The user's own answer, as MeetingDescription.status. */
    var status: String? = null
    /** The text the meeting's QR code carries; the initiator is given it. */
    var qrCode: String? = null
    /**
     * The lists start empty rather than null.
     */
    var attendees: MutableList<MeetingAttendee> = mutableListOf()
    var replies: MutableList<MeetingReply> = mutableListOf()
    var attachments: MutableList<AttachmentBean> = mutableListOf()
}
