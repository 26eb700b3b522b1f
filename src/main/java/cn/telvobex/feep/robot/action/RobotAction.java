/*
 * Declares the four robot actions a handler can perform: search, hint, create, open.
 */
package cn.telvobex.feep.robot.action;

public interface RobotAction {
    void search();

    void showHint();

    void create();

    void open();
}
