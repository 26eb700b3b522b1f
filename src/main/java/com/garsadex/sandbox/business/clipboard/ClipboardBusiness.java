/*
 * Builds the clipboard business as a lazily created singleton whose constructor reads the
 * "clipboard" config and, when hooking is enabled, installs clipboard stubs. A default stub is
 * installed on any device, and Samsung or MIUI stubs are added according to the detected vendor.
 * Each stub that was created is then wrapped in a matching clip business object. A later
 * initBusiness call forwards to every wrapper that exists. When the config disables hooking, no
 * stub or wrapper is built, so initBusiness does nothing.
 */
package com.garsadex.sandbox.business.clipboard;

import com.garsadex.sandbox.business.ConfigManager;
import com.garsadex.sandbox.common.BaseBusiness;
import com.garsadex.sandbox.common.Preconditions;
import com.garsadex.sandbox.common.utils.VendorIdentifyUtils;
import com.garsadex.sandbox.config.ClipConfig;
import com.garsadex.sandbox.stub.clipboard.DefaultClipBoardStub;
import com.garsadex.sandbox.stub.clipboard.MiuiClipBoardStub;
import com.garsadex.sandbox.stub.clipboard.SansungClipBoardStub;
import com.garsadex.sdk.utils.SFLogN;

public class ClipboardBusiness extends BaseBusiness {
    private static final String TAG = "ClipboardBusiness";

    private ClipConfig mConfig;
    /**
     * Shared instance, created by the first getInstance call and returned to every later caller.
     */
    private static ClipboardBusiness sClipboardBusiness;

    private MiuiClipBoardStub mMiuiClipBoardStub;
    private DefaultClipBoardStub mDefaultClipBoardStub;
    private SansungClipBoardStub mSansungClipBoardStub;

    private MiuiCLipBusiness mMiuiCLipBusiness;
    private DefaultClipBusiness mDefaultClipBusiness;
    private SangsunClipBusiness mSangsunClipBusiness;

    /**
     * Hooking happens inside the constructor, so the config has to be read first because
     * hookClipBoard checks it.
     */
    public ClipboardBusiness() {
        mConfig = (ClipConfig) ConfigManager.getConfig("clipboard");
        hookClipBoard();
    }

    /**
     * The null check and creation both sit inside the class lock, so concurrent first callers
     * still build a single instance. Every call pays for the lock.
     */
    public static ClipboardBusiness getInstance() {
        synchronized (ClipboardBusiness.class) {
            if (null == sClipboardBusiness) {
                sClipboardBusiness = new ClipboardBusiness();
            }
        }
        return sClipboardBusiness;
    }

    private void hookClipBoard() {
        // Guards against a missing "clipboard" config entry before its hook flag is read.
        Preconditions.checkNotNull(mConfig);
        // Returning here leaves every stub and wrapper field null, and initBusiness then skips all
        // of them.
        if (!mConfig.isHookEnabled()) {
            SFLogN.warn(TAG, "hook clip invalid by config");
            return;
        }

        SFLogN.info(TAG, "hook clip valid by config," + mConfig.toString());
        // hooker for default clip
        mDefaultClipBoardStub = DefaultClipBoardStub.initHooker();
        // A failed install is only logged. The code goes on with the vendor stubs and still wraps
        // this stub afterwards.
        if (installHooker(mDefaultClipBoardStub)) {
            SFLogN.info(TAG, "hook default clipboard success");
        } else {
            SFLogN.error(TAG, "hook default clipboard watermark failed");
        }

        // hooker for sansung clip
        if (VendorIdentifyUtils.isSansungMobile()) {
            mSansungClipBoardStub = SansungClipBoardStub.initHooker();
            if (installHooker(mSansungClipBoardStub)) {
                SFLogN.info(TAG, "hook sangsung clipboard success");
            } else {
                SFLogN.error(TAG, "hook sangsung clipboard failed");
            }
        }

        // hooker for miui clip
        if (VendorIdentifyUtils.isMiuiMobile()) {
            mMiuiClipBoardStub = MiuiClipBoardStub.initHooker();
            if (installHooker(mMiuiClipBoardStub)) {
                SFLogN.info(TAG, "hook miui clipboard success");
            } else {
                SFLogN.error(TAG, "hook miui clipboard failed");
            }
        }

        // Reached only on the enabled path, after every stub for this device has been created.
        initClipBusinessInstances();

    }

    /**
     * The default wrapper must be built first, because the Samsung wrapper is given it. Only
     * nullness decides whether a vendor wrapper is built, so a stub whose install failed is still
     * wrapped.
     */
    private void initClipBusinessInstances() {
        mDefaultClipBusiness = DefaultClipBusiness.getInstance(mDefaultClipBoardStub);
        if (null != mSansungClipBoardStub) {
            mSangsunClipBusiness = SangsunClipBusiness.getInstance(mDefaultClipBusiness,
                mSansungClipBoardStub);
        }

        if (null != mMiuiClipBoardStub) {
            mMiuiCLipBusiness = MiuiCLipBusiness.getInstance(mMiuiClipBoardStub);
        }

    }

    @Override
    public void initBusiness() {
        //call inner default clip business init function
        if (null != mDefaultClipBusiness) {
            mDefaultClipBusiness.initBusiness();
            SFLogN.info(TAG, "default clip business initBusiness called");
        }

        //call sangsun clip init business function
        if (null != mSangsunClipBusiness) {
            mSangsunClipBusiness.initBusiness();
            SFLogN.info(TAG, "default clip business sangsun clip initBusiness called");
        }

        if (null != mMiuiCLipBusiness) {
            mMiuiCLipBusiness.initBusiness();
            SFLogN.info(TAG, "default clip business miui clip initBusiness called");
        }
    }
}
