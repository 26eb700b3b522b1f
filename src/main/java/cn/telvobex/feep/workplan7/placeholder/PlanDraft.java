/*
 * Empty class: it declares no fields, constructors or methods.
 */
package cn.telvobex.feep.workplan7.placeholder;

public class PlanDraft {
}
