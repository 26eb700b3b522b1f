/*
 * Registers one VendorClipSupport on the MIUI clipboard stub. Clip data going out passes only when
 * the clipboard mode has the copy-to-system bit. A clip the service returns while the
 * paste-from-system bit is clear becomes null, because fromSandbox here has no sandbox clip to
 * offer.
 */
package com.garsadex.sandbox.business.clipboard;

import android.content.ClipData;

import com.garsadex.sandbox.common.BaseBusiness;
import com.garsadex.sandbox.stub.clipboard.MiuiClipBoardStub;

/**
 * Isolation of MIUI's clipboard service: clip data reaches it only when copying to the system
 * clipboard is allowed, and comes back from it only when pasting from there is.
 */
public class MiuiCLipBusiness extends BaseBusiness {
    private static MiuiCLipBusiness sInstance;

    private final MiuiClipBoardStub mStub;

    private MiuiCLipBusiness(MiuiClipBoardStub stub) {
        mStub = stub;
    }

    /**
     * The first call's stub is kept; later calls return the same instance and ignore their
     * argument.
     */
    public static synchronized MiuiCLipBusiness getInstance(MiuiClipBoardStub stub) {
        if (sInstance == null) {
            sInstance = new MiuiCLipBusiness(stub);
        }
        return sInstance;
    }

    @Override
    public void initBusiness() {
        mStub.addMethodProxy(new VendorClipSupport() {
            @Override
            ClipData toSystem(ClipData clip) {
                // The mode is read on every call, so a policy update takes effect on the next
                // call; a null result makes VendorClipSupport drop the call with an empty result.
                return (config().getMode() & DefaultClipBusiness.FLAG_CAN_COPY_TO_SYSTEM_CLIPBOARD) != 0 ? clip : null;
            }

            @Override
            ClipData fromSandbox() {
                return null;
            }
        });
    }
}
