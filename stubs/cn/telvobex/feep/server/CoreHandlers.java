// Replacement office server (package cn.telvobex.feep.server, under stubs/): the requests of the app's core
// (cn.telvobex.feep.core.network.request).
package cn.telvobex.feep.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

final class CoreHandlers {

    static void register(OfficeServer server) {
        // Marks notices read: one row {userId, msgId} in table noticeReads per notice.
        server.handle("NoticesManageRequest", null, call -> {
            String userId = call.string("userId");
            List<JsonObject> reads = call.store().table("noticeReads");
            JsonElement msgIds = call.body().get("msgIds");
            if (userId == null || msgIds == null || !msgIds.isJsonArray()) throw new OfficeServer.Failure(400, "userId and msgIds are required");
            for (JsonElement msgId : msgIds.getAsJsonArray()) {
                boolean read = false;
                for (JsonObject row : reads) {
                    read |= userId.equals(row.get("userId").getAsString()) && msgId.getAsString().equals(row.get("msgId").getAsString());
                }
                if (read) continue;
                JsonObject row = new JsonObject();
                row.addProperty("userId", userId);
                row.addProperty("msgId", msgId.getAsString());
                reads.add(row);
            }
            return null;
        });
    }
}
