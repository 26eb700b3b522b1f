/*
 * Base MethodProxy for the vendor clipboard hooks: subclasses supply the two policy decisions, and
 * call applies them around the real service call, reading the main clipboard config each time.
 */
package com.garsadex.sandbox.business.clipboard;

import android.content.ClipData;

import com.garsadex.sandbox.base.method.MethodProxy;
import com.garsadex.sandbox.business.ConfigManager;
import com.garsadex.sandbox.config.ClipConfig;
import com.garsadex.sandbox.config.Config;

import java.lang.reflect.Method;

/**
 * The isolation the vendor clipboard services (Samsung's, MIUI's) get. Their interfaces differ
 * by model, so the rule goes by types, not names: clip data handed to the vendor service is what
 * may leave the secure side (maybe truncated; a call with nothing allowed is dropped), and clip
 * data the service returns is replaced by the sandbox's own clip when pasting from the system
 * clipboard is not allowed.
 */
abstract class VendorClipSupport extends MethodProxy {

    /**
     * Always the app's own clipboard config, never the other-app one, so every vendor business
     * follows the same mode.
     */
    static ClipConfig config() {
        return (ClipConfig) ConfigManager.getConfig(Config.CONFIG_CLIPBOARD);
    }

    /**
     * The clip that may go to the system side, or null when none may.
     */
    abstract ClipData toSystem(ClipData clip);

    /**
     * The clip to give the app instead of one read from the system side.
     */
    abstract ClipData fromSandbox() throws Throwable;

    @Override
    public String getMethodName() {
        // isEnable looks this same name up in the clipboard config's entries.
        return "hook_all";
    }

    @Override
    public boolean isEnable() {
        return config().isMethodEnable(getMethodName());
    }

    @Override
    public Object call(Object who, Method method, Object... args) throws Throwable {
        if (args != null) {
            // Each ClipData argument is replaced in the args array itself, so the real call
            // receives the filtered or truncated clip; other arguments are untouched.
            for (int i = 0; i < args.length; i++) {
                if (args[i] instanceof ClipData) {
                    args[i] = toSystem((ClipData) args[i]);
                    // Null means nothing may leave: the real method is never called, and the
                    // caller gets a zero value for its return type, for example false for boolean,
                    // 0 for int, and null for void or any object.
                    if (args[i] == null) {
                        return emptyResult(method.getReturnType());
                    }
                }
            }
        }
        // Runs the real service method with the rewritten arguments.
        Object result = super.call(who, method, args);
        // Any ClipData result counts as a read from the system side; with the paste bit clear (for
        // example mode 0) it is swapped for the sandbox clip.
        if (result instanceof ClipData
                && (config().getMode() & DefaultClipBusiness.FLAG_CAN_PASTE_FROM_SYSTEM_CLIPBOARD) == 0) {
            return fromSandbox();
        }
        return result;
    }

    /**
     * Only boolean, int and long get non-null values; every other return type, primitive or not,
     * gets null.
     */
    private static Object emptyResult(Class<?> type) {
        if (type == boolean.class) {
            return false;
        } else if (type == int.class) {
            return 0;
        } else if (type == long.class) {
            return 0L;
        }
        return null;
    }
}
