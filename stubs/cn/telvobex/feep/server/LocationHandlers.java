// Replacement office server (package cn.telvobex.feep.server, under stubs/): the requests of signing in
// (LocationRequest), meetings (Meeting7Request, MeetingUsageRequest) and the schedule (AgendaRequest), answered from
// the tables of seed-location.json (CollabHandlers lists the meetings and shows them the old way from the same rows):
//   signRules    one row a user: his sign style, attendance place, range, working day and team (the people he leads)
//   signRecords  the signs made (type 1 in, 2 out, 3 field; status 101 normal, 102 late, 103 left early, 104 field)
//   trackPoints  the points of the users' tracks
//   meetings     with their attendees (status 0 not answered, 1 attending, 2 not, 3 undecided, 4 signed in) and replies
//   meetingRooms the rooms that can be booked
//   agendas      the users' own schedules
// Times are "yyyy-MM-dd HH:mm:ss" for signs, "yyyy-MM-dd HH:mm" for meetings and schedules, in the server's clock.
package cn.telvobex.feep.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public final class LocationHandlers {

    /** The server's clock; a test sets a fixed one to sign at a known time. */
    public static Clock clock = Clock.systemDefaultZone();

    static final DateTimeFormatter SECONDS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter MINUTES = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final double EARTH_RADIUS_METRES = 6371008.8;
    private static final int DEFAULT_RANGE = 500;
    private static final int ROOM_PAGE = 10;
    private static final int[] STATES = {101, 102, 103, 104};
    private static final String[] STATE_NAMES = {"正常", "迟到", "早退", "外勤"};

    private LocationHandlers() {
    }

    static void register(OfficeServer server) {
        server.store.seed("seed-location.json");
        OfficeHandlers.seedFiles(server.store);
        for (String table : new String[]{"signRecords", "trackPoints", "meetings", "agendas"}) {
            for (JsonObject row : server.store.table(table)) datesFromToday(row);
        }
        server.handle("LocationRequest", "rules", LocationHandlers::rules);
        server.handle("LocationRequest", "sign", LocationHandlers::sign);
        server.handle("LocationRequest", "records", LocationHandlers::records);
        server.handle("LocationRequest", "onsite", LocationHandlers::onSite);
        server.handle("LocationRequest", "leaderMonth", LocationHandlers::leaderMonth);
        server.handle("LocationRequest", "leaderMonthDetail", LocationHandlers::leaderMonthDetail);
        server.handle("LocationRequest", "leaderDay", LocationHandlers::leaderDay);
        server.handle("LocationRequest", "userMonth", LocationHandlers::userMonth);
        server.handle("LocationRequest", "track", LocationHandlers::track);
        server.handle("LocationRequest", "locus", LocationHandlers::locus);
        server.handle("Meeting7Request", "list", LocationHandlers::myMeetings);
        server.handle("Meeting7Request", "detail", call -> data(detail(call, meeting(call), call.user())));
        server.handle("Meeting7Request", "reply", LocationHandlers::reply);
        server.handle("Meeting7Request", "attend", LocationHandlers::attend);
        server.handle("Meeting7Request", "create", LocationHandlers::createMeeting);
        server.handle("Meeting7Request", "rooms", LocationHandlers::rooms);
        server.handle("Meeting7Request", "room", call -> data(row(call.store().table("meetingRooms"), "roomId", call.string("roomId"))));
        server.handle("Meeting7Request", "signIn", LocationHandlers::meetingSignIn);
        server.handle("MeetingUsageRequest", null, LocationHandlers::roomUsage);
        server.handle("AgendaRequest", "days", LocationHandlers::agendaDays);
        server.handle("AgendaRequest", "day", LocationHandlers::agendaDay);
        server.handle("AgendaRequest", "detail", LocationHandlers::agendaDetail);
        server.handle("AgendaRequest", "save", LocationHandlers::saveAgenda);
        server.handle("AgendaRequest", "delete", LocationHandlers::deleteAgenda);
    }

    // ---- signing in

    private static JsonObject rules(Call call) {
        String user = call.user();
        JsonObject rule = rule(call.store(), user);
        JsonObject data = new JsonObject();
        for (String field : new String[]{"style", "pname", "paddress", "latitude", "longitude", "range", "times"}) {
            if (rule.has(field)) data.add(field, rule.get(field));
        }
        data.addProperty("serverTime", now().format(SECONDS));
        data.addProperty("state", state(call.store(), user));
        data.addProperty("hasSubSubordinates", rule.has("team") && rule.getAsJsonArray("team").size() > 0);
        return data(data);
    }

    /** The next sign today: "1" in, "2" out, "0" none. */
    private static String state(Store store, String user) {
        boolean in = false;
        boolean out = false;
        String today = now().toLocalDate().toString();
        for (JsonObject record : store.table("signRecords")) {
            if (!user.equals(text(record, "userId")) || !text(record, "time").startsWith(today)) continue;
            in |= "1".equals(text(record, "type"));
            out |= "2".equals(text(record, "type"));
        }
        return out ? "0" : in ? "2" : "1";
    }

    private static JsonObject sign(Call call) {
        String user = call.user();
        Store store = call.store();
        JsonObject rule = rule(store, user);
        LocalDateTime now = now();
        String state = state(store, user);
        if ("0".equals(state)) return Call.refuse("2017", "今天已签到和签退");
        LocalTime[] day = workingDay(text(rule, "times"));
        if ("1".equals(state) && day != null && now.toLocalTime().isAfter(day[1])) return Call.refuse("2010", "已过签到时间");
        double latitude = number(call, "latitude");
        double longitude = number(call, "longitude");
        int range = rule.has("range") ? Integer.parseInt(text(rule, "range")) : DEFAULT_RANGE;
        String place = call.string("place");
        if ("attendance".equals(place)) {
            if (!rule.has("latitude")) return Call.refuse("2013", "未设置考勤地点");
            if (day == null) return Call.refuse("2014", "未设置考勤时间");
            double distance = distance(latitude, longitude, number(rule, "latitude"), number(rule, "longitude"));
            if (distance > range) return Call.refuse("2015", "不在考勤地点范围内");
        } else {
            if (call.string("poiId") == null || call.string("placeLatitude") == null) return Call.refuse("2011", "未选择签到地点");
            double distance = distance(latitude, longitude, number(call, "placeLatitude"), number(call, "placeLongitude"));
            if (distance > range) return Call.refuse("2012", "不在该地点的签到范围内");
        }
        String type = "1".equals(state) ? "1" : "2";
        int status = 101;
        if (day != null && "1".equals(type) && now.toLocalTime().isAfter(day[0])) status = 102;
        if (day != null && "2".equals(type) && now.toLocalTime().isBefore(day[1])) status = 103;
        JsonObject record = record(store, user, type, status, latitude, longitude, call.string("title") + " " + call.string("address"));
        record.addProperty("title", call.string("title"));
        store.table("signRecords").add(record);
        return data(record);
    }

    private static JsonObject record(Store store, String user, String type, int status, double latitude, double longitude, String address) {
        JsonObject record = new JsonObject();
        record.addProperty("id", store.newId());
        record.addProperty("userId", user);
        record.addProperty("userName", userName(store, user));
        record.addProperty("type", type);
        record.addProperty("time", now().format(SECONDS));
        record.addProperty("address", address == null ? "" : address.trim());
        record.addProperty("latitude", latitude);
        record.addProperty("longitude", longitude);
        record.addProperty("status", status);
        record.addProperty("statusName", STATE_NAMES[status - 101]);
        return record;
    }

    /** The signs of a month, all or of one state, of the user or of one of his team. */
    private static JsonObject records(Call call) {
        String user = call.user();
        String of = call.string("userId") == null ? user : call.string("userId");
        if (!of.equals(user) && !team(call.store(), user).contains(of)) return Call.refuse("-1", "无权查看");
        String month = call.string("month");
        String sumId = call.string("sumId");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject record : call.store().table("signRecords")) {
            if (of.equals(text(record, "userId")) && text(record, "time").startsWith(month)
                    && (sumId == null || sumId.equals(text(record, "status")))) found.add(record);
        }
        found.sort(Comparator.comparing(record -> text(record, "time")));
        return data(found);
    }

    private static JsonObject onSite(Call call) {
        String user = call.user();
        if (call.string("title") == null || call.string("title").trim().isEmpty()) return Call.refuse("-1", "请输入外勤标题");
        JsonObject record = record(call.store(), user, "3", 104, number(call, "latitude"), number(call, "longitude"), call.string("address"));
        record.addProperty("title", call.string("title"));
        record.addProperty("describe", call.string("describe"));
        JsonArray photos = new JsonArray();
        for (JsonObject upload : call.uploads()) photos.add(text(upload, "id"));
        record.add("attachments", photos);
        call.store().table("signRecords").add(record);
        return new JsonObject();
    }

    /** For each state, how many of the user's team had it in the month; the team size and how many were late or left early. */
    private static JsonObject leaderMonth(Call call) {
        Store store = call.store();
        List<String> team = team(store, call.user());
        String month = call.string("month");
        JsonArray items = new JsonArray();
        Set<String> excepted = new LinkedHashSet<>();
        for (int i = 0; i < STATES.length; i++) {
            Set<String> members = new LinkedHashSet<>();
            for (JsonObject record : store.table("signRecords")) {
                if (team.contains(text(record, "userId")) && text(record, "time").startsWith(month)
                        && STATES[i] == record.get("status").getAsInt()) members.add(text(record, "userId"));
            }
            if (STATES[i] == 102 || STATES[i] == 103) excepted.addAll(members);
            JsonObject item = new JsonObject();
            item.addProperty("sumId", STATES[i]);
            item.addProperty("sumTitle", STATE_NAMES[i] + " " + members.size() + "人");
            items.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("record", items);
        data.addProperty("count", team.size());
        data.addProperty("exceptCount", excepted.size());
        return data(data);
    }

    /** The team members who had the state in the month, and on how many days. */
    private static JsonObject leaderMonthDetail(Call call) {
        Store store = call.store();
        JsonArray members = new JsonArray();
        for (String member : team(store, call.user())) {
            Set<String> days = days(store, member, call.string("month"), call.string("sumId"));
            if (days.isEmpty()) continue;
            JsonObject row = new JsonObject();
            row.addProperty("userId", member);
            row.addProperty("userName", userName(store, member));
            row.addProperty("days", days.size());
            members.add(row);
        }
        return data(members);
    }

    /** The team's signs of a day with the state; for 108 the members who did not sign in. */
    private static JsonObject leaderDay(Call call) {
        Store store = call.store();
        String day = call.string("day");
        int code = Integer.parseInt(call.string("statusCode"));
        JsonArray found = new JsonArray();
        for (String member : team(store, call.user())) {
            boolean signedIn = false;
            for (JsonObject record : store.table("signRecords")) {
                if (!member.equals(text(record, "userId")) || !text(record, "time").startsWith(day)) continue;
                signedIn |= "1".equals(text(record, "type"));
                if (record.get("status").getAsInt() == code) found.add(record);
            }
            if (code == 108 && !signedIn) {
                JsonObject absent = new JsonObject();
                absent.addProperty("userId", member);
                absent.addProperty("userName", userName(store, member));
                absent.addProperty("status", 108);
                absent.addProperty("statusName", "未签到");
                found.add(absent);
            }
        }
        return data(found);
    }

    /** One person's month: each state he had, with its days. */
    private static JsonObject userMonth(Call call) {
        Store store = call.store();
        String user = call.user();
        String of = call.string("userId") == null ? user : call.string("userId");
        if (!of.equals(user) && !team(store, user).contains(of)) return Call.refuse("-1", "无权查看");
        JsonArray items = new JsonArray();
        for (int i = 0; i < STATES.length; i++) {
            Set<String> days = days(store, of, call.string("month"), String.valueOf(STATES[i]));
            if (days.isEmpty()) continue;
            JsonObject item = new JsonObject();
            item.addProperty("sumId", STATES[i]);
            item.addProperty("sumTitle", STATE_NAMES[i]);
            JsonArray list = new JsonArray();
            days.forEach(list::add);
            item.add("days", list);
            items.add(item);
        }
        return data(items);
    }

    private static Set<String> days(Store store, String user, String month, String status) {
        Set<String> days = new LinkedHashSet<>();
        for (JsonObject record : store.table("signRecords")) {
            if (user.equals(text(record, "userId")) && text(record, "time").startsWith(month) && status.equals(text(record, "status"))) {
                days.add(text(record, "time").substring(0, 10));
            }
        }
        return days;
    }

    private static JsonObject track(Call call) {
        JsonObject point = new JsonObject();
        point.addProperty("userId", call.user());
        point.addProperty("time", now().format(SECONDS));
        point.addProperty("latitude", call.string("latitude"));
        point.addProperty("longitude", call.string("longitude"));
        point.addProperty("address", "");
        call.store().table("trackPoints").add(point);
        return data(new JsonObject());
    }

    /** A person's track of a day (the user's own of today without one), the last seven days and the people he may see. */
    private static JsonObject locus(Call call) {
        Store store = call.store();
        String user = call.user();
        String of = call.string("userId") == null || call.string("userId").isEmpty() ? user : call.string("userId");
        if (!of.equals(user) && !team(store, user).contains(of)) return Call.refuse("-1", "无权查看");
        LocalDate today = now().toLocalDate();
        String date = call.string("date") == null || call.string("date").isEmpty() ? today.toString() : call.string("date");
        JsonObject answer = new JsonObject();
        answer.addProperty("requestType", "0");
        answer.addProperty("userId", of);
        answer.addProperty("userName", userName(store, of));
        answer.addProperty("phone", "");
        JsonArray dates = new JsonArray();
        for (int i = 0; i < 7; i++) {
            JsonObject day = new JsonObject();
            day.addProperty("name", i == 0 ? "今天" : today.minusDays(i).format(DateTimeFormatter.ofPattern("MM-dd")));
            day.addProperty("date", today.minusDays(i).toString());
            dates.add(day);
        }
        answer.add("dateList", dates);
        JsonArray points = new JsonArray();
        for (JsonObject point : store.table("trackPoints")) {
            if (of.equals(text(point, "userId")) && text(point, "time").startsWith(date)) points.add(point);
        }
        answer.add("locationList", points);
        JsonArray people = new JsonArray();
        List<String> visible = new ArrayList<>();
        visible.add(user);
        visible.addAll(team(store, user));
        for (String person : visible) {
            JsonObject row = new JsonObject();
            row.addProperty("userId", person);
            row.addProperty("userName", userName(store, person));
            row.addProperty("userPost", text(rule(store, person), "position"));
            people.add(row);
        }
        answer.add("personList", people);
        return answer;
    }

    private static JsonObject rule(Store store, String user) {
        JsonObject rule = row(store.table("signRules"), "userId", user);
        if (rule != null) return rule;
        JsonObject none = new JsonObject();
        none.addProperty("userId", user);
        none.addProperty("style", 0);
        return none;
    }

    private static List<String> team(Store store, String user) {
        List<String> team = new ArrayList<>();
        JsonObject rule = rule(store, user);
        if (rule.has("team")) rule.getAsJsonArray("team").forEach(member -> team.add(member.getAsString()));
        return team;
    }

    private static String userName(Store store, String user) {
        JsonObject rule = row(store.table("signRules"), "userId", user);
        return rule == null ? user : text(rule, "userName");
    }

    /** The working day of "09:00-18:00", or null without one. */
    private static LocalTime[] workingDay(String times) {
        if (times == null || !times.matches("\\d{2}:\\d{2}-\\d{2}:\\d{2}")) return null;
        String[] parts = times.split("-");
        return new LocalTime[]{LocalTime.parse(parts[0]), LocalTime.parse(parts[1])};
    }

    /** Metres between two points on the earth (a sphere of its mean radius). */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_METRES * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    // ---- meetings

    private static List<JsonObject> myMeetingRows(Store store, String user) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject meeting : store.table("meetings")) {
            if (user.equals(text(meeting, "initiatorId")) || attendee(meeting, user) != null) mine.add(meeting);
        }
        mine.sort(Comparator.comparing((JsonObject meeting) -> text(meeting, "startTime")).reversed());
        return mine;
    }

    private static JsonObject myMeetings(Call call) {
        String user = call.user();
        List<JsonObject> mine = myMeetingRows(call.store(), user);
        int page = Math.max(1, Integer.parseInt(call.string("page")));
        int size = Integer.parseInt(call.string("pageSize"));
        JsonArray meetings = new JsonArray();
        for (int i = (page - 1) * size; i < mine.size() && i < page * size; i++) {
            JsonObject meeting = mine.get(i);
            JsonObject row = new JsonObject();
            row.addProperty("meetingId", text(meeting, "id"));
            row.addProperty("topics", text(meeting, "title"));
            row.addProperty("initiator", text(meeting, "initiator"));
            row.addProperty("roomName", text(meeting, "place"));
            row.addProperty("startTime", text(meeting, "startTime"));
            row.addProperty("endTime", text(meeting, "endTime"));
            row.addProperty("status", status(meeting, user));
            meetings.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", mine.size());
        data.add("meetings", meetings);
        return data(data);
    }

    /**
     * The user's answer as the meeting screens show it: "0" not answered (undecided too), "1" attending (signed in
     * too, and the initiator), "2" not attending, "3" the meeting was cancelled.
     */
    private static String status(JsonObject meeting, String user) {
        if (meeting.has("cancelled") && meeting.get("cancelled").getAsBoolean()) return "3";
        JsonObject attendee = attendee(meeting, user);
        String status = attendee == null ? "1" : text(attendee, "status");
        return "3".equals(status) ? "0" : "4".equals(status) ? "1" : status;
    }

    private static JsonObject meeting(Call call) {
        JsonObject meeting = row(call.store().table("meetings"), "id", call.string("meetingId"));
        if (meeting == null) throw new OfficeServer.Failure(404, "会议不存在");
        String user = call.user();
        if (!user.equals(text(meeting, "initiatorId")) && attendee(meeting, user) == null) throw new OfficeServer.Failure(403, "您不是该会议的参会人员");
        return meeting;
    }

    /** The meeting as its detail screen shows it; the user has now read it. The QR code is for its initiator only. */
    private static JsonObject detail(Call call, JsonObject meeting, String user) {
        if (!meeting.has("reads")) meeting.add("reads", new JsonArray());
        if (!contains(meeting.getAsJsonArray("reads"), user)) meeting.getAsJsonArray("reads").add(user);
        JsonObject detail = new JsonObject();
        detail.addProperty("meetingId", text(meeting, "id"));
        for (String field : new String[]{"title", "content", "place", "startTime", "endTime", "initiator", "initiatorId"}) {
            detail.addProperty(field, text(meeting, field));
        }
        detail.addProperty("status", status(meeting, user));
        if (user.equals(text(meeting, "initiatorId"))) detail.addProperty("qrCode", text(meeting, "qrCode"));
        JsonArray attendees = new JsonArray();
        for (JsonObject attendee : objects(meeting.getAsJsonArray("attendees"))) {
            JsonObject row = attendee.deepCopy();
            row.addProperty("status", status(meeting, text(attendee, "userId")));
            attendees.add(row);
        }
        detail.add("attendees", attendees);
        detail.add("replies", meeting.has("replies") ? meeting.get("replies") : new JsonArray());
        JsonArray files = new JsonArray();
        if (meeting.has("attachments")) {
            for (JsonElement id : meeting.getAsJsonArray("attachments")) {
                JsonObject file = row(call.store().table("attachments"), "id", id.getAsString());
                if (file == null) continue;
                JsonObject bean = new JsonObject();
                for (String field : new String[]{"id", "name", "type", "size"}) bean.addProperty(field, text(file, field));
                files.add(bean);
            }
        }
        detail.add("attachments", files);
        return detail;
    }

    private static JsonObject reply(Call call) {
        JsonObject meeting = meeting(call);
        String user = call.user();
        String content = call.string("content");
        if (content == null || content.trim().isEmpty()) return Call.refuse("-1", "回复内容不能为空");
        JsonObject reply = new JsonObject();
        reply.addProperty("replyId", call.store().newId());
        reply.addProperty("sendUserID", user);
        reply.addProperty("sendUser", userName(call.store(), user));
        reply.addProperty("content", content.trim());
        reply.addProperty("sendTime", now().format(SECONDS));
        reply.addProperty("feClient", "Android");
        if (!meeting.has("replies")) meeting.add("replies", new JsonArray());
        String to = call.string("replyId");
        JsonObject parent = to == null ? null : row(objects(meeting.getAsJsonArray("replies")), "replyId", to);
        if (to != null && parent == null) return Call.refuse("-1", "回复不存在");
        if (parent == null) {
            meeting.getAsJsonArray("replies").add(reply);
        } else {
            if (!parent.has("subReplies")) parent.add("subReplies", new JsonArray());
            parent.getAsJsonArray("subReplies").add(reply);
        }
        return data(detail(call, meeting, user));
    }

    private static JsonObject attend(Call call) {
        JsonObject meeting = meeting(call);
        String user = call.user();
        JsonObject attendee = attendee(meeting, user);
        String status = call.string("status");
        if (attendee == null) return Call.refuse("-1", "您不是该会议的参会人员");
        if (!"1".equals(status) && !"2".equals(status)) return Call.refuse("-1", "无效的回复");
        if (LocalDateTime.parse(text(meeting, "endTime"), MINUTES).isBefore(now())) return Call.refuse("-1", "会议已结束");
        attendee.addProperty("status", status);
        return data(detail(call, meeting, user));
    }

    private static JsonObject createMeeting(Call call) {
        String user = call.user();
        Store store = call.store();
        String title = call.string("title");
        if (title == null || title.trim().isEmpty()) return Call.refuse("-1", "请输入会议主题");
        LocalDateTime start;
        LocalDateTime end;
        try {
            start = LocalDateTime.parse(call.string("startTime"), MINUTES);
            end = LocalDateTime.parse(call.string("endTime"), MINUTES);
        } catch (RuntimeException e) {
            return Call.refuse("-1", "会议时间格式不正确");
        }
        if (!end.isAfter(start)) return Call.refuse("-1", "结束时间须晚于开始时间");
        if (start.isBefore(now().withSecond(0).withNano(0))) return Call.refuse("-1", "开始时间不能早于现在");
        JsonElement ids = call.body().get("attendees");
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) return Call.refuse("-1", "请选择参会人员");
        JsonObject meeting = new JsonObject();
        String id = store.newId();
        meeting.addProperty("id", id);
        meeting.addProperty("title", title.trim());
        meeting.addProperty("content", call.string("content"));
        meeting.addProperty("place", call.string("place"));
        meeting.addProperty("roomId", call.string("roomId"));
        meeting.addProperty("startTime", start.format(MINUTES));
        meeting.addProperty("endTime", end.format(MINUTES));
        meeting.addProperty("sendTime", now().format(SECONDS));
        meeting.addProperty("initiatorId", user);
        meeting.addProperty("initiator", userName(store, user));
        meeting.addProperty("qrCode", "meeting:" + id + ":" + UUID.randomUUID().toString().replace("-", ""));
        // The initiator attends his meeting; the invited have not answered yet.
        JsonArray attendees = new JsonArray();
        attendees.add(attendeeRow(store, user, "1"));
        for (JsonElement attendeeId : ids.getAsJsonArray()) {
            if (!user.equals(attendeeId.getAsString())) attendees.add(attendeeRow(store, attendeeId.getAsString(), "0"));
        }
        meeting.add("attendees", attendees);
        meeting.add("replies", new JsonArray());
        meeting.add("reads", new JsonArray());
        store.table("meetings").add(meeting);
        return data(detail(call, meeting, user));
    }

    private static JsonObject attendeeRow(Store store, String user, String status) {
        JsonObject attendee = new JsonObject();
        attendee.addProperty("userId", user);
        attendee.addProperty("name", userName(store, user));
        attendee.addProperty("status", status);
        return attendee;
    }

    /** A page (from 1, ROOM_PAGE rooms each) of the rooms, each with its free stretches of the day between 08:00 and 22:00. */
    private static JsonObject rooms(Call call) {
        String date = call.string("date");
        int page = call.string("page") == null ? 1 : Math.max(1, (int) number(call, "page"));
        List<JsonObject> all = call.store().table("meetingRooms");
        int first = Math.min(all.size(), (page - 1) * ROOM_PAGE);
        JsonArray rooms = new JsonArray();
        for (JsonObject room : all.subList(first, Math.min(all.size(), first + ROOM_PAGE))) {
            JsonObject row = room.deepCopy();
            JsonArray free = new JsonArray();
            String from = "08:00";
            for (JsonObject usage : usages(call.store(), text(room, "roomId"), date)) {
                if (text(usage, "startTime").compareTo(from) > 0) free.add(quantum(from, text(usage, "startTime")));
                if (text(usage, "endTime").compareTo(from) > 0) from = text(usage, "endTime");
            }
            if (from.compareTo("22:00") < 0) free.add(quantum(from, "22:00"));
            row.add("usableQuantums", free);
            rooms.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("hasNextPage", first + ROOM_PAGE < all.size());
        data.add("meetingRooms", rooms);
        return data(data);
    }

    private static JsonObject quantum(String start, String end) {
        JsonObject quantum = new JsonObject();
        quantum.addProperty("startTime", start);
        quantum.addProperty("endTime", end);
        return quantum;
    }

    /** The bookings of a room on a day: meeting id and "HH:mm" start and end, in order. */
    private static List<JsonObject> usages(Store store, String roomId, String date) {
        List<JsonObject> usages = new ArrayList<>();
        for (JsonObject meeting : store.table("meetings")) {
            if (roomId == null || !roomId.equals(text(meeting, "roomId")) || !text(meeting, "startTime").startsWith(date)) continue;
            JsonObject usage = new JsonObject();
            usage.addProperty("id", text(meeting, "id"));
            usage.addProperty("startTime", text(meeting, "startTime").substring(11));
            usage.addProperty("endTime", text(meeting, "endTime").startsWith(date) ? text(meeting, "endTime").substring(11) : "24:00");
            usages.add(usage);
        }
        usages.sort(Comparator.comparing(usage -> text(usage, "startTime")));
        return usages;
    }

    private static JsonObject roomUsage(Call call) {
        JsonObject data = new JsonObject();
        JsonArray usages = new JsonArray();
        usages(call.store(), call.string("roomId"), call.string("date")).forEach(usages::add);
        data.add("usages", usages);
        return data(data);
    }

    /** A scanned meeting QR code signs the user in (his status becomes 4): signType "1" now, "2" when he had signed in already. */
    private static JsonObject meetingSignIn(Call call) {
        String user = call.user();
        JsonObject meeting = row(call.store().table("meetings"), "qrCode", call.string("qrCode"));
        if (meeting == null) return Call.refuse("-1", "二维码无效");
        JsonObject attendee = attendee(meeting, user);
        if (attendee == null) return Call.refuse("-1", "您不是该会议的参会人员");
        JsonObject data = new JsonObject();
        data.addProperty("title", text(meeting, "title"));
        data.addProperty("startTime", text(meeting, "startTime"));
        data.addProperty("endTime", text(meeting, "endTime"));
        data.addProperty("place", text(meeting, "place"));
        data.addProperty("sponsor", text(meeting, "initiator"));
        if (attendee.has("signTime")) {
            data.addProperty("signType", "2");
            data.addProperty("remark", "已于" + text(attendee, "signTime").substring(11, 16) + "签到");
        } else {
            attendee.addProperty("signTime", now().format(SECONDS));
            attendee.addProperty("status", "4");
            data.addProperty("signType", "1");
            data.addProperty("remark", now().format(DateTimeFormatter.ofPattern("HH:mm")));
        }
        return data(data);
    }

    private static JsonObject attendee(JsonObject meeting, String user) {
        return meeting.has("attendees") ? row(objects(meeting.getAsJsonArray("attendees")), "userId", user) : null;
    }

    // ---- schedule

    /** The user's agenda of a day: his schedules and his meetings (with meetingId). */
    private static List<JsonObject> agenda(Store store, String user, String prefix) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject agenda : store.table("agendas")) {
            if (user.equals(text(agenda, "userId")) && text(agenda, "startTime").startsWith(prefix)) items.add(agenda);
        }
        for (JsonObject meeting : myMeetingRows(store, user)) {
            if (!text(meeting, "startTime").startsWith(prefix)) continue;
            JsonObject item = new JsonObject();
            item.addProperty("id", text(meeting, "id"));
            item.addProperty("meetingId", text(meeting, "id"));
            item.addProperty("title", text(meeting, "title"));
            item.addProperty("startTime", text(meeting, "startTime"));
            item.addProperty("endTime", text(meeting, "endTime"));
            items.add(item);
        }
        items.sort(Comparator.comparing(item -> text(item, "startTime")));
        return items;
    }

    private static JsonObject agendaDays(Call call) {
        Set<Integer> days = new java.util.TreeSet<>();
        for (JsonObject item : agenda(call.store(), call.user(), call.string("month"))) {
            days.add(Integer.parseInt(text(item, "startTime").substring(8, 10)));
        }
        JsonObject answer = new JsonObject();
        JsonArray list = new JsonArray();
        days.forEach(list::add);
        answer.add("days", list);
        return answer;
    }

    private static JsonObject agendaDay(Call call) {
        JsonObject answer = new JsonObject();
        JsonArray items = new JsonArray();
        agenda(call.store(), call.user(), call.string("date")).forEach(items::add);
        answer.add("items", items);
        return answer;
    }

    private static JsonObject agendaDetail(Call call) {
        JsonObject agenda = row(call.store().table("agendas"), "id", call.string("id"));
        if (agenda == null || !call.user().equals(text(agenda, "userId"))) return Call.refuse("-1", "日程不存在");
        JsonObject answer = new JsonObject();
        answer.add("item", agenda);
        return answer;
    }

    private static JsonObject saveAgenda(Call call) {
        String title = call.string("title");
        if (title == null || title.trim().isEmpty()) return Call.refuse("-1", "请输入日程标题");
        LocalDateTime start;
        LocalDateTime end;
        try {
            start = LocalDateTime.parse(call.string("startTime"), MINUTES);
            end = LocalDateTime.parse(call.string("endTime"), MINUTES);
        } catch (RuntimeException e) {
            return Call.refuse("-1", "日程时间格式不正确");
        }
        if (!end.isAfter(start)) return Call.refuse("-1", "结束时间须晚于开始时间");
        JsonObject agenda = new JsonObject();
        agenda.addProperty("id", call.store().newId());
        agenda.addProperty("userId", call.user());
        agenda.addProperty("title", title.trim());
        agenda.addProperty("content", call.string("content"));
        agenda.addProperty("startTime", start.format(MINUTES));
        agenda.addProperty("endTime", end.format(MINUTES));
        if (call.body().has("attachmentIds")) agenda.add("attachmentIds", call.body().get("attachmentIds"));
        call.store().table("agendas").add(agenda);
        JsonObject answer = new JsonObject();
        answer.add("item", agenda);
        return answer;
    }

    private static JsonObject deleteAgenda(Call call) {
        JsonObject agenda = row(call.store().table("agendas"), "id", call.string("id"));
        if (agenda == null || !call.user().equals(text(agenda, "userId"))) return Call.refuse("-1", "日程不存在");
        call.store().table("agendas").remove(agenda);
        return new JsonObject();
    }

    // ---- helpers

    private static final java.util.regex.Pattern FROM_TODAY = java.util.regex.Pattern.compile("day([+-]\\d+) (\\d{2}:\\d{2}(:\\d{2})?)");

    /** The seed gives times as days from today, "day-1 09:03:10", so the screens have recent data to show. */
    private static void datesFromToday(JsonObject row) {
        for (String field : new ArrayList<>(row.keySet())) {
            JsonElement value = row.get(field);
            if (value.isJsonArray()) {
                for (JsonElement element : value.getAsJsonArray()) if (element.isJsonObject()) datesFromToday(element.getAsJsonObject());
                continue;
            }
            if (!value.isJsonPrimitive()) continue;
            java.util.regex.Matcher matcher = FROM_TODAY.matcher(value.getAsString());
            if (!matcher.matches()) continue;
            LocalDate day = now().toLocalDate().plusDays(Integer.parseInt(matcher.group(1)));
            row.addProperty(field, day + " " + matcher.group(2));
        }
    }

    private static LocalDateTime now() {
        return LocalDateTime.now(clock);
    }

    private static JsonObject data(Object data) {
        JsonObject answer = new JsonObject();
        answer.add("data", OfficeServer.GSON.toJsonTree(data));
        return answer;
    }

    private static JsonObject row(List<JsonObject> table, String field, String value) {
        if (value == null) return null;
        for (JsonObject row : table) {
            if (value.equals(text(row, field))) return row;
        }
        return null;
    }

    private static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> objects = new ArrayList<>();
        array.forEach(element -> objects.add(element.getAsJsonObject()));
        return objects;
    }

    private static boolean contains(JsonArray array, String value) {
        if (array == null) return false;
        for (JsonElement element : array) {
            if (value.equals(element.getAsString())) return true;
        }
        return false;
    }

    private static String text(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static double number(Call call, String field) {
        String value = call.string(field);
        if (value == null) throw new OfficeServer.Failure(400, field + " is required");
        return Double.parseDouble(value);
    }

    private static double number(JsonObject row, String field) {
        return Double.parseDouble(text(row, field));
    }
}
