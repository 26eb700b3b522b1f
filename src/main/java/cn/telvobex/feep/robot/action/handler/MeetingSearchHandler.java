/*
 * Routes search straight to the meeting search screen and lets open fall back to the shared module
 * opener.
 */
package cn.telvobex.feep.robot.action.handler;

import cn.squirtlez.frouter.FRouter;

public class MeetingSearchHandler extends BaseHandler {

    @Override
    public void search() {
        FRouter.build(context, "/meeting/search").go();
    }

    @Override
    public void open() {
        openModule();
    }
}
