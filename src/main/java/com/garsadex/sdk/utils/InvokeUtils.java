/*
 * Calls a reflected method and rethrows the target's own exception instead of the
 * InvocationTargetException wrapper, logging it first.
 */
package com.garsadex.sdk.utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class InvokeUtils {

    private static final String TAG = "InvokeUtils";

    public static Object safetyInvoke(Object object, Method method, Object[] args)
            throws Throwable {
        try {
            return method.invoke(object, args);
        } catch (InvocationTargetException e) {
            SFLogN.error2(TAG, "safetyInvoke failed", "exception happens",
                    e.getCause());
            // Other reflection errors, such as IllegalAccessException, pass through unchanged.
            throw e.getCause();
        }
    }
}
