/*
 * Reactive access to the mobile key: activation, reset, password change and local key storage.
 */
package cn.telvobex.feep.mobilekey;

import io.reactivex.Observable;

public interface KeyRepository {
    Observable<Integer> activate(String newPassword);

    Observable<Integer> active();

    Observable<String> resetKey(String newPassword);

    Observable<Integer> modifyPassword();

    void storeKey(String newPassword);
}
