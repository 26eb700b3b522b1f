/*
 * A business unit whose initBusiness is empty, so initializing it has no effect.
 */
package com.garsadex.sandbox.business.cleardata;

import com.garsadex.sandbox.common.BaseBusiness;

public class ClearDataBusiness extends BaseBusiness {
    @Override
    public void initBusiness() {
    }
}
