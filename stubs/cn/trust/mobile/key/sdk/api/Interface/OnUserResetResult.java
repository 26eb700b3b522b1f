// Stand-in for the mobile-key (e-signature) SDK (not served on Maven Central): the result callback
// the app subclasses; the vendor SDK would call it when its operation ends.
package cn.trust.mobile.key.sdk.api.Interface;

public abstract class OnUserResetResult {

    public abstract void onUserResetResult(int result);
}
