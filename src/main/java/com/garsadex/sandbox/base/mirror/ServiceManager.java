/*
 * Binds the static getService(String) method and the sCache map of android.os.ServiceManager.
 * MethodInvocationProxy.replaceService reads the real binder through the first and puts its own
 * binder into the second.
 */
package com.garsadex.sandbox.base.mirror;

import android.os.IBinder;

import com.garsadex.sandbox.base.reflect.MethodParams;
import com.garsadex.sandbox.base.reflect.RefClass;
import com.garsadex.sandbox.base.reflect.RefStaticMethod;
import com.garsadex.sandbox.base.reflect.RefStaticObject;

import java.util.Map;

/**
 * Mirror of android.os.ServiceManager. getService answers from sCache first, so a binder put
 * there replaces the service for this process.
 */
public class ServiceManager {
    static {
        RefClass.load(ServiceManager.class, "android.os.ServiceManager");
    }

    @MethodParams({String.class})
    public static RefStaticMethod<IBinder> getService;
    public static RefStaticObject<Map<String, IBinder>> sCache;
}
