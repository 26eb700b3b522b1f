/*
 * Wraps a static field found through RefClass.findField. get() and set() use a null receiver, so
 * set() replaces the value for the whole process.
 */
package com.garsadex.sandbox.base.reflect;

import java.lang.reflect.Field;

/**
 * A static field of a hidden class, bound by RefClass.
 */
public class RefStaticObject<T> {
    private final Field mField;

    public RefStaticObject(Class<?> real, Field mirrorField) throws NoSuchFieldException {
        mField = RefClass.findField(real, mirrorField.getName());
    }

    @SuppressWarnings("unchecked")
    public T get() {
        try {
            return (T) mField.get(null);
        } catch (Exception e) {
            throw RefClass.unchecked(e);
        }
    }

    public void set(T value) {
        try {
            // A value of the wrong type makes Field.set throw IllegalArgumentException, which is
            // rethrown as it is.
            mField.set(null, value);
        } catch (Exception e) {
            throw RefClass.unchecked(e);
        }
    }
}
