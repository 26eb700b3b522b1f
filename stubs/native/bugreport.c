/*
 * Stand-in for the SDK's crash and log library (libgarsadex_bugreport, loaded by BugReport): logger.Log's native log
 * file and BreakpadUtils' crash dump set-up. The vendor's library (with Google Breakpad) can't be had: lines go to
 * the log file that initLogFile opens, at or above the set level, and the file starts again once it is past the
 * maximum size; breakpad only gets its dump directory made, no minidump is written.
 */
#include <errno.h>
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/stat.h>
#include <time.h>

static FILE *log_file;
static char *log_path;
static int log_level = 2;
static long max_size = 4 * 1024 * 1024;

static int make_dirs(const char *path, int include_last) {
    char buf[4096];
    snprintf(buf, sizeof(buf), "%s", path);
    for (char *p = buf + 1; *p; p++) {
        if (*p != '/') continue;
        *p = '\0';
        if (mkdir(buf, 0755) != 0 && errno != EEXIST) return 0;
        *p = '/';
    }
    return !include_last || mkdir(buf, 0755) == 0 || errno == EEXIST;
}

JNIEXPORT jboolean JNICALL Java_com_garsadex_bugreport_easyapp_logger_Log_initLogFile(JNIEnv *env, jclass cls, jstring path, jint overlap) {
    const char *p = (*env)->GetStringUTFChars(env, path, NULL);
    if (log_file) fclose(log_file);
    free(log_path);
    log_path = strdup(p);
    (*env)->ReleaseStringUTFChars(env, path, p);
    log_file = make_dirs(log_path, 0) ? fopen(log_path, "a") : NULL;
    return log_file != NULL;
}

JNIEXPORT void JNICALL Java_com_garsadex_bugreport_easyapp_logger_Log_setLogLevel(JNIEnv *env, jclass cls, jint level) {
    log_level = level;
}

JNIEXPORT void JNICALL Java_com_garsadex_bugreport_easyapp_logger_Log_setMaxSingleLogSize(JNIEnv *env, jclass cls, jint size) {
    max_size = size;
}

JNIEXPORT void JNICALL Java_com_garsadex_bugreport_easyapp_logger_Log_nativeLog(JNIEnv *env, jclass cls, jint level, jstring tag, jstring msg) {
    if (log_file == NULL || level < log_level) return;
    if (ftell(log_file) > max_size) log_file = freopen(log_path, "w", log_file);
    if (log_file == NULL) return;
    const char *t = tag ? (*env)->GetStringUTFChars(env, tag, NULL) : NULL;
    const char *m = msg ? (*env)->GetStringUTFChars(env, msg, NULL) : NULL;
    char when[32];
    time_t now = time(NULL);
    strftime(when, sizeof(when), "%m-%d %H:%M:%S", localtime(&now));
    fprintf(log_file, "%s %c/%s: %s\n", when, "??VDIWEA"[level >= 0 && level <= 7 ? level : 0], t ? t : "", m ? m : "");
    fflush(log_file);
    if (t) (*env)->ReleaseStringUTFChars(env, tag, t);
    if (m) (*env)->ReleaseStringUTFChars(env, msg, m);
}

JNIEXPORT void JNICALL Java_com_garsadex_bugreport_easyapp_breakpad_BreakpadUtils_init(JNIEnv *env, jclass cls, jstring path, jstring process) {
    const char *p = (*env)->GetStringUTFChars(env, path, NULL);
    make_dirs(p, 1);
    (*env)->ReleaseStringUTFChars(env, path, p);
}
