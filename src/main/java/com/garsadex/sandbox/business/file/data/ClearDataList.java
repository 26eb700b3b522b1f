/*
 * Holds a list of package-name strings, stored and returned as given, with no copying or null
 * check.
 */
package com.garsadex.sandbox.business.file.data;

import java.util.List;

public class ClearDataList {
    private List<String> mSafeAppPackages;

    public List<String> getSafeAppPackages() {
        return mSafeAppPackages;
    }

    public void setSafeAppPackages(List<String> safeAppPackages) {
        mSafeAppPackages = safeAppPackages;
    }
}
