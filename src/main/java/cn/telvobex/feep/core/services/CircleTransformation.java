/*
 * Read-only session state in which every member is a getter, so changing the user or the server
 * happens elsewhere.
 */
package cn.telvobex.feep.core.services;

/** The logged-in user and the server the session runs against. */
public interface CircleTransformation {

    /** "" while nobody is logged in. */
    String getUserId();

    String getUserName();

    /** The server's base URL, e.g. "http://127.0.0.1:8080"; paths the server sends are appended to it. */
    String getServerAddress();

    String getSessionToken();

    int getContactsStatus();

    int getProductType();
}
