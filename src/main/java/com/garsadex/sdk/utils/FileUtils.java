/*
 * Writes a string to a file, replacing any old content, and logs IOExceptions instead of throwing
 * them. A null file or empty data returns before anything is touched.
 */
package com.garsadex.sdk.utils;

import android.text.TextUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class FileUtils {
	
	private static final String TAG = "FileUtils";
	
	public static void makeStringToFile(final File file, final String data){
		
		if(file == null){
			SFLogN.error(TAG, "makeStringToFile error! file is null");
			return;
		}
		
		if(TextUtils.isEmpty(data)){
			SFLogN.error(TAG, "makeStringToFile error! data is empty");
			return;
		}
		
		SFLogN.info(TAG, "makeStringToFile...JsonPath:%s JsonData:%s",file.getAbsolutePath(),data);
		FileWriter fw = null;
		try {
			// Creates only the immediate parent; if higher directories are missing, the FileWriter
			// below fails with a logged IOException.
			if(!file.getParentFile().exists()){
				file.getParentFile().mkdir();
			}
			if (file.exists()) {
				file.createNewFile();
			}
			
			fw = new FileWriter(file);
			fw.write(data);
		} catch (IOException e) {
			SFLogN.error(TAG, "makeStringToFile Error!,create Json file failed!", e);
		}finally{
			// Flushing before close pushes buffered characters out; close errors are dropped and
			// never reach the caller.
			if(fw != null){
				try {
					fw.flush();
					fw.close();
				} catch (IOException e) {
				}
				
			}
		}
	}
}
