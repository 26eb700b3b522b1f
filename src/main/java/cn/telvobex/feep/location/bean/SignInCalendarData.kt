/*
 * A mutable settings object handed to SignInCalendarFragment.newInstance. The fragment reads day,
 * userId and selectedSumId from it when its view is created.
 */
package cn.telvobex.feep.location.bean

/**
 * What a sign calendar shows: a month (day, "yyyy-MM-dd" of a day in it), whose records (userId;
 * none for the user's own) and, when existMap is given, only those of the state selectedSumId
 * (existMap maps the states offered to their titles).
 */
class SignInCalendarData {
    var isExistMapNull: Boolean = true
    var selectedSumId: Int? = null
    var existMap: Map<Int, String>? = null
    var day: String? = null
    var userId: String? = null
}
