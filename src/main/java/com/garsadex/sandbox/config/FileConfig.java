/*
 * Extends the base config with a string white list and a domain-file disable flag, each read and
 * written while holding the instance's own monitor and logged when set.
 */
package com.garsadex.sandbox.config;

import com.garsadex.sdk.utils.SFLogN;

import java.util.HashSet;
import java.util.Set;

public class FileConfig extends Config {

    private static final String TAG = "FileConfig";
    /**
     * Null until the first setWhiteList call, so getWhiteList can return null; afterwards the same
     * set object is reused and returned directly.
     */
    private Set<String> mWhiteList = null;

    public FileConfig(boolean enabled) {
        super(enabled);
    }

    public Set<String> getWhiteList() {
        synchronized (FileConfig.this) {
            return mWhiteList;
        }
    }

    private boolean disableDomainFile = false;
    public boolean isDomianFileDisabled() {
        synchronized (FileConfig.this) {
            return disableDomainFile;
        }
    }

    public void setDomianFileDisabled(boolean disabled) {
        synchronized (FileConfig.this) {
            disableDomainFile = disabled;
        }
        SFLogN.info(TAG, "disableDomainFile:"+disabled);
    }

    public void setWhiteList(Set<String> whiteList) {
        synchronized (FileConfig.this) {
            // Copies the caller's elements instead of keeping their set, so later changes to the
            // argument do not leak in; a null argument leaves an empty, non-null list.
            if (mWhiteList == null) {
                mWhiteList = new HashSet<String>();
            }
            mWhiteList.clear();
            if (whiteList != null) {
                mWhiteList.addAll(whiteList);
            }
        }
        SFLogN.info(TAG, "whilteList:"+whiteList);
    }

}
