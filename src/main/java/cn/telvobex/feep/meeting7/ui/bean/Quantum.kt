/*
 * Carries only the two time strings; TimeQuantumLayout hands the whole object to its listener on a
 * tap.
 */
package cn.telvobex.feep.meeting7.ui.bean

/** A free stretch of a meeting room's day, "HH:mm" to "HH:mm". */
class Quantum {
    var startTime: String? = null
    var endTime: String? = null
}
