/*
 * Supplies a persistent device identifier, looking first in preferences under the key "uuid", then
 * in a hidden ".dev_id.txt" file at the root of external public storage, and otherwise generating
 * a random UUID that is stored in both places. The file helpers catch their exceptions and print
 * the stack trace, so a storage failure means null on read and nothing written on write.
 */
package cn.telvobex.feep.core.common.device;

import android.os.Environment;
import android.text.TextUtils;

import cn.telvobex.feep.core.common.util.PreferenceUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.UUID;

public class DeviceIdProvider {

    /**
     * 首先从SharedPreferences当中获取，获取不到再从文件中获取，如果文件获取不到再从UUID去生成并且分别保存在文件和SharedPreferences中
     */
    public static String getDeviceId() {
        String deviceId = PreferenceUtils.get("uuid", "");
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        } else {
            // The file is read a second time to get the return value, and what it yields is not
            // copied into preferences, so later calls keep reading the file; an existing but empty
            // file yields "", which is non-null and is returned.
            if (readDeviceIdFile() != null) {
                return readDeviceIdFile();
            }

            // Reached only when the preference is empty and the file is absent or unreadable.
            String uuid = UUID.randomUUID().toString();
            PreferenceUtils.put("uuid", uuid);
            writeDeviceIdFile(uuid);

            return uuid;
        }
    }

    //Read Device Id from External Public Storage directory
    private static String readDeviceIdFile() {
        try {
            String path = Environment.getExternalStoragePublicDirectory("").getAbsolutePath();
            File dir = new File(path);
            File file = new File(dir, ".dev_id.txt");
            // Both the storage root and the file must exist, otherwise null is returned.
            if (dir.exists() && file.exists()) {
                FileReader reader = new FileReader(file);
                StringBuilder sb = new StringBuilder();
                char[] ch = new char[100];
                int read;
                // Reads in 100-character chunks until read returns -1 at end of file.
                while ((read = reader.read(ch)) > 0) {
                    sb.append(ch, 0, read);
                }
                return sb.toString();
            }

            return null;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    private static void writeDeviceIdFile(String context) {
        String path = Environment.getExternalStoragePublicDirectory("").getAbsolutePath();
        File file = new File(path, ".dev_id.txt");
        // Writes only when no file exists; an existing file is deleted instead, so that call
        // leaves no file at all.
        if (!file.exists()) {
            OutputStreamWriter writer = null;
            try {
                writer = new OutputStreamWriter(new FileOutputStream(file), "utf-8");
                writer.write(context);
                writer.flush();
                writer.close();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            file.delete();
        }
    }

}
