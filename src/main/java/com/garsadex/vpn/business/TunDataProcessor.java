/*
 * Relays raw IP packets between the VPN tun descriptor and a native processing module over local
 * datagram sockets. submitTask builds two socket paths under the local data storage directory and
 * binds a server socket to the receive path. It then wraps the tun descriptor in file streams and
 * starts two pool threads: one reads packets from tun and sends them to the send path, and the
 * other receives from the socket and writes into tun. shutDown stops the pool and closes the
 * socket and both streams. Each submitTask replaces the fd, streams and pool held by the
 * singleton.
 */
package com.garsadex.vpn.business;

import android.os.ParcelFileDescriptor;

import com.garsadex.sdk.Internal.GarsadexCore;
import com.garsadex.sdk.device.StoreInfoManager;
import com.garsadex.sdk.utils.IOUtils;
import com.garsadex.sdk.utils.SFLogN;
import com.garsadex.vpn.base.LocalUdpSocket;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class TunDataProcessor {

    //公共
    private static final String TAG = "TunDataProcessor";

    /**
     * The file name appended to the storage directory to form the peer address that packets read
     * from tun are sent to.
     */
    private static final String VPN_UNIX_PATH_SOCK_TUN_ABSTRACT = "tun_up";

    /**
     * The file name appended to the storage directory for the server socket that delivers packets
     * bound for tun.
     */
    private static final String VPN_UNIX_PATH_SOCK_TUN_ABSTRACT_RECV = "tun_up_r";

    /**
     * Each direction gets one thread; both loops run until interrupted, so with fewer threads the
     * second task would never start.
     */
    private static final int THREAD_POOL_NUM = 2; //线程池大小

    /**
     * This is larger than TUN_MTU (1400), so a whole packet fits in one buffer.
     */
    private static final int MAX_MTU_SIZE = 1600; //包大小

    private ExecutorService mExecutorService;

    private static TunDataProcessor sTunDataProcessor;

    /**
     * One fd serves both directions: it is bound to the receive path and also sends to the send
     * path. A negative value means setup failed.
     */
    private int mLocalFd;

    /**
     * Only the socket-to-tun thread uses this buffer.
     */
    private byte[] rcvPacketBuf = new byte[MAX_MTU_SIZE];   //接收数据包的buffer

    /**
     * Only the tun-to-socket thread uses this buffer, and it also serves as the source of each
     * send.
     */
    private byte[] sendPacketBuf = new byte[MAX_MTU_SIZE];  //发送数据包的buffer

    private String mLocalSendSocketPath; //local 发送socket服务器的unix域名

    private String mLocalRecvSocketPath; //lllocal 接收socket服务器的unix域名，用于接收native数据处理模块传来的数据

    private FileInputStream mVpnInput; //tun 的mInputStream;

    private FileOutputStream mVpnOut; //tun 的mOutputStream;

    private TunDataProcessor() {
    }

    private void closeLocalSocket() {
        try {
            // This runs even when setup never produced a valid fd; a native IOException is logged
            // and not rethrown.
            LocalUdpSocket.close(mLocalFd);
        } catch (IOException e) {
            SFLogN.error(TAG, "closeLocalSocket failed", e);
        }
    }

    public static TunDataProcessor getInstance() {
        // The singleton is created lazily under the class lock, so concurrent first calls get the
        // same instance.
        synchronized (TunDataProcessor.class) {
            if (sTunDataProcessor == null) {
                sTunDataProcessor = new TunDataProcessor();
            }
        }
        return sTunDataProcessor;
    }

    private void initTunParams() {
        // A missing core context throws NullPointerException. setUpLocalSendRecvSocket catches
        // only IOException, so the exception propagates out of submitTask.
        if (GarsadexCore.getContext() != null) {
            mLocalSendSocketPath = StoreInfoManager.getInstance().getLocalDataStorageDir()
                    + File.separator
                    + VPN_UNIX_PATH_SOCK_TUN_ABSTRACT;

            mLocalRecvSocketPath = StoreInfoManager.getInstance().getLocalDataStorageDir()
                    + File.separator
                    + VPN_UNIX_PATH_SOCK_TUN_ABSTRACT_RECV;
            SFLogN.info(TAG, "vpn service LocalSendSocket path " + mLocalSendSocketPath);
            SFLogN.info(TAG, "vpn service LocalRecvSocket path " + mLocalRecvSocketPath);
        } else {
            throw new NullPointerException("TunDataProcessor context invalid");
        }
    }

    /**
     * size bytes from sendPacketBuf go to the peer at the send path; packet is checked only for
     * null. An IOException drops that packet and logs it.
     */
    private void sendDataToNativeProcessor(final byte[] packet, int size) {
        if (packet == null) {
            SFLogN.error(TAG, "sendDataToNativeProcessor arg failed");
            return;
        }
        try {
            LocalUdpSocket.sendTo(mLocalFd, mLocalSendSocketPath, sendPacketBuf, size);
        } catch (IOException e) {
            SFLogN.error(TAG, "sendDataToNativeProcessor failed", e);
        }
    }

    private void setUpLocalSendRecvSocket() {
        initTunParams();
        // Resetting the fd to -1 first means any early exit leaves a negative fd, which submitTask
        // checks before it starts the threads.
        mLocalFd = -1;

        try {
            int recvFd = LocalUdpSocket.createServer(mLocalRecvSocketPath);
            mLocalFd = recvFd;
            if (mLocalFd < 0) {
                SFLogN.error(TAG, "setUpLocalSendRecvSocket create send fd failed");
                return;
            }
            int blockResult = LocalUdpSocket.setBlock(recvFd);
            LocalUdpSocket.setNonblock(mLocalFd);
            if (blockResult < 0) {
                SFLogN.error(TAG, "send setNonblock failed");
                return;
            }
            SFLogN.info(TAG, "setUpLocalSendRecvSocket success");
        } catch (IOException e) {
            SFLogN.error(TAG, "setUpLocalSendRecvSocket IOException", e);
            SFLogN.error(TAG, "vpn local socket set up failed");
        }
    }

    /**
     * The pool gets 100 ms after shutdown(); after that, shutdownNow interrupts the workers, which
     * ends their while(!Thread.interrupted()) loops. If the pool was never created, that step is
     * skipped and the socket and streams are still closed.
     */
    public void shutDown() {
        SFLogN.info(TAG, "vpn resources release");
        if (mExecutorService != null) {
            try {
                mExecutorService.shutdown();
                if (!mExecutorService.awaitTermination(100, TimeUnit.MILLISECONDS)) {
                    mExecutorService.shutdownNow();
                }
            } catch (InterruptedException e) {
                SFLogN.warn(TAG, "awaitTermination interrupted: ", e);
                mExecutorService.shutdownNow();
            } catch (Exception e) {
                SFLogN.warn(TAG, "shutDown ", e);
            }
        }
        closeLocalSocket();
        if (mVpnOut != null) {
            IOUtils.closeQuietly(mVpnOut);
        }

        if (mVpnInput != null) {
            IOUtils.closeQuietly(mVpnInput);
        }
    }

    /**
     * Call shutDown before another submitTask, because this method overwrites the pool, streams
     * and fd without releasing the previous ones.
     */
    public void submitTask(ParcelFileDescriptor tunnel) {

        SFLogN.info(TAG, "vpn service submitTask to thread pools");

        // A null tunnel returns before any local socket is created.
        if (tunnel == null) { //vpn设置参数出现错误
            SFLogN.error(TAG, "establish tun failed");
            return;
        }

        setUpLocalSendRecvSocket();
        if (mLocalFd < 0) {
            SFLogN.error(TAG, "local socket invalid, relay threads not started");
            return;
        }

        try {
            // A failure to switch the tun fd to non-blocking is only warned about, and relaying
            // still starts.
            LocalUdpSocket.setNonblock(tunnel.getFd());
        } catch (IOException e) {
            SFLogN.warn(TAG, "LocalUdpSocket.setBlock failed", e);
        }

        SFLogN.info(TAG, "VPN thread Started,tun fd is %d", tunnel.getFd());
        // Both streams wrap the same tun descriptor, one for each relay direction.
        mVpnInput = new FileInputStream(tunnel.getFileDescriptor()); //从文件描述符中获取数据流
        mVpnOut = new FileOutputStream(tunnel.getFileDescriptor());

        mExecutorService = Executors.newFixedThreadPool(THREAD_POOL_NUM);
        mExecutorService.submit(new Runnable() {  //从tun设备中读取数据，并交给本地服务器发送
            @Override
            public void run() {
                // Exceptions are logged and the loop continues, so only an interrupt ends it.
                while (!Thread.interrupted()) {
                    try {
                        //从文件描述符中读取流量，一次读取一个数据包
                        int sendSize;

                        // A read of 0 or less leaves this inner loop, and the outer loop reads
                        // again.
                        while ((sendSize = mVpnInput.read(sendPacketBuf)) > 0) {
                            sendDataToNativeProcessor(sendPacketBuf, sendSize);
                        }
                    } catch (Exception e) { //获取通道数据出现异常
                        SFLogN.error(TAG, "vpn read from tun exception", e);
                    }
                }
            }
        });

        mExecutorService.submit(new Runnable() {  //从本地服务器中读取数据并写入tun中
            @Override
            public void run() {
                while (!Thread.interrupted()) {
                    try {//从本地服务器取数据，如果为空则继续
                        // Up to MAX_MTU_SIZE bytes are received into rcvPacketBuf.
                        int receiveSize = LocalUdpSocket.recvFrom(mLocalFd, rcvPacketBuf, MAX_MTU_SIZE);

                        // Only positive sizes are written, so an empty or failed receive writes
                        // nothing to tun and the loop receives again.
                        if (receiveSize > 0) {
                            mVpnOut.write(rcvPacketBuf, 0, receiveSize);
                        }
                    } catch (Exception e) {
                        SFLogN.error(TAG, "vpn get data from native data processor module exception", e);
                    }
                }
            }
        });
    }
}
