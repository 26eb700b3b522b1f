/*
 * Routes a trimmed sentence through a fixed order of tests: the schedule pattern, then the notice
 * and send prefixes, then keyword checks for weather, knowledge, meeting search, opening a module
 * and addresses, with the IM fallback last. Schedule entries are built locally. Weather and place
 * addresses go to the speech cloud's TextUnderstander and come back later through a callback, and
 * contact addresses come from the user service. Each handler gets a fresh RobotSession carrying
 * the module id, the search text and the RobotListener, so its tips and choices reach the screen.
 * Finished cards go to the ResultView.ResultListener instead.
 */
package cn.telvobex.feep.robot.action;

import android.content.Context;
import android.text.TextUtils;

import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.TextUnderstander;
import com.iflytek.cloud.TextUnderstanderListener;
import com.iflytek.cloud.UnderstanderResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.telvobex.feep.addressbook.model.ContactInfo;
import cn.telvobex.feep.addressbook.network.UserService;
import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.common.util.JsonUtils;
import cn.telvobex.feep.core.data.model.UserInfo2;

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
import cn.telvobex.feep.robot.entity.WeatherResultData;
import cn.telvobex.feep.robot.model.FolderItem;
import cn.telvobex.feep.robot.module.ResultView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Understands a sentence and hands it to the handler of its module. It reads the commands the
 * suggestions teach: "提醒我明天9点开会" (a schedule entry), "搜索知识" (pick a folder type), "查找会议",
 * "搜索公告 …", "发送 …", "打开<module>"; the weather ("北京明天天气") and a place's address go to the
 * speech cloud's understanding, a contact's address ("李四的地址") to the address book; anything else
 * gets the fallback hint.
 */
public class RobotDispatcher {

    /**
     * Group 1 is the optional day word and group 2 the one- or two-digit hour. Group 3 holds
     * minutes after an ASCII or full-width colon, group 4 the 半 for half past, and group 5 the
     * rest as content. For "提醒我明天9点半开会" the groups are 明天, 9, null, 半, 开会.
     */
    private static final Pattern SCHEDULE = Pattern.compile("^提醒我(今天|明天|后天)?(\\d{1,2})(?:[:：](\\d{2})|点(半)?)(.*)$");
    private static final Pattern NOTICE = Pattern.compile("^搜索公告\\s*(.+)$");
    private static final Pattern SEND = Pattern.compile("^发送\\s*(.+)$");

    private final Context context;
    private final RobotListener listener;
    private final ResultView.ResultListener resultListener;
    private final TextUnderstander understander;

    public RobotDispatcher(Context context, RobotListener listener, ResultView.ResultListener resultListener) {
        this.context = context;
        this.listener = listener;
        this.resultListener = resultListener;
        // One understander is created per dispatcher, with no init listener, and reused for every
        // question.
        this.understander = TextUnderstander.createTextUnderstander(context, null);
    }

    /** A sentence that makes a schedule entry (its creator shows the question itself). */
    public static boolean isSchedule(String sentence) {
        // Uses the same pattern and trimming as dispatch, so the activity's choice to skip the
        // question row always agrees with the schedule branch.
        return SCHEDULE.matcher(sentence.trim()).matches();
    }

    public void dispatch(String sentence) {
        // The order of the checks decides the module. A "发送" sentence that mentions 会议 is sent,
        // not searched, and any sentence containing 天气 goes to weather before every keyword test
        // below it.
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
        if (text.contains("天气")) {
            understand(text, this::showWeather);
        } else if (text.contains("知识") || text.contains("文件")) {
            handler(new KnowledgeHandler(), 0, null).search();
        } else if (text.contains("会议") && (text.contains("查") || text.contains("搜") || text.contains("找"))) {
            handler(new MeetingSearchHandler(), 9, null).search();
        } else if (text.startsWith("打开") && moduleOf(text) > 0) {
            handler(new BaseHandler() {
                @Override
                public void open() {
                    // The anonymous handler's open starts the screen for the module id that
                    // moduleOf put into its session.
                    openModule();
                }
            }, moduleOf(text), null).open();
        } else if (text.contains("地址") || text.contains("在哪")) {
            address(text);
        } else {
            BaseHandler fallback = handler(new ImFallbackHandler(), 0, null);
            fallback.create();
        }
    }

    /** Asks the speech cloud's understanding; the answer is null when it did not understand. */
    private void understand(String text, Consumer<JSONObject> answer) {
        understander.understandText(text, new TextUnderstanderListener() {
            @Override
            public void onResult(UnderstanderResult result) {
                JSONObject json = null;
                try {
                    json = new JSONObject(result.getResultString());
                } catch (JSONException ignored) {
                    // not understood
                }
                // A result that is not JSON, has no rc (read as 4) or has a nonzero rc counts as
                // not understood, as does an error, so the callback always gets either a
                // successful JSON or null.
                answer.accept(json != null && json.optInt("rc", 4) == 0 ? json : null);
            }

            @Override
            public void onError(SpeechError error) {
                answer.accept(null);
            }
        });
    }

    /** The weather card of the day asked for, with the following days. */
    private void showWeather(JSONObject result) {
        if (result == null) {
            // A weather question the cloud could not answer gets the same fallback as an unknown
            // sentence.
            handler(new ImFallbackHandler(), 0, null).create();
            return;
        }
        FolderItem card = new FolderItem();
        card.adapterIndex = 1237;
        card.service = result.optString("service");
        card.content = result.optJSONObject("answer").optString("text");
        // The date comes from semantic.slots.datetime.date, and each entry of data.result becomes
        // one WeatherResultData, so the card lists as many days as the cloud returned.
        card.date = result.optJSONObject("semantic").optJSONObject("slots").optJSONObject("datetime").optString("date");
        JSONArray days = result.optJSONObject("data").optJSONArray("result");
        for (int i = 0; i < days.length(); i++) {
            card.weatherDatas.add(JsonUtils.getInstance().fromJsonToClass(days.optJSONObject(i).toString(), WeatherResultData.class));
        }
        resultListener.onResult(card);
    }

    /** A contact's address comes from the address book's server, a place's from the understanding. */
    private void address(String text) {
        // Splitting at most once on the first of 的地址, 地址 or 在哪 keeps what precedes it as the name.
        // "李四的地址" gives 李四, while "地址" alone gives an empty name.
        String name = text.split("的地址|地址|在哪", 2)[0].trim();
        UserInfo2 contact = FeepCore.getSettings().getContact(name);
        if (contact == null) {
            // A name that is not a known contact is asked of the understanding. Its answer text is
            // shown, or null when it was not understood.
            understand(text, result -> showAddress(result == null ? null : result.optJSONObject("answer").optString("text")));
            return;
        }
        ContactInfo info = new ContactInfo();
        info.userId = contact.userId;
        info.name = contact.name;
        // Only the user id and name go into the detail lookup. Both an empty address and an error
        // show a null answer.
        UserService.getInstance().getContactDetail(info).subscribe(
                found -> showAddress(TextUtils.isEmpty(found.address) ? null : found.name + "的地址：" + found.address),
                error -> showAddress(null));
    }

    private void showAddress(String answer) {
        // The answer, possibly null, goes into a session that AddressDetailHandler opens; what a
        // null answer shows is left to that handler.
        RobotSession session = new RobotSession(0);
        session.answer = answer;
        session.listener = listener;
        new AddressDetailHandler().with(context, session).open();
    }

    /** A choice picked: a knowledge folder type (1–3) is searched, anything else opens its module. */
    public void choose(int process) {
        // Codes 1 to 3 are knowledge folder types, and the cast is needed because handler()
        // returns BaseHandler. Any other code is treated as a module id and opened through
        // MessageSearchHandler.
        if (process >= 1 && process <= 3) {
            ((KnowledgeHandler) handler(new KnowledgeHandler(), 0, null)).searchKnowledge(process);
        } else {
            handler(new MessageSearchHandler(), process, null).open();
        }
    }

    /**
     * Every call builds a fresh session, so nothing carries over from one sentence to the next.
     * with() returns the handler itself, so the verb can be called in the same expression.
     */
    private BaseHandler handler(BaseHandler handler, int moduleId, String data) {
        RobotSession session = new RobotSession(moduleId);
        session.data = data;
        session.listener = listener;
        return handler.with(context, session);
    }

    /** The work modules the assistant opens by name. */
    private static int moduleOf(String text) {
        // The first listed word found wins, so "打开会议计划" opens the module paired with 计划, not 会议.
        // No match returns 0, which dispatch treats as no module.
        String[][] modules = {{"计划", "14"}, {"邮件", "46"}, {"会议", "9"}, {"签到", "21"}, {"新闻", "5"}, {"公告", "6"}, {"协同", "44"}};
        for (String[] module : modules) {
            if (text.contains(module[0])) return Integer.parseInt(module[1]);
        }
        return 0;
    }

    private static RobotResultData schedule(String text, Matcher matcher) {
        Calendar time = Calendar.getInstance();
        // Without a day word the entry is for today, even when that hour has already passed.
        if ("明天".equals(matcher.group(1))) time.add(Calendar.DATE, 1);
        if ("后天".equals(matcher.group(1))) time.add(Calendar.DATE, 2);
        time.set(Calendar.HOUR_OF_DAY, Integer.parseInt(matcher.group(2)));
        // Minutes come from the digits after a colon, else 30 for 半, else 0. So "9点半" gives 09:30,
        // "9点" gives 09:00 and "14:05" gives 14:05.
        time.set(Calendar.MINUTE, matcher.group(3) != null ? Integer.parseInt(matcher.group(3)) : matcher.group(4) != null ? 30 : 0);
        time.set(Calendar.SECOND, 0);
        SemanticParsenr slot = new SemanticParsenr();
        // The slot time is a local time in yyyy-MM-dd HH:mm:ss form. The content is the trimmed
        // rest of the sentence and may be empty.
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
