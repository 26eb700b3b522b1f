// Stand-in for the Hyphenate IM SDK (not served on Maven Central): the answer to a call that the IM
// cloud would complete later, such as signing in.
package com.hyphenate;

public interface EMCallBack {

    void onSuccess();

    void onError(int code, String error);
}
