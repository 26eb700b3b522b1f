/*
 * Stand-in for the security SDK's native core (libemmsdk), device side: what the Java side reports to the core
 * (network changes from NetworkMonitorBridge, foreground and background from ActivityLifeManager), the mobile-id
 * transform, the log upload, and the client information a login gathers. Device-wide values sit in g_device, which
 * getInternalConf reads after the instance's own configuration. The core's own mobile-id key can't be had: the id
 * passes hex-encoded.
 */
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/stat.h>
#include "emmsdk.h"

kv_table g_device;

#define MSG_SIG "Lcom/garsadex/sdk/base/SFBaseMessage;"

/* A static String method of a Java class with no arguments; NULL (and no pending exception) when it throws. */
static char *call_static_string(JNIEnv *env, const char *cls_name, const char *name) {
    jclass cls = (*env)->FindClass(env, cls_name);
    jstring s = (*env)->CallStaticObjectMethod(env, cls, (*env)->GetStaticMethodID(env, cls, name, "()Ljava/lang/String;"));
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionClear(env);
        return NULL;
    }
    return jstr_dup(env, s);
}

/* Runs NetworkMonitorBridge.getInstance().<name>(args) with the given signature. */
static void bridge_call(JNIEnv *env, const char *name, const char *sig, jobject arg) {
    jclass cls = (*env)->FindClass(env, "com/garsadex/sdk/NetworkMonitorBridge");
    jobject bridge = (*env)->CallStaticObjectMethod(env, cls,
            (*env)->GetStaticMethodID(env, cls, "getInstance", "()Lcom/garsadex/sdk/NetworkMonitorBridge;"));
    (*env)->CallVoidMethod(env, bridge, (*env)->GetMethodID(env, cls, name, sig), arg);
}

/* At a login: the client information the gateway keeps with the session, and the network watch while online. */
void device_session_start(JNIEnv *env, emm_instance *in) {
    char *network = call_static_string(env, "com/garsadex/sdk/NetworkInfoGeter", "getNetworkInfo");
    kv_put(&in->conf, "network_info", network);
    free(network);
    jclass store = (*env)->FindClass(env, "com/garsadex/sdk/device/StoreInfoManager");
    jobject manager = (*env)->CallStaticObjectMethod(env, store,
            (*env)->GetStaticMethodID(env, store, "getInstance", "()Lcom/garsadex/sdk/device/StoreInfoManager;"));
    jstring id = (*env)->CallObjectMethod(env, manager, (*env)->GetMethodID(env, store, "getHardId", "()Ljava/lang/String;"));
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionClear(env);
        id = NULL;
    }
    char *device = jstr_dup(env, id);
    kv_put(&in->conf, "device_id", device);
    free(device);
    jclass core = (*env)->FindClass(env, "com/garsadex/sdk/Internal/GarsadexCore");
    jobject context = (*env)->CallStaticObjectMethod(env, core,
            (*env)->GetStaticMethodID(env, core, "getContext", "()Landroid/content/Context;"));
    if (context != NULL) bridge_call(env, "startNetworkMonitor", "(Landroid/content/Context;)V", context);
}

void device_session_end(JNIEnv *env) {
    jclass cls = (*env)->FindClass(env, "com/garsadex/sdk/NetworkMonitorBridge");
    jobject bridge = (*env)->CallStaticObjectMethod(env, cls,
            (*env)->GetStaticMethodID(env, cls, "getInstance", "()Lcom/garsadex/sdk/NetworkMonitorBridge;"));
    (*env)->CallVoidMethod(env, bridge, (*env)->GetMethodID(env, cls, "stopNetworkMonitor", "()V"));
}

/* The network as NetworkMonitorBridge saw it change; with no network left the gateway connection is lost. */
JNIEXPORT void JNICALL Java_com_garsadex_sdk_NetworkMonitorBridge_NotifyState(JNIEnv *env, jobject self, jobject cur, jobject last) {
    map_to_kv(env, cur, &g_device);
    const char *status = kv_get(&g_device, "network_status");
    if (g_instance != NULL && status != NULL && strcmp(status, "3") == 0) gateway_drop(env, g_instance, 1);
}

JNIEXPORT void JNICALL Java_com_garsadex_lifecyclemonitor_ActivityLifeManager_becomeFront(JNIEnv *env, jclass cls) {
    kv_put(&g_device, "app_front", "1");
}

JNIEXPORT void JNICALL Java_com_garsadex_lifecyclemonitor_ActivityLifeManager_becomeBack(JNIEnv *env, jclass cls) {
    kv_put(&g_device, "app_front", "0");
}

JNIEXPORT jstring JNICALL Java_com_garsadex_sdk_device_EncryDeviceManager_nEncryptoMobileId(JNIEnv *env, jclass cls, jstring id) {
    char *plain = jstr_dup(env, id);
    if (plain == NULL) return NULL;
    size_t n = strlen(plain);
    char *hex = malloc(n * 2 + 1);
    for (size_t i = 0; i < n; i++) sprintf(hex + i * 2, "%02x", (unsigned char) plain[i]);
    hex[n * 2] = '\0';
    jstring result = new_jstr(env, hex);
    free(plain);
    free(hex);
    return result;
}

/* The gateway takes the packed logs of a logged-in session; it keeps their path and size. */
JNIEXPORT void JNICALL Java_com_garsadex_sdk_utils_SFLogN_nativeUploadLogs(JNIEnv *env, jclass cls, jstring zip, jobject listener) {
    char *path = jstr_dup(env, zip);
    struct stat st;
    const char *error = NULL;
    if (g_instance == NULL || g_instance->auth_status != AUTH_OK) error = "未登录VPN";
    else if (path == NULL || stat(path, &st) != 0 || st.st_size == 0) error = "没有可上传的日志";
    if (error == NULL) {
        char size[32];
        snprintf(size, sizeof(size), "%lld", (long long) st.st_size);
        kv_put(&g_instance->conf, "log_upload", path);
        kv_put(&g_instance->conf, "log_upload_size", size);
    }
    if (listener != NULL) {
        (*env)->CallVoidMethod(env, listener, (*env)->GetMethodID(env, (*env)->GetObjectClass(env, listener), "onUploadLogResult", "(Z" MSG_SIG ")V"),
                               (jboolean) (error == NULL), new_message(env, error ? 8 : 0, error ? error : "日志已上传"));
    }
    free(path);
}
