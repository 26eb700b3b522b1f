/*
 * Meeting result row, with no fields beyond the common ones.
 */
package cn.telvobex.feep.retrieval.bean;

public class MeetingRetrieval extends Retrieval {
}
