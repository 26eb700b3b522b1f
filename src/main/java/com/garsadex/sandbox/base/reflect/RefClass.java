/*
 * Binds mirror classes to hidden platform classes. load() finds the real class, then builds one
 * Ref object per static field of the mirror by calling that field type's (Class, Field)
 * constructor. Those constructors call back into findField or findMethod to locate the member.
 * unchecked() turns the reflective exceptions that the Ref accessors catch into runtime
 * exceptions.
 */
package com.garsadex.sandbox.base.reflect;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Fills a mirror class: each of its static Ref* fields is bound to the member of the same name
 * of the real (usually hidden) platform class. A member the running platform lacks leaves its
 * field null; when the real class itself is missing, every field stays null.
 */
public final class RefClass {

    private RefClass() {
    }

    public static void load(Class<?> mirror, String realClassName) {
        Class<?> real;
        try {
            real = Class.forName(realClassName);
        } catch (ClassNotFoundException | LinkageError e) {
            return;
        }
        for (Field field : mirror.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            try {
                // Any field type with a public (Class, Field) constructor is used. When the member
                // is missing, the constructor's NoSuchFieldException or NoSuchMethodException
                // arrives here wrapped in InvocationTargetException and is ignored.
                Object ref = field.getType().getConstructor(Class.class, Field.class).newInstance(real, field);
                field.set(null, ref);
            } catch (Exception e) {
                // not a Ref field, or the platform has no such member
            }
        }
    }

    static Field findField(Class<?> real, String name) throws NoSuchFieldException {
        // The search walks up the superclass chain, so a field declared in a parent of the real
        // class is found too.
        for (Class<?> c = real; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // try the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    /**
     * The method named after the mirror field: with the field's @MethodParams types when it has
     * them, else the first method of that name.
     */
    static java.lang.reflect.Method findMethod(Class<?> real, Field mirrorField) throws NoSuchMethodException {
        String name = mirrorField.getName();
        MethodParams params = mirrorField.getAnnotation(MethodParams.class);
        for (Class<?> c = real; c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Method m;
                if (params != null) {
                    // With @MethodParams the types must match exactly; on a mismatch
                    // getDeclaredMethod throws and the loop moves on to the superclass.
                    m = c.getDeclaredMethod(name, params.value());
                } else {
                    m = null;
                    for (java.lang.reflect.Method candidate : c.getDeclaredMethods()) {
                        if (candidate.getName().equals(name)) {
                            m = candidate;
                            break;
                        }
                    }
                    if (m == null) {
                        // This class has no method of that name, so the search tries the
                        // superclass rather than failing.
                        continue;
                    }
                }
                m.setAccessible(true);
                return m;
            } catch (NoSuchMethodException e) {
                // try the superclass
            }
        }
        throw new NoSuchMethodException(name);
    }

    static RuntimeException unchecked(Throwable t) {
        // A reflective call wraps the callee's own exception, so unwrapping it lets callers see,
        // for example, a SecurityException thrown by the platform method rather than an
        // InvocationTargetException.
        if (t instanceof java.lang.reflect.InvocationTargetException && t.getCause() != null) {
            t = t.getCause();
        }
        // Checked exceptions come back wrapped in IllegalStateException, while runtime ones are
        // returned as they are.
        return t instanceof RuntimeException ? (RuntimeException) t : new IllegalStateException(t);
    }
}
