/*
 * Carries outcomes from the dispatcher and handlers back to the screen, which RobotActivity
 * implements: a tip to show, a row of choices to offer, or something to send to a module.
 */
package cn.telvobex.feep.robot.action;

import cn.telvobex.feep.robot.model.FolderItem;

import java.util.List;

/** Where a handler's outcome goes: a tip or answer to show, choices to offer, something to send. */
public interface RobotListener {

    void showTip(String tip);

    void showChoices(List<FolderItem> choices);

    void onSend(int moduleId, Object data);
}
