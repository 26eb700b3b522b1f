/*
 * Serves as the base for module handlers. with() binds a context and a session and returns the
 * same handler, so a verb can be chained, and subclasses override only the verbs they support. The
 * helpers all read the session: showAnswer reports to its listener, openModule starts the screen
 * registered for its module id, and getSearchText returns its data when that data is a string.
 */
package cn.telvobex.feep.robot.action.handler;

import android.content.Context;
import android.content.Intent;

import cn.telvobex.feep.core.function.FeatureSwitch;
import cn.telvobex.feep.robot.action.RobotAction;
import cn.telvobex.feep.robot.action.RobotSession;
import cn.telvobex.feep.robot.model.FolderItem;

/** A handler of one module's commands; the verbs it does not support do nothing. */
public class BaseHandler implements RobotAction {

    protected Context context;
    protected RobotSession session;

    /**
     * Must be called before any verb, because every helper reads the session and context set here.
     */
    public BaseHandler with(Context context, RobotSession session) {
        this.context = context;
        this.session = session;
        return this;
    }

    @Override
    public void search() {
    }

    @Override
    public void showHint() {
    }

    @Override
    public void create() {
    }

    @Override
    public void open() {
    }

    protected void showAnswer(String answer) {
        // Without a listener the answer is dropped.
        if (session.listener != null) session.listener.showTip(answer);
    }

    /** Opens the session's module the way the work tab does. */
    protected void openModule() {
        searchModule(session.getModuleId());
    }

    protected void searchModule(int moduleId) {
        Class<?> screen = FeatureSwitch.getActivityClass(moduleId);
        // A module with no registered screen opens nothing.
        if (screen == null) return;
        Intent intent = new Intent(context, screen).putExtra("moduleId", moduleId);
        // The module's url, when it has one, is passed along as appointURL.
        if (FeatureSwitch.getModule(moduleId) != null && FeatureSwitch.getModule(moduleId).url != null) {
            intent.putExtra("appointURL", FeatureSwitch.getModule(moduleId).url);
        }
        context.startActivity(intent);
    }

    protected String getSearchText() {
        // Any data that is not a string, including null, gives an empty search text.
        return session.data instanceof String ? (String) session.data : "";
    }

    /** A choice row: process is what the choice stands for. */
    protected FolderItem createFolderItem(int process, String title) {
        FolderItem item = new FolderItem();
        item.process = process;
        item.title = title;
        item.adapterIndex = 1233;
        return item;
    }
}
