/*
 * Extension of SFAuthResultListener that adds one boolean hook, which receives the success message
 * before the success step.
 */
package com.garsadex.sdk.base.interval;

import com.garsadex.sdk.base.SFAuthResultListener;
import com.garsadex.sdk.base.SFBaseMessage;

/**
 * Auth listener with a veto before success: returning false from onAuthSuccessPre stops the
 * success step.
 */
public interface AuthResultListener extends SFAuthResultListener {
    boolean onAuthSuccessPre(SFBaseMessage msg);
}
