/*
 * Lists the dangerous-level permissions the app both declares in its manifest and currently holds,
 * and uses that list to check storage access. getGrantedRuntimePermissions reads the package's
 * requested permissions, filters them through isRuntimePermission, then keeps those that
 * checkSelfPermission reports granted. isExternalStoragePermissionGranted searches the result.
 * Below API 23, with a null context, or when package info can't be read, the list is empty.
 */
package com.garsadex.sdk.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.PermissionInfo;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: PermissionUtils <br>
 *             Description: 用于系统权限相关的一些通用逻辑 <br>
 */

public class PermissionUtils
{

    private static final String TAG = "PermissionUtils";

    /**
     * 检查已获取的运行时权限列表
     *
     * @return 返回已获取的运行时权限列表 当系统为android 6.0以下、context为空时，返回空List
     */
    public static List<String> getGrantedRuntimePermissions(Context context)
    {

        List<String> permissionList = new ArrayList<String>();

        // checkSelfPermission exists from API 23, where runtime grants begin, so older levels stop
        // here with an empty list.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
        {
            SFLogN.error2(TAG,
                "getGrantedRuntimePermissions failed",
                "current sdk version is below android 6.0");
            return permissionList;
        }

        if (context == null)
        {
            SFLogN.error2(TAG,
                "getGrantedRuntimePermissions failed",
                "context is null.");
            return permissionList;
        }

        PackageManager pm = context.getPackageManager();

        // get the app's permission info
        PackageInfo pi = null;
        String pkgName = context.getPackageName();

        try
        {
            // GET_PERMISSIONS is needed, or requestedPermissions comes back null.
            pi = pm.getPackageInfo(pkgName, PackageManager.GET_PERMISSIONS);
        } catch (NameNotFoundException e)
        {
            SFLogN.error2(
                TAG,
                "getGrantedRuntimePermissions failed",
                "Could not retrieve info about the package:" + pkgName, e);
            return permissionList;
        }

        if (pi != null && pi.requestedPermissions != null)
        {
            String[] requestedPermissions = pi.requestedPermissions;
            for (String requestPermission : requestedPermissions)
            {
                // 只挑运行时权限
                if (isRuntimePermission(pm, requestPermission))
                {
                    // Only permissions that pass the dangerous check are tested, so normal ones
                    // such as INTERNET never appear even though they are granted at install.
                    if (context.checkSelfPermission(requestPermission) == PackageManager.PERMISSION_GRANTED)
                    {
                        permissionList.add(requestPermission);
                    }
                }
            }
        }

        return permissionList;
    }

    /**
     * 检查读写存储权限
     *
     * @return true 读写存储权限都已获取 false 其他情况
     */
    public static boolean isExternalStoragePermissionGranted(Context context)
    {
        // 不是android 6.0以上系统，返回false
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
        {
            return false;
        }

        List<String> permissionList = getGrantedRuntimePermissions(context);

        // An empty list covers a null context and a failed package lookup, and both end in false.
        if (permissionList.isEmpty())
        {
            return false;
        }

        // Both are required: holding only READ_EXTERNAL_STORAGE still gives false.
        return permissionList
            .contains(Manifest.permission.READ_EXTERNAL_STORAGE)
            && permissionList
                .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Masks protectionLevel with PROTECTION_MASK_BASE so flag bits such as development do not hide
     * the base level; a permission the system doesn't know is logged and treated as not runtime.
     */
    private static boolean isRuntimePermission(PackageManager pm,
                                               String permission)
    {
        try
        {
            PermissionInfo pi = pm.getPermissionInfo(permission, 0);
            if (pi != null)
            {
                final int base = pi.protectionLevel & PermissionInfo.PROTECTION_MASK_BASE;
                if (base == PermissionInfo.PROTECTION_DANGEROUS)
                {
                    return true;
                }
            }
        }
        catch (NameNotFoundException nnfe)
        {
            SFLogN.info(TAG, "Could not retrieve info about the permission: "
                    + permission);
        }
        return false;
    }

}
