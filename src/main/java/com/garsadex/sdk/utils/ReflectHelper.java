package com.garsadex.sdk.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ReflectHelper {
    private static final String TAG = "ReflectHelper";

    public static final Class<?>[] PARAM_TYPE_VOID = new Class<?>[0];

    /**
     * Calls a static method by class and method name. Any failure (class or method missing, an
     * exception thrown by the method) is logged and gives null.
     */
    public static Object invokeStaticMethod(String className, String methodName, Class<?>[] paramTypes,
            Object... args) {
        try {
            Method method = Class.forName(className).getDeclaredMethod(methodName, paramTypes);
            method.setAccessible(true);
            return method.invoke(null, args);
        } catch (Exception e) {
            SFLogN.warn(TAG, "invokeStaticMethod " + className + "." + methodName + " failed: " + e);
            return null;
        }
    }

    /**
     * Finds a field declared by the object's class or one of its superclasses, made accessible.
     */
    public static Field findField(Object object, String name) throws NoSuchFieldException {
        for (Class<?> clazz = object.getClass(); clazz != null; clazz = clazz.getSuperclass()) {
            try {
                Field field = clazz.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name + " not found in " + object.getClass().getName());
    }
}
