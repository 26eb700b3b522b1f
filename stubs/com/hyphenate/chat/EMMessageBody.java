// Stand-in for the Hyphenate IM SDK (not served on Maven Central): the body of a message.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
