/*
 * Two plain string fields; nothing here checks the time's format.
 */
package cn.telvobex.feep.robot.entity;

/** A slot of an understood sentence: the time it names ("yyyy-MM-dd HH:mm:ss") and what about. */
public class SemanticParsenr {

    public String time;
    public String content;
}
