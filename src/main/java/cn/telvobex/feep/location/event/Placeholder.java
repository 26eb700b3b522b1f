/*
 * Declares an empty final class with no fields or methods.
 */
package cn.telvobex.feep.location.event;

public final class Placeholder {
}
