/*
 * Bridges native traffic statistics and traffic exception events to Java listeners. Each of the
 * two listener lists holds weak references, is guarded by its own lock, and drives the lifetime of
 * a native listener. The first registration starts that listener and stores its handle, and the
 * unregistration that empties the list stops it and zeroes the handle. The dispatch methods copy
 * the list and call each listener that is still alive. getFlowInfo reads the current statistics on
 * demand.
 */
package com.garsadex.vpn.business.flow;

import com.garsadex.sdk.utils.SFLogN;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public class FlowManager {

    public static String TAG = "FlowManager";

    /**
     * Held weakly, so a listener that nothing else references can be collected and then silently
     * stops receiving events. The caller must keep its own reference until it unregisters.
     */
    private ArrayList<WeakReference<IFlowInfoListener>> mFlowInfoListeners;

    private ArrayList<WeakReference<IFlowExceptionListener>> mFlowExceptionListener;

    /**
     * Handle from nativeStartFlowInfoListener. It is nonzero while at least one entry, live or
     * cleared, is in mFlowInfoListeners, and is guarded by that list's lock.
     */
    private long mNativeFlowInfoListenerPtr;

    private long mNativeFlowExceptionListenerPtr;

    private static final class SingletonHolder{
        private static final FlowManager INSTANCE = new FlowManager();
    }

    public static final FlowManager getInstance()
    {
        return SingletonHolder.INSTANCE;
    }

    public FlowManager()
    {
        mFlowInfoListeners = new ArrayList<WeakReference<IFlowInfoListener>>();

        mFlowExceptionListener = new ArrayList<WeakReference<IFlowExceptionListener>>();

        mNativeFlowInfoListenerPtr = 0L;

        mNativeFlowExceptionListenerPtr = 0L;
    }

    /**
     * @return 返回当前vpn通道流量信息
     **/
    public FlowInfo getFlowInfo()
    {
        return nativeGetFlowInfo();
    }

    /**
     * @param listener -通道变化事件回调接口
     *
     */
    public void registerFlowExceptionListener(IFlowExceptionListener listener)
    {
        // A null listener is only logged, not rejected, and is still wrapped and added below.
        if(listener == null){
            SFLogN.info(TAG, "register IFlowInfoListener is null, invalid arugment.");
        }

        synchronized (mFlowExceptionListener){
            // Only the change from an empty list to one entry starts the native listener; later
            // registrations share the same handle.
            if(mFlowExceptionListener.size() == 0){
                mNativeFlowExceptionListenerPtr = nativeStartFlowExceptionListener();
            }

            WeakReference<IFlowExceptionListener> wf = new WeakReference<IFlowExceptionListener>(listener);
            // There is no duplicate check: registering the same listener twice adds two entries,
            // and it is then notified twice per event.
            mFlowExceptionListener.add(wf);
        }
    }

    /**
     * @param listener -流量变化事件回调接口
     **/
    public void registerFlowInfoListener(IFlowInfoListener listener)
    {
        if(listener == null){
            SFLogN.info(TAG, "register IFlowInfoListener is null, invalid arugment.");
        }

        synchronized (mFlowInfoListeners){
            if(mFlowInfoListeners.size() == 0){
                mNativeFlowInfoListenerPtr = nativeStartFlowInfoListener();
            }

            WeakReference<IFlowInfoListener> wf = new WeakReference<IFlowInfoListener>(listener);
            mFlowInfoListeners.add(wf);
        }
    }

    /**
     * @param listener -待删除的通道改变事件回调接口
     *
     */
    public void unregisterFlowExceptionListener(IFlowExceptionListener listener)
    {
        if(listener == null){
            SFLogN.info(TAG, "unregister IFlowInfoListener is null, invalid arugment.");
        }

        synchronized (mFlowExceptionListener){
            for(Iterator<WeakReference<IFlowExceptionListener>> iterator = mFlowExceptionListener.iterator(); iterator.hasNext();)
            {
                WeakReference<IFlowExceptionListener> wf = iterator.next();
                IFlowExceptionListener l = wf.get();
                // Removes every entry for this listener, duplicates included. A cleared reference
                // yields null, so passing null here removes entries whose listeners were
                // collected.
                if(l == listener){
                    iterator.remove();
                }
            }

            // Cleared references still count toward size, so the native listener stops only once
            // all entries, dead ones included, are removed.
            if(mFlowExceptionListener.size() == 0)
            {
                nativeStopFlowExceptionListener(mNativeFlowExceptionListenerPtr);
                mNativeFlowExceptionListenerPtr = 0;
            }
        }
    }

    /**
     * @param listener -待删除的流量变化事件回调接口
     **/
    public void unregisterFlowInfoListener(IFlowInfoListener listener)
    {
        if(listener == null){
            SFLogN.info(TAG, "unregister IFlowInfoListener is null, invalid arugment.");
        }

        synchronized (mFlowInfoListeners){
            for(Iterator<WeakReference<IFlowInfoListener>> iterator = mFlowInfoListeners.iterator(); iterator.hasNext();)
            {
                WeakReference<IFlowInfoListener> wf = iterator.next();
                IFlowInfoListener l = wf.get();
                if(l == listener){
                    iterator.remove();
                }
            }

            if(mFlowInfoListeners.size() == 0)
            {
                nativeStopFlowInfoListener(mNativeFlowInfoListenerPtr);
                // Resetting to 0 marks the native listener as stopped, so the next registration
                // starts a fresh one.
                mNativeFlowInfoListenerPtr = 0;
            }
        }
    }

    private native FlowInfo nativeGetFlowInfo();
    private native void nativeStopFlowInfoListener(long ptr);
    private native long nativeStartFlowInfoListener();
    private native void nativeStopFlowExceptionListener(long ptr);
    private native long nativeStartFlowExceptionListener();

    /**
     * Runs with the list lock held and iterates over a copy, so a callback that registers or
     * unregisters on the same thread does not disturb the iteration; other threads block until
     * dispatch ends.
     */
    private void dispatchFlowInfoChangeEvent(FlowInfo info)
    {
        synchronized (mFlowInfoListeners)
        {
            Iterator<WeakReference<IFlowInfoListener>> iterator = new ArrayList<WeakReference<IFlowInfoListener>>(mFlowInfoListeners).iterator();

            while (iterator.hasNext())
            {
                WeakReference<IFlowInfoListener> wf = iterator.next();
                if(wf == null){
                    continue;
                }

                IFlowInfoListener listener = wf.get();

                // Entries whose listener was collected are skipped but stay in the list.
                if (listener != null)
                {
                    listener.onFlowInfoChange(info);
                }
            }
        }
    }

    private void dispatchFlowExceptionEvent(){
        synchronized (mFlowExceptionListener){
            // Uses the same copy-then-iterate pattern as flow info dispatch, under the exception
            // list's lock, so callbacks may change registrations on this thread.
            Iterator<WeakReference<IFlowExceptionListener>> iterator = new ArrayList<WeakReference<IFlowExceptionListener>>(mFlowExceptionListener).iterator();

            while (iterator.hasNext())
            {
                WeakReference<IFlowExceptionListener> wf = iterator.next();
                if(wf == null){
                    continue;
                }

                IFlowExceptionListener listener = wf.get();

                if (listener != null)
                {
                    listener.onFlowException();
                }
            }
        }
    }
}
