/*
 * Wraps one instance method found by reflection. The constructor resolves it through
 * RefClass.findMethod and fails if it is absent. call() invokes it on the given receiver.
 */
package com.garsadex.sandbox.base.reflect;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * An instance method of a hidden class, bound by RefClass.
 */
public class RefMethod<T> {
    private final Method mMethod;

    public RefMethod(Class<?> real, Field mirrorField) throws NoSuchMethodException {
        mMethod = RefClass.findMethod(real, mirrorField);
    }

    public boolean isExist() {
        return mMethod != null;
    }

    /**
     * Runs the method on receiver; what it throws comes out unchecked.
     */
    @SuppressWarnings("unchecked")
    public T call(Object receiver, Object... args) {
        try {
            // A null receiver or wrong argument types make Method.invoke throw, and that also
            // comes out as a runtime exception.
            return (T) mMethod.invoke(receiver, args);
        } catch (Exception e) {
            throw RefClass.unchecked(e);
        }
    }
}
