/*
 * An OkHttp CookieJar with two reset operations of different reach.
 */
package cn.telvobex.feep.core.network.cookie;

import okhttp3.CookieJar;

/** A cookie jar that can forget all its cookies, or only those kept in memory (session cookies). */
public interface ClearableCookieJar extends CookieJar {

    void clear();

    void clearSession();
}
