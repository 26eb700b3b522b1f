/*
 * A static logging facade for one Android process that filters messages by a numeric level,
 * prefixes each one with the calling class, method and line, and hands it to native code that
 * writes the per-process log file. init has to run first. It records the process identity, puts a
 * crash handler in front of the existing default handler, builds the log and crash directories on
 * external storage, loads the saved level and prunes old crash files. On a crash, the handler
 * writes a logcat dump or the stack trace into the crash directory, trims it and passes the crash
 * to the earlier handler. packLogs and zipLogs bundle crash files, logs, logcat output and device
 * info into one zip, and they lock on the class so they never run at the same time.
 */
package com.garsadex.bugreport.easyapp.logger;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class Log {

    public static final String NOTIFY_LOG_LEVEL = "Log.Notify.Level";

    private static final String ACTION_UPDATE_LOG_LEVEL = "com.garsadex.logger.action.UpdateLevel";

    /**
     * The SharedPreferences file and key that hold the persisted level; updateLogLevel writes them
     * and getLogLevel reads them back on the next init.
     */
    private static final String PREF_SHARED_LOG = "Log.Level";

    private static final String PREF_LOG_LEVEL = "Log.last.Level";

    private static final String DEVICE_INFO_FILE_NAME = "deviceinfo.txt";

    private static final String TAG = "Log";

    private static final long MAX_FILE_LENGTH = 1024 * 1024 * 5L;

    /**
     * Cap of 262144 bytes for the logcat.log that zipLogs adds to its zip; copyProcessInfo2Logcat
     * also splits this budget across the process log files.
     */
    private static final int MAX_LOGCAT_LENGTH = 1024 * 256;

    /**
     * Only the last 25600 bytes of each crash file are kept after the crash handler writes it.
     */
    private static final int MAX_CRASH_FILE_LENGTH = 1024 * 25;

    /**
     * How many .dmp and .log crash files for this process survive the pruning that init runs.
     */
    private static final int MAX_NATIVE_CRASH_FILES = 5;

    private static final int MAX_JAVA_CRASH_FILES = 10;

    /**
     * These values equal the android.util.Log priorities. A message is emitted when its level is
     * greater than or equal to LEVEL, so with LEVEL at WARN only WARN and ERROR get through.
     */
    public static final int VERBOSE = 2;
    public static final int DEBUG = 3;
    public static final int INFO = 4;
    public static final int WARN = 5;
    public static final int ERROR = 6;

    /**
     * Stays at INFO until init replaces it with the saved value, or with WARN when nothing has
     * been saved.
     */
    private static int LEVEL = INFO;

    /**
     * Path segments: the root is the external storage directory plus this segment plus the package
     * name, and the crash and process segments sit beneath that root; each one keeps its trailing
     * slash, so file names can be appended directly.
     */
    public static final String ALLPROCESS_LOG_ROOT_DIR = "/garsadex/";

    public static final String CRASH_LOG_DIR = "/crash/";

    public static final String PROCESS_LOG_DIR = "/process/";

    /**
     * init overwrites this with the system line separator property.
     */
    private static String LINE_SEPARATOR = "\n";

    private static int mProcessPid = -1;

    private static String mProcessName;// 当前Log所属进程的名字

    private static String mPackageName;

    private static SimpleDateFormat mDateFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    /**
     * Crash file names embed this timestamp, for example
     * crash-com.app-push--<yyyyMMdd-HHmmss>.log. Since the fields run from largest to smallest, a
     * plain string sort puts these names in chronological order, which the pruning relies on.
     */
    private static SimpleDateFormat mDateFormatForFileName = new SimpleDateFormat(
            "yyyyMMdd-HHmmss", Locale.CHINA);

    /**
     * 日志目录
     */
    private static String mProcessLogDir = null;

    /**
     * crash文件目录
     */
    private static String mCrashLogDir = null;

    /**
     * 根目录
     */
    private static String mLogRootDir = null;

    /**
     * Set only on the last line of init, so an init that returned early for lack of external
     * storage leaves it false. init can then run again, and packLogs and zipLogs throw.
     */
    private static boolean mIsInit = false;

    public static String getmCrashLogDir() {
        return mCrashLogDir;
    }

    public static String getmProcessName() {
        return mProcessName;
    }

    /**
     * Guards the public zip methods and copyProcessInfo2Logcat by throwing IllegalStateException
     * before init has completed.
     */
    private static void checkInitStatus() throws Exception {
        if (!mIsInit) {
            throw new IllegalStateException("The Log must be init first.");
        }
    }

    /**
     * Returns true when the directory already exists or mkdirs creates it. Returns false when the
     * path is a regular file, when mkdirs fails, or when an exception is printed. Its messages go
     * through error(), which is subject to the level filter.
     */
    public static boolean createDir(String dirPath) {
        File file = new File(dirPath);
        boolean ret = false;

        try {
            if (!file.exists()) {
                error(TAG, "file " + dirPath + " not exist.");
                ret = file.mkdirs();

                if (!ret) {
                    error(TAG, "mkdirs %s failed.", dirPath);
                }
            } else if (file.isDirectory()) {
                ret = true;
            } else {
                error(TAG, "file already exist.but not directory.");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    private static void closeOutputStream(OutputStream os) {
        if (null != os) {
            try {
                os.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Produces the full printStackTrace text, causes included; a null throwable gives a fixed
     * placeholder string, so callers can append the result unconditionally.
     */
    public static String getExceptionContent(Throwable e) {
        if (e == null) {
            return "unknown exception";
        } else {
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            e.printStackTrace(printWriter);
            printWriter.flush();

            return stringWriter.toString();
        }
    }

    private static void closeZipStream(ZipOutputStream zipOutStream) {
        if (null != zipOutStream) {
            try {
                // finish writes the zip central directory; without it the archive cannot be read.
                zipOutStream.finish();
                zipOutStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns 0 when the file is missing; otherwise returns what available() reports on a freshly
     * opened stream.
     */
    private static long getFileSize(String filePath) throws Exception {
        File file = new File(filePath);
        long fileSize = 0;

        if (file.exists()) {
            FileInputStream fis = new FileInputStream(file);
            fileSize = fis.available();
            fis.close();
        }

        return fileSize;
    }

    public static int getLogLevel(Context context) {
        SharedPreferences shared = context.getSharedPreferences(
                PREF_SHARED_LOG, Context.MODE_PRIVATE);

        // With no saved key the default is WARN, which is stricter than the INFO that LEVEL starts
        // with.
        if (!shared.contains(PREF_LOG_LEVEL)) {
            return Log.WARN;
        }

        return shared.getInt(PREF_LOG_LEVEL, Log.WARN);
    }

    /**
     * Looks for the entry in the running-process list whose pid matches this process and returns
     * its name, for example "com.app:push". Returns null when there is no match.
     */
    public static String getProcessName(Context context) {
        String processName = null;
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);

        for (ActivityManager.RunningAppProcessInfo pi : am.getRunningAppProcesses()) {
            if (pi.pid == pid) {
                processName = pi.processName;
                break;
            }
        }

        return processName;
    }

    public static void init(final Context context) {
        // Repeat calls after a successful init do nothing.
        if (mIsInit) {
            return;
        }

        final Context appContext = context;
        mProcessPid = android.os.Process.myPid();
        mProcessName = getProcessName(appContext);
        mPackageName = appContext.getPackageName();

        Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

        // The CrashHandler is installed only when a default handler already exists and is not one
        // of ours. So whenever this path installs it, mOriHandler holds the previous handler, and
        // a second init cannot chain the handler to itself.
        if (null != defaultHandler
                && !(defaultHandler instanceof CrashHandler)) {
            mOriHandler = defaultHandler;
            android.util.Log.i(
                    TAG,
                    "handler:" + defaultHandler + " "
                            + defaultHandler.getClass().getName());
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
        }

        LINE_SEPARATOR = System.getProperty("line.separator");

        // Without mounted external storage the directories are never set and mIsInit stays false,
        // although the crash handler has already been installed.
        if (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            error(TAG, "no sdcard.");
            return;
        }

        try {
            // Colons in a secondary process name become dashes, so "com.app:push" becomes
            // "com.app-push". Crash file names use the same form, which is what the pruning
            // prefixes match against.
            final String ProcessName = mProcessName.replace(':', '-');

            mLogRootDir = Environment.getExternalStorageDirectory()
                    .getAbsolutePath() + ALLPROCESS_LOG_ROOT_DIR + mPackageName;
            mProcessLogDir = mLogRootDir + PROCESS_LOG_DIR;

            mCrashLogDir = mLogRootDir + CRASH_LOG_DIR;

            // The process log is <root>/process/<name>.log; the final replace turns any remaining
            // colon in the whole path into an underscore.
            String logFilePath = (mProcessLogDir + ProcessName + ".log")
                    .replace(':', '_');

            // Load log level
            LEVEL = getLogLevel(appContext);

            // 缺省输出最近文件保存
            initLogFile(logFilePath, 0);

            setLogLevel(LEVEL);

            // 删除旧的崩溃日志文件
            deleteExtraCrashLog();
            // Pruning runs at every start, so at most the newest 10 .log files and 5 .dmp files
            // per process remain after init.
            deleteExtraCrashDmp();

            // 记录当前设备信息
            saveDeviceInfo();

        } catch (Exception e) {
            error(TAG, "", e);
        }

        // This message is sent before mIsInit becomes true; the logging methods do not check
        // initialization.
        info(TAG, "log init finish");

        mIsInit = true;
    }

    private static native boolean initLogFile(String path, int overlapFileSize);

    public static void packLogs(final File logFile) throws Exception {
        checkInitStatus();
        if (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            return;
        }

        final String logDir = mLogRootDir;

        FileOutputStream fos = null;
        ZipOutputStream zos = null;

        synchronized (Log.class) {
            try {
                // false truncates any existing archive at that path.
                fos = new FileOutputStream(logFile, false);
                zos = new ZipOutputStream(new BufferedOutputStream(fos));

                // expand crash dir
                zipFile(zos, new File(mCrashLogDir), "");

                // expand process dir
                zipFile(zos, new File(mProcessLogDir), "");

                // expand logcat info
                String logcatFileName = logDir + "/logcat.log";

                // The result of writeLogcat is ignored here; if no dump file was produced, zipFile
                // skips the missing path.
                writeLogcat(logcatFileName);
                zipFile(zos, new File(logcatFileName), "");

                // expand device info
                final String readInfoText = getDeviceInfo();

                // String.format never returns null, so the device info entry is always written.
                if (null != readInfoText) {
                    zos.putNextEntry(new ZipEntry("DeviceInfo.log"));
                    zos.write(readInfoText.getBytes());
                    zos.flush();
                    zos.closeEntry();
                }
            } catch (IOException e) {
                android.util.Log.e(TAG, "Unable to get device info.", e);
            } finally {
                closeZipStream(zos);
                closeOutputStream(fos);
            }
        }
    }

    /**
     * Unlike the named methods, this adds no caller location prefix. The level check here is the
     * same one they use.
     */
    public static void writeLog(int level, String tag, String msg) {
        if (LEVEL > level) {
            return;
        }

        // Native code call
        nativeLog(level, tag, msg);
    }

    public static void verbose(String tag, String msg) {
        do {
            if (LEVEL > VERBOSE) {
                break;
            }

            // Index 0 of this trace is the current method, where the Throwable was created, so
            // index 1 is the caller whose class, method and line go into the prefix. The same
            // holds for every overload below.
            msg = logStringFormat(msg, new Throwable().getStackTrace()[1]);
            nativeLog(VERBOSE, tag, msg);

        } while (false);
    }

    public static void debug(String tag, String msg) {
        do {
            if (LEVEL > DEBUG) {
                break;
            }

            msg = logStringFormat(msg, new Throwable().getStackTrace()[1]);
            nativeLog(DEBUG, tag, msg);

        } while (false);
    }

    public static void info(String tag, String msg) {
        do {
            if (LEVEL > INFO) {
                break;
            }

            msg = logStringFormat(msg, new Throwable().getStackTrace()[1]);
            nativeLog(INFO, tag, msg);

        } while (false);
    }

    public static void warn(String tag, String msg) {
        do {
            if (LEVEL > WARN) {
                break;
            }

            msg = logStringFormat(msg, new Throwable().getStackTrace()[1]);
            nativeLog(WARN, tag, msg);

        } while (false);
    }

    public static void error(String tag, String msg) {
        do {
            if (LEVEL > ERROR) {
                break;
            }

            msg = logStringFormat(msg, new Throwable().getStackTrace()[1]);
            nativeLog(ERROR, tag, msg);

        } while (false);
    }

    /**
     * The format overloads call String.format only after the level check, so filtered calls cost
     * no formatting. A format string that does not match its arguments throws to the caller.
     */
    public static void verbose(String tag, String msg, Object... args) {
        do {
            if (LEVEL > VERBOSE) {
                break;
            }

            msg = String.format(msg, args);
            msg = logStringFormat(msg, new Throwable().getStackTrace()[1]);
            nativeLog(VERBOSE, tag, msg);

        } while (false);
    }

    public static void debug(String tag, String msg, Object... args) {
        do {
            if (LEVEL > DEBUG) {
                break;
            }

            msg = String.format(msg, args);
            msg = logStringFormat(msg, new Throwable().getStackTrace()[1]);
            nativeLog(DEBUG, tag, msg);

        } while (false);
    }

    public static void info(String tag, String msg, Object... args) {
        do {
            if (LEVEL > INFO) {
                break;
            }

            msg = String.format(msg, args);
            msg = logStringFormat(msg, new Throwable().getStackTrace()[1]);
            nativeLog(INFO, tag, msg);

        } while (false);
    }

    public static void warn(String tag, String msg, Object... args) {
        do {
            if (LEVEL > WARN) {
                break;
            }

            msg = String.format(msg, args);
            msg = logStringFormat(msg, new Throwable().getStackTrace()[1]);
            nativeLog(WARN, tag, msg);

        } while (false);
    }

    public static void error(String tag, String msg, Object... args) {
        do {
            if (LEVEL > ERROR) {
                break;
            }

            msg = String.format(msg, args);
            msg = logStringFormat(msg, new Throwable().getStackTrace()[1]);
            nativeLog(ERROR, tag, msg);

        } while (false);
    }

    /**
     * The Throwable overloads append a newline and the full stack trace; a null tr adds the
     * placeholder text instead.
     */
    public static void verbose(String tag, String msg, Throwable tr) {
        do {
            if (LEVEL > VERBOSE) {
                break;
            }

            msg += "\n" + getExceptionContent(tr);
            msg = logStringFormat(msg, new Throwable().getStackTrace()[1]);
            nativeLog(VERBOSE, tag, msg);

        } while (false);
    }

    public static void debug(String tag, String msg, Throwable tr) {
        do {
            if (LEVEL > DEBUG) {
                break;
            }

            msg += "\n" + getExceptionContent(tr);
            msg = logStringFormat(msg, new Throwable().getStackTrace()[1]);
            nativeLog(DEBUG, tag, msg);

        } while (false);
    }

    public static void info(String tag, String msg, Throwable tr) {
        do {
            if (LEVEL > INFO) {
                break;
            }

            msg += "\n" + getExceptionContent(tr);
            msg = logStringFormat(msg, new Throwable().getStackTrace()[1]);
            nativeLog(INFO, tag, msg);

        } while (false);
    }

    public static void warn(String tag, String msg, Throwable tr) {
        do {
            if (LEVEL > WARN) {
                break;
            }

            msg += "\n" + getExceptionContent(tr);
            msg = logStringFormat(msg, new Throwable().getStackTrace()[1]);
            nativeLog(WARN, tag, msg);

        } while (false);
    }

    public static void error(String tag, String msg, Throwable tr) {
        do {
            if (LEVEL > ERROR) {
                break;
            }

            msg += "\n" + getExceptionContent(tr);
            msg = logStringFormat(msg, new Throwable().getStackTrace()[1]);
            nativeLog(ERROR, tag, msg);

        } while (false);
    }

    /**
     * Keeps only the last size bytes of the file. For a 40000-byte file with size 25600, the copy
     * starts at offset 14400 and keeps 25600 bytes. Files at or under the limit are left as they
     * are.
     */
    private static void cropFileSize(String fileDir, String fileName, int size)
            throws IOException {
        int maxCropLen = size;
        String file_path = fileDir + "/" + fileName;
        File file = new File(file_path);

        do {
            if (file.length() <= maxCropLen) {
                break;
            }

            // The original is moved to a uniquely named temporary file so the original path can be
            // recreated and filled from the tail of the old content.
            String tmp_path = fileDir + "/tmp_" + System.currentTimeMillis();
            File tmp_file = new File(tmp_path);

            file.renameTo(tmp_file);
            file = new File(file_path);
            if (!file.exists()) {
                file.createNewFile();
            }

            RandomAccessFile raf = new RandomAccessFile(tmp_path, "r");
            long start_pos = raf.length() - maxCropLen;

            if (start_pos < 0) {
                start_pos = 0;
            }
            raf.seek(start_pos);

            byte[] buf = new byte[1024];
            int size_byte = 0;
            FileOutputStream fos = new FileOutputStream(file);
            while ((size_byte = raf.read(buf)) != -1) {
                fos.write(buf, 0, size_byte);
            }

            fos.flush();
            fos.close();
            raf.close();
            // The temporary copy is deleted once the tail has been written back.
            if (tmp_file.exists()) {
                tmp_file.delete();
            }

        } while (false);
    }

    /**
     * The prefix matches the names CrashHandler builds, so only this process's crash logs are
     * counted.
     */
    private static void deleteExtraCrashLog() {
        deleteExtraCrashLogOrDmp("crash-" + mProcessName.replace(':', '-')
                + "--", ".log", MAX_JAVA_CRASH_FILES);
    }

    private static void deleteExtraCrashDmp() {
        deleteExtraCrashLogOrDmp("crash-" + mProcessName.replace(':', '-')
                + "--", ".dmp", MAX_NATIVE_CRASH_FILES);
    }

    /**
     * Lists the crash directory by running ls and keeps the names that carry the given prefix and
     * suffix. When there are more than maxFiles, it sorts them and removes the first ones through
     * rm. For example, 13 .log files with a maximum of 10 sort oldest first, and the first 3 are
     * deleted.
     */
    private static void deleteExtraCrashLogOrDmp(String fileNamePrefix,
            String fileNameSuffix, int maxFiles) {
        StringBuilder sb = new StringBuilder();

        do {
            if (TextUtils.isEmpty(fileNamePrefix)
                    || TextUtils.isEmpty(fileNameSuffix)) {
                error(TAG, "args is null.");
                break;
            }

            File dir = new File(mCrashLogDir);

            if (!dir.isDirectory()) {
                break;
            }

            // If exec throws, rev stays at -1, and the exit-code check below stops the pruning.
            int rev = -1;
            BufferedReader reader = null;

            try {
                String cmd[] = { "ls", mCrashLogDir };

                Process process = Runtime.getRuntime().exec(cmd);

                sb = new StringBuilder();
                reader = new BufferedReader(new InputStreamReader(
                        process.getInputStream()));

                int chunk;
                char[] buf = new char[1024];

                try {
                    while ((chunk = reader.read(buf)) != -1) {
                        sb.append(buf, 0, chunk);
                    }
                } finally {
                    try {
                        reader.close();
                    } catch (Exception e) {
                        error(TAG, "reader close failed.", e);
                    }
                }

                // The output is read to the end before waitFor, so the child process is not left
                // blocked on a full pipe.
                process.waitFor();
                rev = process.exitValue();

            } catch (Exception e) {
                error(TAG, "get " + fileNameSuffix + " list failed.", e);
            }

            if (rev != 0) {
                error(TAG, "ls exec failed.exitcode:" + rev);
                break;
            }

            // Expects one name per line. Empty output splits into a single empty string, which
            // matches no prefix, so the length check below passes and the list simply ends up
            // empty.
            String[] fileNames = sb.toString().split("\n");

            if (fileNames == null || fileNames.length < 1) {
                info(TAG, "filenames is empty.");
                break;
            }

            ArrayList<String> crashFileList = new ArrayList<String>();
            String name;

            for (final String fileName : fileNames) {
                name = fileName;

                if (name.startsWith(fileNamePrefix)
                        && name.endsWith(fileNameSuffix)) {
                    crashFileList.add(name);
                }
            }

            info(TAG, fileNameSuffix + " file list size:"
                    + crashFileList.size());
            if (crashFileList.size() > maxFiles) {

                Collections.sort(crashFileList, new Comparator<String>() {
                    @Override
                    public int compare(String lhs, String rhs) {
                        return lhs.compareTo(rhs);
                    }
                });

                // Only the surplus over maxFiles is removed, starting from the smallest names,
                // which are the oldest timestamps.
                int clearCount = crashFileList.size() - maxFiles;

                info(TAG, "clear " + clearCount + " " + fileNameSuffix
                        + " file.");
                for (int i = 0; i < clearCount; i++) {
                    try {
                        // mCrashLogDir already ends with a slash, so the name is appended
                        // directly. The rm process is started but not waited for.
                        Runtime.getRuntime().exec(
                                new String[] { "rm",
                                        mCrashLogDir + crashFileList.get(i) });
                    } catch (IOException e) {
                        error(TAG, "delete " + fileNameSuffix
                                + " file failed.", e);
                    }
                }
            }

        } while (false);
    }

    /**
     * The default handler that was active before init; the crash handler forwards every crash to
     * it.
     */
    private static Thread.UncaughtExceptionHandler mOriHandler = null;

    /**
     * Logs the crash, then writes crash-<process>--<timestamp>.log in the crash directory. The
     * file holds a logcat dump, or the stack trace if that dump fails, and is trimmed to 25600
     * bytes. The finally block passes the crash to the earlier handler, and the process then exits
     * with -1.
     */
    private static class CrashHandler implements
            Thread.UncaughtExceptionHandler {
        @Override
        public void uncaughtException(final Thread thread, final Throwable ex) {
            int exitCode = -1;

            BufferedWriter output = null;
            String fileName = null;
            File outputFile = null;
            String crashLogDirPath = null;

            try {
                error(TAG, mProcessName + " has crashed.", ex);

                final String ProcessName = mProcessName.replace(':', '-');

                crashLogDirPath = mCrashLogDir;

                String dateStr = mDateFormatForFileName.format(new Date());

                fileName = "crash-" + ProcessName.replace(':', '-') + "--"
                        + dateStr + ".log";

                // writeCrashLog returns false when logcat produced no file or an empty one, and
                // only then is the stack trace written by hand.
                if (!writeCrashLog(crashLogDirPath, fileName)) {
                    warn(TAG, "writeCrashLog failed.");
                    outputFile = new File(crashLogDirPath + fileName);

                    // If the file can neither be found nor created, System.exit halts the process
                    // here. The finally block does not run, so the earlier handler is not called
                    // in this branch.
                    if (outputFile.exists() || outputFile.createNewFile()) {
                        try {
                            output = new BufferedWriter(
                                    new FileWriter(outputFile));
                            output.write(getExceptionContent(ex));
                            output.flush();

                            info(TAG, "output.write");

                        } catch (IOException ioe) {
                            ioe.printStackTrace();
                        }
                    } else {
                        error(TAG, "file " + outputFile.getAbsolutePath()
                                + " create failed.");
                        System.exit(exitCode);
                        return;
                    }
                }

                // Trimming applies to whichever content was written, keeping the newest 25600
                // bytes.
                cropFileSize(crashLogDirPath, fileName, MAX_CRASH_FILE_LENGTH);
            } catch (Exception e) {
                // error() is wrapped again because the logging path can itself fail while the
                // process is crashing; in that case both traces are printed to stderr.
                try {
                    error(TAG, "uncaughtException. ", e);
                } catch (Exception ee) {
                    ee.printStackTrace();
                    e.printStackTrace();
                }
            } finally {
                if (null != output) {
                    try {
                        output.close();
                    } catch (IOException ioe) {
                        ioe.printStackTrace();
                    }
                }

                // Runs in finally, so the earlier handler still receives the crash when the steps
                // above throw.
                execOriginalCrashHandler(thread, ex);
            }

            System.exit(exitCode);
        }
    }

    /**
     * Builds a multi-line summary from android.os.Build fields: release and incremental version,
     * SDK level, manufacturer, model, product, build ID, board and primary ABI.
     */
    public static String getDeviceInfo() {
        String deviceInfo = String.format(
                "Android version: %s(%s), API: %d\n" + "Manufacturer:    %s\n"
                        + "Model:           %s\n" + "Product:         %s\n"
                        + "ID:              %s\n" + "Board/CPU:       %s/%s\n",
                android.os.Build.VERSION.RELEASE,
                android.os.Build.VERSION.INCREMENTAL,
                android.os.Build.VERSION.SDK_INT, android.os.Build.MANUFACTURER,
                android.os.Build.MODEL, android.os.Build.PRODUCT,
                android.os.Build.ID, android.os.Build.BOARD,
                android.os.Build.CPU_ABI // CPU_TYPE
        );

        return deviceInfo;
    }

    /**
     * Fallback for zipLogs when logcat writes nothing. It appends the tail of each regular file in
     * the process directory, skipping the target itself. Each file gets MAX_LOGCAT_LENGTH divided
     * by the total entry count, so with 3 entries each one contributes up to 87381 bytes.
     */
    private static void copyProcessInfo2Logcat(String logcatFileName)
            throws Exception {

        checkInitStatus();
        String processLogDir = mProcessLogDir;
        File dir = new File(processLogDir);
        File files[] = dir.listFiles();

        if (files != null && files.length > 0) {
            for (File file : files) {
                if (!file.exists() || file.isDirectory()
                        || file.equals(new File(logcatFileName))) {
                    continue;
                } else {
                    copyContentFile2File(logcatFileName, file, MAX_LOGCAT_LENGTH
                            / files.length);
                }
            }
        }
    }

    /**
     * Deletes any old dump and runs logcat -d, which dumps the current buffer and exits, in
     * threadtime format, writing straight to the path. Exceptions are logged and then fall through
     * to the check below. The result is true only when a non-empty file exists.
     */
    private static boolean writeLogcat(String path) {
        File file = null;
        do {
            try {
                file = new File(path);

                if (file.exists()) {
                    file.delete();
                }

                String cmd[] = { "logcat", "-d", "-v", "threadtime", "-f",
                        path };

                Process process = Runtime.getRuntime().exec(cmd);

                process.waitFor();

            } catch (Exception e) {
                error(TAG, "writeLogcat failed.", e);
            }

            file = new File(path);

            if (!file.exists() || file.length() <= 0) {
                return false;
            }

            return true;

        } while (false);
    }

    /**
     * The crash file's content comes from the logcat dump, not from the exception itself.
     */
    private static boolean writeCrashLog(String crashLogDir, String crashFile) {
        String fileName = crashLogDir + "/" + crashFile;

        return writeLogcat(fileName);

    }

    /**
     * The device summary goes into the process log through info(), so it appears only when LEVEL
     * is INFO or lower.
     */
    private static void saveDeviceInfo() {
        String deviceInfo = getDeviceInfo();

        info(TAG, "deviceInfo:" + deviceInfo);
    }

    /**
     * Clamps the level to the range VERBOSE..ERROR, so 0 becomes 2 and 9 becomes 6. It then
     * updates the Java filter, the native filter and the persisted value. apply() writes
     * asynchronously, and the next init reads the value back.
     */
    public static void updateLogLevel(Context context, int level) {
        do {
            if (level < VERBOSE) {
                level = VERBOSE;
            }

            if (level > ERROR) {
                level = ERROR;
            }

            LEVEL = level;
            setLogLevel(level);

            SharedPreferences shared = context.getSharedPreferences(
                    PREF_SHARED_LOG, Context.MODE_PRIVATE);

            SharedPreferences.Editor editor = shared.edit();

            editor.putInt(PREF_LOG_LEVEL, level);

            editor.apply();

        } while (false);
    }

    private static native void nativeLog(int level, String tag, String message);

    /**
     * Appends to the target file a header line with the source file's name, followed by at most
     * maxLength bytes from the end of the source. Failures are logged, not thrown.
     */
    private static void copyContentFile2File(String to, File from, int maxLength) {
        RandomAccessFile raf = null;
        try {

            raf = new RandomAccessFile(from.getAbsolutePath(), "r");
            // A negative start means the file is shorter than the budget, so the whole file is
            // copied.
            long start_pos = raf.length() - maxLength;

            if (start_pos < 0) {
                start_pos = 0;
            }
            raf.seek(start_pos);

            byte[] buf = new byte[1024];
            int size_byte = 0;
            FileOutputStream fos = new FileOutputStream(to, true);

            fos.write(("\r\n" + from.getName() + "\r\n").getBytes());
            while ((size_byte = raf.read(buf)) != -1) {
                fos.write(buf, 0, size_byte);
            }

            fos.flush();
            fos.close();
            raf.close();

        } catch (Exception e) {
            error(TAG, "readUpdateContentFromFile failed. ", e);
        }
    }

    /**
     * Unlike packLogs, adds the crash directory only if it exists and writes the logcat dump into
     * the process directory. When that dump is empty, it is built from the process log tails
     * instead, and it is trimmed to 262144 bytes. The rest of the process directory is not added.
     */
    public static void zipLogs(final File logFile) throws Exception {
        checkInitStatus();
        if (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            return;
        }

        final String processLogDir = mProcessLogDir;

        FileOutputStream fos = null;
        ZipOutputStream zos = null;

        synchronized (Log.class) {
            try {
                fos = new FileOutputStream(logFile, false);
                zos = new ZipOutputStream(new BufferedOutputStream(fos));

                // expand crash dir
                File dir = new File(mCrashLogDir);
                if (dir.exists()) {
                    zipFile(zos, dir, "");
                }

                // expand logcat info, falling back to the process logs
                String logcatFileName = processLogDir + "/logcat.log";
                if (!writeLogcat(logcatFileName)) {
                    copyProcessInfo2Logcat(logcatFileName);
                }
                // Trimming after the fallback keeps the archive's logcat entry within
                // MAX_LOGCAT_LENGTH, whichever source filled it.
                cropFileSize(processLogDir, "logcat.log", MAX_LOGCAT_LENGTH);
                zipFile(zos, new File(logcatFileName), "");

                // expand device info
                final String readInfoText = getDeviceInfo();

                if (null != readInfoText) {
                    zos.putNextEntry(new ZipEntry("DeviceInfo.log"));
                    zos.write(readInfoText.getBytes());
                    zos.flush();
                    zos.closeEntry();
                }
            } catch (IOException e) {
                error(TAG, "Unable to get device info.", e);
            } finally {
                closeZipStream(zos);
                closeOutputStream(fos);
            }
        }
    }

    public static String logStringFormat(String srcMsg,
            StackTraceElement stackElement) {
        String targetMsg = srcMsg;

        do {

            String classFullName = stackElement.getClassName();
            String className = classFullName.substring(classFullName
                    .lastIndexOf('.') + 1);
            String methodName = stackElement.getMethodName();
            int lineNumber = stackElement.getLineNumber();

            targetMsg = String.format(Locale.CHINA, "[%s:%s:%d] %s", className,
                    methodName, lineNumber, srcMsg);

        } while (false);

        return targetMsg;
    }

    /**
     * Adds a regular file as one entry named parentPath plus its name. For a directory it
     * recurses, adding the directory's name and a slash to the prefix, so empty directories
     * produce no entry. Missing paths are skipped. An IOException on one file is printed, and the
     * caller carries on with the remaining files.
     */
    private static void zipFile(ZipOutputStream zos, File file,
            String parentPath) throws IOException {
        FileInputStream fis = null;

        try {
            do {
                if (!file.exists()) {
                    break;
                }

                byte[] buffer = new byte[8192];
                int size = 0;

                if (!file.isDirectory()) {
                    fis = new FileInputStream(file);
                    zos.putNextEntry(new ZipEntry(parentPath + file.getName()));

                    while ((size = fis.read(buffer)) != -1) {
                        zos.write(buffer, 0, size);
                    }
                    zos.flush();
                    zos.closeEntry();
                } else {
                    for (final File f : file.listFiles()) {
                        zipFile(
                                zos,
                                f,
                                parentPath + file.getName()
                                        + "/");
                    }
                }

            } while (false);
        } catch (IOException ioe) {
            ioe.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
            }
        }
    }

    /**
     * Pushes the level filter into native code; init and updateLogLevel call it so that both
     * layers agree.
     */
    private static native void setLogLevel(int level);

    public static native void setMaxSingleLogSize(int size);

    /**
     * Passes the crash on to the handler that was installed before ours.
     */
    private static void execOriginalCrashHandler(Thread thread, Throwable ex) {
        // Nothing is forwarded when no earlier handler was recorded.
        if (null != mOriHandler) {
            mOriHandler.uncaughtException(thread, ex);
        }
    }

}
