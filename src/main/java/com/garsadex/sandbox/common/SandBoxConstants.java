/*
 * Declares an empty holder class with no constants or members yet.
 */
package com.garsadex.sandbox.common;

public class SandBoxConstants {
}
