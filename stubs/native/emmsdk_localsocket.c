/*
 * Stand-in for the security SDK's native core (libemmsdk): LocalUdpSocket, the local datagram sockets (Unix domain,
 * by path) between TunDataProcessor and the core's packet processing. Failures throw IOException, as declared.
 */
#include <errno.h>
#include <fcntl.h>
#include <string.h>
#include <sys/socket.h>
#include <sys/un.h>
#include <unistd.h>
#include "emmsdk.h"

#define LS(name) Java_com_garsadex_vpn_base_LocalUdpSocket_##name

static jint fail(JNIEnv *env) {
    (*env)->ThrowNew(env, (*env)->FindClass(env, "java/io/IOException"), strerror(errno));
    return -1;
}

static int address(JNIEnv *env, jstring path, struct sockaddr_un *addr) {
    const char *p = (*env)->GetStringUTFChars(env, path, NULL);
    memset(addr, 0, sizeof(*addr));
    addr->sun_family = AF_UNIX;
    strncpy(addr->sun_path, p, sizeof(addr->sun_path) - 1);
    (*env)->ReleaseStringUTFChars(env, path, p);
    return sizeof(*addr);
}

JNIEXPORT jint JNICALL LS(createServer)(JNIEnv *env, jclass cls, jstring path) {
    struct sockaddr_un addr;
    int len = address(env, path, &addr);
    int fd = socket(AF_UNIX, SOCK_DGRAM, 0);
    if (fd < 0) return fail(env);
    unlink(addr.sun_path);
    if (bind(fd, (struct sockaddr *) &addr, len) != 0) {
        close(fd);
        return fail(env);
    }
    return fd;
}

static jint set_blocking(JNIEnv *env, int fd, int block) {
    int flags = fcntl(fd, F_GETFL);
    if (flags < 0 || fcntl(fd, F_SETFL, block ? flags & ~O_NONBLOCK : flags | O_NONBLOCK) < 0) return fail(env);
    return 0;
}

JNIEXPORT jint JNICALL LS(setBlock)(JNIEnv *env, jclass cls, jint fd) {
    return set_blocking(env, fd, 1);
}

JNIEXPORT jint JNICALL LS(setNonblock)(JNIEnv *env, jclass cls, jint fd) {
    return set_blocking(env, fd, 0);
}

JNIEXPORT jint JNICALL LS(recvFrom)(JNIEnv *env, jclass cls, jint fd, jbyteArray buffer, jint length) {
    jbyte *buf = (*env)->GetByteArrayElements(env, buffer, NULL);
    ssize_t n = recv(fd, buf, length, 0);
    (*env)->ReleaseByteArrayElements(env, buffer, buf, n > 0 ? 0 : JNI_ABORT);
    if (n < 0 && errno != EAGAIN && errno != EWOULDBLOCK) return fail(env);
    return n < 0 ? 0 : (jint) n;
}

JNIEXPORT jint JNICALL LS(sendTo)(JNIEnv *env, jclass cls, jint fd, jstring path, jbyteArray buffer, jint length) {
    struct sockaddr_un addr;
    int len = address(env, path, &addr);
    jbyte *buf = (*env)->GetByteArrayElements(env, buffer, NULL);
    ssize_t n = sendto(fd, buf, length, 0, (struct sockaddr *) &addr, len);
    (*env)->ReleaseByteArrayElements(env, buffer, buf, JNI_ABORT);
    return n < 0 ? fail(env) : (jint) n;
}

/* A descriptor that was never opened (0 or less) is left alone. */
JNIEXPORT void JNICALL LS(close)(JNIEnv *env, jclass cls, jint fd) {
    if (fd > 0 && close(fd) != 0) fail(env);
}
