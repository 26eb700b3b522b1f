/*
 * Searches message text in place for module 6 and delegates every other search to the generic
 * module search.
 */
package cn.telvobex.feep.robot.action.handler;

import android.text.TextUtils;

import cn.telvobex.feep.robot.util.RobotSearchMessageDataUtil;

public class MessageSearchHandler extends BaseHandler {

    @Override
    public void search() {
        // Both conditions are needed: module 6 with blank search text still falls through to
        // searchModule.
        if (session.getModuleId() == 6
                && !TextUtils.isEmpty(getSearchText())) {
            // Reconfigures the shared util with context, module id and listener before each search
            // so results reach the current session.
            RobotSearchMessageDataUtil.getInstance().setContext(context, session.getModuleId())
                    .setMessageId(session.getModuleId())
                    .setListener(session.listener)
                    .searchMessageText(getSearchText());
            return;
        }
        searchModule(session.getModuleId());
    }

    @Override
    public void open() {
        openModule();
    }
}
