/*
 * Marks a mirror field with the exact parameter types RefClass.findMethod must match. The
 * annotation is read reflectively, so it has to be retained at runtime.
 */
package com.garsadex.sandbox.base.reflect;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Parameter types of the mirrored method, for a mirror field of a method with parameters.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface MethodParams {
    Class<?>[] value();
}
