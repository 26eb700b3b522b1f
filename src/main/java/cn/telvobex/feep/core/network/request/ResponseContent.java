/*
 * The base response, with a string error code and message and getters only. The code is compared
 * as text.
 */
package cn.telvobex.feep.core.network.request;

/** A response of the office server. errorCode "0" means success; otherwise errorMessage says why. */
public class ResponseContent {

    private String errorCode;
    private String errorMessage;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
