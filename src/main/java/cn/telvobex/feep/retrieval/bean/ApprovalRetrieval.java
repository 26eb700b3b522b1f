/*
 * Approval result row; type is parsed into the detail page's request type.
 */
package cn.telvobex.feep.retrieval.bean;

public class ApprovalRetrieval extends Retrieval {
    public String type;
}
