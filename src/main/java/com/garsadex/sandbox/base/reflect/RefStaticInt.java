/*
 * Wraps a static int field found through RefClass.findField. get() reads it with no receiver and
 * rethrows failures unchecked.
 */
package com.garsadex.sandbox.base.reflect;

import java.lang.reflect.Field;

/**
 * A static int field of a hidden class, bound by RefClass.
 */
public class RefStaticInt {
    private final Field mField;

    public RefStaticInt(Class<?> real, Field mirrorField) throws NoSuchFieldException {
        mField = RefClass.findField(real, mirrorField.getName());
    }

    public int get() {
        try {
            return mField.getInt(null);
        } catch (Exception e) {
            throw RefClass.unchecked(e);
        }
    }
}
