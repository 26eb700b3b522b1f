/*
 * Holds the library version as one public string constant.
 */
package com.garsadex;

public class MVersion {
	public static final String VERSION = "1.0";
}
