/*
 * Guesses the device vendor by checking, through reflection wrappers, whether a vendor-specific
 * clipboard service method exists on this device. Each check reads a static RefStaticMethod and
 * returns false when the wrapper is null or reports that the method is absent.
 */
package com.garsadex.sandbox.common.utils;

import android.os.IInterface;

import com.garsadex.sandbox.base.mirror.clip.ClipboardManager;
import com.garsadex.sandbox.base.reflect.RefStaticMethod;
import com.garsadex.sdk.utils.BuildCompat;

/**
 * 厂商识别
 */
public class VendorIdentifyUtils {

    /**
     * Returns true only when the reflected getInstance of that clip service manager was found.
     */
    public static boolean isMiuiMobile(){
        boolean isMiuiMobile = false;
        RefStaticMethod<IInterface> getInstance = ClipboardManager.MiuiClipServiceManagerExtra.getInstance;
        if (getInstance != null && getInstance.isExist()){
            isMiuiMobile = true;
        }
        return isMiuiMobile;
    }

    public static boolean isSansungMobile(){
        boolean isSansungMobile = false;
        // From Pie onward a different class and method are probed than on older releases, so the
        // answer depends on the release check as well as on the device.
        if (BuildCompat.isAbovePie()){
            RefStaticMethod<IInterface> getService = ClipboardManager.SamsungSemClipboardManager.getService;
            if (getService != null && getService.isExist()){
                isSansungMobile = true;
            }
        }else {
            RefStaticMethod<IInterface> getServiceEx = ClipboardManager.SamsungClipboardManager.getServiceEx;
            if (getServiceEx != null && getServiceEx.isExist()){
                isSansungMobile = true;
            }
        }

        return isSansungMobile;
    }
}
