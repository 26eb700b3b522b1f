/*
 * Contract for the lock state behind the pattern screen; the two setters return the model itself,
 * so a change and its save chain, as in setLockPassword(p).save().
 */
package com.garsadex.sdk.nativeauth;

/**
 * State of the gesture lock: the pattern set, the wrong tries and the freeze after too many.
 */
public interface IActivityLockClientModel {
    /**
     * Reloads the state from storage.
     */
    void load();

    boolean isLocked();

    boolean isLockPasswordValid();

    /**
     * Milliseconds left until input is allowed again; 0 when not frozen.
     */
    long getLockFrozenDuration();

    int getCurrentWrongTimes();

    int getMaxWrongTimes();

    /**
     * True when the given pattern was accepted.
     */
    boolean tryUnlock(String password);

    /**
     * Forgets the pattern; call save() to store that.
     */
    IActivityLockClientModel clearLockPassword();

    /**
     * Sets a newly recorded pattern, with no wrong tries and no freeze; call save() to store that.
     */
    IActivityLockClientModel setLockPassword(String password);

    void save();
}
