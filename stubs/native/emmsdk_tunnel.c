/*
 * Stand-in for the security SDK's native core (libemmsdk), tunnel side. After a VPN login the gateway's resource list
 * (the Rc XML of the replacement server's seed, property garsadex.gateway.rc) goes to VpnServiceManager.initRclistXml;
 * when the gateway gives the account a virtual address (garsadex.gateway.virtual_ip) the core has the tunnel service
 * started and, once the VPN permission is there, the tunnel opened; a logout closes it. The answers VpnServiceManager
 * asks the core for come from the session: the gateway's address (the login address's host, resolved), the mode
 * (isolation when the SDK runs with the sandbox), the white app list, and the gateway's line setting
 * (garsadex.gateway.line, "1" = all traffic through the tunnel). The packet relay behind the tun is not stood in for.
 */
#include <arpa/inet.h>
#include <netdb.h>
#include <netinet/in.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>
#include <sys/socket.h>
#include "emmsdk.h"

#define VSM "com/garsadex/vpn/business/VpnServiceManager"
/* VpnServiceManager's message codes */
#define UPDATE_VIRTUAL_IP 0x111
#define OPEN_TUNNEL 0x112
#define CLOSE_TUNNEL 0x113
#define START_TUNNEL_SERVICE 0x114

static jobject manager(JNIEnv *env, jclass *cls) {
    *cls = (*env)->FindClass(env, VSM);
    return (*env)->CallStaticObjectMethod(env, *cls, (*env)->GetStaticMethodID(env, *cls, "getInstance", "()L" VSM ";"));
}

static void send_message(JNIEnv *env, int what, jobject obj) {
    jclass cls;
    jobject m = manager(env, &cls);
    (*env)->CallVoidMethod(env, m, (*env)->GetMethodID(env, cls, "sendMessage", "(ILjava/lang/Object;)V"), what, obj);
}

static jobject boxed(JNIEnv *env, jboolean value) {
    jclass cls = (*env)->FindClass(env, "java/lang/Boolean");
    return (*env)->CallStaticObjectMethod(env, cls, (*env)->GetStaticMethodID(env, cls, "valueOf", "(Z)Ljava/lang/Boolean;"), value);
}

static int online(void) {
    const char *state = g_instance ? kv_get(&g_instance->conf, "login_state") : NULL;
    return state != NULL && strcmp(state, "2") == 0;
}

void tunnel_session_start(JNIEnv *env, emm_instance *in) {
    char *rc = system_property(env, "garsadex.gateway.rc"), *ip = system_property(env, "garsadex.gateway.virtual_ip");
    char *line = system_property(env, "garsadex.gateway.line");
    kv_put(&in->conf, "vpn_line", line);
    if (rc != NULL && rc[0] != '\0') {
        jclass cls;
        jobject m = manager(env, &cls);
        (*env)->CallVoidMethod(env, m, (*env)->GetMethodID(env, cls, "initRclistXml", "(Ljava/lang/String;)V"), new_jstr(env, rc));
    }
    if (ip != NULL && ip[0] != '\0' && !(*env)->ExceptionCheck(env)) {
        kv_put(&in->conf, "virtual_ip", ip);
        send_message(env, UPDATE_VIRTUAL_IP, new_jstr(env, ip));
        send_message(env, START_TUNNEL_SERVICE, NULL);
    }
    free(rc);
    free(ip);
    free(line);
}

/* Closes the tunnel, and releases a tunnel start still waiting for the service or the permission: its session is over. */
void tunnel_session_end(JNIEnv *env, emm_instance *in) {
    if (kv_get(&in->conf, "virtual_ip") == NULL) return;
    kv_put(&in->conf, "virtual_ip", NULL);
    jclass cls;
    jobject m = manager(env, &cls);
    const char *locks[] = {"mLock", "mPermissionLock"};
    for (int i = 0; i < 2; i++) {
        jobject lock = (*env)->GetObjectField(env, m, (*env)->GetFieldID(env, cls, locks[i], "Ljava/lang/Object;"));
        (*env)->MonitorEnter(env, lock);
        (*env)->CallVoidMethod(env, lock, (*env)->GetMethodID(env, (*env)->FindClass(env, "java/lang/Object"), "notifyAll", "()V"));
        (*env)->MonitorExit(env, lock);
    }
    send_message(env, CLOSE_TUNNEL, boxed(env, JNI_TRUE));
}

#define VS(name) Java_com_garsadex_vpn_business_VpnServiceManager_##name

/* The gateway's IPv4 address: the host of the login address, resolved when it is a name; null when it resolves to none. */
JNIEXPORT jstring JNICALL VS(getVpnHost)(JNIEnv *env, jobject self) {
    const char *url = g_instance ? kv_get(&g_instance->conf, "auth_url") : NULL;
    char host[256], ip[INET_ADDRSTRLEN];
    struct addrinfo hints = {0}, *res;
    hints.ai_family = AF_INET;
    if (url == NULL || url_host(url, host, sizeof(host)) == NULL || getaddrinfo(host, NULL, &hints, &res) != 0) return NULL;
    const char *text = inet_ntop(AF_INET, &((struct sockaddr_in *) res->ai_addr)->sin_addr, ip, sizeof(ip));
    freeaddrinfo(res);
    return new_jstr(env, text);
}

JNIEXPORT jboolean JNICALL VS(isVpnLineEnable)(JNIEnv *env, jobject self) {
    const char *line = g_instance ? kv_get(&g_instance->conf, "vpn_line") : NULL;
    return line != NULL && strcmp(line, "1") == 0;
}

JNIEXPORT jboolean JNICALL VS(isIsolationEnable)(JNIEnv *env, jobject self) {
    return g_instance != NULL && (g_instance->mode & 2) != 0;
}

JNIEXPORT jobject JNICALL VS(getWhiteAppList)(JNIEnv *env, jobject self) {
    return white_app_list(env);
}

/* The service runs and may protect sockets: the core would protect its gateway connection here (it has none). */
JNIEXPORT void JNICALL VS(notifyCallProtect)(JNIEnv *env, jobject self) {
    if (g_instance != NULL) kv_put(&g_instance->conf, "tunnel_protect", online() ? "1" : "0");
}

JNIEXPORT void JNICALL VS(notifyPermissionOk)(JNIEnv *env, jobject self, jboolean ok) {
    if (g_instance == NULL) return;
    kv_put(&g_instance->conf, "vpn_permission", ok ? "1" : "0");
    if (ok && online() && kv_get(&g_instance->conf, "virtual_ip") != NULL) send_message(env, OPEN_TUNNEL, boxed(env, JNI_FALSE));
}
