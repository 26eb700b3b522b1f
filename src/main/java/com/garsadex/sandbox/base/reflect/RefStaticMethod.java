/*
 * Wraps a static method found through RefClass.findMethod. call() invokes it with a null receiver
 * and rethrows failures unchecked.
 */
package com.garsadex.sandbox.base.reflect;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * A static method of a hidden class, bound by RefClass.
 */
public class RefStaticMethod<T> {
    private final Method mMethod;

    public RefStaticMethod(Class<?> real, Field mirrorField) throws NoSuchMethodException {
        mMethod = RefClass.findMethod(real, mirrorField);
    }

    public boolean isExist() {
        return mMethod != null;
    }

    @SuppressWarnings("unchecked")
    public T call(Object... args) {
        try {
            // Arguments are passed in the order given, and their count must match the method's
            // parameter count.
            return (T) mMethod.invoke(null, args);
        } catch (Exception e) {
            throw RefClass.unchecked(e);
        }
    }
}
