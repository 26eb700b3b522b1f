/*
 * Logs the name of each method passed to call, and logs a second, marked line when that name is
 * callApplicationOnCreate.
 */
package com.garsadex.sandbox.debug;

import com.garsadex.sdk.utils.SFLogN;

import java.lang.reflect.Method;

public class TestHookMethod {
    public static final boolean DEBUGHOOK = false;
    private static final String TAG = "TestHookMethod";

    public static void call(Object object, Method method, Object[] args) {
        SFLogN.info(TAG, method.getName());

        if (method.getName().equals("callApplicationOnCreate")) {
            SFLogN.info(TAG, "TestHookMethod------" + method.getName());
        }
    }

}
