/*
 * Keeps pending RequestInfo records keyed by their binder token, so one caller can store a request
 * and another can later take it back once. All map access goes through one private lock object.
 */
package com.garsadex.sandbox.common.media;

import android.os.IBinder;

import com.garsadex.sdk.utils.SFLogN;

import java.util.HashMap;
import java.util.Map;

public class ActivityInfoManager {
    private static final String TAG = "ActivityInfoManager";
    private Object mObject;
    private Map<IBinder,RequestInfo> mRequest;

    public ActivityInfoManager() {
        mObject = new Object();
        mRequest = new HashMap<IBinder,RequestInfo>();
    }

    public void pushRequest(RequestInfo info) {
        synchronized (mObject) {
            // A second push with the same token replaces the earlier record.
            mRequest.put(info.token,info);
        }
    }

    public RequestInfo popRequest(IBinder token) {
        synchronized (mObject) {
            RequestInfo info = mRequest.get(token);
            // Removes only on a hit, so a record is returned at most once and later pops with that
            // token yield null.
            if (info != null) {
                mRequest.remove(token);
            }
            return info;
        }
    }

    public void dumpString() {
        synchronized (mObject) {
            SFLogN.info(TAG,"count is " + mRequest.size());
        }
    }
}
