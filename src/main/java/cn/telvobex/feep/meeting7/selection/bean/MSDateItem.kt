package cn.telvobex.feep.meeting7.selection.bean

/**
 * A cell of a schedule selection list. state: 1 past, 3 free, 10 taken by a booking; the
 * selection marks cells it covers with its own states.
 */
abstract class MSDateItem(var state: Int)
