/*
 * Keeps the policy's white list as two sets: apps that may share into this app, and apps this app
 * may share to. setWhiteList fills both from the same input, and the getters hand out copies under
 * the config's lock. The redirect-related getters return fixed values: no redirect, no redirect
 * activity name, no exempt activities and no token callback. DisallowShareActivity is named as the
 * activity for refused shares.
 */
package com.garsadex.sandbox.config;

import android.app.Activity;

import com.garsadex.sandbox.ui.DisallowShareActivity;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Share restriction settings: the access bits (the mode, see ShareRestriction) and the policy's
 * white list, whose apps count as secure and may be shared to. Redirecting started activities and
 * the activity-token callback are settings of an embedding host app; this build has none, so
 * they stay off.
 */
public class ShareConfig extends Config {

    /**
     * Told of each activity as it is created, so the host can keep that activity's token.
     */
    public interface SaveUserActivityTokenCallback {
        void onSaveUserActivityToken(Activity activity);
    }

    private final Set<String> mAllowShareFromPackages = new HashSet<>();
    /**
     * Both sets are changed only inside setWhiteList, under the object lock.
     */
    private final Set<String> mAllowShareToPackages = new HashSet<>();

    public boolean isActivityRedirectEnabled() {
        return false;
    }

    public String getRedirectActivityName() {
        return null;
    }

    public String getDisAllowActivityName() {
        return DisallowShareActivity.class.getName();
    }

    public Collection<String> getNoRedirectActivities() {
        return Collections.emptyList();
    }

    public SaveUserActivityTokenCallback getSaveUserActivityTokenCallback() {
        return null;
    }

    public synchronized Set<String> getAllowShareFromPackages() {
        // Returns a copy, so callers may keep or change it without touching the config.
        return new HashSet<>(mAllowShareFromPackages);
    }

    public synchronized Collection<String> getAllowShareToPackages() {
        return new HashSet<>(mAllowShareToPackages);
    }

    /**
     * The policy's white list: these apps may send to and receive from this one.
     */
    public synchronized void setWhiteList(Set<String> packages) {
        // Both sets are cleared first, so a null or shorter list drops packages from an earlier
        // policy; null leaves both empty.
        mAllowShareFromPackages.clear();
        mAllowShareToPackages.clear();
        if (packages != null) {
            mAllowShareFromPackages.addAll(packages);
            mAllowShareToPackages.addAll(packages);
        }
    }
}
