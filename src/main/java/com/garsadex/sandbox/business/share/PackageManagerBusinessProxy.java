/*
 * Restricts which apps an outgoing intent can reach by registering two method proxies on the
 * package manager stub: one for queryIntentActivities and one for resolveIntent. Each proxy acts
 * only when ShareRestriction says the intent in args[0] should be inspected; otherwise the call
 * passes straight through to the real method. The query proxy runs the real query and may merge in
 * extra results for capture and VIEW intents. It then drops every entry whose package
 * allowLaunchTo rejects. The resolve proxy keeps an allowed direct match, and otherwise falls back
 * to a fresh query that yields nothing, one entry or a chooser.
 */
package com.garsadex.sandbox.business.share;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.provider.MediaStore;

import com.garsadex.sandbox.SandboxManager;
import com.garsadex.sandbox.base.method.MethodProxy;
import com.garsadex.sandbox.business.ConfigManager;
import com.garsadex.sandbox.business.share.compat.ParceledListSlice;
import com.garsadex.sandbox.common.BaseBusiness;
import com.garsadex.sandbox.config.ShareConfig;
import com.garsadex.sandbox.stub.packge.PackageManagerStub;
import com.garsadex.sdk.utils.SFLogN;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

/**
 * 拦截外发Intent只显示企业应用
 */
class PackageManagerBusinessProxy extends BaseBusiness
{
    private static final String TAG = "PackageManagerBusinessProxy";

    private PackageManagerStub mPackageManagerStub;
    private ShareRestriction mShareRestriction;

    private PackageManager mPackageManager;

    private ShareRestrictionManager mShareRestrictionManager;

    private ShareConfig mConfig;

    /**
     * Stores the collaborators and then calls init; the config object fetched there is the one
     * both isEnable checks consult for the life of this proxy.
     */
    public PackageManagerBusinessProxy(PackageManagerStub packageManagerStub, ShareRestriction shareRestriction, ShareRestrictionManager shareRestrictionManager)
    {
        mPackageManagerStub = packageManagerStub;
        mShareRestriction = shareRestriction;
        mShareRestrictionManager = shareRestrictionManager;
        init();
    }

    private void init()
    {
        mConfig = (ShareConfig) ConfigManager.getConfig("share_restriction");
        mPackageManager = SandboxManager.getContext().getPackageManager();
    }

    @Override
    public void initBusiness()
    {
        // Without a stub nothing is registered, so neither call is intercepted.
        if (mPackageManagerStub != null)
        {
            mPackageManagerStub.addMethodProxy(new MethodProxy()
            {
                /**
                 * API30 R处理外发拍照推荐
                 * 当action为IMAGE|VIDEO_CAPTURE且结果中没有安全相机时，用自定义拍照action再查询一次并合并结果
                 */
                private void dealCameraForR(Object which, Method method, Intent intent, List<ResolveInfo> list, Object[] args) throws Throwable
                {
                    String action = intent.getAction();
                    if (!MediaStore.ACTION_IMAGE_CAPTURE.equals(action) && !MediaStore.ACTION_VIDEO_CAPTURE.equals(action))
                    {
                        return;
                    }
                    if (Build.VERSION.SDK_INT < 30)
                    {
                        return;
                    }
                    // The dedicated camera package is found by exact package-name match; if it is
                    // already in the results, no second query is made.
                    boolean isItemContainsSafeIMCamera = false;
                    for (ResolveInfo item : list)
                    {
                        if (item.activityInfo.packageName.equals("com.garsadex.emm.media"))
                        {
                            isItemContainsSafeIMCamera = true;
                            break;
                        }
                    }
                    if (!isItemContainsSafeIMCamera)
                    {
                        //将传入的拍照action替换为自定义action，查询自定义action的filter
                        String customAction;
                        switch (action)
                        {
                            case MediaStore.ACTION_IMAGE_CAPTURE:
                                customAction = "android.media.action.GARSADEX_CAPTURE";
                                break;
                            case MediaStore.ACTION_VIDEO_CAPTURE:
                                customAction = "android.media.action.GARSADEX_VIDEO_CAPTURE";
                                break;
                            default:
                                customAction = "";
                        }
                        // The action is changed on the same Intent object held in args[0], so the
                        // re-query sees the custom action without touching args. The original
                        // action has to be put back afterwards because call keeps using this
                        // intent.
                        intent.setAction(customAction);
                        List<ResolveInfo> resolveInfos = getIntentActivities(which, method, args);
                        //如果有查询到，则添加至原列表中
                        if (resolveInfos != null && !resolveInfos.isEmpty())
                        {
                            // Appended entries are added before the filter in call runs, so they
                            // still have to pass allowLaunchTo.
                            list.addAll(resolveInfos);
                        }
                        //reset to origin action
                        intent.setAction(action);
                    }
                }

                /**
                 * 处理安全浏览器的特殊逻辑
                 * 当VIEW查询结果中没有安全浏览器时，设置安全浏览器的packageName再查询一次
                 */
                private void dealSecureBrowser(Object which, Method method, Intent intent, List<ResolveInfo> list, Object[] args) throws Throwable
                {
                    if (!Intent.ACTION_VIEW.equals(intent.getAction()))
                    {
                        return;
                    }
                    boolean isItemContainsSafeBrowser = false;
                    for (ResolveInfo item : list)
                    {
                        if (item.activityInfo.packageName.equals("com.garsadex.chrome"))
                        {
                            isItemContainsSafeBrowser = true;
                            break;
                        }
                    }
                    if (!isItemContainsSafeBrowser)
                    {
                        // A copy is queried instead of changing the caller's intent, which is why
                        // args[0] is swapped to it here and set back to the original intent
                        // afterwards.
                        Intent safeChromeIntent = new Intent(intent);
                        SFLogN.info(TAG, "dealSecureBrowser intent:" + intent);
                        safeChromeIntent.setPackage("com.garsadex.chrome");
                        SFLogN.info(TAG, "dealSecureBrowser setPackage after newIntent:" + safeChromeIntent);
                        //使用设置package之后的intent 重新查询，获取所有安装的safeBrowser的resolveInfo
                        args[0] = safeChromeIntent;
                        List<ResolveInfo> resolveInfos = getIntentActivities(which, method, args);
                        //如果有查询到，则添加至原列表中
                        if (resolveInfos != null && !resolveInfos.isEmpty())
                        {
                            for (ResolveInfo resolveInfo : resolveInfos)
                            {
                                // Only entries from the browser package are appended; anything
                                // else the second query returns is discarded.
                                if (resolveInfo.activityInfo.packageName.equals("com.garsadex.chrome"))
                                {
                                    SFLogN.info(TAG, "dealSecureBrowser, add info:" + resolveInfo);
                                    list.add(resolveInfo);
                                }
                            }
                        }
                        //reset to origin intent
                        args[0] = intent;
                    }
                }

                // Calls the real method and unwraps the result to a List when the manager reports
                // that results come as a ParceledListSlice; call rewraps by the same flag before
                // returning.
                private List<ResolveInfo> getIntentActivities(Object which, Method method, Object[] args) throws Throwable
                {
                    List<ResolveInfo> originalQueryIntentList;
                    if (mShareRestrictionManager.isUseParceledListSlice())
                    {
                        Object parceledResult = super.call(which, method, args);
                        originalQueryIntentList = ParceledListSlice.getList(parceledResult);
                    }
                    else
                    {
                        originalQueryIntentList = (List<ResolveInfo>) super.call(which, method, args);
                    }
                    return originalQueryIntentList;
                }

                @Override
                public Object call(Object which, Method method, Object... args) throws Throwable
                {
                    // Every call of this method casts args[0] to Intent, so the proxied signature
                    // must take the intent as its first argument.
                    if (mShareRestriction.shouldInspectOutgoing((Intent) args[0]))
                    {
                        Intent intent = (Intent) args[0];
                        SFLogN.info(TAG, "queryIntentActivities: " + intent);

                        // isSystem is taken once from the original intent, and the same value is
                        // applied to every entry in the filter loop below.
                        boolean isSystem = mShareRestriction.isUsingSystemFeature(intent);
                        List<ResolveInfo> originalQueryIntentList = getIntentActivities(which, method, args);

                        //处理相机外发推荐的情况
                        dealCameraForR(which, method, intent, originalQueryIntentList, args);

                        //处理安全浏览器的特殊逻辑 查不到安全浏览器resolveinfo时，设置安全浏览器的packageName进行查询
                        dealSecureBrowser(which, method, intent, originalQueryIntentList, args);

                        // An explicit Iterator is needed so that entries can be removed while
                        // looping. For example, three results where allowLaunchTo rejects one
                        // package leave a two-entry list.
                        Iterator<ResolveInfo> it = originalQueryIntentList.iterator();
                        while (it.hasNext())
                        {
                            ResolveInfo rInfo = it.next();
                            SFLogN.info(TAG, "queryIntentActivities ResolveInfo info: " + rInfo.activityInfo.packageName);
                            if (!mShareRestriction.allowLaunchTo(rInfo.activityInfo.packageName, isSystem))
                            {
                                it.remove();
                                SFLogN.info(TAG, "queryIntentActivities ResolveInfo remove: " + rInfo.activityInfo.packageName);
                            }
                        }

                        // The filtered list is rewrapped so that the caller receives the same type
                        // the real method returns.
                        if (mShareRestrictionManager.isUseParceledListSlice())
                        {
                            return ParceledListSlice.newInstance(originalQueryIntentList);
                        }
                        else
                        {
                            return originalQueryIntentList;
                        }
                    }

                    return super.call(which, method, args);
                }

                @Override
                public boolean isEnable()
                {
                    // Looked up by method name, so disabling queryIntentActivities in the
                    // share_restriction config turns this proxy off.
                    return mConfig.isMethodEnable(getMethodName());
                }

                @Override
                public String getMethodName()
                {
                    return "queryIntentActivities";
                }
            });


            // Second proxy, for resolveIntent: returns a single allowed match unchanged, and
            // otherwise computes a replacement answer from a full query.
            mPackageManagerStub.addMethodProxy(new MethodProxy()
            {
                @Override
                public Object call(Object which, Method method, Object... args) throws Throwable
                {
                    if (mShareRestriction.shouldInspectOutgoing((Intent) args[0]))
                    {
                        Intent intent = (Intent) args[0];
                        SFLogN.info(TAG, "resolveIntent: " + intent);

                        boolean isSystem = mShareRestriction.isUsingSystemFeature(intent);
                        ResolveInfo info = (ResolveInfo) super.call(which, method, args);

                        // A null result, or one without activityInfo, is passed back unchanged
                        // because there is no package to check.
                        if (info == null || info.activityInfo == null)
                        {
                            return info;
                        }

                        // The component is built from the application's package and the activity
                        // class name, so that it can be compared with the resolver and documents
                        // activities the manager reports.
                        ComponentName chs = new ComponentName(info.activityInfo.applicationInfo.packageName, info.activityInfo.name);
                        boolean isResolver = chs.equals(mShareRestrictionManager.getResolverActivityComp())
                                || chs.equals(mShareRestrictionManager.getDocumentsActivityComp());
                        // A resolver or documents activity is never returned as is, even when its
                        // package would be allowed, so the system chooser or picker is replaced by
                        // the branch below.
                        if (!isResolver && mShareRestriction.allowLaunchTo(info.activityInfo.packageName, isSystem))
                        {
                            return info;
                        }
                        else
                        {
                            //查询所有可以跳转的activity，根据个数返回：无可用、唯一一个或选择列表
                            List<ResolveInfo> gaps = mPackageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                            // The query goes through the sandbox context's PackageManager with
                            // MATCH_DEFAULT_ONLY, so only activities that accept the default
                            // category count. For example, one match is returned directly and two
                            // matches produce the chooser.
                            if (gaps.size() <= 0)
                            {
                                return null;
                            }
                            else if (gaps.size() == 1)
                            {
                                return gaps.get(0);
                            }
                            else
                            {
                                // From API 17, a new ResolveInfo is built around the manager's
                                // resolver info with the copy constructor; on older versions the
                                // manager's object itself is returned.
                                if (Build.VERSION.SDK_INT >= 17)
                                {
                                    return new ResolveInfo(mShareRestrictionManager.getmyResolverActivityInfo());
                                }
                                else
                                {
                                    return mShareRestrictionManager.getmyResolverActivityInfo();
                                }
                            }
                        }
                    }

                    // Intents that are not inspected resolve exactly as the real method does.
                    return super.call(which, method, args);
                }

                @Override
                public boolean isEnable()
                {
                    // The same per-method switch as the query proxy, keyed on resolveIntent.
                    return mConfig.isMethodEnable(getMethodName());
                }

                @Override
                public String getMethodName()
                {
                    return "resolveIntent";
                }
            });
        }
    }
}
