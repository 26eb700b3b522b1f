package cn.telvobex.feep.meeting7.selection.bean

/** A month header of the day list, e.g. "2024年5月". */
class MSMonthDateItem(val month_2: String) : MSDateItem(0)
