/*
 * Holds the month summary; record stays null until it is set, and both counts start at zero.
 */
package cn.telvobex.feep.location.bean

/** A month of the team's signing: the states with how many people had each, the team size and how many had an exception. */
class SignInLeaderMonthStatisList {
    var record: List<SignInLeaderMonthItem>? = null
    var count: Int = 0
    var exceptCount: Int = 0
}
