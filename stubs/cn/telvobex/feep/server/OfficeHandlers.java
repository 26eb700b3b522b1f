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
        seedFiles(server.store);
        registerPlans(server);
        registerMail(server);
        registerKnowledge(server);
        registerRetrieval(server);
        // A schedule entry the assistant makes: one row in table agendas, the user's own schedules (userId), which
        // the schedule's AgendaRequest lists.
        server.handle("NewAgendaRequest", null, call -> {
            String user = call.user();
            if (str(call.body(), "startTime").isEmpty()) return Call.refuse("-1", "请说出日程的时间");
            JsonObject agenda = new JsonObject();
            agenda.addProperty("id", call.store().newId());
            agenda.addProperty("userId", user);
            for (String key : new String[]{"title", "startTime", "endTime", "promptTime", "repeatTime", "content", "sharePerson"}) {
                agenda.addProperty(key, str(call.body(), key));
            }
            call.store().table("agendas").add(agenda);
            return null;
        });
        // Help pages: /mobile/help/<index>.html from table helpPages.
        server.http.createContext("/mobile/help/", exchange -> {
            String file = exchange.getRequestURI().getPath().substring("/mobile/help/".length());
            JsonObject page = find(server.store.table("helpPages"), "index", file.replace(".html", ""));
            byte[] html = page == null ? new byte[0] : ("<html><head><meta charset=\"utf-8\"><title>" + str(page, "title")
                    + "</title></head><body><h3>" + str(page, "title") + "</h3><p>" + str(page, "body") + "</p></body></html>")
                    .getBytes(java.nio.charset.StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(page == null ? 404 : 200, html.length == 0 ? -1 : html.length);
            try (java.io.OutputStream out = exchange.getResponseBody()) {
                out.write(html);
            }
        });
    }

    // ---- helpers ----

    /** Seeded attachments carry their text as content: that is the file a download gets. */
    static void seedFiles(Store store) {
        for (JsonObject row : store.table("attachments")) {
            if (row.has("content")) {
                byte[] data = str(row, "content").getBytes(java.nio.charset.StandardCharsets.UTF_8);
                store.files.put(str(row, "id"), data);
                row.addProperty("size", String.valueOf(data.length));
                row.addProperty("length", data.length);
                row.remove("content");
            }
        }
    }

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

    // ---- mail: one row a box a user in table mails ----

    private static List<JsonObject> mails(Store store, String user, String box) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject mail : store.table("mails")) {
            if (user.equals(str(mail, "owner")) && (box == null || box.equals(str(mail, "box")))) rows.add(mail);
        }
        return rows;
    }

    private static JsonArray accessories(Store store, String guid) {
        JsonArray list = new JsonArray();
        for (JsonElement element : attachments(store, guid)) {
            JsonObject attachment = element.getAsJsonObject();
            JsonObject accessory = new JsonObject();
            accessory.addProperty("attachPK", str(attachment, "id"));
            accessory.addProperty("accid", str(attachment, "id"));
            accessory.addProperty("SA00", guid);
            accessory.addProperty("title", str(attachment, "name"));
            accessory.addProperty("fName", str(attachment, "name"));
            accessory.addProperty("endName", str(attachment, "type"));
            list.add(accessory);
        }
        return list;
    }

    private static void registerMail(OfficeServer server) {
        server.handle("EmailNumberRequest", null, call -> {
            String user = call.user();
            JsonObject answer = new JsonObject();
            int unread = 0;
            for (JsonObject mail : mails(call.store(), user, "InBox")) {
                if (!mail.get("read").getAsBoolean()) unread++;
            }
            answer.addProperty("unread", unread);
            answer.addProperty("inBox", mails(call.store(), user, "InBox").size());
            answer.addProperty("draft", mails(call.store(), user, "Draft").size());
            answer.addProperty("sent", mails(call.store(), user, "Sent").size());
            answer.addProperty("deleted", mails(call.store(), user, "Deleted").size());
            return answer;
        });

        // One page of a box, newest first; status: 0/1 read with/without attachments, 2/3 unread.
        server.handle("BoxDetailRequest", null, call -> {
            String user = call.user();
            List<JsonObject> rows = mails(call.store(), user, call.string("boxType"));
            rows.sort((a, b) -> str(b, "sendTime").compareTo(str(a, "sendTime")));
            int size = intOf(call, "pageSize", 20);
            int current = intOf(call, "currentPage", 1);
            JsonArray list = new JsonArray();
            for (JsonObject mail : page(rows, current, size)) {
                JsonObject item = new JsonObject();
                item.addProperty("mailId", str(mail, "mailGuid"));
                item.addProperty("title", str(mail, "title"));
                String content = str(mail, "content");
                item.addProperty("summary", content.length() > 50 ? content.substring(0, 50) : content);
                item.addProperty("sendUserId", str(mail, "sendUserId"));
                item.addProperty("sendMan", name(call.store(), str(mail, "sendUserId")));
                item.addProperty("sendTime", str(mail, "sendTime"));
                boolean attached = attachments(call.store(), str(mail, "guid")).size() > 0;
                boolean read = mail.get("read").getAsBoolean();
                item.addProperty("status", read ? (attached ? "0" : "1") : (attached ? "2" : "3"));
                list.add(item);
            }
            JsonObject answer = new JsonObject();
            answer.add("mailList", list);
            answer.addProperty("PageCount", pages(rows.size(), size));
            answer.addProperty("currentPage", current);
            answer.addProperty("total", rows.size());
            return answer;
        });

        // A mail of the user's; reading it marks it read.
        server.handle("EmailDetailsRequest", null, call -> {
            String user = call.user();
            JsonObject mail = find(mails(call.store(), user, null), "mailGuid", call.string("mailGuid"));
            if (mail == null) return Call.refuse("-1", "邮件不存在");
            mail.addProperty("read", true);
            JsonObject answer = new JsonObject();
            for (String key : new String[]{"mailGuid", "title", "content", "sendTime", "emails"}) answer.addProperty(key, str(mail, key));
            answer.addProperty("sendMan", name(call.store(), str(mail, "sendUserId")));
            answer.addProperty("receiverNames", names(call.store(), str(mail, "receiverIds")));
            answer.addProperty("ccNames", names(call.store(), str(mail, "ccIds")));
            answer.add("accessories", accessories(call.store(), str(mail, "guid")));
            return answer;
        });

        // A new mail filled from an earlier one: "3" answers its sender, "1" forwards it with its attachments,
        // otherwise (sent again, a draft) it is as it was.
        server.handle("EmailReplyRequest", null, call -> {
            String user = call.user();
            JsonObject mail = find(mails(call.store(), user, null), "mailGuid", call.string("mailGuid"));
            if (mail == null) return Call.refuse("-1", "邮件不存在");
            String transmit = call.string("bTransmit");
            JsonObject answer = new JsonObject();
            String quote = "\n\n------ 原始邮件 ------\n" + str(mail, "content");
            if ("3".equals(transmit)) {
                answer.addProperty("title", "回复：" + str(mail, "title"));
                answer.addProperty("content", quote);
                answer.addProperty("receiverIds", str(mail, "sendUserId"));
                answer.addProperty("receiverNames", name(call.store(), str(mail, "sendUserId")));
            } else if ("1".equals(transmit)) {
                answer.addProperty("title", "转发：" + str(mail, "title"));
                answer.addProperty("content", quote);
                answer.add("accessories", accessories(call.store(), str(mail, "guid")));
            } else {
                for (String key : new String[]{"title", "content", "receiverIds", "ccIds", "emails"}) answer.addProperty(key, str(mail, key));
                answer.addProperty("receiverNames", names(call.store(), str(mail, "receiverIds")));
                answer.addProperty("ccNames", names(call.store(), str(mail, "ccIds")));
                answer.add("accessories", accessories(call.store(), str(mail, "guid")));
            }
            return answer;
        });

        // getGUID gives a new mail's GUID; send delivers a copy to each colleague's inbox and keeps one in Sent;
        // save keeps a draft. Attachments kept from an earlier mail (attachPKs) are copied under the new GUID.
        server.handle("EmailSendDoRequest", null, call -> {
            String user = call.user();
            String operator = call.string("operator");
            JsonObject answer = new JsonObject();
            if ("getGUID".equals(operator)) {
                answer.addProperty("result", call.store().newId());
                return answer;
            }
            List<String> receivers = ids(call.string("receiverIds"));
            List<String> cc = ids(call.string("ccIds"));
            List<String> emails = ids(call.string("emails"));
            if (str(call.body(), "title").trim().isEmpty()) return Call.refuse("-1", "邮件主题不能为空");
            boolean send = "send".equals(operator);
            if (send && receivers.isEmpty() && emails.isEmpty()) return Call.refuse("-1", "请选择收件人");
            for (String email : emails) {
                if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return Call.refuse("-1", "邮件地址格式不正确：" + email);
            }
            String guid = call.string("sa01");
            for (String attachPK : ids(call.string("attachPKs"))) {
                JsonObject attachment = find(call.store().table("attachments"), "id", attachPK);
                if (attachment == null || guid.equals(str(attachment, "guid"))) continue;
                JsonObject copy = attachment.deepCopy();
                copy.addProperty("id", call.store().newId());
                copy.addProperty("guid", guid);
                call.store().table("attachments").add(copy);
                byte[] data = call.store().files.get(attachPK);
                if (data != null) call.store().files.put(str(copy, "id"), data);
            }
            JsonObject draft = find(mails(call.store(), user, "Draft"), "mailGuid", call.string("mailGuid"));
            if (draft != null) call.store().table("mails").remove(draft);
            List<String> owners = new ArrayList<>();
            owners.add(user);
            if (send) {
                for (String id : receivers) if (!owners.contains(id)) owners.add(id);
                for (String id : cc) if (!owners.contains(id)) owners.add(id);
            }
            String time = now();
            String result = null;
            for (String owner : owners) {
                JsonObject mail = new JsonObject();
                mail.addProperty("mailGuid", call.store().newId());
                mail.addProperty("owner", owner);
                mail.addProperty("box", owner.equals(user) ? (send ? "Sent" : "Draft") : "InBox");
                for (String key : new String[]{"title", "content", "receiverIds", "ccIds", "emails"}) mail.addProperty(key, str(call.body(), key));
                mail.addProperty("sendUserId", user);
                mail.addProperty("sendTime", time);
                mail.addProperty("read", owner.equals(user));
                mail.addProperty("guid", guid);
                call.store().table("mails").add(mail);
                if (owner.equals(user)) result = str(mail, "mailGuid");
            }
            answer.addProperty("result", result);
            return answer;
        });

        // Mails of a box go to the deleted box; from there they are deleted for good.
        server.handle("EmailDeleteRequest", null, call -> {
            String user = call.user();
            String box = call.string("boxType");
            for (String id : ids(call.string("mailIds"))) {
                JsonObject mail = find(mails(call.store(), user, box), "mailGuid", id);
                if (mail == null) continue;
                if ("Deleted".equals(box)) call.store().table("mails").remove(mail);
                else mail.addProperty("box", "Deleted");
            }
            return null;
        });

        // Receiving: the mails the mail server holds for the user (box "Incoming") come into the inbox, or into the
        // inbox folder mailname names.
        server.handle("NewMailserverRequest", null, call -> {
            String user = call.user();
            if (!"receivee".equals(call.string("action"))) return Call.refuse("-1", "未知操作");
            String folder = call.string("mailname");
            int received = 0;
            for (JsonObject mail : mails(call.store(), user, "Incoming")) {
                mail.addProperty("box", folder == null || folder.isEmpty() ? "InBox" : "InBox/" + folder);
                received++;
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("errorMessage", received + " 封新邮件");
            return answer;
        });

        // The files of a mail being written, uploaded under its GUID.
        server.handle("AttachmentUpdateRequest", null, call -> {
            call.user();
            keepUploads(call, str(call.body(), "attachmentGUID"));
            return null;
        });

        server.handle("EmailAttachmentDeleteRequest", null, call -> {
            call.user();
            JsonObject attachment = find(call.store().table("attachments"), "id", call.string("attachPK"));
            if (attachment != null) {
                call.store().table("attachments").remove(attachment);
                call.store().files.remove(str(attachment, "id"));
            }
            return null;
        });
    }

    // ---- knowledge: namespace KnowledgeRequest, by method; folder types 1 group, 2 person (own), 3 unit ----

    /** The folders of a type the user sees: person folders are the user's own. */
    private static List<JsonObject> folders(Store store, String user, int type) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject folder : store.table("knowledgeFolders")) {
            if (intOf(folder, "folderType") != type) continue;
            if (type == 2 && !user.equals(str(folder, "ownerId"))) continue;
            rows.add(folder);
        }
        return rows;
    }

    /** Group folders are everyone's to fill, person folders their owner's, unit folders the manager's (u1001). */
    private static boolean canWrite(String user, int type) {
        return type != 3 || "u1001".equals(user);
    }

    private static int typeOf(Store store, String folderId) {
        if (folderId.startsWith("root")) return Integer.parseInt(folderId.substring(4));
        JsonObject folder = find(store.table("knowledgeFolders"), "folderId", folderId);
        return folder == null ? 0 : intOf(folder, "folderType");
    }

    private static boolean visible(Store store, String user, String folderId) {
        if (folderId.startsWith("root")) return true;
        JsonObject folder = find(store.table("knowledgeFolders"), "folderId", folderId);
        return folder != null && (intOf(folder, "folderType") != 2 || user.equals(str(folder, "ownerId")));
    }

    private static List<String> subtree(Store store, String folderId) {
        List<String> ids = new ArrayList<>();
        ids.add(folderId);
        for (int i = 0; i < ids.size(); i++) {
            for (JsonObject folder : store.table("knowledgeFolders")) {
                if (ids.get(i).equals(str(folder, "parentId"))) ids.add(str(folder, "folderId"));
            }
        }
        return ids;
    }

    private static boolean nameTaken(Store store, String parentId, String name, String except) {
        for (JsonObject folder : store.table("knowledgeFolders")) {
            if (parentId.equals(str(folder, "parentId")) && name.equals(str(folder, "name")) && !str(folder, "folderId").equals(except)) return true;
        }
        return false;
    }

    private static boolean isPicture(String name) {
        return name.toLowerCase(Locale.ROOT).matches(".*\\.(jpg|jpeg|png|gif|bmp|webp)$");
    }

    private static JsonObject fileRow(Store store, JsonObject file) {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"fileid", "title", "realname", "fileattr", "createtime"}) row.addProperty(key, str(file, key));
        row.addProperty("filesize", file.get("filesize").getAsLong());
        row.addProperty("creator", name(store, str(file, "creator")));
        return row;
    }

    private static JsonObject page(List<JsonObject> rows, Call call) {
        int size = intOf(call, "pageSize", 20);
        JsonArray data = new JsonArray();
        for (JsonObject row : page(rows, intOf(call, "page", 1), size)) data.add(row);
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        answer.addProperty("totalPage", pages(rows.size(), size));
        return answer;
    }

    private static void registerKnowledge(OfficeServer server) {
        server.handle("KnowledgeRequest", "folderTree", call -> {
            String user = call.user();
            int type = intOf(call, "folderType", 3);
            JsonArray data = new JsonArray();
            for (JsonObject folder : folders(call.store(), user, type)) {
                JsonObject row = new JsonObject();
                row.addProperty("parentId", str(folder, "parentId"));
                row.addProperty("folderId", str(folder, "folderId"));
                row.addProperty("name", str(folder, "name"));
                row.addProperty("hasPermission", canWrite(user, type));
                row.addProperty("level", intOf(folder, "level"));
                data.add(row);
            }
            JsonObject answer = new JsonObject();
            answer.add("data", data);
            return answer;
        });

        // A folder's sub-folders, then its files, a page at a time.
        server.handle("KnowledgeRequest", "list", call -> {
            String user = call.user();
            String folderId = call.string("folderId");
            if (!visible(call.store(), user, folderId)) return Call.refuse("-1", "文件夹不存在");
            int type = typeOf(call.store(), folderId);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject folder : folders(call.store(), user, type)) {
                if (!folderId.equals(str(folder, "parentId"))) continue;
                JsonObject row = new JsonObject();
                row.addProperty("folderid", str(folder, "folderId"));
                row.addProperty("foldername", str(folder, "name"));
                rows.add(row);
            }
            for (JsonObject file : call.store().table("knowledgeFiles")) {
                if (folderId.equals(str(file, "folderid"))) rows.add(fileRow(call.store(), file));
            }
            JsonObject answer = page(rows, call);
            answer.addProperty("canWrite", canWrite(user, type));
            return answer;
        });

        // Files of a type whose title or file name holds the keyword, with the folder each is in.
        server.handle("KnowledgeRequest", "search", call -> {
            String user = call.user();
            String keyword = call.string("keyword").toLowerCase(Locale.ROOT);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject folder : folders(call.store(), user, intOf(call, "folderType", 3))) {
                for (JsonObject file : call.store().table("knowledgeFiles")) {
                    if (!str(folder, "folderId").equals(str(file, "folderid"))) continue;
                    if (!(str(file, "title") + str(file, "realname")).toLowerCase(Locale.ROOT).contains(keyword)) continue;
                    JsonObject row = fileRow(call.store(), file);
                    row.addProperty("foldername", str(folder, "name"));
                    rows.add(row);
                }
            }
            return page(rows, call);
        });

        server.handle("KnowledgeRequest", "fileDetail", call -> {
            String user = call.user();
            JsonObject file = find(call.store().table("knowledgeFiles"), "fileid", call.string("fileId"));
            boolean published = false;
            for (JsonObject publish : call.store().table("knowledgePublish")) {
                published |= file != null && str(publish, "fileid").equals(str(file, "fileid")) && ids(str(publish, "receivers")).contains(user);
            }
            if (file == null || !visible(call.store(), user, str(file, "folderid")) && !published) return Call.refuse("-1", "文件不存在");
            JsonObject detail = fileRow(call.store(), file);
            JsonObject folder = find(call.store().table("knowledgeFolders"), "folderId", str(file, "folderid"));
            detail.addProperty("foldername", folder == null ? "" : str(folder, "name"));
            JsonObject answer = new JsonObject();
            answer.add("data", detail);
            return answer;
        });

        server.handle("KnowledgeRequest", "createFolder", call -> {
            String user = call.user();
            String parentId = call.string("parentId");
            int type = typeOf(call.store(), parentId);
            if (!visible(call.store(), user, parentId) || !canWrite(user, type)) return Call.refuse("-1", "没有权限");
            String name = call.string("name").trim();
            if (nameTaken(call.store(), parentId, name, null)) return Call.refuse("2", "");
            JsonObject folder = new JsonObject();
            folder.addProperty("folderId", call.store().newId());
            folder.addProperty("parentId", parentId);
            folder.addProperty("name", name);
            folder.addProperty("folderType", type);
            folder.addProperty("ownerId", user);
            folder.addProperty("level", intOf(call, "level", 1));
            JsonObject parent = find(call.store().table("knowledgeFolders"), "folderId", parentId);
            folder.addProperty("picturesOnly", parent != null && "true".equals(call.string("sharable")) && parent.get("picturesOnly").getAsBoolean());
            call.store().table("knowledgeFolders").add(folder);
            return null;
        });

        server.handle("KnowledgeRequest", "renameFile", call -> {
            String user = call.user();
            JsonObject file = find(call.store().table("knowledgeFiles"), "fileid", call.string("fileId"));
            if (file == null || !canWrite(user, typeOf(call.store(), str(file, "folderid")))) return Call.refuse("-1", "没有权限");
            file.addProperty("title", call.string("name").trim());
            return null;
        });

        server.handle("KnowledgeRequest", "renameFolder", call -> {
            String user = call.user();
            JsonObject folder = find(call.store().table("knowledgeFolders"), "folderId", call.string("folderId"));
            if (folder == null || !visible(call.store(), user, str(folder, "folderId")) || !canWrite(user, intOf(folder, "folderType"))) {
                return Call.refuse("-1", "没有权限");
            }
            String name = call.string("name").trim();
            if (nameTaken(call.store(), str(folder, "parentId"), name, str(folder, "folderId"))) return Call.refuse("2", "");
            folder.addProperty("name", name);
            return null;
        });

        // Deletes files and folders (with everything in them).
        server.handle("KnowledgeRequest", "delete", call -> {
            String user = call.user();
            Store store = call.store();
            List<String> doomed = new ArrayList<>();
            for (String id : ids(call.string("folderIds"))) {
                JsonObject folder = find(store.table("knowledgeFolders"), "folderId", id);
                if (folder == null || !visible(store, user, id) || !canWrite(user, intOf(folder, "folderType"))) return Call.refuse("-1", "没有权限");
                doomed.addAll(subtree(store, id));
            }
            List<String> files = ids(call.string("fileIds"));
            for (String id : files) {
                JsonObject file = find(store.table("knowledgeFiles"), "fileid", id);
                if (file == null || !canWrite(user, typeOf(store, str(file, "folderid")))) return Call.refuse("-1", "没有权限");
            }
            store.table("knowledgeFolders").removeIf(folder -> doomed.contains(str(folder, "folderId")));
            store.table("knowledgeFiles").removeIf(file -> files.contains(str(file, "fileid")) || doomed.contains(str(file, "folderid")));
            return null;
        });

        // Moves files and folders into a folder (files not into a type's root, a folder not into itself).
        server.handle("KnowledgeRequest", "move", call -> {
            String user = call.user();
            Store store = call.store();
            String target = call.string("target");
            if (!visible(store, user, target) || !canWrite(user, typeOf(store, target))) return Call.refuse("-1", "没有权限");
            List<String> fileIds = ids(call.string("fileIds"));
            if (target.startsWith("root") && !fileIds.isEmpty()) return Call.refuse("-1", "文件不能移动到根目录");
            for (String id : ids(call.string("folderIds"))) {
                JsonObject folder = find(store.table("knowledgeFolders"), "folderId", id);
                if (folder == null || subtree(store, id).contains(target)) return Call.refuse("-1", "不能移动到自身");
                if (nameTaken(store, target, str(folder, "name"), id)) return Call.refuse("2", "");
            }
            for (String id : ids(call.string("folderIds"))) find(store.table("knowledgeFolders"), "folderId", id).addProperty("parentId", target);
            for (String id : fileIds) {
                JsonObject file = find(store.table("knowledgeFiles"), "fileid", id);
                if (file != null) file.addProperty("folderid", target);
            }
            return null;
        });

        server.handle("KnowledgeRequest", "permission", call -> {
            String user = call.user();
            String folderId = call.string("folderId");
            JsonObject folder = find(call.store().table("knowledgeFolders"), "folderId", folderId);
            JsonObject answer = new JsonObject();
            answer.addProperty("picturesOnly", folder != null && folder.get("picturesOnly").getAsBoolean());
            answer.addProperty("canAdd", visible(call.store(), user, folderId) && canWrite(user, typeOf(call.store(), folderId)));
            return answer;
        });

        // Whether the folders hold pictures only ("3": something else).
        server.handle("KnowledgeRequest", "picturesOnly", call -> {
            call.user();
            List<String> all = new ArrayList<>();
            for (String id : ids(call.string("folderIds"))) all.addAll(subtree(call.store(), id));
            for (JsonObject file : call.store().table("knowledgeFiles")) {
                if (all.contains(str(file, "folderid")) && !isPicture(str(file, "realname"))) return Call.refuse("3", "");
            }
            return null;
        });

        // The files of this upload become files of the folder (a pictures-only folder takes pictures only).
        server.handle("KnowledgeRequest", "upload", call -> {
            String user = call.user();
            String folderId = call.string("folderId");
            if (!visible(call.store(), user, folderId) || !canWrite(user, typeOf(call.store(), folderId))) return Call.refuse("-1", "没有权限");
            JsonObject folder = find(call.store().table("knowledgeFolders"), "folderId", folderId);
            for (JsonObject upload : call.uploads()) {
                if (folder != null && folder.get("picturesOnly").getAsBoolean() && !isPicture(str(upload, "name"))) {
                    return Call.refuse("3", "该文件夹只能存放图片");
                }
            }
            for (JsonObject upload : call.uploads()) {
                String name = str(upload, "name");
                JsonObject file = new JsonObject();
                file.addProperty("fileid", str(upload, "id"));
                file.addProperty("folderid", folderId);
                file.addProperty("title", name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
                file.addProperty("realname", name);
                file.addProperty("fileattr", str(upload, "type"));
                file.addProperty("filesize", upload.get("length").getAsLong());
                file.addProperty("creator", user);
                file.addProperty("createtime", now());
                call.store().table("knowledgeFiles").add(file);
            }
            return null;
        });

        // Publishes files to people for a time ("start,end"; no end: for good).
        server.handle("KnowledgeRequest", "publish", call -> {
            String user = call.user();
            List<String> receivers = ids(call.string("receivers"));
            if (receivers.isEmpty()) return Call.refuse("-1", "请添加接收人");
            String[] validity = (call.string("signs") == null ? "," : call.string("signs") + " ").split(",", 2);
            for (String fileId : ids(call.string("fileIds"))) {
                if (find(call.store().table("knowledgeFiles"), "fileid", fileId) == null) return Call.refuse("-1", "文件不存在");
                JsonObject publish = new JsonObject();
                publish.addProperty("publishid", call.store().newId());
                publish.addProperty("fileid", fileId);
                publish.addProperty("publisher", user);
                publish.addProperty("receivers", String.join(",", receivers));
                publish.addProperty("publishtime", now());
                publish.addProperty("starttime", validity[0].trim());
                publish.addProperty("endtime", validity.length > 1 ? validity[1].trim() : "");
                publish.add("removedBy", new JsonArray());
                call.store().table("knowledgePublish").add(publish);
            }
            return null;
        });

        // Type 1: what the user published (with its receivers); type 2: what is published to the user, valid now.
        server.handle("KnowledgeRequest", "published", call -> {
            String user = call.user();
            boolean mine = intOf(call, "type", 1) == 1;
            String keyword = call.string("keyword");
            String time = now().substring(0, 16);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject publish : call.store().table("knowledgePublish")) {
                JsonObject file = find(call.store().table("knowledgeFiles"), "fileid", str(publish, "fileid"));
                if (file == null) continue;
                if (mine) {
                    if (!user.equals(str(publish, "publisher"))) continue;
                } else {
                    boolean removed = publish.getAsJsonArray("removedBy").contains(new com.google.gson.JsonPrimitive(user));
                    boolean started = str(publish, "starttime").compareTo(time) <= 0;
                    boolean ended = !str(publish, "endtime").isEmpty() && str(publish, "endtime").compareTo(time) < 0;
                    if (!ids(str(publish, "receivers")).contains(user) || removed || !started || ended) continue;
                }
                if (keyword != null && !str(file, "title").contains(keyword)) continue;
                JsonObject row = new JsonObject();
                for (String key : new String[]{"publishid", "fileid", "publishtime", "starttime", "endtime"}) row.addProperty(key, str(publish, key));
                row.addProperty("title", str(file, "title"));
                row.addProperty("realname", str(file, "realname"));
                row.addProperty("publisher", name(call.store(), str(publish, "publisher")));
                if (mine) row.addProperty("receivers", names(call.store(), str(publish, "receivers")));
                rows.add(row);
            }
            rows.sort((a, b) -> str(b, "publishtime").compareTo(str(a, "publishtime")));
            return page(rows, call);
        });

        // Withdraws the user's publications; ids come quoted: 'a','b',
        server.handle("KnowledgeRequest", "cancelPublish", call -> {
            String user = call.user();
            List<String> ids = ids(call.string("publishIds").replace("'", ""));
            call.store().table("knowledgePublish").removeIf(publish -> ids.contains(str(publish, "publishid")) && user.equals(str(publish, "publisher")));
            return null;
        });

        server.handle("KnowledgeRequest", "deleteReceived", call -> {
            String user = call.user();
            for (String id : ids(call.string("publishIds"))) {
                JsonObject publish = find(call.store().table("knowledgePublish"), "publishid", id);
                if (publish != null && ids(str(publish, "receivers")).contains(user)) publish.getAsJsonArray("removedBy").add(user);
            }
            return null;
        });
    }

    // ---- data retrieval: every kind the app searches, from the tables of the parts that hold them ----

    private static JsonObject group(List<JsonObject> found) {
        JsonObject group = new JsonObject();
        group.addProperty("maxCount", found.size());
        JsonArray results = new JsonArray();
        for (JsonObject row : found.subList(0, Math.min(3, found.size()))) results.add(row);
        group.add("results", results);
        return group;
    }

    // Collaborations the user waits on (type 0, the list they are in), has handled (1) or sent (2).
    private static List<JsonObject> collaborations(Store store, String user, String keyword) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : store.table("collaborations")) {
            String type = CollabHandlers.has(c, "pending", user) ? "0" : CollabHandlers.has(c, "handled", user) ? "1" : user.equals(str(c, "sendUserID")) ? "2" : null;
            if (type == null || !(str(c, "title") + str(c, "content")).contains(keyword)) continue;
            JsonObject row = new JsonObject();
            for (String key : new String[]{"title", "sendTime", "id"}) row.addProperty(key, str(c, key));
            row.addProperty("important", "");
            row.addProperty("userId", str(c, "sendUserID"));
            row.addProperty("username", name(store, str(c, "sendUserID")));
            row.addProperty("type", type);
            found.add(row);
        }
        return found;
    }

    private static List<JsonObject> agendas(Store store, String user, String keyword) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject agenda : store.table("agendas")) {
            if (!user.equals(str(agenda, "userId")) || !(str(agenda, "title") + str(agenda, "content")).contains(keyword)) continue;
            JsonObject row = new JsonObject();
            for (String key : new String[]{"title", "content", "userId", "id"}) row.addProperty(key, str(agenda, key));
            for (String key : new String[]{"meetingId", "eventSource", "eventSourceId"}) row.addProperty(key, "");
            found.add(row);
        }
        return found;
    }

    // The news (module 5) or notices (module 6) published to everyone.
    private static List<JsonObject> news(Store store, int module, String keyword) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject n : store.table("news")) {
            if (n.get("module").getAsInt() != module || !(str(n, "title") + str(n, "content")).contains(keyword)) continue;
            JsonObject row = new JsonObject();
            for (String key : new String[]{"title", "sendTime", "category", "id"}) row.addProperty(key, str(n, key));
            row.addProperty("userId", str(n, "sendUserID"));
            row.addProperty("userName", name(store, str(n, "sendUserID")));
            found.add(row);
        }
        return found;
    }

    // The meetings the user is invited to.
    private static List<JsonObject> meetings(Store store, String user, String keyword) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject m : store.table("meetings")) {
            if (CollabHandlers.attendee(m, user) == null || !(str(m, "title") + str(m, "content")).contains(keyword)) continue;
            JsonObject row = new JsonObject();
            for (String key : new String[]{"title", "id"}) row.addProperty(key, str(m, key));
            row.addProperty("userId", str(m, "initiatorId"));
            row.addProperty("username", str(m, "initiator"));
            found.add(row);
        }
        return found;
    }

    private static void registerRetrieval(OfficeServer server) {
        server.handle("RetrievalTypeRequest", null, call -> {
            call.user();
            JsonArray types = new JsonArray();
            String[][] kinds = {{"4", "新闻"}, {"5", "文件"}, {"6", "审批"}, {"7", "日程"}, {"8", "计划"}, {"9", "公告"}, {"10", "会议"}};
            for (String[] kind : kinds) {
                JsonObject type = new JsonObject();
                type.addProperty("type", kind[0]);
                type.addProperty("name", kind[1]);
                types.add(type);
            }
            JsonObject answer = new JsonObject();
            answer.add("searchResults", types);
            return answer;
        });

        // What the user sees whose text holds the keyword: collaborations (S1001), knowledge files (S1002), schedules
        // (S1003), plans the user sent or received (S1004), news (S1007), notices (S1008), meetings (S1009): how many,
        // and the first three of each.
        server.handle("RetrievalSearchRequest", null, call -> {
            String user = call.user();
            Store store = call.store();
            String keyword = call.string("keyword");
            List<JsonObject> files = new ArrayList<>();
            for (JsonObject file : store.table("knowledgeFiles")) {
                if (!visible(store, user, str(file, "folderid")) || !(str(file, "title") + str(file, "realname")).contains(keyword)) continue;
                JsonObject folder = find(store.table("knowledgeFolders"), "folderId", str(file, "folderid"));
                JsonObject row = new JsonObject();
                row.addProperty("title", str(file, "title"));
                row.addProperty("remark", (folder == null ? "" : str(folder, "name") + "/") + str(file, "realname"));
                row.addProperty("id", str(file, "fileid"));
                row.addProperty("userId", str(file, "creator"));
                row.addProperty("username", name(store, str(file, "creator")));
                row.addProperty("fileattr", str(file, "realname"));
                files.add(row);
            }
            List<JsonObject> plans = new ArrayList<>();
            for (JsonObject plan : store.table("plans")) {
                boolean mine = user.equals(str(plan, "sendUserID"));
                boolean received = "1".equals(str(plan, "state")) && (ids(str(plan, "receiveUsers")).contains(user) || ids(str(plan, "ccUsers")).contains(user));
                if (!(mine || received) || !(str(plan, "title") + str(plan, "content")).contains(keyword)) continue;
                JsonObject row = new JsonObject();
                for (String key : new String[]{"title", "content", "id"}) row.addProperty(key, str(plan, key));
                row.addProperty("userId", str(plan, "sendUserID"));
                row.addProperty("username", name(store, str(plan, "sendUserID")));
                plans.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("S1001", group(collaborations(store, user, keyword)));
            data.add("S1002", group(files));
            data.add("S1003", group(agendas(store, user, keyword)));
            data.add("S1004", group(plans));
            data.add("S1007", group(news(store, 5, keyword)));
            data.add("S1008", group(news(store, 6, keyword)));
            data.add("S1009", group(meetings(store, user, keyword)));
            JsonObject answer = new JsonObject();
            answer.add("data", data);
            return answer;
        });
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
