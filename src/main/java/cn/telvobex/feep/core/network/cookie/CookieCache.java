/*
 * An in-memory cookie store kept in insertion order and keyed by name, domain and path.
 * CookiePersistent reuses the same key for its preference entries, so both stores agree on what
 * counts as one cookie.
 */
package cn.telvobex.feep.core.network.cookie;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Cookie;

/** The cookies in memory; a cookie replaces the one with the same name, domain and path. */
public class CookieCache implements Iterable<Cookie> {

    private final Map<String, Cookie> cookies = new LinkedHashMap<>();

    /**
     * For example, name "sid", domain "d" and path "/" give "sid|d|/". A cookie whose value
     * differs but whose three parts match gets the same key.
     */
    static String key(Cookie cookie) {
        return cookie.name() + "|" + cookie.domain() + "|" + cookie.path();
    }

    public void addAll(Collection<Cookie> newCookies) {
        for (Cookie cookie : newCookies) {
            // Putting an existing key replaces the cookie, but the LinkedHashMap keeps the entry's
            // original place in the iteration order.
            cookies.put(key(cookie), cookie);
        }
    }

    public void clear() {
        cookies.clear();
    }

    @Override
    public Iterator<Cookie> iterator() {
        // This is a view of the live values, so the iterator's remove deletes from the cache.
        return cookies.values().iterator();
    }
}
