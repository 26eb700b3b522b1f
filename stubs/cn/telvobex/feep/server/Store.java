// Replacement office server (package cn.telvobex.feep.server, under stubs/): the in-memory state, seeded from
// seed.json (src/main/resources/cn/telvobex/feep/server/): each top-level array there is a table.
package cn.telvobex.feep.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class Store {

    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    /** Uploaded file contents by attachment id (the fileGuid of a download). */
    final Map<String, byte[]> files = new HashMap<>();

    Store() {
        seed("seed.json");
    }

    /** Adds the tables of a seed file beside seed.json (each part of the app seeds its own file from its handlers). */
    public void seed(String resource) {
        try (InputStream in = Store.class.getResourceAsStream(resource);
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            for (Map.Entry<String, JsonElement> table : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                for (JsonElement row : table.getValue().getAsJsonArray()) table(table.getKey()).add(row.getAsJsonObject());
            }
        } catch (IOException | NullPointerException e) {
            throw new IllegalStateException(resource + " cannot be read", e);
        }
    }

    /** The rows of a table, to read and change; an unknown table starts empty. */
    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public String newId() {
        return UUID.randomUUID().toString();
    }
}
