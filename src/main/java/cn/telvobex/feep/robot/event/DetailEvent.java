/*
 * Carries a group's title and its sentences; both fields start null.
 */
package cn.telvobex.feep.robot.event;

import java.util.List;

/** The sentences of a suggestion group, for the detail page. */
public class DetailEvent {

    public String title;
    public List<String> contentList;
}
