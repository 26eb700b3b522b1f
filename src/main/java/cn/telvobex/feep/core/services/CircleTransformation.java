package cn.telvobex.feep.core.services;

/** The logged-in user and the server the session runs against. */
public interface CircleTransformation {

    String getUserId();

    String getUserName();

    String getServerAddress();
}
