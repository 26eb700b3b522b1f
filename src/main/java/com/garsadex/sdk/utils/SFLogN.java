package com.garsadex.sdk.utils;

import android.content.Context;
import android.util.Log;

import com.garsadex.sdk.base.SFUploadLogListner;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.IllegalFormatException;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The SDK's logger. Every line goes to logcat; once init has run it is also appended to
 * sdk.log in the SDK log directory (files/garsadex_sdk_log), which packLog zips. Debug lines
 * are dropped unless enableDebugLog(true) was called. Formatting never throws: a format that
 * does not fit its arguments is logged as the raw text followed by the arguments.
 */
public class SFLogN {
    private static final String TAG = "SFLogN";
    private static final String LOG_DIR = "garsadex_sdk_log";
    private static final String LOG_FILE = "sdk.log";
    private static final long MAX_LOG_SIZE = 2 * 1024 * 1024;

    private static File sLogDir;
    private static volatile boolean sDebugEnabled;

    public static synchronized void init(Context context) {
        File dir = new File(context.getFilesDir(), LOG_DIR);
        if (dir.isDirectory() || dir.mkdirs()) {
            sLogDir = dir;
        }
    }

    public static void enableDebugLog(boolean enable) {
        sDebugEnabled = enable;
    }

    public static void debug(String tag, String msg) {
        if (sDebugEnabled) {
            write(Log.DEBUG, tag, msg, null);
        }
    }

    public static void debug(String tag, String fmt, Object... args) {
        if (sDebugEnabled) {
            write(Log.DEBUG, tag, format(fmt, args), null);
        }
    }

    public static void info(String tag, String msg) {
        write(Log.INFO, tag, msg, null);
    }

    public static void info(String tag, String fmt, Object... args) {
        write(Log.INFO, tag, format(fmt, args), null);
    }

    public static void info(String tag, String msg, Throwable tr) {
        write(Log.INFO, tag, msg, tr);
    }

    public static void warn(String tag, String msg) {
        write(Log.WARN, tag, msg, null);
    }

    public static void warn(String tag, String fmt, Object... args) {
        write(Log.WARN, tag, format(fmt, args), null);
    }

    public static void warn(String tag, String msg, Throwable tr) {
        write(Log.WARN, tag, msg, tr);
    }

    public static void error(String tag, String msg) {
        write(Log.ERROR, tag, msg, null);
    }

    public static void error(String tag, String fmt, Object... args) {
        write(Log.ERROR, tag, format(fmt, args), null);
    }

    public static void error(String tag, String msg, Throwable tr) {
        write(Log.ERROR, tag, msg, tr);
    }

    /**
     * An error with a title and the reasons for it, e.g. "packLog failed, reason: zipPath is empty".
     */
    public static void error2(String tag, String title, String... reasons) {
        write(Log.ERROR, tag, withReasons(title, reasons), null);
    }

    public static void error2(String tag, String title, String reason, Throwable tr) {
        write(Log.ERROR, tag, withReasons(title, reason), tr);
    }

    public static void warn2(String tag, String title, String... reasons) {
        write(Log.WARN, tag, withReasons(title, reasons), null);
    }

    public static void warn2(String tag, String title, String reason, Throwable tr) {
        write(Log.WARN, tag, withReasons(title, reason), tr);
    }

    public static String getSDKLogDir() {
        return sLogDir == null ? null : sLogDir.getAbsolutePath();
    }

    /**
     * Zips the files of the SDK log directory into zipPath and returns that path, or null when
     * there is no log directory or the zip cannot be written.
     */
    public static synchronized String packLog(String zipPath) {
        if (sLogDir == null) {
            error(TAG, "packLog failed, log not initialized");
            return null;
        }
        File zip = new File(zipPath);
        File parent = zip.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            error(TAG, "packLog failed, cannot create " + parent);
            return null;
        }
        ZipOutputStream zos = null;
        try {
            zos = new ZipOutputStream(new FileOutputStream(zip));
            File[] files = sLogDir.listFiles();
            byte[] buffer = new byte[8192];
            for (File f : files == null ? new File[0] : files) {
                if (!f.isFile() || f.equals(zip)) {
                    continue;
                }
                zos.putNextEntry(new ZipEntry(f.getName()));
                InputStream in = new FileInputStream(f);
                try {
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        zos.write(buffer, 0, n);
                    }
                } finally {
                    IOUtils.closeQuietly(in);
                }
                zos.closeEntry();
            }
            zos.finish();
            return zip.getAbsolutePath();
        } catch (IOException e) {
            Log.e(TAG, "packLog failed", e);
            return null;
        } finally {
            IOUtils.closeQuietly(zos);
        }
    }

    /**
     * Packs the logs and hands the archive to the native core, which sends it to the gateway and
     * reports to the listener.
     */
    public static void uploadLogs(SFUploadLogListner listener) {
        String zip = sLogDir == null ? null
                : packLog(new File(sLogDir.getParentFile(), "garsadex_sdk_log.zip").getAbsolutePath());
        nativeUploadLogs(zip, listener);
    }

    private static native void nativeUploadLogs(String zipPath, Object listener);

    /**
     * Where the code that called the method asking for it sits, as "Class.method(File:line)".
     */
    public static String getCallerInfo() {
        StackTraceElement[] trace = new Throwable().getStackTrace();
        if (trace.length < 3) {
            return "";
        }
        StackTraceElement e = trace[2];
        return e.getClassName() + "." + e.getMethodName() + "(" + e.getFileName() + ":" + e.getLineNumber() + ")";
    }

    private static String format(String fmt, Object... args) {
        if (fmt == null || args == null || args.length == 0) {
            return fmt;
        }
        try {
            return String.format(Locale.ENGLISH, fmt, args);
        } catch (IllegalFormatException e) {
            StringBuilder sb = new StringBuilder(fmt);
            for (Object arg : args) {
                sb.append(' ').append(arg);
            }
            return sb.toString();
        }
    }

    private static String withReasons(String title, String... reasons) {
        StringBuilder sb = new StringBuilder(String.valueOf(title));
        if (reasons != null && reasons.length > 0) {
            sb.append(", reason: ");
            for (int i = 0; i < reasons.length; i++) {
                sb.append(i == 0 ? "" : "; ").append(reasons[i]);
            }
        }
        return sb.toString();
    }

    private static void write(int level, String tag, String msg, Throwable tr) {
        String text = tr == null ? String.valueOf(msg) : msg + '\n' + Log.getStackTraceString(tr);
        Log.println(level, tag, text);
        File dir = sLogDir;
        if (dir != null) {
            append(dir, level, tag, text);
        }
    }

    private static synchronized void append(File dir, int level, String tag, String text) {
        File file = new File(dir, LOG_FILE);
        if (file.length() > MAX_LOG_SIZE) {
            // Keep one older file, so the log never grows without bound.
            File old = new File(dir, LOG_FILE + ".1");
            old.delete();
            file.renameTo(old);
        }
        FileWriter writer = null;
        try {
            writer = new FileWriter(file, true);
            String time = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.ENGLISH).format(new Date());
            writer.write(time + " " + "VDIWE".charAt(Math.max(0, level - Log.VERBOSE)) + "/" + tag + ": " + text + "\n");
        } catch (IOException e) {
            Log.e(TAG, "cannot write log file", e);
        } finally {
            IOUtils.closeQuietly(writer);
        }
    }
}
