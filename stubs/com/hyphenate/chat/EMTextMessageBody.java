// Stand-in for the Hyphenate IM SDK (not served on Maven Central): a text body, holding the text
// it is given.
package com.hyphenate.chat;

public class EMTextMessageBody extends EMMessageBody {

    private final String message;

    public EMTextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
