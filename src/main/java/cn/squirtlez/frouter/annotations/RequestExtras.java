/*
 * Annotation kept at runtime on a type, carrying an array of extra key names that reflection can
 * read.
 */
package cn.squirtlez.frouter.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The extras a routed activity reads. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RequestExtras {
    String[] value();
}
