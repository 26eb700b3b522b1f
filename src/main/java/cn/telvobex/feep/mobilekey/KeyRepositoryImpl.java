/*
 * Wraps each mobile-key SDK call in an Observable. The SDK call is made when the Observable is
 * subscribed. A callback object, given this repository and the emitter, delivers the result. Every
 * new subscription makes a new SDK call.
 */
package cn.telvobex.feep.mobilekey;

import android.content.Context;

import cn.telvobex.feep.core.common.util.PreferenceUtils;
import cn.trust.mobile.key.sdk.api.MobileKeyClient;

import io.reactivex.Observable;

/** The key operations over the mobile-key SDK; each result arrives through one of the SDK callbacks. */
class KeyRepositoryImpl implements KeyRepository {

    private final Context context;
    private final MobileKeyClient client;

    KeyRepositoryImpl(Context context) {
        this.context = context;
        this.client = MobileKeyClient.getInstance(context);
    }

    @Override
    public Observable<Integer> activate(String newPassword) {
        return Observable.create(emitter -> client.activate(newPassword, new ActivateCallback(this, emitter)));
    }

    /** The key already on this device: emits its state. */
    @Override
    public Observable<Integer> active() {
        return Observable.create(emitter -> client.getKeyState(new KeyStateCallback(this, emitter)));
    }

    @Override
    public Observable<String> resetKey(String newPassword) {
        // The SDK result arrives as an Integer and is turned into its decimal string.
        return Observable.<Integer>create(emitter -> client.userReset(newPassword, new UserResetCallback(this, emitter)))
                .map(String::valueOf);
    }

    @Override
    public Observable<Integer> modifyPassword() {
        return Observable.create(emitter -> client.modifyPassword(new ModifyCallback(this, emitter)));
    }

    @Override
    public void storeKey(String newPassword) {
        // Kept in the app preferences under "mokey_password".
        PreferenceUtils.put("mokey_password", newPassword);
    }

    /**
     * Reachable from this package, where the callback classes that receive this repository live;
     * puts the result code into the mokey_error text.
     */
    String getErrorMessage(int result) {
        return context.getString(R.string.mokey_error, result);
    }
}
