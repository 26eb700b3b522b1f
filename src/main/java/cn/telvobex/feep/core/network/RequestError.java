/*
 * An exception that carries an integer error code along with its message and optional cause, so
 * one type covers both server-reported errors and failed connections.
 */
package cn.telvobex.feep.core.network;

/**
 * Why a request got no response: the server's error code and message, or a failed connection
 * (code below 0, the cause kept).
 */
public class RequestError extends Exception {

    private final int code;

    public RequestError(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int errorCode() {
        return code;
    }

    public String errorMessage() {
        return getMessage();
    }

    /** Never null: the cause of a failed connection, else this error itself. */
    public Throwable getException() {
        // A failed connection wraps its cause, so callers get the underlying exception; a server
        // error has no cause and returns itself.
        return getCause() != null ? getCause() : this;
    }
}
