/*
 * Wraps one instance field found through RefClass.findField, which also searches superclasses.
 * get() and set() act on the object passed in and rethrow failures unchecked.
 */
package com.garsadex.sandbox.base.reflect;

import java.lang.reflect.Field;

/**
 * An instance field of a hidden class, bound by RefClass.
 */
public class RefObject<T> {
    private final Field mField;

    public RefObject(Class<?> real, Field mirrorField) throws NoSuchFieldException {
        mField = RefClass.findField(real, mirrorField.getName());
    }

    @SuppressWarnings("unchecked")
    public T get(Object object) {
        try {
            return (T) mField.get(object);
        } catch (Exception e) {
            throw RefClass.unchecked(e);
        }
    }

    public void set(Object object, Object value) {
        try {
            // The field was made accessible when it was found, so private hidden fields can be
            // written here without another setAccessible call.
            mField.set(object, value);
        } catch (Exception e) {
            throw RefClass.unchecked(e);
        }
    }
}
