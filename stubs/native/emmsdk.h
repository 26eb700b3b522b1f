/*
 * Stand-in for the security SDK's native core (libemmsdk), shared by the emmsdk_*.c files: the state one SDK
 * instance keeps and the JNI helpers. The vendor's core and its VPN gateway can't be had; this keeps the state the
 * Java side asks for in plain tables, and emmsdk_gateway.c stands in for the gateway.
 *
 * State layout: every value the Java side reads back by name (internal configuration such as login_state, options,
 * init extras, a policy) is a string in a key/value table of the instance; lists of strings and listener slots sit
 * beside them. A new kind of state is one more table or list here.
 */
#ifndef EMMSDK_H
#define EMMSDK_H

#include <jni.h>

#define MAX_LISTENERS 16

typedef struct {
    int count;
    char **keys;
    char **values;
} kv_table;

typedef struct {
    int count;
    char **items;
} str_list;

/* Listener kinds: one slot array each; a handle is kind * 1000 + slot + 1. */
enum { LISTEN_LOGOUT, LISTEN_VERSION, LISTEN_TCP, LISTEN_TUNNEL, LISTEN_KINDS };

/* Auth states as the Java side's SFAuthStatus numbers them. */
enum { AUTH_NONE = 0, AUTH_AUTHING = 1, AUTH_SECONDARY = 2, AUTH_OK = 3 };

typedef struct {
    int mode;
    int flags;
    int auth_status;
    kv_table extras;      /* init extras */
    kv_table options;     /* SDK options (JSON texts) */
    kv_table conf;        /* internal configuration: login_state, user, selectLine, gateway_version, ... */
    kv_table policy;      /* policy texts, by name ("policy" is the last updatePolicy text) */
    str_list white_apps;
    str_list white_signatures;
    jobject auth_listener;
    jobject listeners[LISTEN_KINDS][MAX_LISTENERS];
} emm_instance;

/* The instance of the last createInstanceNative, for natives that get no pointer. */
extern emm_instance *g_instance;

/* kv tables and lists */
const char *kv_get(const kv_table *t, const char *key);
void kv_put(kv_table *t, const char *key, const char *value);
void kv_free(kv_table *t);
void list_set(str_list *l, char **items, int count);
void list_free(str_list *l);
/* The white app list (setWhiteAppList) of the last instance as a java.util.ArrayList, empty without an instance. */
jobject white_app_list(JNIEnv *env);
/* Copies the host of host[:port] (after an optional scheme, before any path) into host; returns what follows it
 * (":port...", "/..." or ""), or NULL when there is no host or it does not fit. */
const char *url_host(const char *url, char *host, size_t size);

/* JNI helpers */
char *jstr_dup(JNIEnv *env, jstring s);                 /* malloc'd copy, NULL for null */
jstring new_jstr(JNIEnv *env, const char *s);           /* NULL for NULL */
char *map_get(JNIEnv *env, jobject map, const char *key);
void map_to_kv(JNIEnv *env, jobject map, kv_table *t);
char *system_property(JNIEnv *env, const char *key);
void set_system_property(JNIEnv *env, const char *key, const char *value);
jobject new_message(JNIEnv *env, int code, const char *text);
/* Calls the method of every listener of a kind; args as for CallVoidMethodV. */
void notify_listeners(JNIEnv *env, emm_instance *in, int kind, const char *method, const char *sig, ...);

/* Device-wide values (network state, foreground), read by getInternalConf after the instance's conf. */
extern kv_table g_device;

/* gateway session (emmsdk_gateway.c) and what a session starts and ends on the device side (emmsdk_device.c) */
void gateway_drop(JNIEnv *env, emm_instance *in, int tcp_lost);
void device_session_start(JNIEnv *env, emm_instance *in);
void device_session_end(JNIEnv *env);
/* the tunnel a session opens and closes (emmsdk_tunnel.c) */
void tunnel_session_start(JNIEnv *env, emm_instance *in);
void tunnel_session_end(JNIEnv *env, emm_instance *in);

/* the gateway's policy (emmsdk_policy.c) */
int policy_apply(JNIEnv *env, emm_instance *in, const char *policy);
void policy_deliver(JNIEnv *env, emm_instance *in);

#endif
