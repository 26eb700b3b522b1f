/*
 * Stand-in for the security SDK's native core (libemmsdk): the SDK instance of MobileSecurity (create, destroy,
 * versions, internal configuration, options, white lists, policy text, listener registration) and the JNI helpers
 * the other emmsdk_*.c files use. State is kept as emmsdk.h describes.
 */
#include <stdarg.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include "emmsdk.h"

#define SDK_VERSION "1.0"

emm_instance *g_instance;

const char *kv_get(const kv_table *t, const char *key) {
    for (int i = 0; i < t->count; i++)
        if (strcmp(t->keys[i], key) == 0) return t->values[i];
    return NULL;
}

void kv_put(kv_table *t, const char *key, const char *value) {
    for (int i = 0; i < t->count; i++) {
        if (strcmp(t->keys[i], key) == 0) {
            free(t->values[i]);
            t->values[i] = value ? strdup(value) : NULL;
            return;
        }
    }
    t->keys = realloc(t->keys, sizeof(char *) * (t->count + 1));
    t->values = realloc(t->values, sizeof(char *) * (t->count + 1));
    t->keys[t->count] = strdup(key);
    t->values[t->count] = value ? strdup(value) : NULL;
    t->count++;
}

void kv_free(kv_table *t) {
    for (int i = 0; i < t->count; i++) {
        free(t->keys[i]);
        free(t->values[i]);
    }
    free(t->keys);
    free(t->values);
    memset(t, 0, sizeof(*t));
}

void list_free(str_list *l) {
    for (int i = 0; i < l->count; i++) free(l->items[i]);
    free(l->items);
    memset(l, 0, sizeof(*l));
}

void list_set(str_list *l, char **items, int count) {
    list_free(l);
    l->items = items;
    l->count = count;
}

jobject white_app_list(JNIEnv *env) {
    jclass cls = (*env)->FindClass(env, "java/util/ArrayList");
    jobject list = (*env)->NewObject(env, cls, (*env)->GetMethodID(env, cls, "<init>", "()V"));
    jmethodID add = (*env)->GetMethodID(env, cls, "add", "(Ljava/lang/Object;)Z");
    for (int i = 0; g_instance != NULL && i < g_instance->white_apps.count; i++)
        (*env)->CallBooleanMethod(env, list, add, new_jstr(env, g_instance->white_apps.items[i]));
    return list;
}

const char *url_host(const char *url, char *host, size_t size) {
    const char *start = strstr(url, "://");
    start = start ? start + 3 : url;
    size_t n = strcspn(start, ":/");
    if (n == 0 || n >= size) return NULL;
    memcpy(host, start, n);
    host[n] = '\0';
    return start + n;
}

char *jstr_dup(JNIEnv *env, jstring s) {
    if (s == NULL) return NULL;
    const char *chars = (*env)->GetStringUTFChars(env, s, NULL);
    char *copy = strdup(chars);
    (*env)->ReleaseStringUTFChars(env, s, chars);
    return copy;
}

jstring new_jstr(JNIEnv *env, const char *s) {
    return s == NULL ? NULL : (*env)->NewStringUTF(env, s);
}

char *map_get(JNIEnv *env, jobject map, const char *key) {
    if (map == NULL) return NULL;
    jclass cls = (*env)->FindClass(env, "java/util/Map");
    jmethodID get = (*env)->GetMethodID(env, cls, "get", "(Ljava/lang/Object;)Ljava/lang/Object;");
    jstring k = (*env)->NewStringUTF(env, key);
    jstring v = (*env)->CallObjectMethod(env, map, get, k);
    char *value = jstr_dup(env, v);
    (*env)->DeleteLocalRef(env, k);
    (*env)->DeleteLocalRef(env, v);
    return value;
}

void map_to_kv(JNIEnv *env, jobject map, kv_table *t) {
    if (map == NULL) return;
    jclass mapCls = (*env)->FindClass(env, "java/util/Map");
    jobject keys = (*env)->CallObjectMethod(env, map, (*env)->GetMethodID(env, mapCls, "keySet", "()Ljava/util/Set;"));
    jobjectArray array = (*env)->CallObjectMethod(env, keys,
            (*env)->GetMethodID(env, (*env)->FindClass(env, "java/util/Set"), "toArray", "()[Ljava/lang/Object;"));
    for (int i = 0; i < (*env)->GetArrayLength(env, array); i++) {
        char *key = jstr_dup(env, (*env)->GetObjectArrayElement(env, array, i));
        char *value = map_get(env, map, key);
        kv_put(t, key, value);
        free(key);
        free(value);
    }
}

char *system_property(JNIEnv *env, const char *key) {
    jclass cls = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, cls, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    jstring k = (*env)->NewStringUTF(env, key);
    char *value = jstr_dup(env, (*env)->CallStaticObjectMethod(env, cls, get, k));
    (*env)->DeleteLocalRef(env, k);
    return value;
}

void set_system_property(JNIEnv *env, const char *key, const char *value) {
    jclass cls = (*env)->FindClass(env, "java/lang/System");
    jmethodID set = (*env)->GetStaticMethodID(env, cls, "setProperty", "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    (*env)->CallStaticObjectMethod(env, cls, set, (*env)->NewStringUTF(env, key), (*env)->NewStringUTF(env, value));
}

jobject new_message(JNIEnv *env, int code, const char *text) {
    jclass cls = (*env)->FindClass(env, "com/garsadex/sdk/base/SFBaseMessage");
    jmethodID init = (*env)->GetMethodID(env, cls, "<init>", "(ILjava/lang/String;)V");
    return (*env)->NewObject(env, cls, init, code, new_jstr(env, text));
}

void notify_listeners(JNIEnv *env, emm_instance *in, int kind, const char *method, const char *sig, ...) {
    for (int i = 0; i < MAX_LISTENERS && !(*env)->ExceptionCheck(env); i++) {
        jobject l = in->listeners[kind][i];
        if (l == NULL) continue;
        va_list args;
        va_start(args, sig);
        (*env)->CallVoidMethodV(env, l, (*env)->GetMethodID(env, (*env)->GetObjectClass(env, l), method, sig), args);
        va_end(args);
    }
}

#define IN(ptr) ((emm_instance *) (intptr_t) (ptr))
#define MS(name) Java_com_garsadex_sdk_Internal_MobileSecurity_##name

JNIEXPORT jlong JNICALL MS(createInstanceNative)(JNIEnv *env, jclass cls, jint mode, jint flags, jobject extras) {
    emm_instance *in = calloc(1, sizeof(emm_instance));
    if (in == NULL) return 0;
    in->mode = mode;
    in->flags = flags;
    map_to_kv(env, extras, &in->extras);
    kv_put(&in->conf, "login_state", "0");
    g_instance = in;
    return (jlong) (intptr_t) in;
}

JNIEXPORT void JNICALL MS(destroyInstanceNative)(JNIEnv *env, jclass cls, jlong ptr) {
    emm_instance *in = IN(ptr);
    gateway_drop(env, in, 0);
    if (in->auth_listener) (*env)->DeleteGlobalRef(env, in->auth_listener);
    for (int k = 0; k < LISTEN_KINDS; k++)
        for (int i = 0; i < MAX_LISTENERS; i++)
            if (in->listeners[k][i]) (*env)->DeleteGlobalRef(env, in->listeners[k][i]);
    kv_free(&in->extras);
    kv_free(&in->options);
    kv_free(&in->conf);
    kv_free(&in->policy);
    list_free(&in->white_apps);
    list_free(&in->white_signatures);
    if (g_instance == in) g_instance = NULL;
    free(in);
}

JNIEXPORT jstring JNICALL MS(getSdkVersionNative)(JNIEnv *env, jclass cls, jlong ptr) {
    return new_jstr(env, SDK_VERSION);
}

/* The versions in play, as JSON: the SDK's, and the gateway's once a login has seen it. */
JNIEXPORT jstring JNICALL MS(getVersionConfNative)(JNIEnv *env, jclass cls, jlong ptr) {
    const char *gateway = kv_get(&IN(ptr)->conf, "gateway_version");
    char json[512];
    snprintf(json, sizeof(json), "{\"sdkVersion\":\"%s\",\"mode\":%d,\"gatewayVersion\":\"%.200s\"}",
             SDK_VERSION, IN(ptr)->mode, gateway ? gateway : "");
    return new_jstr(env, json);
}

JNIEXPORT jstring JNICALL MS(getInternalConfNative)(JNIEnv *env, jclass cls, jlong ptr, jstring key) {
    if (ptr == 0 || key == NULL) return NULL;
    char *k = jstr_dup(env, key);
    const char *v = kv_get(&IN(ptr)->conf, k);
    jstring value = new_jstr(env, v ? v : kv_get(&g_device, k));
    free(k);
    return value;
}

JNIEXPORT void JNICALL MS(setOptionsNative)(JNIEnv *env, jclass cls, jlong ptr, jstring key, jstring value) {
    char *k = jstr_dup(env, key), *v = jstr_dup(env, value);
    kv_put(&IN(ptr)->options, k, v);
    free(k);
    free(v);
}

JNIEXPORT jstring JNICALL MS(getOptionsNative)(JNIEnv *env, jclass cls, jlong ptr, jstring key) {
    char *k = jstr_dup(env, key);
    jstring value = new_jstr(env, kv_get(&IN(ptr)->options, k));
    free(k);
    return value;
}

static int set_list(JNIEnv *env, str_list *l, jobjectArray array) {
    int count = array == NULL ? 0 : (*env)->GetArrayLength(env, array);
    char **items = count ? calloc(count, sizeof(char *)) : NULL;
    for (int i = 0; i < count; i++) {
        items[i] = jstr_dup(env, (*env)->GetObjectArrayElement(env, array, i));
        if (items[i] == NULL) items[i] = strdup("");
    }
    list_set(l, items, count);
    return 0;
}

static jobjectArray get_list(JNIEnv *env, const str_list *l) {
    jobjectArray array = (*env)->NewObjectArray(env, l->count, (*env)->FindClass(env, "java/lang/String"), NULL);
    for (int i = 0; i < l->count; i++) (*env)->SetObjectArrayElement(env, array, i, new_jstr(env, l->items[i]));
    return array;
}

JNIEXPORT jint JNICALL MS(setWhiteAppListNative)(JNIEnv *env, jclass cls, jlong ptr, jobjectArray apps) {
    return set_list(env, &IN(ptr)->white_apps, apps);
}

JNIEXPORT jint JNICALL MS(setWhiteSignatureListNative)(JNIEnv *env, jclass cls, jlong ptr, jobjectArray sigs) {
    return set_list(env, &IN(ptr)->white_signatures, sigs);
}

JNIEXPORT jobjectArray JNICALL MS(getWhiteAppListNative)(JNIEnv *env, jclass cls, jlong ptr) {
    return get_list(env, &IN(ptr)->white_apps);
}

JNIEXPORT jobjectArray JNICALL MS(getWhiteSignatureListNative)(JNIEnv *env, jclass cls, jlong ptr) {
    return get_list(env, &IN(ptr)->white_signatures);
}

JNIEXPORT jboolean JNICALL MS(setNetworkWhitelistNative)(JNIEnv *env, jclass cls, jlong ptr, jstring list) {
    char *v = jstr_dup(env, list);
    kv_put(&IN(ptr)->policy, "network_whitelist", v);
    free(v);
    return JNI_TRUE;
}

JNIEXPORT jint JNICALL MS(updatePolicyNative)(JNIEnv *env, jclass cls, jlong ptr, jstring policy) {
    char *v = jstr_dup(env, policy);
    int result = policy_apply(env, IN(ptr), v);
    free(v);
    return result;
}

static jlong add_listener(JNIEnv *env, jlong ptr, int kind, jobject listener) {
    for (int i = 0; i < MAX_LISTENERS; i++) {
        if (IN(ptr)->listeners[kind][i] == NULL) {
            IN(ptr)->listeners[kind][i] = (*env)->NewGlobalRef(env, listener);
            return kind * 1000 + i + 1;
        }
    }
    return 0;
}

static void remove_listener(JNIEnv *env, jlong ptr, jlong handle) {
    int kind = (int) ((handle - 1) / 1000), slot = (int) ((handle - 1) % 1000);
    if (kind < 0 || kind >= LISTEN_KINDS || slot >= MAX_LISTENERS || IN(ptr)->listeners[kind][slot] == NULL) return;
    (*env)->DeleteGlobalRef(env, IN(ptr)->listeners[kind][slot]);
    IN(ptr)->listeners[kind][slot] = NULL;
}

JNIEXPORT jlong JNICALL MS(registerLogoutListenerNative)(JNIEnv *env, jclass cls, jlong ptr, jobject l) {
    jlong handle = add_listener(env, ptr, LISTEN_LOGOUT, l);
    return handle == 0 ? -1 : handle;
}

JNIEXPORT jlong JNICALL MS(registerVersionChangedListenerNative)(JNIEnv *env, jclass cls, jlong ptr, jobject l) {
    return add_listener(env, ptr, LISTEN_VERSION, l);
}

JNIEXPORT jlong JNICALL MS(registerTcpDisconnectedListenerNative)(JNIEnv *env, jclass cls, jlong ptr, jobject l) {
    return add_listener(env, ptr, LISTEN_TCP, l);
}

JNIEXPORT jlong JNICALL MS(registerTunnelListenerNative)(JNIEnv *env, jclass cls, jlong ptr, jobject l) {
    return add_listener(env, ptr, LISTEN_TUNNEL, l);
}

JNIEXPORT void JNICALL MS(unregisterLogoutListenerNative)(JNIEnv *env, jclass cls, jlong ptr, jlong h) {
    remove_listener(env, ptr, h);
}

JNIEXPORT void JNICALL MS(unregisterVersionChangedListenerNative)(JNIEnv *env, jclass cls, jlong ptr, jlong h) {
    remove_listener(env, ptr, h);
}

JNIEXPORT void JNICALL MS(unregisterTcpDisconnectedListenerNative)(JNIEnv *env, jclass cls, jlong ptr, jlong h) {
    remove_listener(env, ptr, h);
}

JNIEXPORT void JNICALL MS(unregisterTunnelListenerNative)(JNIEnv *env, jclass cls, jlong ptr, jlong h) {
    remove_listener(env, ptr, h);
}

JNIEXPORT void JNICALL MS(nativeExitNative)(JNIEnv *env, jclass cls) {
    if (g_instance) gateway_drop(env, g_instance, 0);
}
