/*
 * Gathers the interfaces a class declares directly, plus those declared by each superclass below
 * Object, into a set so that duplicates collapse.
 */
package com.garsadex.sdk.utils;

import java.util.Arrays;
import java.util.HashSet;

public class ReflectUtils {
    public static Class<?>[] getAllInterfaces(Class clazz) {
        HashSet<Class<?>> interfaces = new HashSet<Class<?>>();
        getAllInterfaces(clazz, interfaces);
        return interfaces.toArray(new Class<?>[interfaces.size()]);
    }

    public static void getAllInterfaces(Class clazz, HashSet<Class<?>> set) {
        final Class<?>[] interfaces = clazz.getInterfaces();
        if (interfaces.length != 0) {
            set.addAll(Arrays.asList(interfaces));
        }
        // interfaces and Object have no superclass
        if (clazz.getSuperclass() != null && clazz.getSuperclass() != Object.class) {
            getAllInterfaces(clazz.getSuperclass(), set);
        }
    }
}
