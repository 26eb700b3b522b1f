/*
 * Adapts the Samsung clipboard service to VendorClipSupport by sending both directions to the
 * shared DefaultClipBusiness. Outgoing clips pass through its getClipdataNotSecure. A clip read
 * back while pasting from the system is off is replaced by the primary clip it keeps for this
 * package. initBusiness must run once for the proxy to be on the stub.
 */
package com.garsadex.sandbox.business.clipboard;

import android.content.ClipData;

import com.garsadex.sandbox.common.BaseBusiness;
import com.garsadex.sandbox.stub.clipboard.SansungClipBoardStub;
import com.garsadex.sdk.Internal.GarsadexCore;

/**
 * Isolation of the Samsung clipboard service, deciding through the default clipboard business.
 */
public class SangsunClipBusiness extends BaseBusiness {
    private static SangsunClipBusiness sInstance;

    private final DefaultClipBusiness mDefaultClipBusiness;
    private final SansungClipBoardStub mStub;

    private SangsunClipBusiness(DefaultClipBusiness defaultClipBusiness, SansungClipBoardStub stub) {
        mDefaultClipBusiness = defaultClipBusiness;
        mStub = stub;
    }

    /**
     * Singleton; the arguments of every call after the first are ignored.
     */
    public static synchronized SangsunClipBusiness getInstance(DefaultClipBusiness defaultClipBusiness,
            SansungClipBoardStub stub) {
        if (sInstance == null) {
            sInstance = new SangsunClipBusiness(defaultClipBusiness, stub);
        }
        return sInstance;
    }

    @Override
    public void initBusiness() {
        mStub.addMethodProxy(new VendorClipSupport() {
            @Override
            ClipData toSystem(ClipData clip) {
                // A null from the default business makes VendorClipSupport skip the real call.
                return mDefaultClipBusiness.getClipdataNotSecure(clip);
            }

            @Override
            ClipData fromSandbox() throws Throwable {
                // Declared to throw because the package-scoped lookup may; VendorClipSupport.call
                // lets the throwable reach the hooked caller.
                return mDefaultClipBusiness.getPrimaryClip(GarsadexCore.getPackageName());
            }
        });
    }
}
