/*
 * Two-level map, host then cookie name, held in a static field so every instance reads and writes
 * the same store.
 */
package com.garsadex.sdk.https;

import java.util.HashMap;
import java.util.Map;

/**
 * Cookies per host. The store is shared by every HttpConnect, so a cookie set while one reply
 * is parsed is seen by the connections that follow.
 */
public class HttpConnect {
    private static final Map<String, Map<String, String>> sCookies = new HashMap<>();

    public void setCookie(String host, String name, String value) {
        // Every access locks the outer map; that also guards the inner maps, since this class
        // reaches them only through it.
        synchronized (sCookies) {
            Map<String, String> cookies = sCookies.get(host);
            if (cookies == null) {
                cookies = new HashMap<>();
                // A host's map is created with its first cookie; setting the same name again
                // replaces the earlier value.
                sCookies.put(host, cookies);
            }
            cookies.put(name, value);
        }
    }

    public String getCookie(String host, String name) {
        synchronized (sCookies) {
            Map<String, String> cookies = sCookies.get(host);
            // Null both when the host has no cookies and when the name is unknown for that host.
            return cookies == null ? null : cookies.get(name);
        }
    }
}
