/*
 * Holds one feature's switch state: a config-wide enabled flag, a hook flag, an integer mode bit
 * set, and a map from method name to Entry, each Entry carrying its own enabled flag and flag
 * bits. Callers register entries with addEntry and then query by method name through
 * isMethodEnable, isMethodFlagsMatched or isModeMatched. A method counts as enabled only when both
 * the whole config and its own entry are enabled. Mode and hook writes lock on a per-instance
 * object, while Entry flag writes lock on the Entry class itself.
 */
package com.garsadex.sandbox.config;

import com.garsadex.sdk.utils.SFLogN;

import java.util.HashMap;
import java.util.Map;

/**
 * Base config class which contains the enable or disable flag for each hook method.
 */
public class Config {
    private static final String TAG = "Config";

    /**
     * Feature keys shared with callers; this class never reads them itself.
     */
    public static final String CONFIG_SHORTCUT = "shortcut";
    public static final String CONFIG_CLIPBOARD = "clipboard";
    public static final String CONFIG_FILE_OPERATION = "file_operation";
    public static final String CONFIG_WATER_MARK = "water_mark";
    public static final String CONFIG_CAPTURE_SCREEN = "capture_screen";
    /**
     * app内第三方应用文件分享限制
     */
    public static final String CONFIG_SHARE_RESTRICTION = "share_restriction";
    public static final String CONFIG_OTHERAPP_SHARE_RESTRICTION = "other_app_share_restriction";
    public static final String CONFIG_OTHERAPP_CLIPBOARD = "other_app_clipboard";

    /**
     * Per-method switch stored in the owning config's map under its method name; flags start at 0
     * and change only bitwise.
     */
    public static class Entry {

        private boolean mMethodEnabled;
        private String mMethodName;
        private int mFlags;

        public Entry(boolean endabled, String methodName) {
            this.mMethodEnabled = endabled;
            this.mMethodName = methodName;
            mFlags = 0;
        }

        public boolean isMethodEnabled() {
            return mMethodEnabled;
        }

        public String getMethodName() {
            return mMethodName;
        }

        public void setMethodEnabled(boolean enabled) {
            this.mMethodEnabled = enabled;
        }

        public void addFlags(int flag) {
            // Locks on Entry.class, so flag updates on every Entry in every config share one
            // monitor; getFlags reads without it.
            synchronized (Entry.class) {
                // Sets bits without touching others: flags 0b01 after addFlags(0b10) become 0b11.
                mFlags = flag | mFlags;
            }
        }

        public void clearFlags(int flag) {
            synchronized (Entry.class) {
                // Clears only the given bits: flags 0b11 after clearFlags(0b01) become 0b10.
                mFlags &= ~flag;
            }
        }

        public int getFlags() {
            return mFlags;
        }
    }

    /**
     * {@code true} if the corresponding feature is enabled.
     */
    private volatile boolean mEnabled;

    /**
     * Config-wide bit set: replaced whole by setMode, cleared bitwise by clearMode, tested by
     * isModeMatched.
     */
    private volatile int mMode;

    /**
     * Guards the writes to mMode and mHookEnabled.
     */
    private final Object mLockObject = new Object();

    /**
     * save all entries, key is method name
     */
    private Map<String, Entry> mConfigMap = new HashMap<String, Entry>(5);

    /**
     * {@code true} if hooking process is needed, {@code false} is no need
     */
    private volatile boolean mHookEnabled = true;

    /**
     * Leaves mEnabled false, so no method reports enabled until setEnabled(true).
     */
    public Config() {
        super();
    }
    
    public Config(boolean enabled){
        this.mEnabled = enabled;
    }

    /**
     * Add method entry into config map
     *
     * @param entry config entry
     */
    public void addEntry(Entry entry) {
        if (entry != null) {
            // A later entry with the same method name replaces the earlier one.
            mConfigMap.put(entry.getMethodName(), entry);
        }
    }

    public void clearMode(int mode) {
        synchronized (mLockObject) {
            mMode &= ~mode;
        }
    }

    public Entry getEntry(String methodName) {
        return mConfigMap.get(methodName);
    }

    public int getMode() {
        return mMode;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public boolean isHookEnabled() {
        return mHookEnabled;
    }

    public boolean isMethodEnable(String methodName) {
        // Logs on every call, including when the method has no entry.
        SFLogN.info(TAG, "methodName  " + methodName + " isEnabled  " + isEnabled()
                + (getEntry(methodName)!=null?(getEntry(methodName).isMethodEnabled() + ""):"getEntry is null") );
        // False when the feature is off or the method has no entry, whatever the entry's own flag
        // says.
        return isEnabled() && getEntry(methodName) != null
                && getEntry(methodName).isMethodEnabled();
    }

    public boolean isMethodFlagsMatched(String methodName, int flags) {
        // True if any requested bit is set on the entry: flags 0b0101 match a request of 0b0100
        // but not 0b1010; an unknown method never matches.
        return getEntry(methodName) != null && (getEntry(methodName).getFlags() & flags) != 0;
    }

    public boolean isModeMatched(String methodName, int mode) {
        // The method only needs an entry; the bits tested are the config-wide mode, not that
        // entry's flags.
        return getEntry(methodName) != null && (getMode() & mode) != 0;
    }

    public void setEnabled(boolean enabled) {
        this.mEnabled = enabled;
    }

    /**
     * set target config enable
     */
    public void setHookEnabled(boolean enabled) {
        synchronized (mLockObject) {
            mHookEnabled = enabled;
        }
    }

    public void setMode(int mode) {
        synchronized (mLockObject) {
            this.mMode = mode;
        }
    }

    @Override
    public String toString() {
        // The map prints through its own toString, showing each key with the Entry's default
        // object text.
        return "     Config{"
                + "mHookEnabled=" + mHookEnabled + ", mEnabled=" + mEnabled
                + ", mMode=" + mMode + ", mConfigMap=" + mConfigMap + "}";
    }

    private String configMapToString() {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, Entry> item : mConfigMap.entrySet()) {
            Entry entry = item.getValue();
            builder.append(" method name = " + entry.getMethodName())
                    .append("  ");
            builder.append("method hook is " + entry.isMethodEnabled());
        }
        return builder.toString();
    }
}
