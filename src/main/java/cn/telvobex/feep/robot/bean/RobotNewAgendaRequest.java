/*
 * Request body of plain string fields for a new schedule entry, sent under the fixed namespace
 * that getNameSpace returns.
 */
package cn.telvobex.feep.robot.bean;

import cn.telvobex.feep.core.network.request.RequestContent;

/**
 * A schedule entry the assistant makes: title, start and end ("yyyy-MM-dd HH:mm"), reminder and
 * repeat ("0" none), text, people it is shared with, and method "edit".
 */
public class RobotNewAgendaRequest extends RequestContent {

    public String title;
    public String startTime;
    public String endTime;
    public String promptTime;
    public String repeatTime;
    public String content;
    public String sharePerson;
    public String method;

    @Override
    public String getNameSpace() {
        // The same constant for every instance, whatever the fields hold.
        return "NewAgendaRequest";
    }
}
