// Replacement office server (package cn.telvobex.feep.server, under stubs/): the requests of the main screen and its
// message lists (cn.telvobex.feep.main, .more, .notification). Messages are table "messages", one row a message to one
// user; a message is read when table "noticeReads" (written by NoticesManageRequest) has its {userId, msgId}.
package cn.telvobex.feep.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class HomeHandlers {

    static void register(OfficeServer server) {
        server.store.seed("seed-home.json");

        // One page of the user's messages, newest first; category and requestType narrow the list when given.
        server.handle("MessageListRequest", null, call -> {
            String user = call.user();
            String category = call.string("category");
            String requestType = call.string("requestType");
            String readed = call.string("readed");
            int perPage = Math.max(1, parse(call.string("perPageNums"), 20));
            int page = Math.max(1, parse(call.string("page"), 1));
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject row : call.store().table("messages")) {
                if (!user.equals(row.get("userId").getAsString())) continue;
                if (!empty(category) && !category.equals(row.get("category").getAsString())) continue;
                if (!empty(requestType) && !requestType.equals(row.get("requestType").getAsString())) continue;
                if (!empty(readed) && Boolean.parseBoolean(readed) != isRead(call.store(), user, row.get("messageID").getAsString())) continue;
                mine.add(row);
            }
            mine.sort((a, b) -> b.get("sendTime").getAsString().compareTo(a.get("sendTime").getAsString()));
            JsonArray results = new JsonArray();
            for (int i = (page - 1) * perPage; i < Math.min(mine.size(), page * perPage); i++) {
                JsonObject message = mine.get(i).deepCopy();
                message.addProperty("readed", String.valueOf(isRead(call.store(), user, message.get("messageID").getAsString())));
                results.add(message);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("totalNums", String.valueOf(mine.size()));
            answer.add("results", results);
            return answer;
        });

        // The main menu's counts (kind "20"): the user's unread messages, as the count and as the circle (dot) count.
        server.handle("BadgeCountRequest", null, call -> {
            String user = call.user();
            int unread = 0;
            for (JsonObject row : call.store().table("messages")) {
                if (user.equals(row.get("userId").getAsString()) && !isRead(call.store(), user, row.get("messageID").getAsString())) unread++;
            }
            JsonObject messages = new JsonObject();
            messages.addProperty("type", "20");
            messages.addProperty("totalNums", String.valueOf(unread));
            messages.addProperty("circleNums", String.valueOf(unread));
            JsonArray results = new JsonArray();
            results.add(messages);
            JsonObject answer = new JsonObject();
            answer.add("results", results);
            return answer;
        });
    }

    private static boolean isRead(Store store, String userId, String messageId) {
        for (JsonObject read : store.table("noticeReads")) {
            if (userId.equals(read.get("userId").getAsString()) && messageId.equals(read.get("msgId").getAsString())) return true;
        }
        return false;
    }

    private static boolean empty(String value) {
        return value == null || value.isEmpty();
    }

    private static int parse(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException | NullPointerException e) {
            return fallback;
        }
    }
}
