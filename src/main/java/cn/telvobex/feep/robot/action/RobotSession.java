/*
 * Holds the state of one command for one handler. Only the module id is fixed at construction, and
 * whoever builds the session fills in answer, data and listener before the handler runs.
 */
package cn.telvobex.feep.robot.action;

/**
 * One understood command: the module it is about, the operation code, the answer the
 * understanding gave, the text to search for or send (data), and where the outcome goes.
 */
public class RobotSession {

    private final int moduleId;
    public String operationCode;
    public String answer;
    public Object data;
    public RobotListener listener;

    public RobotSession(int moduleId) {
        this.moduleId = moduleId;
    }

    public int getModuleId() {
        return moduleId;
    }
}
