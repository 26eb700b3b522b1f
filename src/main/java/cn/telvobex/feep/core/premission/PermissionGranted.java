/*
 * A method annotation kept at runtime, so reflection can find it; the method it marks must take no
 * arguments.
 */
package cn.telvobex.feep.core.premission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks the method PermissionManager calls once the request with this code is granted. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PermissionGranted {

    /**
     * Compared with the request code; the first matching method found is the one that runs.
     */
    int value();
}
