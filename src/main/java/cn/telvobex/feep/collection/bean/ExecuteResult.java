/*
 * Holds a favorites operation's outcome as immutable fields; instances come only from the two
 * factories, so success always pairs with code 0 and a null message.
 */
package cn.telvobex.feep.collection.bean;

/** The outcome of a favorites operation: success, or the server's code and message. */
public class ExecuteResult {

    public final boolean success;
    public final int code;
    public final String message;

    private ExecuteResult(boolean success, int code, String message) {
        this.success = success;
        this.code = code;
        this.message = message;
    }

    public static ExecuteResult successResult() {
        // Code 0 and a null message always accompany success.
        return new ExecuteResult(true, 0, null);
    }

    /**
     * The code and message are kept as given, for the caller to show or check.
     */
    public static ExecuteResult errorResult(int code, String message) {
        return new ExecuteResult(false, code, message);
    }
}
