/*
 * Plain bean for a plan row. Every field except replyCount may be null, and replyCount defaults to
 * 0.
 */
package cn.telvobex.feep.workplan7.model

/** A plan as the plan lists show it; state "0" is a draft, "1" handed in. */
class WorkPlanListItemBean {
    var id: String? = null
    var title: String? = null
    var sendUser: String? = null
    var sendTime: String? = null
    var state: String? = null
    var replyCount: Int = 0
}
