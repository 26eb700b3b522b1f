/*
 * Reports root when a file named su exists in any of seven system or data binary directories,
 * stopping at the first match.
 */
package com.garsadex.mdm.root;

import java.io.File;

public class RootManager {
	
	private static final String[] SU_BINARY_PATH = {"/system/bin", "/system/xbin", "/system/sbin", "/vendor/bin",
			"/sbin" ,  "/data/local/xbin/" , "/data/local/bin/"};
	
	public static boolean isRooted() {
		
		boolean rootFound = false;
        for (String path : SU_BINARY_PATH) {
            // exists() is true for any entry named su, whatever its type or permissions.
            if (new File(path, "su").exists()) {
                rootFound = true;
                break;
            }
        }
        return rootFound;
	}

}
