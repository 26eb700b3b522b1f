package cn.telvobex.feep.workplan7.model

/** The text of a plan as a plan content view shows it. */
class PlanContent
