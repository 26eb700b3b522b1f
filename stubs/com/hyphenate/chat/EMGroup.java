// Stand-in for the Hyphenate IM SDK (not served on Maven Central): a chat group. With no IM cloud
// there is no member list to fetch.
package com.hyphenate.chat;

public class EMGroup {

    EMGroup() {
    }

    public int getMemberCount() {
        return 0;
    }
}
