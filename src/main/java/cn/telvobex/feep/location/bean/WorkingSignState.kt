/*
 * A mutable holder; SignInCustomFragment takes signRange only when it is above zero.
 */
package cn.telvobex.feep.location.bean

/** Where the user is in today's signing: the next sign (1 sign in, 2 sign out, 0 done) and the allowed range in metres. */
class WorkingSignState {
    var state: String? = null
    var signRange: Int = 0
}
