/*
 * Base for one hooked method. MethodInvocationProxy finds an instance by getMethodName(), asks
 * isEnable(), and when that returns true hands it the call instead of the original.
 */
package com.garsadex.sandbox.base.method;

import com.garsadex.sdk.utils.InvokeUtils;

import java.lang.reflect.Method;

/**
 * Replaces one method of a hooked framework object, or all of them when getMethodName() is
 * "hook_all". call() receives the original object; calling super.call() runs the original
 * method with the (possibly changed) arguments.
 */
public abstract class MethodProxy {

    public abstract String getMethodName();

    /**
     * A disabled proxy is skipped and the original method runs.
     */
    public boolean isEnable() {
        return true;
    }

    /**
     * The default forwards the call unchanged, so a subclass that does not override call() changes
     * nothing.
     */
    public Object call(Object who, Method method, Object... args) throws Throwable {
        return InvokeUtils.safetyInvoke(who, method, args);
    }
}
