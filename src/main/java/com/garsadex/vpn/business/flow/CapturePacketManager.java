/*
 * Manages one native packet capture per instance, tracked by an opaque handle where 0 means none.
 * Every method reads or changes that handle under one lock, so starting, polling for completion
 * and stopping from different threads all see the same state. Stopping clears the handle so that a
 * new capture can start.
 */
package com.garsadex.vpn.business.flow;

import android.text.TextUtils;

public class CapturePacketManager {

    private long mCapturePtr;

    private Object mCaptureLock;

    public CapturePacketManager()
    {
        mCapturePtr = 0;
        mCaptureLock = new Object();
    }

    private static final class SingletonHolder {
        private static final CapturePacketManager INSTANCE = new CapturePacketManager();
    }

    public static final CapturePacketManager getInstance()
    {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 描述概要：抓包是否完成
     * @return true-完成，false-未完成
     */
    public boolean isCaptureComplete()
    {
        synchronized (mCaptureLock) {
            // With no open handle nothing is running, so this reports complete instead of passing
            // 0 to native code.
            if(mCapturePtr == 0) {
                return true;
            }
            return nativeIsCaptureComplete(mCapturePtr);
        }
    }

    /**
     * 描述概要：是否正在抓包中
     * @return true-正在抓包，否则-没有抓包
     */
    public boolean isCapturing()
    {
        synchronized (mCaptureLock) {
            return mCapturePtr != 0;
        }
    }

    /**
     * 描述概要：开始抓包
     * @param file-包文件位置
     * @param bufLimitKb-缓冲大小，默认262144
     * @param countLimit-数量限制，默认-1（最大值）
     * @param timeLimit-时间限制，默认-1（最大值）
     * @param appendMode-是否追加到非空的文件
     * @return true-成功，否则失败
     */
    public boolean startCapturePacket(String file, int bufLimitKb, long countLimit, long timeLimit, boolean appendMode)
    {
        if(TextUtils.isEmpty(file)) {
            return false;
        }
        // Non-positive limits fall back to defaults: a 262144 KB buffer, and Long.MAX_VALUE for
        // count and time, which leaves those effectively unbounded.
        if(bufLimitKb <= 0) {
            bufLimitKb = 1024 * 256;
        }
        if(countLimit <= 0) {
            countLimit = Long.MAX_VALUE;
        }
        if(timeLimit <= 0) {
            timeLimit = Long.MAX_VALUE;
        }

        synchronized (mCaptureLock) {
            // Refuses to start a second capture rather than overwriting, and so losing, the
            // current handle.
            if (mCapturePtr != 0) {
                return false;
            }

            mCapturePtr = nativeStartCapturePacket(file, bufLimitKb, countLimit, timeLimit, appendMode);

            return mCapturePtr != 0;
        }
    }

    /**
     * 描述概要：停止抓包
     */
    public void stopCapturePacket()
    {
        synchronized (mCaptureLock) {
            if(mCapturePtr == 0) {
                return;
            }

            nativeStopCapturePacket(mCapturePtr);
            // The native stop result is ignored, and the handle is cleared regardless so a later
            // start can succeed.
            mCapturePtr = 0;
        }
    }

    private native boolean nativeIsCaptureComplete(long ptr);
    private native long nativeStartCapturePacket(String file, int bufLimitKb, long countLimit, long timeLimit, boolean appendMode);
    private native int nativeStopCapturePacket(long ptr);
}
