/*
 * The base of every request body; subclasses add fields and name their service.
 */
package cn.telvobex.feep.core.network.request;

/**
 * A request to the office server: its namespace names the service, and all its fields (private
 * ones too) travel as the request body.
 */
public abstract class RequestContent {

    public abstract String getNameSpace();
}
