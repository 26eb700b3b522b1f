/*
 * Plan result row, with no fields beyond the common ones.
 */
package cn.telvobex.feep.retrieval.bean;

public class PlanRetrieval extends Retrieval {
}
