/*
 * The contract for a hook that swaps itself into the framework and reports whether the swap still
 * holds.
 */
package com.garsadex.sandbox.base.interfaces;

/**
 * A hook that puts itself in place of a framework object and can tell whether it still is.
 */
public interface IInject {
    void inject() throws Throwable;

    boolean isInjectSuccess();
}
