// Replacement office server (package cn.telvobex.feep.server, under stubs/): the requests of the office part of the
// app (work plans and their reminder rules, mail, knowledge files, data retrieval, the assistant's schedules),
// answered from the tables of seed-office.json.
package cn.telvobex.feep.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

final class OfficeHandlers {

    static final String TIME = "yyyy-MM-dd HH:mm:ss";

    static void register(OfficeServer server) {
        server.store.seed("seed-office.json");
        registerPlans(server);
    }

    // ---- helpers ----

    static String str(JsonObject row, String key) {
        JsonElement value = row.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    static String now() {
        return new SimpleDateFormat(TIME, Locale.CHINA).format(new Date());
    }

    static Date parse(String time) {
        for (String pattern : new String[]{TIME, "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    static JsonObject find(List<JsonObject> table, String key, String value) {
        for (JsonObject row : table) {
            if (str(row, key).equals(value)) return row;
        }
        return null;
    }

    static List<String> ids(String csv) {
        List<String> list = new ArrayList<>();
        for (String id : csv == null ? new String[0] : csv.split(",")) {
            if (!id.trim().isEmpty()) list.add(id.trim());
        }
        return list;
    }

    /** A user's name as the accounts or the address book know it, else the id. */
    static String name(Store store, String userId) {
        JsonObject account = find(store.table("accounts"), "userId", userId);
        if (account != null) return str(account, "userName");
        JsonObject contact = find(store.table("contacts"), "userId", userId);
        return contact != null ? str(contact, "name") : userId;
    }

    static String names(Store store, String csv) {
        List<String> names = new ArrayList<>();
        for (String id : ids(csv)) names.add(name(store, id));
        return String.join(",", names);
    }

    /** The files uploaded under an attachment GUID, as the app lists attachments. */
    static JsonArray attachments(Store store, String guid) {
        JsonArray list = new JsonArray();
        if (guid.isEmpty()) return list;
        for (JsonObject row : store.table("attachments")) {
            if (!guid.equals(str(row, "guid"))) continue;
            JsonObject item = new JsonObject();
            item.addProperty("id", str(row, "id"));
            item.addProperty("name", str(row, "name"));
            item.addProperty("type", str(row, "type"));
            item.addProperty("size", str(row, "size"));
            list.add(item);
        }
        return list;
    }

    /** Files of this upload go under the item's GUID. */
    static void keepUploads(Call call, String guid) {
        for (JsonObject upload : call.uploads()) upload.addProperty("guid", guid);
    }

    static <T> List<T> page(List<T> rows, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= rows.size() ? Collections.<T>emptyList() : rows.subList(from, Math.min(rows.size(), from + size));
    }

    static int pages(int count, int size) {
        return size <= 0 ? 1 : (count + size - 1) / size;
    }

    static int intOf(Call call, String key, int def) {
        try {
            return Integer.parseInt(call.string(key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    // ---- work plans: namespace WorkPlanRequest, by method ----

    private static void registerPlans(OfficeServer server) {
        // One page of the user's plans (type 1, drafts included) or those handed in to the user (type 2), newest first.
        server.handle("WorkPlanRequest", "list", call -> {
            String user = call.user();
            boolean sent = intOf(call, "type", 1) == 1;
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject plan : call.store().table("plans")) {
                boolean match = sent ? user.equals(str(plan, "sendUserID"))
                        : "1".equals(str(plan, "state")) && (ids(str(plan, "receiveUsers")).contains(user) || ids(str(plan, "ccUsers")).contains(user));
                if (match) mine.add(plan);
            }
            mine.sort((a, b) -> str(b, "sendTime").compareTo(str(a, "sendTime")));
            int size = intOf(call, "pageSize", 20);
            JsonArray data = new JsonArray();
            for (JsonObject plan : page(mine, intOf(call, "currentPage", 1), size)) {
                JsonObject item = new JsonObject();
                for (String key : new String[]{"id", "title", "sendUserID", "sendTime", "state"}) item.addProperty(key, str(plan, key));
                item.addProperty("sendUser", name(call.store(), str(plan, "sendUserID")));
                int replies = 0;
                for (JsonObject reply : call.store().table("planReplies")) {
                    if (str(reply, "planId").equals(str(plan, "id"))) replies++;
                }
                item.addProperty("replyCount", replies);
                data.add(item);
            }
            JsonObject answer = new JsonObject();
            answer.add("data", data);
            answer.addProperty("totalPage", pages(mine.size(), size));
            return answer;
        });

        // Saves a plan with the files uploaded with it: id "0" makes a new one; only the sender edits a draft.
        server.handle("WorkPlanRequest", "save", call -> {
            String user = call.user();
            String id = call.string("id");
            JsonObject plan;
            if (id == null || id.isEmpty() || "0".equals(id)) {
                plan = new JsonObject();
                plan.addProperty("id", call.store().newId());
                plan.addProperty("sendUserID", user);
                plan.addProperty("attachmentGUID", call.string("attachmentGUID") == null ? call.store().newId() : call.string("attachmentGUID"));
                call.store().table("plans").add(plan);
            } else {
                plan = find(call.store().table("plans"), "id", id);
                if (plan == null) return Call.refuse("-1", "计划不存在");
                if (!user.equals(str(plan, "sendUserID")) || !"0".equals(str(plan, "state"))) return Call.refuse("-1", "只能修改自己的草稿");
            }
            if (str(call.body(), "title").isEmpty()) return Call.refuse("-1", "请输入计划标题");
            boolean submit = "1".equals(call.string("state"));
            if (submit && ids(call.string("receiveUsers")).isEmpty()) return Call.refuse("-1", "请选择接收人");
            for (String key : new String[]{"title", "content", "startTime", "endTime", "receiveUsers", "ccUsers"}) {
                plan.addProperty(key, str(call.body(), key));
            }
            plan.addProperty("state", submit ? "1" : "0");
            plan.addProperty("sendTime", now());
            keepUploads(call, str(plan, "attachmentGUID"));
            return null;
        });

        // A plan with its replies (sub-replies nested under the reply they answer).
        server.handle("WorkPlanRequest", "detail", call -> {
            String user = call.user();
            String id = call.string("id");
            JsonObject plan = find(call.store().table("plans"), "id", id == null || id.isEmpty() ? call.string("msgId") : id);
            if (plan == null) return Call.refuse("-1", "计划不存在");
            boolean allowed = user.equals(str(plan, "sendUserID")) || "1".equals(str(plan, "state"))
                    && (ids(str(plan, "receiveUsers")).contains(user) || ids(str(plan, "ccUsers")).contains(user));
            if (!allowed) return Call.refuse("-1", "无权查看该计划");
            Store store = call.store();
            JsonObject answer = new JsonObject();
            for (String key : new String[]{"id", "title", "content", "sendUserID", "sendTime", "startTime", "endTime", "state"}) {
                answer.addProperty(key, str(plan, key));
            }
            answer.addProperty("sendUser", name(store, str(plan, "sendUserID")));
            answer.addProperty("receiveUserIds", str(plan, "receiveUsers"));
            answer.addProperty("receiveUserNames", names(store, str(plan, "receiveUsers")));
            answer.addProperty("ccUserIds", str(plan, "ccUsers"));
            answer.addProperty("ccUserNames", names(store, str(plan, "ccUsers")));
            answer.add("receiveUsers", users(str(plan, "receiveUsers")));
            answer.add("CCUsers", users(str(plan, "ccUsers")));
            answer.add("attachments", attachments(store, str(plan, "attachmentGUID")));
            answer.add("replies", replies(store, str(plan, "id"), ""));
            return answer;
        });

        // A reply to a plan (or, with replyID, to one of its replies), with the files uploaded with it.
        server.handle("WorkPlanRequest", "reply", call -> {
            String user = call.user();
            JsonObject plan = find(call.store().table("plans"), "id", call.string("id"));
            if (plan == null) return Call.refuse("-1", "计划不存在");
            if (str(call.body(), "content").trim().isEmpty()) return Call.refuse("-1", "请输入回复内容");
            JsonObject reply = new JsonObject();
            reply.addProperty("id", call.store().newId());
            reply.addProperty("planId", str(plan, "id"));
            reply.addProperty("replyID", str(call.body(), "replyID"));
            reply.addProperty("content", str(call.body(), "content"));
            reply.addProperty("sendUserID", user);
            reply.addProperty("sendTime", now());
            String guid = call.string("attachmentGUID") == null ? call.store().newId() : call.string("attachmentGUID");
            reply.addProperty("attachmentGUID", guid);
            keepUploads(call, guid);
            call.store().table("planReplies").add(reply);
            return null;
        });

        // The reminder rules the user set up, with how many have not handed in this period.
        server.handle("WorkPlanRequest", "awokeList", call -> {
            String user = call.user();
            JsonArray data = new JsonArray();
            for (JsonObject rule : call.store().table("planRules")) {
                if (!user.equals(str(rule, "ownerId"))) continue;
                JsonObject item = rule.deepCopy();
                item.remove("ownerId");
                item.addProperty("noPost", submissions(call.store(), rule, new Date()).get(0).size());
                data.add(item);
            }
            JsonObject answer = new JsonObject();
            answer.add("data", data);
            return answer;
        });

        // Saves a reminder rule (id "0" makes a new one).
        server.handle("WorkPlanRequest", "awokeSave", call -> {
            String user = call.user();
            if (str(call.body(), "title").isEmpty()) return Call.refuse("-1", "请输入规则名称");
            if (ids(call.string("users")).isEmpty()) return Call.refuse("-1", "请选择提交人");
            String id = call.string("id");
            JsonObject rule;
            if (id == null || id.isEmpty() || "0".equals(id)) {
                rule = new JsonObject();
                rule.addProperty("id", call.store().newId());
                rule.addProperty("ownerId", user);
                call.store().table("planRules").add(rule);
            } else {
                rule = find(call.store().table("planRules"), "id", id);
                if (rule == null || !user.equals(str(rule, "ownerId"))) return Call.refuse("-1", "规则不存在");
            }
            rule.addProperty("planType", intOf(call, "planType", 1));
            rule.addProperty("fqcy", intOf(call, "fqcy", 1));
            for (String key : new String[]{"title", "startTime", "endTime", "startDate", "endDate", "users", "awoke", "tips"}) {
                rule.addProperty(key, str(call.body(), key));
            }
            return null;
        });

        server.handle("WorkPlanRequest", "awokeDelete", call -> {
            String user = call.user();
            JsonObject rule = find(call.store().table("planRules"), "id", call.string("id"));
            if (rule == null || !user.equals(str(rule, "ownerId"))) return Call.refuse("-1", "规则不存在");
            call.store().table("planRules").remove(rule);
            return null;
        });

        // Reminds everyone of the rule who has not handed in this period (one row each in planReminders).
        server.handle("WorkPlanRequest", "awoke", call -> {
            String user = call.user();
            JsonObject rule = find(call.store().table("planRules"), "id", call.string("id"));
            if (rule == null || !user.equals(str(rule, "ownerId"))) return Call.refuse("-1", "规则不存在");
            for (String userId : submissions(call.store(), rule, new Date()).get(0)) {
                JsonObject reminder = new JsonObject();
                reminder.addProperty("ruleId", str(rule, "id"));
                reminder.addProperty("userId", userId);
                reminder.addProperty("time", now());
                call.store().table("planReminders").add(reminder);
            }
            return null;
        });

        // Who handed in during the period of the rule that holds the date: names not handed in, late and on time.
        server.handle("WorkPlanRequest", "awokePostList", call -> {
            call.user();
            JsonObject rule = find(call.store().table("planRules"), "id", call.string("id"));
            if (rule == null) return Call.refuse("-1", "规则不存在");
            Date date = parse(call.string("date"));
            if (date == null) return Call.refuse("-1", "日期格式错误");
            List<List<String>> result = submissions(call.store(), rule, date);
            JsonObject answer = new JsonObject();
            String[] keys = {"noPost", "postLater", "havePost"};
            for (int i = 0; i < keys.length; i++) {
                JsonArray names = new JsonArray();
                for (String userId : result.get(i)) names.add(name(call.store(), userId));
                answer.add(keys[i], names);
            }
            Date[] window = window(rule, date);
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            answer.addProperty("caption", intOf(rule, "fqcy") == 1 ? day.format(window[0])
                    : day.format(window[2]) + "," + day.format(window[3]));
            return answer;
        });
    }

    private static int intOf(JsonObject row, String key) {
        try {
            return Integer.parseInt(str(row, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonArray users(String csv) {
        JsonArray list = new JsonArray();
        for (String id : ids(csv)) {
            JsonObject user = new JsonObject();
            user.addProperty("id", id);
            list.add(user);
        }
        return list;
    }

    private static JsonArray replies(Store store, String planId, String parentId) {
        JsonArray list = new JsonArray();
        for (JsonObject row : store.table("planReplies")) {
            if (!planId.equals(str(row, "planId")) || !parentId.equals(str(row, "replyID"))) continue;
            JsonObject reply = new JsonObject();
            for (String key : new String[]{"id", "content", "sendUserID", "sendTime"}) reply.addProperty(key, str(row, key));
            reply.addProperty("sendUser", name(store, str(row, "sendUserID")));
            JsonObject contact = find(store.table("contacts"), "userId", str(row, "sendUserID"));
            reply.addProperty("sendUserImageHref", contact == null ? "" : str(contact, "imageHref"));
            reply.add("attachments", attachments(store, str(row, "attachmentGUID")));
            reply.add("subReplies", replies(store, planId, str(row, "id")));
            list.add(reply);
        }
        return list;
    }

    /**
     * The period of a rule that holds the date: [window start, deadline, first day, last day]. Daily: the day, the
     * deadline on the next day when endDate is "1". Weekly (Monday first): start and end weekday, an end past 7 in
     * the next week. Monthly: start and end day, an end past 31 in the next month.
     */
    static Date[] window(JsonObject rule, Date date) {
        Calendar first = Calendar.getInstance(Locale.CHINA);
        first.setTime(date);
        first.set(Calendar.HOUR_OF_DAY, 0);
        first.set(Calendar.MINUTE, 0);
        first.set(Calendar.SECOND, 0);
        first.set(Calendar.MILLISECOND, 0);
        Calendar last = (Calendar) first.clone();
        int startDay = Math.max(1, intOf(rule, "startDate"));
        int endDay = Math.max(1, intOf(rule, "endDate"));
        Calendar start = (Calendar) first.clone();
        Calendar end = (Calendar) first.clone();
        switch (intOf(rule, "fqcy")) {
            case 2:
                first.setFirstDayOfWeek(Calendar.MONDAY);
                first.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                if (first.getTime().after(date)) first.add(Calendar.DATE, -7);
                last = (Calendar) first.clone();
                last.add(Calendar.DATE, 6);
                start = (Calendar) first.clone();
                start.add(Calendar.DATE, startDay - 1);
                end = (Calendar) first.clone();
                end.add(Calendar.DATE, endDay - 1);
                break;
            case 3:
                first.set(Calendar.DAY_OF_MONTH, 1);
                last = (Calendar) first.clone();
                last.add(Calendar.MONTH, 1);
                last.add(Calendar.DATE, -1);
                start = (Calendar) first.clone();
                start.add(Calendar.DATE, startDay - 1);
                end = (Calendar) first.clone();
                if (endDay > 31) end.add(Calendar.MONTH, 1);
                end.add(Calendar.DATE, (endDay > 31 ? endDay - 31 : endDay) - 1);
                break;
            default:
                if ("1".equals(str(rule, "endDate"))) end.add(Calendar.DATE, 1);
                break;
        }
        setTime(start, str(rule, "startTime"));
        setTime(end, str(rule, "endTime"));
        return new Date[]{start.getTime(), end.getTime(), first.getTime(), last.getTime()};
    }

    private static void setTime(Calendar calendar, String hhmm) {
        String[] parts = hhmm.split(":");
        calendar.set(Calendar.HOUR_OF_DAY, parts.length > 0 && !parts[0].isEmpty() ? Integer.parseInt(parts[0]) : 0);
        calendar.set(Calendar.MINUTE, parts.length > 1 ? Integer.parseInt(parts[1]) : 0);
    }

    /**
     * The rule's users in the period holding the date, as [not handed in, late, on time]: a plan handed in from the
     * window's start to the deadline is on time, one after the deadline (until the next period) is late.
     */
    static List<List<String>> submissions(Store store, JsonObject rule, Date date) {
        Date[] window = window(rule, date);
        long length = window[3].getTime() - window[2].getTime() + 24L * 3600 * 1000;
        Date lateUntil = new Date(window[1].getTime() + length);
        List<String> noPost = new ArrayList<>();
        List<String> late = new ArrayList<>();
        List<String> onTime = new ArrayList<>();
        for (String userId : ids(str(rule, "users"))) {
            boolean inTime = false;
            boolean afterTime = false;
            for (JsonObject plan : store.table("plans")) {
                if (!userId.equals(str(plan, "sendUserID")) || !"1".equals(str(plan, "state"))) continue;
                Date sent = parse(str(plan, "sendTime"));
                if (sent == null || sent.before(window[0])) continue;
                if (!sent.after(window[1])) inTime = true;
                else if (sent.before(lateUntil)) afterTime = true;
            }
            (inTime ? onTime : afterTime ? late : noPost).add(userId);
        }
        return Arrays.asList(noPost, late, onTime);
    }
}
