package cn.telvobex.feep.workplan7.model

/** The filter of a plan list. */
class PlanFilterContent
