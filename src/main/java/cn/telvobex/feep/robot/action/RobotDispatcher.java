package cn.telvobex.feep.robot.action;

import android.content.Context;

import cn.telvobex.feep.robot.action.handler.AddressDetailHandler;
import cn.telvobex.feep.robot.action.handler.BaseHandler;
import cn.telvobex.feep.robot.action.handler.ImFallbackHandler;
import cn.telvobex.feep.robot.action.handler.KnowledgeHandler;
import cn.telvobex.feep.robot.action.handler.MeetingSearchHandler;
import cn.telvobex.feep.robot.action.handler.MessageSearchHandler;
import cn.telvobex.feep.robot.action.handler.SendHandler;
import cn.telvobex.feep.robot.action.schedule.ScheduleCreator;
import cn.telvobex.feep.robot.entity.RobotResultData;
import cn.telvobex.feep.robot.entity.SemanticParsenr;
import cn.telvobex.feep.robot.module.ResultView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Understands a sentence and hands it to the handler of its module. Without the speech cloud's
 * understanding, it reads the commands the suggestions teach: "提醒我明天9点开会" (a schedule entry),
 * "搜索知识" (pick a folder type), "查找会议", "搜索公告 …", "发送 …", "打开<module>", "地址";
 * anything else gets the fallback hint.
 */
public class RobotDispatcher {

    private static final Pattern SCHEDULE = Pattern.compile("^提醒我(今天|明天|后天)?(\\d{1,2})(?:[:：](\\d{2})|点(半)?)(.*)$");
    private static final Pattern NOTICE = Pattern.compile("^搜索公告\\s*(.+)$");
    private static final Pattern SEND = Pattern.compile("^发送\\s*(.+)$");

    private final Context context;
    private final RobotListener listener;
    private final ResultView.ResultListener resultListener;

    public RobotDispatcher(Context context, RobotListener listener, ResultView.ResultListener resultListener) {
        this.context = context;
        this.listener = listener;
        this.resultListener = resultListener;
    }

    public void dispatch(String sentence) {
        String text = sentence.trim();
        Matcher schedule = SCHEDULE.matcher(text);
        if (schedule.matches()) {
            ScheduleCreator.getInstance().withContext(context).withListener(resultListener).handleResult(schedule(text, schedule));
            return;
        }
        Matcher notice = NOTICE.matcher(text);
        if (notice.matches()) {
            handler(new MessageSearchHandler(), 6, notice.group(1).trim()).search();
            return;
        }
        Matcher send = SEND.matcher(text);
        if (send.matches()) {
            handler(new SendHandler(), 8, send.group(1).trim()).search();
            return;
        }
        if (text.contains("知识") || text.contains("文件")) {
            handler(new KnowledgeHandler(), 0, null).search();
        } else if (text.contains("会议") && (text.contains("查") || text.contains("搜") || text.contains("找"))) {
            handler(new MeetingSearchHandler(), 9, null).search();
        } else if (text.startsWith("打开") && moduleOf(text) > 0) {
            handler(new BaseHandler() {
                @Override
                public void open() {
                    openModule();
                }
            }, moduleOf(text), null).open();
        } else if (text.contains("地址") || text.contains("在哪")) {
            handler(new AddressDetailHandler(), 0, null).open();
        } else {
            BaseHandler fallback = handler(new ImFallbackHandler(), 0, null);
            fallback.create();
        }
    }

    /** A choice picked: a knowledge folder type (1–3) is searched, anything else opens its module. */
    public void choose(int process) {
        if (process >= 1 && process <= 3) {
            ((KnowledgeHandler) handler(new KnowledgeHandler(), 0, null)).searchKnowledge(process);
        } else {
            handler(new MessageSearchHandler(), process, null).open();
        }
    }

    private BaseHandler handler(BaseHandler handler, int moduleId, String data) {
        RobotSession session = new RobotSession(moduleId);
        session.data = data;
        session.listener = listener;
        return handler.with(context, session);
    }

    /** The work modules the assistant opens by name. */
    private static int moduleOf(String text) {
        String[][] modules = {{"计划", "14"}, {"邮件", "46"}, {"会议", "9"}, {"签到", "21"}, {"新闻", "5"}, {"公告", "6"}, {"协同", "44"}};
        for (String[] module : modules) {
            if (text.contains(module[0])) return Integer.parseInt(module[1]);
        }
        return 0;
    }

    private static RobotResultData schedule(String text, Matcher matcher) {
        Calendar time = Calendar.getInstance();
        if ("明天".equals(matcher.group(1))) time.add(Calendar.DATE, 1);
        if ("后天".equals(matcher.group(1))) time.add(Calendar.DATE, 2);
        time.set(Calendar.HOUR_OF_DAY, Integer.parseInt(matcher.group(2)));
        time.set(Calendar.MINUTE, matcher.group(3) != null ? Integer.parseInt(matcher.group(3)) : matcher.group(4) != null ? 30 : 0);
        time.set(Calendar.SECOND, 0);
        SemanticParsenr slot = new SemanticParsenr();
        slot.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(time.getTime());
        slot.content = matcher.group(5).trim();
        RobotResultData data = new RobotResultData();
        data.text = text;
        data.service = "schedule";
        data.semantic.add(slot);
        data.moreResults.mUsedState.datetime_time = "1";
        return data;
    }
}
