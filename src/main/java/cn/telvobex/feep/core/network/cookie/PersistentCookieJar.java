/*
 * Keeps an in-memory cookie cache in step with a persistent store for OkHttp. The constructor
 * fills the cache from the store, responses write cookies to both, and clear empties both.
 * clearSession instead rebuilds the cache from the store, so cookies held only in memory are lost.
 */
package cn.telvobex.feep.core.network.cookie;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Cookie jar backed by an in-memory cache and a persistent store. Expired cookies are
 * dropped from both when cookies are loaded for a request.
 */
public class PersistentCookieJar implements ClearableCookieJar {
    private CookieCache cache;
    private CookiePersistent persistent;

    public PersistentCookieJar(CookieCache cache, CookiePersistent persistent) {
        this.cache = cache;
        this.persistent = persistent;

        this.cache.addAll(persistent.loadAll());
    }

    private static boolean isCookieExpired(Cookie cookie) {
        // A null cookie counts as expired; expiry compares expiresAt with the wall clock in
        // milliseconds.
        return cookie == null || (cookie.expiresAt() < System.currentTimeMillis());
    }

    @Override
    public synchronized void clear() {
        cache.clear();
        persistent.clear();
    }

    @Override
    public void clearSession() {
        cache.clear();
        cache.addAll(persistent.loadAll());
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        cache.addAll(cookies);
        persistent.saveAll(cookies);
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> removedCookies = new ArrayList<>();
        List<Cookie> matchCookies = new ArrayList<>();

        Iterator<Cookie> iterator = cache.iterator();
        while (iterator.hasNext()) {
            Cookie cookie = iterator.next();
            // Null entries are passed over and left in the cache.
            if (cookie == null) continue;
            if (isCookieExpired(cookie)) {
                removedCookies.add(cookie);
                // Removing through the iterator deletes the cookie from the cache without breaking
                // the loop. Expired cookies are collected so the store is updated in one call
                // after the loop.
                iterator.remove();
                continue;
            }
            if (cookie.matches(url)) matchCookies.add(cookie);
        }
        persistent.removeAll(removedCookies);
        return matchCookies;
    }
}
