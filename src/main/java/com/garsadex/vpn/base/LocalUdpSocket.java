/*
 * A JNI bridge to native datagram sockets that are addressed by name, with descriptors passed
 * around as plain ints. Callers treat a negative result, such as a negative fd from createServer,
 * as failure.
 */
package com.garsadex.vpn.base;

import java.io.IOException;

public class LocalUdpSocket {

    public static native int createServer(String socketName) throws IOException;

    public static native int createClient() throws IOException;

    public static native int setBlock(int fd) throws IOException;

    public static native int setNonblock(int fd) throws IOException;

    public static native int recvFrom(int fd, byte[] buffer, int recvLength) throws IOException;

    public static native int sendTo(int fd, String socketName, byte[] buffer, int length) throws IOException;

    public static native void close(int fd) throws IOException;

}
