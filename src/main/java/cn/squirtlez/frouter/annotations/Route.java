/*
 * Kept at runtime because FRouter reads it by reflection from each declared activity class; value
 * becomes the key in the route table.
 */
package cn.squirtlez.frouter.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The path FRouter opens this activity under, e.g. "/message/task". */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Route {
    String value();
}
