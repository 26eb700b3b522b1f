package cn.telvobex.feep.mobilekey;

import io.reactivex.n;

/**
 * Key operations exposed as streams; storeKey only saves, returning no stream.
 */
public interface KeyRepository {
    n<Integer> activate(String newPassword);

    n<Integer> active();

    n<String> resetKey(String newPassword);

    n<Integer> modifyPassword();

    void storeKey(String newPassword);
}
