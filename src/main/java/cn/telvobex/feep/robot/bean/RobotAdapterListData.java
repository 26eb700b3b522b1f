/*
 * Has the same five fields as FolderItem's first five, without the content, the date or the two
 * lists.
 */
package cn.telvobex.feep.robot.bean;

/** A conversation row as the conversation is kept: its kind, title and source. */
public class RobotAdapterListData {

    public int process;
    public String title;
    public int messageId;
    public String service;
    public int adapterIndex;
}
