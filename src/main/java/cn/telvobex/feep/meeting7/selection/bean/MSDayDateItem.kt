package cn.telvobex.feep.meeting7.selection.bean

/** A day cell: day of the month and Calendar.DAY_OF_WEEK (1 Sunday .. 7 Saturday). */
class MSDayDateItem(val year: Int, val month: Int, val day: Int, val week: Int, state: Int) : MSDateItem(state)
