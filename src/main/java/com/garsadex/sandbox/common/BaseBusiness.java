/*
 * Base for business modules: subclasses supply initBusiness, inherit an empty onConfigUpdated, and
 * call installHooker to run an IInject, which returns false when the inject is null, reports
 * failure or throws.
 */
package com.garsadex.sandbox.common;

import android.text.TextUtils;

import com.garsadex.sandbox.base.interfaces.IInject;
import com.garsadex.sdk.utils.SFLogN;

public abstract class BaseBusiness implements IBaseBusiness {
    private final String TAG = "BaseBusiness";

    @Override
    public abstract void initBusiness();

    /*
    * 配置文件更新时会调用此方法
    * */
    @Override
    public void onConfigUpdated() {

    }

    public boolean installHooker(IInject inject) {
        boolean isSuccess = false;
        try {
            if (inject != null) {
                inject.inject();
                // Success is read back from the inject after inject() returns, not from the
                // inject() call itself.
                isSuccess = inject.isInjectSuccess();
            }
        } catch (Throwable e) {
            SFLogN.error(TAG, "install Hooker failed,%s", TextUtils.isEmpty(
                    e.getMessage()) ? "" : e.getMessage());
        }
        return isSuccess;
    }
}
