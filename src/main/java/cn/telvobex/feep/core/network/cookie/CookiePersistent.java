/*
 * Stores OkHttp cookies as JSON strings in a private preference file, one entry per cookie under
 * the name|domain|path key from CookieCache. saveAll writes only cookies that carry an expiry, and
 * removeAll deletes entries by that same key. loadAll turns every entry back into a Cookie through
 * Cookie.Builder. StoredCookie is a plain-field mirror that Gson can read and write, and loadAll
 * maps it back field by field.
 */
package cn.telvobex.feep.core.network.cookie;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;

/** Keeps the cookies that outlive the session (those with an expiry) in preferences. */
public class CookiePersistent {

    private static final Gson GSON = new Gson();
    private final SharedPreferences preferences;

    public CookiePersistent(Context context) {
        preferences = context.getSharedPreferences("Cookie_Preferences", Context.MODE_PRIVATE);
    }

    public List<Cookie> loadAll() {
        List<Cookie> cookies = new ArrayList<>();
        // Every entry of the file is read as cookie JSON, so the file must hold nothing else.
        // String.valueOf turns each stored value back into text.
        for (Object value : preferences.getAll().values()) {
            StoredCookie stored = GSON.fromJson(String.valueOf(value), StoredCookie.class);
            Cookie.Builder builder = new Cookie.Builder().name(stored.name).value(stored.value)
                    .expiresAt(stored.expiresAt).path(stored.path);
            // hostOnly picks the domain kind: hostOnlyDomain matches only that exact host, while
            // domain also matches subdomains. Keeping the flag preserves this on reload.
            if (stored.hostOnly) builder.hostOnlyDomain(stored.domain); else builder.domain(stored.domain);
            if (stored.secure) builder.secure();
            if (stored.httpOnly) builder.httpOnly();
            cookies.add(builder.build());
        }
        // Expired entries are returned as well, because no expiry is checked here.
        return cookies;
    }

    public void saveAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = preferences.edit();
        for (Cookie cookie : cookies) {
            // Session cookies (persistent() false) are skipped, so they live only in memory. A
            // persistent cookie overwrites its earlier entry with the same key.
            if (cookie.persistent()) editor.putString(CookieCache.key(cookie), GSON.toJson(new StoredCookie(cookie)));
        }
        // apply changes the in-memory preferences at once and writes to disk in the background.
        editor.apply();
    }

    public void removeAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = preferences.edit();
        for (Cookie cookie : cookies) {
            // Only the key is used, so any cookie with the same name, domain and path removes the
            // entry, whatever its value.
            editor.remove(CookieCache.key(cookie));
        }
        editor.apply();
    }

    public void clear() {
        preferences.edit().clear().apply();
    }

    /**
     * A plain-field copy of a Cookie that Gson can turn to and from JSON. It holds exactly the
     * fields loadAll needs to rebuild the cookie.
     */
    private static class StoredCookie {
        String name;
        String value;
        long expiresAt;
        String domain;
        String path;
        boolean secure;
        boolean httpOnly;
        boolean hostOnly;

        StoredCookie(Cookie cookie) {
            name = cookie.name();
            value = cookie.value();
            expiresAt = cookie.expiresAt();
            domain = cookie.domain();
            path = cookie.path();
            secure = cookie.secure();
            httpOnly = cookie.httpOnly();
            hostOnly = cookie.hostOnly();
        }
    }
}
