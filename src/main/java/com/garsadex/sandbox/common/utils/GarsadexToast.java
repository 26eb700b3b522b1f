/*
 * Shows toasts one after another instead of letting them overlap. show builds a short toast and
 * queues it. A single worker thread pops the queued toasts and shows each one, sleeping delay
 * milliseconds after each. When the queue is empty the worker exits and clears mThread and
 * isRunning, so the next enqueue starts a new worker. All of this state lives in one lazily
 * created singleton.
 */
package com.garsadex.sandbox.common.utils;

import android.content.Context;
import android.widget.Toast;

import java.util.concurrent.LinkedBlockingDeque;

/**
 * 用来顺序弹出没有消失的toast
 */
public class GarsadexToast {

    private volatile LinkedBlockingDeque<Toast> queue;
    private static GarsadexToast INSTANCE;
    private volatile Thread mThread;
    private long delay;
    private volatile boolean isRunning;

    private GarsadexToast() {
        queue = new LinkedBlockingDeque<>();
        delay = 2000L;
        isRunning = false;
    }

    /**
     * Creates the single instance lazily, using double-checked locking on the class.
     */
    public static GarsadexToast getInstance() {
        if (INSTANCE == null) {
            synchronized (GarsadexToast.class) {
                if (INSTANCE == null) {
                    INSTANCE = new GarsadexToast();
                }
            }
        }
        return INSTANCE;
    }

    private void enterQueue(Toast toast) {
        queue.add(toast);
        run();
    }

    private void run() {
        // A new worker starts only when none exists; toasts added while a worker runs are picked
        // up by its loop.
        if (!isRunning && mThread == null) {
            mThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    isRunning = true;
                    while (queue.size() > 0) {
                        if (queue.size() > 0) {
                            // add appends at the tail and pop takes from the head, so toasts
                            // appear in the order show was called.
                            queue.pop().show();
                        }

                        try {
                            // The sleep follows every toast, including the last, so the worker
                            // stays alive for delay ms before it ends.
                            Thread.sleep(delay);
                        } catch (Exception e) {

                        }
                    }

                    mThread = null;
                    isRunning = false;
                }
            });
            mThread.start();
        }
    }

    /**
     * 顺序弹toast，每个toast之间间隔delay毫秒
     *
     * @param context     上下文
     * @param toastString 提示内容
     * @param delay       间隔时间，毫秒
     */
    public void show(Context context, String toastString, long delay) {
        Toast toast = Toast.makeText(context, toastString, Toast.LENGTH_SHORT);
        // delay is one shared field, so the latest show call sets the gap for every toast still
        // queued.
        this.delay = delay;
        enterQueue(toast);
    }
}
