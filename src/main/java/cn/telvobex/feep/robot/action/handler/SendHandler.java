/*
 * Forwards the session's module id and data to the listener's onSend for both search and open,
 * doing nothing without a listener.
 */
package cn.telvobex.feep.robot.action.handler;

public class SendHandler extends BaseHandler {

    @Override
    public void search() {
        if (session.listener != null) {
            session.listener.onSend(session.getModuleId(), session.data);
        }
    }

    @Override
    public void open() {
        if (session.listener != null) {
            session.listener.onSend(session.getModuleId(), session.data);
        }
    }
}
