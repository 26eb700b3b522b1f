/*
 * Builds an Intent whose target activity is the first of a fixed list of routed screens that
 * FRouter can resolve and FeepCore's logger reports as existing, falling back to a caller-supplied
 * class. The CLEAR_TOP and SINGLE_TOP flags make the launch return to that screen rather than
 * stack a new copy on top of it.
 */
package cn.telvobex.feep.collaboration.utility;

import android.content.Context;
import android.content.Intent;

import cn.telvobex.feep.core.FeepCore;
import cn.squirtlez.frouter.FRouter;

public class IntentRouter{
    /**
     * The context is only used to set the component; def is used only when no listed route
     * qualifies, so it should always be a launchable activity class.
     */
    public static Intent buildIntent(Context context, Class def){
        Intent intent = new Intent();
        // setFlags replaces any flags, so these two are the only ones the returned Intent carries.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Class routeSearch = FRouter.getRouteClasss("/message/search");
        Class routeChat = FRouter.getRouteClasss("/im/chat");
        Class routeApproval = FRouter.getRouteClasss("/approval/collaboration");
        Class routeTask = FRouter.getRouteClasss("/message/task");
        Class routeSystem = FRouter.getRouteClasss("/message/system");
        Class routeSearchBilling = FRouter.getRouteClasss("/collaboration/search");
        Class routePlan6 = FRouter.getRouteClasss("/plan/6");
        Class routePlan7 = FRouter.getRouteClasss("/plan/7");
        Class routeMeeting = FRouter.getRouteClasss("/meeting/list");
        // Order sets priority: the first route that resolves and passes isActivityExist wins, so
        // "/message/search" beats "/im/chat" when both qualify, and routes further down are
        // checked only when every earlier one fails.
        if (routeSearch != null && FeepCore.getLogger().isActivityExist(routeSearch)) {
            intent.setClass(context, routeSearch);
        } else if (routeChat != null && FeepCore.getLogger().isActivityExist(routeChat)) {
            intent.setClass(context, routeChat);
        }else if (routeApproval != null && FeepCore.getLogger().isActivityExist(routeApproval)){
            intent.setClass(context, routeApproval);
        }
//        任务
        else if (routeTask != null && FeepCore.getLogger().isActivityExist(routeTask)){
            intent.setClass(context, routeTask);
        }
        //系统消息
        else if (routeSystem !=null && FeepCore.getLogger().isActivityExist(routeSystem)){
            intent.setClass(context, routeSystem);
        }
        else if (routeSearchBilling !=null && FeepCore.getLogger().isActivityExist(routeSearchBilling)){
            intent.setClass(context, routeSearchBilling);
        }
        else if (routePlan6 !=null && FeepCore.getLogger().isActivityExist(routePlan6)){
            intent.setClass(context, routePlan6);
        }
        else if (routePlan7 !=null && FeepCore.getLogger().isActivityExist(routePlan7)){
            intent.setClass(context, routePlan7);
        }
        else if (routeMeeting !=null && FeepCore.getLogger().isActivityExist(routeMeeting)){
            intent.setClass(context, routeMeeting);
        }
        else {
            intent.setClass(context, def);
        }
        return intent;
    }
}
