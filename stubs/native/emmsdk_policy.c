/*
 * Stand-in for the policy part of the security SDK's native core (libemmsdk): the gateway's EMM policy and its app
 * store list, which the replacement server's seed gives the gateway stand-in (system properties
 * garsadex.gateway.policy, a JSON object, and garsadex.gateway.apps, a JSON array of {appId, packageName, ...,
 * policy}). After a VPN login (with the logged-in user as the watermark's user), and on MobileSecurity.updatePolicy,
 * the policy is kept in the instance and handed to the sandbox's PolicyParser, then SandboxManager tells the started
 * sandbox parts; ConfigManager's natives answer from the kept policy, AppStore's and ShortcutIntentChecker's (an H5
 * app's publish state and OAuth2 settings) from the app list. The JSON is read through org.json on the Java side. Also the lock screens' VPN logout
 * (NativeAuthManager) and the lock the gateway asks for (TicketAuthManager, the seed's ticketLock).
 */
#include <stdlib.h>
#include <string.h>
#include "emmsdk.h"

static jobject json_new(JNIEnv *env, const char *cls_name, const char *text) {
    if (text == NULL || text[0] == '\0') return NULL;
    jclass cls = (*env)->FindClass(env, cls_name);
    jobject obj = (*env)->NewObject(env, cls, (*env)->GetMethodID(env, cls, "<init>", "(Ljava/lang/String;)V"), new_jstr(env, text));
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionClear(env);
        return NULL;
    }
    return obj;
}

/* obj.<method>(key) for JSONObject's opt* getters; NULL for a NULL object. */
static jobject json_opt(JNIEnv *env, jobject obj, const char *method, const char *sig, const char *key) {
    if (obj == NULL) return NULL;
    jmethodID m = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, obj), method, sig);
    return (*env)->CallObjectMethod(env, obj, m, new_jstr(env, key));
}

static jobject json_object(JNIEnv *env, jobject obj, const char *key) {
    return json_opt(env, obj, "optJSONObject", "(Ljava/lang/String;)Lorg/json/JSONObject;", key);
}

static jobject json_array(JNIEnv *env, jobject obj, const char *key) {
    return json_opt(env, obj, "optJSONArray", "(Ljava/lang/String;)Lorg/json/JSONArray;", key);
}

static char *json_string(JNIEnv *env, jobject obj, const char *key) {
    return jstr_dup(env, json_opt(env, obj, "optString", "(Ljava/lang/String;)Ljava/lang/String;", key));
}

static int json_length(JNIEnv *env, jobject array) {
    if (array == NULL) return 0;
    return (*env)->CallIntMethod(env, array, (*env)->GetMethodID(env, (*env)->GetObjectClass(env, array), "length", "()I"));
}

static jobject json_at(JNIEnv *env, jobject array, int i, const char *method, const char *sig) {
    return (*env)->CallObjectMethod(env, array, (*env)->GetMethodID(env, (*env)->GetObjectClass(env, array), method, sig), i);
}

static jobject kept_policy(JNIEnv *env) {
    return g_instance == NULL ? NULL : json_new(env, "org/json/JSONObject", kv_get(&g_instance->policy, "policy"));
}

/* The store app whose field key has this value, or NULL. */
static jobject store_app(JNIEnv *env, const char *key, const char *value) {
    char *text = system_property(env, "garsadex.gateway.apps");
    jobject apps = json_new(env, "org/json/JSONArray", text);
    free(text);
    for (int i = 0; i < json_length(env, apps); i++) {
        jobject app = json_at(env, apps, i, "optJSONObject", "(I)Lorg/json/JSONObject;");
        char *v = json_string(env, app, key);
        int match = v != NULL && value != NULL && strcmp(v, value) == 0;
        free(v);
        if (match) return app;
    }
    return NULL;
}

/* Keeps the policy and applies it: PolicyParser.parseEmmPolicy(policy, true), then SandboxManager.onConfigUpdated().
 * A policy the parser fails on (it throws when a section is missing) is logged and reported as -1, so a login goes on. */
int policy_apply(JNIEnv *env, emm_instance *in, const char *policy) {
    kv_put(&in->policy, "policy", policy);
    jclass parser = (*env)->FindClass(env, "com/garsadex/sandbox/policyparse/PolicyParser");
    jobject instance = (*env)->CallStaticObjectMethod(env, parser,
            (*env)->GetStaticMethodID(env, parser, "getInstance", "()Lcom/garsadex/sandbox/policyparse/PolicyParser;"));
    (*env)->CallVoidMethod(env, instance, (*env)->GetMethodID(env, parser, "parseEmmPolicy", "(Ljava/lang/String;Z)V"),
                           new_jstr(env, policy), JNI_TRUE);
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionDescribe(env);
        (*env)->ExceptionClear(env);
        return -1;
    }
    jclass sandbox = (*env)->FindClass(env, "com/garsadex/sandbox/SandboxManager");
    (*env)->CallStaticVoidMethod(env, sandbox, (*env)->GetStaticMethodID(env, sandbox, "onConfigUpdated", "()V"));
    return 0;
}

/* After a login: the gateway hands over the policy its seed holds, if any, with the logged-in user as its watermark's
 * user (waterMark.settings.waterMarkUserName). */
void policy_deliver(JNIEnv *env, emm_instance *in) {
    char *text = system_property(env, "garsadex.gateway.policy");
    jobject policy = json_new(env, "org/json/JSONObject", text);
    jobject settings = json_object(env, json_object(env, policy, "waterMark"), "settings");
    if (settings != NULL) {
        (*env)->CallObjectMethod(env, settings, (*env)->GetMethodID(env, (*env)->GetObjectClass(env, settings), "put",
                                 "(Ljava/lang/String;Ljava/lang/Object;)Lorg/json/JSONObject;"),
                                 new_jstr(env, "waterMarkUserName"), new_jstr(env, kv_get(&in->conf, "user")));
    }
    if (policy != NULL) {
        char *delivered = jstr_dup(env, (*env)->CallObjectMethod(env, policy,
                (*env)->GetMethodID(env, (*env)->GetObjectClass(env, policy), "toString", "()Ljava/lang/String;")));
        policy_apply(env, in, delivered);
        free(delivered);
    }
    free(text);
}

#define CM(name) Java_com_garsadex_sandbox_business_ConfigManager_##name

/* The policy the gateway gives the store app with this id, "" when it has none. */
JNIEXPORT jstring JNICALL CM(getEmmPolicy)(JNIEnv *env, jclass cls, jstring appId) {
    char *id = jstr_dup(env, appId);
    jobject app = store_app(env, "appId", id);
    free(id);
    jobject policy = json_object(env, app, "policy");
    if (policy == NULL) return new_jstr(env, "");
    return (*env)->CallObjectMethod(env, policy, (*env)->GetMethodID(env, (*env)->GetObjectClass(env, policy), "toString", "()Ljava/lang/String;"));
}

/* The secure apps: the white list the app set (setWhiteAppList) and the store's apps, by id and package name. */
JNIEXPORT jobject JNICALL CM(getEmmWhiteAppList)(JNIEnv *env, jclass cls) {
    jobject list = white_app_list(env);
    jmethodID add = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, list), "add", "(Ljava/lang/Object;)Z");
    char *text = system_property(env, "garsadex.gateway.apps");
    jobject apps = json_new(env, "org/json/JSONArray", text);
    free(text);
    for (int i = 0; i < json_length(env, apps); i++) {
        jobject app = json_at(env, apps, i, "optJSONObject", "(I)Lorg/json/JSONObject;");
        const char *keys[] = {"appId", "packageName"};
        for (int k = 0; k < 2; k++) {
            char *v = json_string(env, app, keys[k]);
            if (v != NULL && v[0] != '\0') (*env)->CallBooleanMethod(env, list, add, new_jstr(env, v));
            free(v);
        }
    }
    return list;
}

JNIEXPORT jboolean JNICALL CM(getFileIsolationEnableStatus)(JNIEnv *env, jclass cls) {
    char *on = json_string(env, json_object(env, kept_policy(env), "fileIsolation"), "on-off");
    jboolean result = on != NULL && strcmp(on, "on") == 0;
    free(on);
    return result;
}

/* {"whiteRules":[...]} from the policy's fileIsolation settings. */
JNIEXPORT jstring JNICALL CM(getFileIsolationExtra)(JNIEnv *env, jclass cls) {
    jobject rules = json_array(env, json_object(env, json_object(env, kept_policy(env), "fileIsolation"), "settings"), "whiteRules");
    jobject extra = json_new(env, "org/json/JSONObject", "{}");
    if (rules != NULL) {
        (*env)->CallObjectMethod(env, extra, (*env)->GetMethodID(env, (*env)->GetObjectClass(env, extra), "put",
                                 "(Ljava/lang/String;Ljava/lang/Object;)Lorg/json/JSONObject;"), new_jstr(env, "whiteRules"), rules);
    }
    return (*env)->CallObjectMethod(env, extra, (*env)->GetMethodID(env, (*env)->GetObjectClass(env, extra), "toString", "()Ljava/lang/String;"));
}

JNIEXPORT jstring JNICALL Java_com_garsadex_sdk_appstore_AppStore_getAppIdByPackageName(JNIEnv *env, jobject self, jstring packageName) {
    char *name = jstr_dup(env, packageName);
    jobject app = store_app(env, "packageName", name);
    free(name);
    if (app == NULL) return NULL;
    char *id = json_string(env, app, "appId");
    jstring result = new_jstr(env, id);
    free(id);
    return result;
}

/* The lock screens' logout (forgotten pattern, switch user): ends the gateway session; without keepUser the user
 * name typed for the login is forgotten too. */
JNIEXPORT void JNICALL Java_com_garsadex_sdk_nativeauth_NativeAuthManager_performLogoutVpn(JNIEnv *env, jobject self, jboolean keepUser, jboolean relogin) {
    if (g_instance == NULL) return;
    gateway_drop(env, g_instance, 0);
    if (!keepUser) kv_put(&g_instance->conf, "auth_user", NULL);
}

/* The lock the gateway asks for after a login (TicketAuthManager.TicketConfig's code): the seed's ticketLock, else 0
 * (no lock). */
JNIEXPORT jint JNICALL Java_com_garsadex_sdk_nativeauth_util_TicketAuthManager_nativeGetTicketLockConfig(JNIEnv *env, jclass cls) {
    char *code = system_property(env, "garsadex.gateway.ticketLock");
    int result = code == NULL ? 0 : atoi(code);
    free(code);
    return result;
}

#define SIC(name) Java_com_garsadex_sandbox_business_share_shortcututils_ShortcutIntentChecker_##name

/* An H5 app of the store: 0 published, 1 not published, -1 not in the store. */
JNIEXPORT jint JNICALL SIC(nativeGetH5AppState)(JNIEnv *env, jclass cls, jstring appId) {
    char *id = jstr_dup(env, appId);
    jobject app = store_app(env, "appId", id);
    free(id);
    if (app == NULL) return -1;
    char *published = json_string(env, app, "published");
    int state = published != NULL && strcmp(published, "false") == 0 ? 1 : 0;
    free(published);
    return state;
}

/* The store app's OAuth2 settings ({"token_url", "post": {name: value}}) as OAuth2Info's bundle; null without. */
JNIEXPORT jobject JNICALL SIC(nativeGetOAuth2Info)(JNIEnv *env, jclass cls, jstring appId) {
    char *id = jstr_dup(env, appId);
    jobject oauth2 = json_object(env, store_app(env, "appId", id), "oauth2");
    free(id);
    if (oauth2 == NULL) return NULL;
    jclass bundle_cls = (*env)->FindClass(env, "android/os/Bundle");
    jmethodID init = (*env)->GetMethodID(env, bundle_cls, "<init>", "()V");
    jmethodID put = (*env)->GetMethodID(env, bundle_cls, "putString", "(Ljava/lang/String;Ljava/lang/String;)V");
    jobject bundle = (*env)->NewObject(env, bundle_cls, init), post = (*env)->NewObject(env, bundle_cls, init);
    jobject fields = json_object(env, oauth2, "post");
    jobject names = fields == NULL ? NULL : (*env)->CallObjectMethod(env, fields,
            (*env)->GetMethodID(env, (*env)->GetObjectClass(env, fields), "names", "()Lorg/json/JSONArray;"));
    for (int i = 0; i < json_length(env, names); i++) {
        jstring name = json_at(env, names, i, "optString", "(I)Ljava/lang/String;");
        char *key = jstr_dup(env, name), *value = json_string(env, fields, key);
        (*env)->CallVoidMethod(env, post, put, name, new_jstr(env, value));
        free(key);
        free(value);
    }
    char *token_url = json_string(env, oauth2, "token_url");
    (*env)->CallVoidMethod(env, bundle, (*env)->GetMethodID(env, bundle_cls, "putBoolean", "(Ljava/lang/String;Z)V"),
                           new_jstr(env, "enable"), JNI_TRUE);
    (*env)->CallVoidMethod(env, bundle, put, new_jstr(env, "token_url"), new_jstr(env, token_url));
    (*env)->CallVoidMethod(env, bundle, (*env)->GetMethodID(env, bundle_cls, "putBundle", "(Ljava/lang/String;Landroid/os/Bundle;)V"),
                           new_jstr(env, "h5_oauth2_post_data"), post);
    free(token_url);
    return bundle;
}
