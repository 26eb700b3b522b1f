// Replacement office server (package cn.telvobex.feep.server, under stubs/): the address-book requests
// (cn.telvobex.feep.addressbook.entity), answered from seed-contacts.json: tables departments, contacts
// (each contact with its private contact ways) and contactRelations ({kind, userId, targetId}: kind
// "attention" = userId follows targetId, "subordinate", "planRelated").
package cn.telvobex.feep.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

final class ContactsHandlers {

    /** What the address book shows of a contact; the rest (phones, e-mail, address) is asked for one at a time. */
    private static final List<String> PUBLIC_FIELDS = Arrays.asList("userId", "name", "pinyin", "deptId", "deptGrade", "position", "imageHref", "sortNo");
    private static final List<String> CONTACT_WAYS = Arrays.asList("tel", "address", "email", "phone", "phone1", "phone2");

    static void register(OfficeServer server) {
        server.store.seed("seed-contacts.json");

        server.handle("AddressBookRequest", null, call -> {
            call.user();
            JsonArray users = new JsonArray();
            for (JsonObject contact : call.store().table("contacts")) users.add(publicEntry(call, contact));
            JsonObject answer = new JsonObject();
            answer.add("departments", OfficeServer.GSON.toJsonTree(call.store().table("departments")));
            answer.add("users", users);
            return answer;
        });

        // type 1: the contacts the user follows, in the order followed; type 2: the user's subordinates.
        server.handle("CommonTagRequest", null, call -> {
            String type = call.string("type");
            String kind = "1".equals(type) ? "attention" : "2".equals(type) ? "subordinate" : null;
            if (kind == null) return Call.refuse("-1", "unknown tag type " + type);
            JsonObject answer = new JsonObject();
            answer.add("result", related(call, kind));
            return answer;
        });

        // requestType "0": the users related to the user through work plans.
        server.handle("RelatedUserRequest", null, call -> {
            if (!"0".equals(call.string("requestType"))) return Call.refuse("-1", "unknown request type " + call.string("requestType"));
            JsonArray users = new JsonArray();
            for (JsonElement id : related(call, "planRelated")) {
                JsonObject user = new JsonObject();
                user.add("id", id);
                users.add(user);
            }
            JsonObject answer = new JsonObject();
            answer.add("users", users);
            return answer;
        });

        server.handle("UserDetailsRequest", null, call -> {
            call.user();
            JsonObject answer = new JsonObject();
            answer.add("result", publicEntry(call, contact(call, call.string("userId"))));
            return answer;
        });

        server.handle("ContactDetailRequest", null, call -> {
            call.user();
            JsonObject contact = contact(call, call.string("userId"));
            JsonObject ways = new JsonObject();
            for (String field : CONTACT_WAYS) if (contact.has(field)) ways.add(field, contact.get(field));
            JsonObject answer = new JsonObject();
            answer.add("result", ways);
            return answer;
        });

        // Follows (attention true) or unfollows the contact userId for the logged-in user.
        server.handle("AttentionRequest", null, call -> {
            String user = call.user();
            String target = contact(call, call.string("userId")).get("userId").getAsString();
            List<JsonObject> relations = call.store().table("contactRelations");
            boolean followed = false;
            for (Iterator<JsonObject> it = relations.iterator(); it.hasNext(); ) {
                JsonObject relation = it.next();
                if (isRelation(relation, "attention", user) && target.equals(relation.get("targetId").getAsString())) {
                    if ("true".equals(call.string("attention"))) followed = true;
                    else it.remove();
                }
            }
            if ("true".equals(call.string("attention")) && !followed) {
                JsonObject relation = new JsonObject();
                relation.addProperty("kind", "attention");
                relation.addProperty("userId", user);
                relation.addProperty("targetId", target);
                relations.add(relation);
            }
            return null;
        });
    }

    private static JsonObject contact(Call call, String userId) {
        for (JsonObject contact : call.store().table("contacts")) {
            if (contact.get("userId").getAsString().equals(userId)) return contact;
        }
        throw new OfficeServer.Failure(404, "no contact " + userId);
    }

    private static JsonObject publicEntry(Call call, JsonObject contact) {
        JsonObject entry = new JsonObject();
        for (String field : PUBLIC_FIELDS) if (contact.has(field)) entry.add(field, contact.get(field));
        for (JsonObject department : call.store().table("departments")) {
            if (department.get("deptId").equals(contact.get("deptId"))) entry.add("deptName", department.get("name"));
        }
        return entry;
    }

    private static JsonArray related(Call call, String kind) {
        String user = call.user();
        JsonArray ids = new JsonArray();
        for (JsonObject relation : call.store().table("contactRelations")) {
            if (isRelation(relation, kind, user)) ids.add(relation.get("targetId"));
        }
        return ids;
    }

    private static boolean isRelation(JsonObject relation, String kind, String user) {
        return kind.equals(relation.get("kind").getAsString()) && user.equals(relation.get("userId").getAsString());
    }
}
