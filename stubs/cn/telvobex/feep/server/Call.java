// Replacement office server (package cn.telvobex.feep.server, under stubs/): one request as a handler sees it.
package cn.telvobex.feep.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class Call {

    private static final String SESSION_COOKIE = "JSESSIONID";

    private final OfficeServer server;
    private final HttpExchange exchange;
    private final String namespace;
    private final JsonObject body;
    private final Map<String, String> form;
    private final List<JsonObject> uploads;

    Call(OfficeServer server, HttpExchange exchange, String namespace, JsonObject body, Map<String, String> form, List<JsonObject> uploads) {
        this.server = server;
        this.exchange = exchange;
        this.namespace = namespace;
        this.body = body;
        this.form = form;
        this.uploads = uploads;
    }

    /** A refusal the app reads in onCompleted, e.g. refuse("-1", "wrong password"). */
    public static JsonObject refuse(String errorCode, String errorMessage) {
        JsonObject answer = new JsonObject();
        answer.addProperty("errorCode", errorCode);
        answer.addProperty("errorMessage", errorMessage);
        return answer;
    }

    public String namespace() {
        return namespace;
    }

    /** The request's "method" field, if it has one. */
    public String method() {
        return string("method");
    }

    /** The request's fields. */
    public JsonObject body() {
        return body;
    }

    /** A field of the request (or, for an upload, a form field) as text; null when absent. */
    public String string(String name) {
        JsonElement value = body.get(name);
        if (value == null || value.isJsonNull()) return form.get(name);
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    /** The attachment rows this upload stored (empty for a plain request). */
    public List<JsonObject> uploads() {
        return uploads;
    }

    public Store store() {
        return server.store;
    }

    /** The logged-in user; the app is sent back to login when the session is missing, taken over or timed out. */
    public String user() {
        String token = null;
        List<String> cookies = exchange.getRequestHeaders().get("Cookie");
        for (String header : cookies == null ? Collections.<String>emptyList() : cookies) {
            for (String cookie : header.split(";")) {
                String[] pair = cookie.trim().split("=", 2);
                if (pair.length == 2 && pair[0].equals(SESSION_COOKIE)) token = pair[1];
            }
        }
        return server.sessions.user(token);
    }

    /** Logs userId in on this client and returns the session token; a session of the same user elsewhere is kicked. */
    public String startSession(String userId) {
        String token = server.sessions.start(userId);
        exchange.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=" + token + "; Path=/; HttpOnly");
        return token;
    }
}
