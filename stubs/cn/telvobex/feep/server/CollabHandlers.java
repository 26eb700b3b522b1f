// Replacement office server (package cn.telvobex.feep.server, under stubs/): the requests of collaboration and approval,
// forms (their pages under /mdp/html/form/ too), detail pages (news, notices, meetings), common words, favorites and payslips, from the tables of
// seed-collab.json. Collaborations wait for the users in "pending"; a decision or a transmission moves the user to
// "handled" and adds a trail step; circulation adds readers ("readers", the to-read list 4). A collaboration saved to be sent later waits in "waitingSend" until it is sent. Lists (ListRequest) by requestType: 0 to-do, 1 done, 2 sent collaborations,
// 7 meeting invitations, any other a news module (5 news, 6 notices, 13 reports). Meetings are the rows of table
// "meetings" as the location part keeps them (initiatorId/initiator, attendees {userId, name, status}, replies);
// a user's answer to an invitation is joined to it by the user's id.
package cn.telvobex.feep.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

final class CollabHandlers {

    private CollabHandlers() {
    }

    static void register(OfficeServer server) {
        server.store.seed("seed-collab.json");
        // The content of the seeded attachment a1.
        server.store.files.put("a1", "显示器 2 台\n键盘 5 个\n预算 3000 元\n".getBytes(StandardCharsets.UTF_8));
        server.handle("ListRequest", null, CollabHandlers::list);
        server.handle("CollaborationDetailsRequest", null, CollabHandlers::collaborationDetail);
        server.handle("CollaborationDealRequest", null, CollabHandlers::deal);
        server.handle("CollaborationTransmitRequest", null, CollabHandlers::transmit);
        server.handle("NewCollaborationRequest", null, call -> {
            String user = call.user();
            List<JsonObject> waiting = call.store().table("waitingSend");
            if ("1".equals(call.string("waiting"))) {
                // Saved to be sent later: kept (or updated) in the user's waiting list.
                if (call.string("title") == null || call.string("title").trim().isEmpty()) return Call.refuse("-1", "标题不能为空");
                JsonObject row = find(waiting, call.string("waitingId"));
                if (row == null || !user.equals(str(row, "userId"))) {
                    row = new JsonObject();
                    row.addProperty("id", call.store().newId());
                    row.addProperty("userId", user);
                    waiting.add(row);
                }
                for (String field : Arrays.asList("title", "content", "receiverIds")) row.addProperty(field, str(call.body(), field));
                JsonArray attachmentIds = new JsonArray();
                for (String id : ids(call.string("attachmentIds"))) attachmentIds.add(id);
                row.add("attachments", attachments(call, attachmentIds));
                row.addProperty("saveTime", now());
                return null;
            }
            JsonObject row = newCollaboration(call, user, call.string("title"), call.string("content"), ids(call.string("receiverIds")));
            for (String id : ids(call.string("attachmentIds"))) row.getAsJsonArray("attachments").add(id);
            waiting.removeIf(r -> str(r, "id").equals(call.string("waitingId")) && user.equals(str(r, "userId")));
            return null;
        });
        server.handle("WaitingSendListRequest", null, call -> {
            JsonObject answer = new JsonObject();
            answer.add("result", rows(call.store().table("waitingSend"), r -> call.user().equals(str(r, "userId"))));
            return answer;
        });
        server.handle("MatterListRequest", null, CollabHandlers::matters);
        server.handle("AssociationKnowledgeListRequest", null, CollabHandlers::knowledgeFiles);
        server.handle("NewsDetailsRequest", null, CollabHandlers::newsDetail);
        server.handle("MeetingRequest", null, CollabHandlers::meetingDetail);
        server.handle("MeetingReplyRequest", null, CollabHandlers::meetingReply);
        server.handle("ReferenceItemsRequest", null, CollabHandlers::commonWords);
        server.handle("ReferenceMaintainRequest", null, CollabHandlers::maintainCommonWord);
        server.handle("SendReaderRequest", null, CollabHandlers::sendReaders);
        server.handle("FormTypeListRequest", null, call -> {
            call.user();
            JsonObject answer = new JsonObject();
            answer.add("items", rows(call.store().table("formTypes"), r -> true));
            return answer;
        });
        server.http.createContext("/mdp/html/form/", exchange -> formPage(server, exchange));
        server.handle("FormFlowRequest", null, CollabHandlers::formFlow);
        server.handle("FormSendRequest", null, CollabHandlers::formSend);
        server.handle("SalaryVerifyRequest", null, CollabHandlers::salaryVerify);
        server.handle("SalaryListRequest", null, CollabHandlers::salaryList);
        server.handle("SalaryDetailRequest", null, CollabHandlers::salaryDetail);
        server.handle("FavoriteFolderListRequest", null, call -> {
            JsonObject answer = new JsonObject();
            answer.add("folders", rows(call.store().table("favoriteFolders"), r -> call.user().equals(str(r, "userId"))));
            return answer;
        });
        server.handle("FavoriteAddRequest", null, call -> {
            JsonObject row = call.body().deepCopy();
            row.addProperty("id", call.store().newId());
            row.addProperty("userId", call.user());
            call.store().table("favorites").add(row);
            JsonObject answer = new JsonObject();
            answer.addProperty("favoriteId", str(row, "id"));
            return answer;
        });
        server.handle("FavoriteDeleteRequest", null, call -> {
            String user = call.user();
            boolean removed = call.store().table("favorites")
                    .removeIf(r -> str(r, "id").equals(call.string("favoriteId")) && user.equals(str(r, "userId")));
            return removed ? null : Call.refuse("-1", "收藏不存在");
        });
    }

    // ---- lists

    private static Object list(Call call) {
        String user = call.user();
        int type = Integer.parseInt(call.string("requestType"));
        String key = call.string("searchKey") == null ? "" : call.string("searchKey");
        List<JsonObject> rows = new ArrayList<>();
        if (type <= 2 || type == 4) {
            for (JsonObject c : call.store().table("collaborations")) {
                boolean in = type == 0 ? has(c, "pending", user) : type == 1 ? has(c, "handled", user)
                        : type == 4 ? has(c, "readers", user) : user.equals(str(c, "sendUserID"));
                if (in && str(c, "title").contains(key)) {
                    rows.add(cells("id", str(c, "id"), "title", str(c, "title"), "sendUser", userName(call, str(c, "sendUserID")),
                            "sendTime", str(c, "sendTime"), "isNews", String.valueOf((type == 0 || type == 4) && !has(c, "read", user)),
                            "requestType", String.valueOf(type)));
                }
            }
        } else if (type == 7) {
            for (JsonObject m : call.store().table("meetings")) {
                JsonObject attendee = attendee(m, user);
                if (attendee != null && str(m, "title").contains(key)) {
                    rows.add(cells("id", str(m, "id"), "title", str(m, "title"), "status", str(attendee, "status"),
                            "sendUser", str(m, "initiator"), "sendTime", str(m, "sendTime"),
                            "isNews", String.valueOf("0".equals(str(attendee, "status"))),
                            "START_DATE", str(m, "startTime"), "END_DATE", str(m, "endTime")));
                }
            }
        } else {
            for (JsonObject n : call.store().table("news")) {
                if (type == n.get("module").getAsInt() && str(n, "title").contains(key)) {
                    rows.add(cells("id", str(n, "id"), "title", str(n, "title"), "category", str(n, "category"),
                            "sendUser", str(n, "sendUser"), "sendTime", str(n, "sendTime"),
                            "isNews", String.valueOf(!newsRead(call, user, str(n, "id"))), "requestType", String.valueOf(type)));
                }
            }
        }
        rows.sort(Comparator.comparing((JsonObject r) -> cell(r, "sendTime")).reversed());
        int page = Math.max(1, Integer.parseInt(call.string("page")));
        int size = Integer.parseInt(call.string("perPageNums"));
        JsonArray tableRows = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) tableRows.add(rows.get(i).get("cells"));
        JsonObject table = new JsonObject();
        table.add("tableRows", tableRows);
        JsonObject answer = new JsonObject();
        answer.addProperty("totalNums", String.valueOf(rows.size()));
        answer.add("table", table);
        return answer;
    }

    private static JsonObject cells(String... nameValues) {
        JsonArray cells = new JsonArray();
        for (int i = 0; i < nameValues.length; i += 2) {
            JsonObject cell = new JsonObject();
            cell.addProperty("name", nameValues[i]);
            cell.addProperty("value", nameValues[i + 1]);
            cells.add(cell);
        }
        JsonObject row = new JsonObject();
        row.add("cells", cells);
        return row;
    }

    private static String cell(JsonObject row, String name) {
        for (JsonElement cell : row.getAsJsonArray("cells")) {
            if (name.equals(str(cell.getAsJsonObject(), "name"))) return str(cell.getAsJsonObject(), "value");
        }
        return "";
    }

    // ---- collaborations

    private static Object collaborationDetail(Call call) {
        String user = call.user();
        JsonObject c = find(call.store().table("collaborations"), call.string("id"));
        if (c == null || !visible(c, user)) {
            return Call.refuse("-95", "协同不存在或已删除");
        }
        if (!has(c, "read", user)) c.getAsJsonArray("read").add(user);
        JsonObject answer = new JsonObject();
        for (String field : Arrays.asList("id", "title", "content", "sendUserID", "sendTime")) answer.add(field, c.get(field));
        answer.addProperty("sendUser", userName(call, str(c, "sendUserID")));
        answer.addProperty("dealable", has(c, "pending", user));
        answer.add("attachments", attachments(call, c.getAsJsonArray("attachments")));
        answer.add("trails", c.get("trails"));
        answer.add("flow", flow(call, c));
        return answer;
    }

    /** The flow as the app draws it: the sender, then those who handled it (status 1) and those it waits for. */
    private static JsonObject flow(Call call, JsonObject c) {
        JsonObject sender = flowNode(call, str(c, "sendUserID"), 1);
        JsonArray steps = new JsonArray();
        for (JsonElement user : c.getAsJsonArray("handled")) steps.add(flowNode(call, user.getAsString(), 1));
        for (JsonElement user : c.getAsJsonArray("pending")) steps.add(flowNode(call, user.getAsString(), 0));
        sender.add("subnode", steps);
        JsonArray nodes = new JsonArray();
        nodes.add(sender);
        JsonObject flow = new JsonObject();
        flow.add("nodes", nodes);
        return flow;
    }

    private static JsonObject flowNode(Call call, String user, int status) {
        JsonObject node = new JsonObject();
        node.addProperty("GUID", user);
        node.addProperty("value", user);
        node.addProperty("name", userName(call, user));
        node.addProperty("type", 1);
        node.addProperty("status", status);
        return node;
    }

    private static Object deal(Call call) {
        String user = call.user();
        JsonObject c = find(call.store().table("collaborations"), call.string("id"));
        if (c == null || !has(c, "pending", user)) return Call.refuse("-1", "该协同已处理");
        String type = call.string("dealType");
        if (!"1".equals(type) && !"2".equals(type)) return Call.refuse("-1", "处理意见无效");
        handle(call, c, user, "1".equals(type) ? "同意" : "不同意", call.string("opinion"));
        return null;
    }

    private static Object transmit(Call call) {
        String user = call.user();
        JsonObject c = find(call.store().table("collaborations"), call.string("id"));
        if (c == null || !has(c, "pending", user)) return Call.refuse("-1", "该协同已处理");
        List<String> flow = ids(call.string("flowUserIds"));
        if (flow.isEmpty()) return Call.refuse("-1", "请选择流程");
        handle(call, c, user, "转发", call.string("option"));
        if (call.body().has("associations") && call.body().getAsJsonArray("associations").size() > 0) {
            // The matters it goes with stand in its trail step, where the detail shows the transmission.
            List<String> titles = new ArrayList<>();
            for (JsonElement matter : call.body().getAsJsonArray("associations")) titles.add(str(matter.getAsJsonObject(), "title"));
            JsonObject step = c.getAsJsonArray("trails").get(c.getAsJsonArray("trails").size() - 1).getAsJsonObject();
            step.addProperty("content", str(step, "content") + "（关联：" + String.join("、", titles) + "）");
        }
        for (String next : flow) {
            if (!has(c, "pending", next)) c.getAsJsonArray("pending").add(next);
        }
        for (JsonObject upload : call.uploads()) c.getAsJsonArray("attachments").add(str(upload, "id"));
        if (call.body().has("associations")) c.add("associations", call.body().get("associations"));
        c.addProperty("isChangeIdea", call.string("isChangeIdea"));
        return null;
    }

    /** The user's step: off the pending list, onto the handled one, recorded in the trail. */
    private static void handle(Call call, JsonObject c, String user, String dealType, String opinion) {
        remove(c.getAsJsonArray("pending"), user);
        if (!has(c, "handled", user)) c.getAsJsonArray("handled").add(user);
        addTrail(call, c, user, dealType, opinion);
    }

    /** A step of its trail: who did what, when, with which note. */
    private static void addTrail(Call call, JsonObject c, String user, String dealType, String note) {
        JsonObject trail = new JsonObject();
        trail.addProperty("dealUser", userName(call, user));
        trail.addProperty("dealTime", now());
        trail.addProperty("dealType", dealType);
        trail.addProperty("content", note == null ? "" : note);
        c.getAsJsonArray("trails").add(trail);
    }

    private static JsonObject newCollaboration(Call call, String sender, String title, String content, List<String> receivers) {
        if (title == null || title.trim().isEmpty()) throw new OfficeServer.Failure(400, "标题不能为空");
        if (receivers.isEmpty()) throw new OfficeServer.Failure(400, "请选择接收人");
        JsonObject row = new JsonObject();
        row.addProperty("id", call.store().newId());
        row.addProperty("title", title);
        row.addProperty("content", content == null ? "" : content);
        row.addProperty("sendUserID", sender);
        row.addProperty("sendTime", now());
        JsonArray pending = new JsonArray();
        for (String receiver : receivers) pending.add(receiver);
        row.add("pending", pending);
        for (String list : Arrays.asList("handled", "read", "attachments", "trails")) row.add(list, new JsonArray());
        call.store().table("collaborations").add(row);
        return row;
    }

    private static Object matters(Call call) {
        String user = call.user();
        int type = Integer.parseInt(call.string("matterType"));
        String key = call.string("keyword") == null ? "" : call.string("keyword");
        JsonArray matters = new JsonArray();
        if (type <= 1) {
            // 0: the user's own; 1: those sent to the user.
            for (JsonObject c : call.store().table("collaborations")) {
                boolean mine = type == 0 ? user.equals(str(c, "sendUserID")) : !user.equals(str(c, "sendUserID")) && visible(c, user);
                if (mine && str(c, "title").contains(key)) {
                    matters.add(matter(type, str(c, "id"), str(c, "title"), userName(call, str(c, "sendUserID")), str(c, "sendTime")));
                }
            }
        } else if (type == 2) {
            for (JsonObject m : call.store().table("meetings")) {
                JsonObject attendee = attendee(m, user);
                if (attendee != null && str(m, "title").contains(key)) {
                    JsonObject matter = matter(type, str(m, "id"), str(m, "title"), str(m, "initiator"), str(m, "startTime"));
                    matter.addProperty("meetingDeal", str(attendee, "status"));
                    matters.add(matter);
                }
            }
        } else if (type == 5) {
            for (JsonObject agenda : call.store().table("agendas")) {
                if (user.equals(str(agenda, "userId")) && str(agenda, "title").contains(key)) {
                    matters.add(matter(type, str(agenda, "id"), str(agenda, "title"), "", str(agenda, "startTime")));
                }
            }
        }
        return page(matters, Integer.parseInt(call.string("page")), Integer.parseInt(call.string("perPageNums")));
    }

    /** The files of a knowledge folder whose title holds the keyword; a person folder's only for its owner. */
    private static Object knowledgeFiles(Call call) {
        String dir = call.string("dirId");
        String key = call.string("keyword") == null ? "" : call.string("keyword");
        JsonObject folder = null;
        for (JsonObject row : call.store().table("knowledgeFolders")) {
            if (str(row, "folderId").equals(dir)) folder = row;
        }
        JsonArray files = new JsonArray();
        boolean visible = folder != null && (folder.get("folderType").getAsInt() != 2 || call.user().equals(str(folder, "ownerId")));
        for (JsonObject file : call.store().table("knowledgeFiles")) {
            if (visible && str(file, "folderid").equals(dir) && str(file, "title").contains(key)) {
                JsonObject matter = matter(3, str(file, "fileid"), str(file, "title"), userName(call, str(file, "creator")), str(file, "createtime"));
                matter.addProperty("fileType", "." + str(file, "fileattr"));
                files.add(matter);
            }
        }
        return page(files, Integer.parseInt(call.string("page")), Integer.parseInt(call.string("perPageNums")));
    }

    private static JsonObject matter(int type, String id, String title, String name, String time) {
        JsonObject matter = new JsonObject();
        matter.addProperty("matterType", type);
        matter.addProperty("id", id);
        matter.addProperty("title", title);
        matter.addProperty("name", name);
        matter.addProperty("time", time);
        return matter;
    }

    private static JsonObject page(JsonArray all, int page, int size) {
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) list.add(all.get(i));
        JsonObject result = new JsonObject();
        result.addProperty("totalPage", (all.size() + size - 1) / size);
        result.add("associationList", list);
        JsonObject answer = new JsonObject();
        answer.add("result", result);
        return answer;
    }

    // ---- news, notices, meetings

    private static Object newsDetail(Call call) {
        String user = call.user();
        JsonObject n = find(call.store().table("news"), call.string("newsId"));
        if (n == null) return Call.refuse("-99", "该信息已被删除");
        if (!newsRead(call, user, str(n, "id"))) {
            JsonObject read = new JsonObject();
            read.addProperty("userId", user);
            read.addProperty("newsId", str(n, "id"));
            call.store().table("newsReads").add(read);
        }
        JsonObject answer = new JsonObject();
        for (String field : Arrays.asList("id", "title", "content", "sendUserID", "sendUser", "sendTime")) answer.add(field, n.get(field));
        answer.add("attachments", attachments(call, n.getAsJsonArray("attachments")));
        JsonArray related = new JsonArray();
        for (JsonObject other : call.store().table("news")) {
            if (other != n && other.get("module").equals(n.get("module")) && other.get("category").equals(n.get("category"))) {
                JsonObject item = new JsonObject();
                for (String field : Arrays.asList("id", "title", "sendTime")) item.add(field, other.get(field));
                related.add(item);
            }
        }
        answer.add("relatedNews", related);
        for (JsonObject favorite : call.store().table("favorites")) {
            if (user.equals(str(favorite, "userId")) && str(n, "id").equals(str(favorite, "businessId"))) {
                answer.addProperty("favoriteId", str(favorite, "id"));
            }
        }
        return answer;
    }

    private static Object meetingDetail(Call call) {
        String user = call.user();
        JsonObject m = find(call.store().table("meetings"), call.string("meetingId"));
        JsonObject self = m == null ? null : attendee(m, user);
        if (self == null) return Call.refuse("-95", "会议不存在或已取消");
        // The meeting's text is served as a file, the way the detail page loads it.
        String contentId = "meeting-" + str(m, "id");
        call.store().files.put(contentId, str(m, "content").getBytes(StandardCharsets.UTF_8));
        JsonObject answer = new JsonObject();
        for (String field : Arrays.asList("id", "title", "sendTime")) answer.add(field, m.get(field));
        answer.addProperty("sendUserID", str(m, "initiatorId"));
        answer.addProperty("sendUser", str(m, "initiator"));
        answer.addProperty("master", str(m, "initiator"));
        answer.addProperty("content", "/servlet/mobileAttachmentServlet?fileGuid=" + contentId);
        answer.addProperty("meeting_join_id", user);
        answer.addProperty("meetingStatus", str(self, "status"));
        int[] counts = new int[5];
        JsonArray users = new JsonArray();
        for (JsonElement element : m.getAsJsonArray("attendees")) {
            JsonObject attendee = element.getAsJsonObject();
            counts[Integer.parseInt(str(attendee, "status"))]++;
            JsonObject row = new JsonObject();
            row.addProperty("meetingAttendUserID", str(attendee, "userId"));
            row.addProperty("meetingAttendUser", str(attendee, "name"));
            row.addProperty("meetingAttendStatus", str(attendee, "status"));
            users.add(row);
        }
        answer.add("meetingAttendUsers", users);
        answer.addProperty("meetingNotDealNumber", String.valueOf(counts[0]));
        answer.addProperty("meetingAttendNumber", String.valueOf(counts[1] + counts[4]));
        answer.addProperty("meetingNotAttendNumber", String.valueOf(counts[2]));
        answer.addProperty("meetingConsiderNumber", String.valueOf(counts[3]));
        answer.addProperty("meetingSignNumber", String.valueOf(counts[4]));
        answer.add("attachments", attachments(call, m.has("attachments") ? m.getAsJsonArray("attachments") : new JsonArray()));
        JsonArray replies = new JsonArray();
        for (JsonElement element : m.getAsJsonArray("replies")) {
            JsonObject reply = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            for (String field : Arrays.asList("sendUser", "sendTime", "content")) row.add(field, reply.get(field));
            row.add("attachments", attachments(call, reply.has("attachments") ? reply.getAsJsonArray("attachments") : new JsonArray()));
            replies.add(row);
        }
        answer.add("replies", replies);
        return answer;
    }

    private static Object meetingReply(Call call) {
        String user = call.user();
        JsonObject m = find(call.store().table("meetings"), call.string("id"));
        JsonObject self = m == null ? null : attendee(m, user);
        if (self == null || !user.equals(call.string("meetingId"))) return Call.refuse("-95", "会议不存在或已取消");
        String status = call.string("meetingStatus");
        if (!Arrays.asList("1", "2", "3").contains(status)) return Call.refuse("-1", "回复无效");
        self.addProperty("status", status);
        JsonObject reply = new JsonObject();
        reply.addProperty("replyId", call.store().newId());
        reply.addProperty("sendUserID", user);
        reply.addProperty("sendUser", userName(call, user));
        reply.addProperty("content", call.string("meetingContent") == null ? "" : call.string("meetingContent"));
        reply.addProperty("sendTime", now());
        reply.addProperty("feClient", "Android");
        JsonArray ids = new JsonArray();
        for (JsonObject upload : call.uploads()) ids.add(str(upload, "id"));
        reply.add("attachments", ids);
        m.getAsJsonArray("replies").add(reply);
        return null;
    }

    // ---- common words: the system's (flag "0", nobody's to change) and the user's own (flag "1")

    private static Object commonWords(Call call) {
        String user = call.user();
        JsonArray items = new JsonArray();
        for (JsonObject word : call.store().table("commonWords")) {
            String owner = str(word, "userId");
            if (owner.isEmpty() || owner.equals(user)) {
                JsonObject item = new JsonObject();
                item.addProperty("key", str(word, "id"));
                item.addProperty("value", str(word, "value"));
                item.addProperty("flag", owner.isEmpty() ? "0" : "1");
                items.add(item);
            }
        }
        // A user the server keeps no words for uses the app's own list.
        if (items.size() == 0) return Call.refuse("-98", "");
        JsonObject answer = new JsonObject();
        answer.add("items", items);
        return answer;
    }

    private static Object maintainCommonWord(Call call) {
        String user = call.user();
        String value = call.string("value") == null ? "" : call.string("value").trim();
        List<JsonObject> words = call.store().table("commonWords");
        switch (String.valueOf(call.string("requestType"))) {
            case "0":
                if (value.isEmpty() || value.length() > 120) return Call.refuse("-1", "常用语不能为空，且不超过120字");
                JsonObject word = new JsonObject();
                word.addProperty("id", call.store().newId());
                word.addProperty("userId", user);
                word.addProperty("value", value);
                words.add(word);
                return null;
            case "1":
                return words.removeIf(w -> str(w, "id").equals(call.string("id")) && user.equals(str(w, "userId")))
                        ? null : Call.refuse("-1", "不能删除该常用语");
            case "2":
                if (value.isEmpty() || value.length() > 120) return Call.refuse("-1", "常用语不能为空，且不超过120字");
                for (JsonObject w : words) {
                    if (str(w, "id").equals(call.string("id")) && user.equals(str(w, "userId"))) {
                        w.addProperty("value", value);
                        return null;
                    }
                }
                return Call.refuse("-1", "不能修改该常用语");
            default:
                return Call.refuse("-1", "操作无效");
        }
    }

    // ---- forms: a filled-in form (a draft its page saved) goes to the people of a node of its flow

    /**
     * Circulation: the readers find it in their to-read list (4), the note stands in its trail, and with remind "1"
     * each reader gets a message that opens it.
     */
    private static Object sendReaders(Call call) {
        String user = call.user();
        JsonObject c = find(call.store().table("collaborations"), call.string("formId"));
        List<String> readers = ids(call.string("userIds"));
        JsonObject answer = new JsonObject();
        boolean ok = c != null && !readers.isEmpty() && visible(c, user);
        if (ok) {
            if (!c.has("readers")) c.add("readers", new JsonArray());
            for (String reader : readers) {
                if (!has(c, "readers", reader)) c.getAsJsonArray("readers").add(reader);
                if ("1".equals(call.string("remind"))) {
                    JsonObject message = new JsonObject();
                    message.addProperty("messageID", call.store().newId());
                    message.addProperty("userId", reader);
                    message.addProperty("category", "1");
                    message.addProperty("title", "待阅：" + str(c, "title"));
                    message.addProperty("content", call.string("content") == null ? "" : call.string("content"));
                    message.addProperty("sendUser", userName(call, user));
                    message.addProperty("sendUserID", user);
                    message.addProperty("sendTime", now());
                    message.addProperty("importance", "0");
                    message.addProperty("businessId", str(c, "id"));
                    message.addProperty("particularType", 4);
                    message.addProperty("requestType", 4);
                    call.store().table("messages").add(message);
                }
            }
            addTrail(call, c, user, "传阅", call.string("content"));
        }
        answer.addProperty("isSuccess", ok);
        return answer;
    }

    /** Whether the user may open it: its sender, one it waits for or who handled it, or a reader. */
    private static boolean visible(JsonObject c, String user) {
        return has(c, "pending", user) || has(c, "handled", user) || user.equals(str(c, "sendUserID")) || has(c, "readers", user);
    }

    private static Object formFlow(Call call) {
        JsonObject draft = draft(call);
        if (draft == null) return Call.refuse("-1", "表单不存在");
        JsonObject form = find(call.store().table("formTypes"), str(draft, "formId"));
        JsonObject answer = new JsonObject();
        answer.addProperty("formName", str(form, "formName"));
        answer.add("nodes", form.get("nodes"));
        return answer;
    }

    private static Object formSend(Call call) {
        JsonObject draft = draft(call);
        if (draft == null) return Call.refuse("-1", "表单不存在");
        JsonObject form = find(call.store().table("formTypes"), str(draft, "formId"));
        JsonObject node = null;
        for (JsonElement element : form.getAsJsonArray("nodes")) {
            if (str(element.getAsJsonObject(), "GUID").equals(call.string("nodeGUID"))) node = element.getAsJsonObject();
        }
        if (node == null || "FromNodeTypeLogic".equals(str(node, "type"))) return Call.refuse("-1", "流程节点无效");
        List<String> allowed = new ArrayList<>();
        for (JsonElement person : node.getAsJsonArray("persons")) allowed.add(str(person.getAsJsonObject(), "key"));
        boolean fixed = Arrays.asList("FromNodeTypeUnion", "FromNodeTypeOrion").contains(str(node, "type"));
        List<String> receivers = fixed ? allowed : ids(call.string("userIds"));
        if (!allowed.containsAll(receivers)) return Call.refuse("-1", "处理人不在该节点");
        String subject = call.string("subject");
        newCollaboration(call, call.user(), subject == null || subject.isEmpty() ? str(form, "formName") : subject,
                str(draft, "content"), receivers);
        call.store().table("formDrafts").remove(draft);
        return null;
    }

    /** The user's draft of that name; one its page saved (no user yet) becomes the user's who first sends it on. */
    private static JsonObject draft(Call call) {
        String user = call.user();
        for (JsonObject draft : call.store().table("formDrafts")) {
            if (!str(draft, "fileName").equals(call.string("fileName"))) continue;
            if (str(draft, "userId").isEmpty()) draft.addProperty("userId", user);
            if (user.equals(str(draft, "userId"))) return draft;
        }
        return null;
    }

    /**
     * A form's page (the formUrl of a form type): a plain page with a text field. The app asks it to send
     * (requestSend()); its script posts the text back to the page's address, which keeps it as a draft and answers the
     * "send" message the script hands to the app's JsBridge, naming the draft.
     */
    private static void formPage(OfficeServer server, HttpExchange exchange) throws IOException {
        JsonObject form = null;
        for (JsonObject row : server.store.table("formTypes")) {
            if (exchange.getRequestURI().getPath().equals(str(row, "formUrl"))) form = row;
        }
        byte[] answer;
        if (form == null) {
            answer = new byte[0];
        } else if ("POST".equals(exchange.getRequestMethod())) {
            JsonObject draft = new JsonObject();
            draft.addProperty("fileName", str(form, "id") + "-" + server.store.newId() + ".xml");
            draft.addProperty("formId", str(form, "id"));
            draft.addProperty("userId", "");
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            draft.addProperty("content", "<p>" + text.replace("&", "&amp;").replace("<", "&lt;") + "</p>");
            server.store.table("formDrafts").add(draft);
            answer = ("{\"uiControlType\":\"send\",\"sendService\":[{\"name\":\"fileName\",\"value\":\"" + str(draft, "fileName")
                    + "\"},{\"name\":\"fileType\",\"value\":\"" + str(form, "formType") + "\"}]}").getBytes(StandardCharsets.UTF_8);
        } else {
            answer = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + str(form, "formName") + "</title></head><body>"
                    + "<h3>" + str(form, "formName") + "</h3><textarea id=\"content\" rows=\"8\" style=\"width:100%\"></textarea>"
                    + "<script>function requestSend(){var x=new XMLHttpRequest();x.open('POST',location.pathname,false);"
                    + "x.send(document.getElementById('content').value);JsBridge.runOnAndroidJavaScript(x.responseText);}</script>"
                    + "</body></html>").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        }
        exchange.sendResponseHeaders(form == null ? 404 : 200, answer.length == 0 ? -1 : answer.length);
        exchange.getResponseBody().write(answer);
        exchange.close();
    }

    // ---- payslips: shown once the user has given the payslip password

    private static Object salaryVerify(Call call) {
        String user = call.user();
        for (JsonObject row : call.store().table("salaryPasswords")) {
            if (user.equals(str(row, "userId")) && str(row, "password").equals(call.string("password"))) {
                JsonObject verified = new JsonObject();
                verified.addProperty("userId", user);
                call.store().table("salaryVerified").add(verified);
                return null;
            }
        }
        return Call.refuse("-1", "密码错误");
    }

    private static void requireVerified(Call call, String user) {
        for (JsonObject row : call.store().table("salaryVerified")) {
            if (user.equals(str(row, "userId"))) return;
        }
        throw new OfficeServer.Failure(403, "请先验证身份");
    }

    private static Object salaryList(Call call) {
        String user = call.user();
        requireVerified(call, user);
        JsonArray salaries = new JsonArray();
        for (JsonObject row : call.store().table("salaries")) {
            if (!user.equals(str(row, "userId"))) continue;
            JsonObject salary = new JsonObject();
            for (String field : Arrays.asList("year", "month", "salary")) salary.add(field, row.get(field));
            salaries.add(salary);
        }
        JsonObject answer = new JsonObject();
        answer.add("salaries", salaries);
        return answer;
    }

    private static Object salaryDetail(Call call) {
        String user = call.user();
        requireVerified(call, user);
        for (JsonObject row : call.store().table("salaries")) {
            if (user.equals(str(row, "userId")) && (str(row, "year") + "-" + str(row, "month")).equals(call.string("month"))) {
                JsonObject answer = new JsonObject();
                answer.add("items", row.get("items"));
                return answer;
            }
        }
        return Call.refuse("-1", "没有该月的工资单");
    }

    // ---- helpers

    private static JsonArray attachments(Call call, JsonArray ids) {
        JsonArray list = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject row = find(call.store().table("attachments"), id.getAsString());
            if (row == null) continue;
            JsonObject attachment = new JsonObject();
            for (String field : Arrays.asList("id", "name", "type", "size")) attachment.add(field, row.get(field));
            list.add(attachment);
        }
        return list;
    }

    static JsonObject attendee(JsonObject meeting, String user) {
        for (JsonElement element : meeting.getAsJsonArray("attendees")) {
            if (user.equals(str(element.getAsJsonObject(), "userId"))) return element.getAsJsonObject();
        }
        return null;
    }

    private static boolean newsRead(Call call, String user, String newsId) {
        for (JsonObject read : call.store().table("newsReads")) {
            if (user.equals(str(read, "userId")) && newsId.equals(str(read, "newsId"))) return true;
        }
        return false;
    }

    private static String userName(Call call, String userId) {
        JsonObject user = null;
        for (JsonObject row : call.store().table("collabUsers")) {
            if (row.get("userId").getAsString().equals(userId)) user = row;
        }
        return user == null ? userId : str(user, "name");
    }

    private static JsonObject find(List<JsonObject> table, String id) {
        for (JsonObject row : table) {
            if (id != null && id.equals(str(row, "id"))) return row;
        }
        return null;
    }

    private static JsonArray rows(List<JsonObject> table, Predicate<JsonObject> keep) {
        JsonArray rows = new JsonArray();
        for (JsonObject row : table) {
            if (keep.test(row)) rows.add(row);
        }
        return rows;
    }

    static boolean has(JsonObject row, String list, String userId) {
        if (!row.has(list)) return false;
        for (JsonElement element : row.getAsJsonArray(list)) {
            if (element.getAsString().equals(userId)) return true;
        }
        return false;
    }

    private static void remove(JsonArray list, String value) {
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).getAsString().equals(value)) list.remove(i);
        }
    }

    private static List<String> ids(String csv) {
        List<String> ids = new ArrayList<>();
        for (String id : csv == null ? new String[0] : csv.split(",")) {
            if (!id.trim().isEmpty()) ids.add(id.trim());
        }
        return ids;
    }

    private static String str(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
