/*
 * Adds to the base feature config one integer copy-length value, held through a plain getter and
 * setter, and appends the base class description in toString.
 */
package com.garsadex.sandbox.config;

public class ClipConfig extends Config {
    /**
     * Starts at zero with either constructor; the setter stores any value without a range check.
     */
    private int mAllowCopyCharLength;

    public ClipConfig() {
    }

    public ClipConfig(boolean enabled) {
        super(enabled);
    }

    public int getAllowCopyCharLength() {
        return mAllowCopyCharLength;
    }

    public void setAllowCopyCharLength(int allowCopyCharLength) {
        this.mAllowCopyCharLength = allowCopyCharLength;
    }

    @Override
    public String toString() {
        return "ClipConfig{" +
                "mAllowCopyCharLength=" + mAllowCopyCharLength +
                "} common config" + super.toString();
    }
}
