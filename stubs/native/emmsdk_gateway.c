/*
 * Stand-in for the VPN gateway that the security SDK's native core (libemmsdk) logs in to. The real gateway can't be
 * had; its accounts are what the replacement office server's seed names (seed-auth.json, table vpn_gateway), handed
 * over as system properties when the server starts: garsadex.gateway.user and .password (the one VPN account),
 * .sms (when set, the gateway asks for this SMS code as a second factor) and .version (the gateway's version). A login
 * address that names no host (":443") reaches no gateway.
 * Results reach the Java listeners the way MobileSecurity expects them, on the calling thread.
 */
#include <errno.h>
#include <fcntl.h>
#include <netdb.h>
#include <poll.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>
#include <sys/socket.h>
#include <unistd.h>
#include "emmsdk.h"

#define IN(ptr) ((emm_instance *) (intptr_t) (ptr))
#define MS(name) Java_com_garsadex_sdk_Internal_MobileSecurity_##name
#define MSG_SIG "Lcom/garsadex/sdk/base/SFBaseMessage;"
#define TYPE_SIG "Lcom/garsadex/sdk/base/SFAuthType;"

static jobject auth_type(JNIEnv *env, const char *name) {
    jclass cls = (*env)->FindClass(env, "com/garsadex/sdk/base/SFAuthType");
    return (*env)->GetStaticObjectField(env, cls, (*env)->GetStaticFieldID(env, cls, name, TYPE_SIG));
}

static jmethodID method(JNIEnv *env, jobject obj, const char *name, const char *sig) {
    return (*env)->GetMethodID(env, (*env)->GetObjectClass(env, obj), name, sig);
}

static void auth_failed(JNIEnv *env, emm_instance *in, const char *type, int code, const char *text) {
    if (in->auth_listener == NULL) return;
    (*env)->CallVoidMethod(env, in->auth_listener, method(env, in->auth_listener, "onAuthFailed", "(" TYPE_SIG MSG_SIG ")V"),
                           auth_type(env, type), new_message(env, code, text));
}

static int equal(const char *a, const char *b) {
    return a != NULL && b != NULL && strcmp(a, b) == 0;
}

static void auth_success(JNIEnv *env, emm_instance *in) {
    jobject msg = new_message(env, 0, "认证成功");
    jobject l = in->auth_listener;
    if (l != NULL && !(*env)->CallBooleanMethod(env, l, method(env, l, "onAuthSuccessPre", "(" MSG_SIG ")Z"), msg)) {
        in->auth_status = AUTH_NONE;
        return;
    }
    if ((*env)->ExceptionCheck(env)) return;
    in->auth_status = AUTH_OK;
    kv_put(&in->conf, "login_state", "2");
    kv_put(&in->conf, "user", kv_get(&in->conf, "auth_user"));
    kv_put(&in->conf, "isLocal", "1");
    kv_put(&in->conf, "chg_pwd_enable", "1");
    char *version = system_property(env, "garsadex.gateway.version");
    const char *known = kv_get(&in->conf, "gateway_version");
    if (version != NULL && known != NULL && strcmp(known, version) != 0) {
        char *old = strdup(known);
        kv_put(&in->conf, "gateway_version", version);
        notify_listeners(env, in, LISTEN_VERSION, "onVersionChanged", "(Ljava/lang/String;Ljava/lang/String;)V",
                         new_jstr(env, old), new_jstr(env, version));
        free(old);
    } else if (version != NULL) {
        kv_put(&in->conf, "gateway_version", version);
    }
    free(version);
    device_session_start(env, in);
    tunnel_session_start(env, in);
    policy_deliver(env, in);
    if (l != NULL && !(*env)->ExceptionCheck(env))
        (*env)->CallVoidMethod(env, l, method(env, l, "onAuthSuccess", "(" MSG_SIG ")V"), msg);
}

/* Ends the session: a logout (logout listeners) or a lost connection (TCP listeners). */
void gateway_drop(JNIEnv *env, emm_instance *in, int tcp_lost) {
    int was_online = equal(kv_get(&in->conf, "login_state"), "2");
    in->auth_status = AUTH_NONE;
    kv_put(&in->conf, "login_state", "0");
    kv_put(&in->conf, "user", NULL);
    if (!was_online) return;
    /* A listener's exception waits until the session is wound down. */
    jthrowable pending = (*env)->ExceptionOccurred(env);
    if (pending) (*env)->ExceptionClear(env);
    device_session_end(env);
    tunnel_session_end(env, in);
    if (pending) {
        (*env)->Throw(env, pending);
        return;
    }
    if (tcp_lost) {
        notify_listeners(env, in, LISTEN_TCP, "onTcpServerDisconnected", "(" MSG_SIG ")V", new_message(env, 1, "与VPN网关的连接已断开"));
    } else {
        notify_listeners(env, in, LISTEN_LOGOUT, "onLogout", "(" MSG_SIG ")V", new_message(env, 0, "已注销"));
    }
}

JNIEXPORT jlong JNICALL MS(setAuthListenerNative)(JNIEnv *env, jclass cls, jlong ptr, jobject listener) {
    emm_instance *in = IN(ptr);
    if (in->auth_listener) (*env)->DeleteGlobalRef(env, in->auth_listener);
    in->auth_listener = listener ? (*env)->NewGlobalRef(env, listener) : NULL;
    return 1;
}

JNIEXPORT jint JNICALL MS(startPrimaryAuthNative)(JNIEnv *env, jclass cls, jlong ptr, jstring url, jstring path, jobject params) {
    emm_instance *in = IN(ptr);
    char *p = jstr_dup(env, path);
    int password_auth = equal(p, "/por/login_psw.csp");
    free(p);
    if (!password_auth) {
        auth_failed(env, in, "AUTH_TYPE_UNKNOWN", 2, "VPN网关不支持此认证方式");
        return 0;
    }
    char *user = map_get(env, params, "svpn_name"), *password = map_get(env, params, "svpn_password");
    char *gw_user = system_property(env, "garsadex.gateway.user");
    char *gw_password = system_property(env, "garsadex.gateway.password");
    char *sms = system_property(env, "garsadex.gateway.sms");
    char *address = jstr_dup(env, url), host[256];
    int has_host = address != NULL && url_host(address, host, sizeof(host)) != NULL;
    in->auth_status = AUTH_AUTHING;
    kv_put(&in->conf, "auth_user", user);
    kv_put(&in->conf, "auth_url", address);
    free(address);
    if (gw_user == NULL || !has_host) {
        in->auth_status = AUTH_NONE;
        auth_failed(env, in, "AUTH_TYPE_PASSWORD", 3, "无法连接VPN网关");
    } else if (!equal(user, gw_user) || !equal(password, gw_password)) {
        in->auth_status = AUTH_NONE;
        auth_failed(env, in, "AUTH_TYPE_PASSWORD", 1, "VPN用户名或密码错误");
    } else if (sms != NULL && sms[0] != '\0') {
        in->auth_status = AUTH_SECONDARY;
        if (in->auth_listener != NULL)
            (*env)->CallVoidMethod(env, in->auth_listener, method(env, in->auth_listener, "onAuthProgress", "(" TYPE_SIG MSG_SIG ")V"),
                                   auth_type(env, "AUTH_TYPE_SMS"), new_message(env, 0, "请输入短信验证码"));
    } else {
        auth_success(env, in);
    }
    free(user);
    free(password);
    free(gw_user);
    free(gw_password);
    free(sms);
    return 0;
}

/* The second factor the gateway asked for: the SMS code of the seed (type 2, key svpn_inputsms). */
JNIEXPORT jint JNICALL MS(doSecondaryAuthNative)(JNIEnv *env, jclass cls, jlong ptr, jint type, jobject params) {
    emm_instance *in = IN(ptr);
    if (in->auth_status != AUTH_SECONDARY || type != 2) return -1;
    char *code = map_get(env, params, "svpn_inputsms"), *sms = system_property(env, "garsadex.gateway.sms");
    if (equal(code, sms)) {
        auth_success(env, in);
    } else {
        auth_failed(env, in, "AUTH_TYPE_SMS", 4, "短信验证码错误");
    }
    free(code);
    free(sms);
    return 0;
}

JNIEXPORT jint JNICALL MS(regetSmsCodeNative)(JNIEnv *env, jclass cls, jlong ptr, jobject listener) {
    if (listener == NULL) return -1;
    int waiting = IN(ptr)->auth_status == AUTH_SECONDARY;
    (*env)->CallVoidMethod(env, listener, method(env, listener, "onRegetSmsCode", "(Z" MSG_SIG ")V"), (jboolean) waiting,
                           new_message(env, waiting ? 0 : 5, waiting ? "短信验证码已重新发送" : "当前无需短信验证"));
    return 0;
}

JNIEXPORT jint JNICALL MS(getAuthStatusNative)(JNIEnv *env, jclass cls, jlong ptr) {
    return IN(ptr)->auth_status;
}

JNIEXPORT void JNICALL MS(cancelNative)(JNIEnv *env, jclass cls, jlong ptr) {
    if (IN(ptr)->auth_status != AUTH_OK) IN(ptr)->auth_status = AUTH_NONE;
}

JNIEXPORT void JNICALL MS(logoutNative)(JNIEnv *env, jclass cls, jlong ptr) {
    gateway_drop(env, IN(ptr), 0);
}

/* Changes the logged-in user's password at the gateway (the account the seed handed over). */
JNIEXPORT jint JNICALL MS(resetPasswordNative)(JNIEnv *env, jclass cls, jlong ptr, jstring oldPwd, jstring newPwd, jobject listener) {
    char *old = jstr_dup(env, oldPwd), *new = jstr_dup(env, newPwd), *current = system_property(env, "garsadex.gateway.password");
    const char *error = NULL;
    if (IN(ptr)->auth_status != AUTH_OK) error = "未登录VPN";
    else if (!equal(old, current)) error = "原密码错误";
    else if (new == NULL || new[0] == '\0' || equal(new, old)) error = "新密码不能为空或与原密码相同";
    else set_system_property(env, "garsadex.gateway.password", new);
    if (listener != NULL) {
        if (error == NULL) (*env)->CallVoidMethod(env, listener, method(env, listener, "onResetPasswordSuccess", "()V"));
        else (*env)->CallVoidMethod(env, listener, method(env, listener, "onResetPasswordFailed", "(" MSG_SIG ")V"), new_message(env, 6, error));
    }
    free(old);
    free(new);
    free(current);
    return 0;
}

/* Whether host[:port] (after an optional scheme, before any path) accepts a TCP connection within two seconds. */
static int reachable(const char *address) {
    char host[256], port[16] = "443";
    const char *rest = url_host(address, host, sizeof(host));
    if (rest == NULL) return 0;
    if (rest[0] == ':') {
        size_t m = strcspn(rest + 1, "/");
        if (m == 0 || m >= sizeof(port)) return 0;
        memcpy(port, rest + 1, m);
        port[m] = '\0';
    }
    struct addrinfo hints = {0}, *res;
    hints.ai_socktype = SOCK_STREAM;
    if (getaddrinfo(host, port, &hints, &res) != 0) return 0;
    int ok = 0;
    int fd = socket(res->ai_family, SOCK_STREAM, 0);
    if (fd >= 0) {
        fcntl(fd, F_SETFL, O_NONBLOCK);
        if (connect(fd, res->ai_addr, res->ai_addrlen) == 0) {
            ok = 1;
        } else if (errno == EINPROGRESS) {
            struct pollfd pfd = {fd, POLLOUT, 0};
            int err = 0;
            socklen_t len = sizeof(err);
            ok = poll(&pfd, 1, 2000) == 1 && getsockopt(fd, SOL_SOCKET, SO_ERROR, &err, &len) == 0 && err == 0;
        }
        close(fd);
    }
    freeaddrinfo(res);
    return ok;
}

/* Picks the first of the addresses (separated by ';' or ',') that answers, keeps it as selectLine and reports it. */
JNIEXPORT void JNICALL MS(startSelectLineNative)(JNIEnv *env, jclass cls, jlong ptr, jstring addresses, jobject listener) {
    char *list = jstr_dup(env, addresses), *save = NULL, *picked = NULL;
    for (char *a = strtok_r(list, ";,", &save); a != NULL && picked == NULL; a = strtok_r(NULL, ";,", &save)) {
        if (reachable(a)) picked = a;
    }
    if (picked != NULL && ptr != 0) kv_put(&IN(ptr)->conf, "selectLine", picked);
    (*env)->CallVoidMethod(env, listener, method(env, listener, "onSelectLineResult", "(ILjava/lang/String;)V"),
                           picked ? 0 : 7, new_jstr(env, picked ? picked : ""));
    free(list);
}
