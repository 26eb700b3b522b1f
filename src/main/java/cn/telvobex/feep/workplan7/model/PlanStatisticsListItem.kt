/*
 * Holds one reminder rule as the server sends it. Every field may be null;
 * PlanStatisticsListAdapter substitutes fqcy 1, noPost 0, and an empty id and times.
 */
package cn.telvobex.feep.workplan7.model

/**
 * A reminder rule: who must hand in which kind of plan (planType 1 day, 2 week, 3 month, 4 other)
 * in which cycle (fqcy 1 daily, 2 weekly, 3 monthly) and window. Times are "HH:mm"; dates are the
 * weekday / day of month (endDate "1" on a daily rule: the end is on the next day). users are comma
 * separated ids; awoke the reminder hour; noPost how many have not handed in this period.
 */
class PlanStatisticsListItem {
    var id: String? = null
    var title: String? = null
    var fqcy: Int? = null
    var planType: Int? = null
    var startTime: String? = null
    var startDate: String? = null
    var endTime: String? = null
    var endDate: String? = null
    var awoke: String? = null
    var users: String? = null
    var noPost: Int? = null
}
