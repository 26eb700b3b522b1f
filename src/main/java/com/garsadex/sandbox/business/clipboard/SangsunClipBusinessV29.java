/*
 * Samsung clipboard isolation built on DefaultClipBusinessV29, whose getPrimaryClip takes no
 * package name. Outgoing clips are filtered by its getClipdataNotSecure. Returned clips are
 * swapped for its primary clip when the paste-from-system bit is clear. initBusiness must run once
 * to put the proxy on the stub.
 */
package com.garsadex.sandbox.business.clipboard;

import android.content.ClipData;

import com.garsadex.sandbox.common.BaseBusiness;
import com.garsadex.sandbox.stub.clipboard.SansungClipBoardStub;

/**
 * Isolation of the Samsung clipboard service, deciding through the default clipboard business.
 */
public class SangsunClipBusinessV29 extends BaseBusiness {
    private static SangsunClipBusinessV29 sInstance;

    private final DefaultClipBusinessV29 mDefaultClipBusiness;
    private final SansungClipBoardStub mStub;

    private SangsunClipBusinessV29(DefaultClipBusinessV29 defaultClipBusiness, SansungClipBoardStub stub) {
        mDefaultClipBusiness = defaultClipBusiness;
        mStub = stub;
    }

    /**
     * Singleton; the first call's default business and stub are kept, later arguments are ignored.
     */
    public static synchronized SangsunClipBusinessV29 getInstance(DefaultClipBusinessV29 defaultClipBusiness,
            SansungClipBoardStub stub) {
        if (sInstance == null) {
            sInstance = new SangsunClipBusinessV29(defaultClipBusiness, stub);
        }
        return sInstance;
    }

    @Override
    public void initBusiness() {
        mStub.addMethodProxy(new VendorClipSupport() {
            @Override
            ClipData toSystem(ClipData clip) {
                return mDefaultClipBusiness.getClipdataNotSecure(clip);
            }

            @Override
            ClipData fromSandbox() {
                // Unlike the other Samsung variant, no package argument is passed and no checked
                // exception is declared.
                return mDefaultClipBusiness.getPrimaryClip();
            }
        });
    }
}
