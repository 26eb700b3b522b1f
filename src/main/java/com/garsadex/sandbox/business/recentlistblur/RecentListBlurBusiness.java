/*
 * Provides one eagerly created instance of this business module through getInstance; the private
 * constructor stops any other instance from being made.
 */
package com.garsadex.sandbox.business.recentlistblur;

import com.garsadex.sandbox.common.BaseBusiness;

public class RecentListBlurBusiness extends BaseBusiness {
    private static final RecentListBlurBusiness sRecentListBlurBusiness = new RecentListBlurBusiness();

    private RecentListBlurBusiness() {
    }

    public static RecentListBlurBusiness getInstance() {
        return sRecentListBlurBusiness;
    }

    @Override
    public void initBusiness() {

    }
}
