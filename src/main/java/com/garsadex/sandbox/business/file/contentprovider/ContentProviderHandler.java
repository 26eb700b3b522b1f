/*
 * Wraps a content provider binder in a dynamic proxy so that each call goes either to the original
 * provider or to a redirect provider, depending on the authority type and runtime configuration.
 * invoke chooses the target. For the media and downloads authorities with redirection switched on,
 * it rewrites a system media or downloads Uri in the arguments to the matching redirect Uri, may
 * narrow the query selection, and sends the call to the redirect provider. When that provider is
 * absent, fixed dummy answers are returned instead. After a call succeeds and file_operation is
 * enabled, the descriptors returned by file-open calls are checked and may be registered with
 * CryptoFilesManager.
 */
package com.garsadex.sandbox.business.file.contentprovider;

import android.content.ContentUris;
import android.content.OperationApplicationException;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ConditionVariable;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import com.garsadex.sandbox.SandboxManager;
import com.garsadex.sandbox.business.ConfigManager;
import com.garsadex.sandbox.business.file.jni.CryptoFilesManager;
import com.garsadex.sandbox.common.Values;
import com.garsadex.sandbox.common.media.EMMDownloaderContract;
import com.garsadex.sandbox.common.media.EMMMediaConstract;
import com.garsadex.sandbox.common.media.SecureProviderManager;
import com.garsadex.sandbox.common.network.SecureDownloadManager;
import com.garsadex.sdk.Internal.GarsadexCore;
import com.garsadex.sdk.utils.InvokeUtils;
import com.garsadex.sdk.utils.SFLogN;
import com.garsadex.sdk.utils.ToastUtils;

import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class ContentProviderHandler implements InvocationHandler
{

    private static final String TAG = "ContentProviderHandler";

    /**
     * URI_NEED_REPLACE and URI_TO_REPLACE are parallel arrays: the entry at index i here is
     * replaced by the entry at the same index of URI_TO_REPLACE, so both must keep the same length
     * and order.
     */
    public static final String[] URI_NEED_REPLACE = {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString(),
            MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI.toString(),
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI.toString(),
            MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI.toString(),
            EMMDownloaderContract.SYSTEM_DOWNLOADS_URI.toString(),
            };
    public static final String[] URI_TO_REPLACE = {EMMMediaConstract.IMAGE_URI.toString(),
            EMMMediaConstract.IMAGE_THUMBNAILS_URI.toString(),
            EMMMediaConstract.VIDEO_URI.toString(),
            EMMMediaConstract.VIDEO_THUMBNAILS_URI.toString(),
            EMMDownloaderContract.DOWNLOADS_URI.toString(),
            };

    /**
     * Set once in the constructor from the authority; it decides which config switch controls
     * redirection, which tip text is shown and what the dummy insert returns.
     */
    private static final int PROVIDER_TYPE_NONE = 0;
    private static final int PROVIDER_TYPE_MEDIA = 1;
    private static final int PROVIDER_TYPE_DOWNLOADS = 2;

    /**
     * Base of the Uri returned by the dummy insert for the downloads provider, with id 0 appended.
     */
    private static final Uri DUMMY_CONTENT_URI = Uri.parse("content://com.garsadex.dummy_provider/");

    /**
     * Keys inside the query-args Bundle, which on API 26 and later carries the selection in place
     * of a plain String argument.
     */
    final String QUERY_ARG_SQL_SELECTION = "android:query-arg-sql-selection";
    final String QUERY_ARG_SQL_SELECTION_ARGS = "android:query-arg-sql-selection-args";
    final String QUERY_ARG_SQL_SORT_ORDER = "android:query-arg-sql-sort-order";

    private final Object mDelegate;
    /**
     * May be null; invoke treats null as the redirect target being absent and falls back to
     * redirectToDummyProvider.
     */
    private final Object mRedirectProvider;
    private final String mAuthority;
    private final int mType;

    public ContentProviderHandler(String authority, Object object, Object redirectProvider)
    {
        mAuthority = authority;
        mDelegate = object;
        mRedirectProvider = redirectProvider;
        // Only the exact MediaStore authority and "downloads" are recognised; any other authority
        // gets PROVIDER_TYPE_NONE, and invoke never redirects it.
        if (MediaStore.AUTHORITY.equals(mAuthority))
        {
            mType = PROVIDER_TYPE_MEDIA;
        }
        else if ("downloads".equals(mAuthority))
        {
            mType = PROVIDER_TYPE_DOWNLOADS;
        }
        else
        {
            mType = PROVIDER_TYPE_NONE;
        }

        // Prepares the singleton that handleRemoteOpenEvent later asks for the per-Uri crypto
        // info.
        SecureProviderManager.getInstance().init(GarsadexCore.getContext());
    }

    private String appendSelection(String origin, String append) {
        // The added condition is parenthesised and placed first. Example: origin "_id=5", append
        // "safe_file = 1" gives "(safe_file = 1) AND (_id=5)". A null or empty origin yields the
        // condition alone.
        return TextUtils.isEmpty(origin) ? append : "(" + append + ") AND (" + origin + ")";
    }

    /**
     * Takes the descriptor from the AssetFileDescriptor that openAssetFile returned and the Uri
     * from the call arguments, then passes both to handleRemoteOpenEvent; when no Uri is found it
     * only logs, and the result is still returned unchanged by invoke.
     */
    private void handleOpenAssertFileEvent(Object[] methodArgs, Object result) {
        AssetFileDescriptor assetFD = (AssetFileDescriptor) result;

        FileDescriptor fileDescriptor = assetFD.getFileDescriptor();

        // the position of the uri argument depends on the platform version
        Uri uri = null;
        // On API 18 and later index 1 is checked first, then index 2; if neither holds a Uri, uri
        // stays null and the method returns after logging.
        if (android.os.Build.VERSION.SDK_INT >= 18) {
            if (methodArgs[1] instanceof Uri){
                uri = (Uri) methodArgs[1];
            } else if (methodArgs[2] instanceof Uri){
                uri = (Uri) methodArgs[2];
            }
        } else {
            uri = (Uri) methodArgs[0];
        }

        if (uri == null) {
            SFLogN.error2(TAG, "handleOpenAssertFileEvent url is null", "maybe the system interface or args has changed", "will cause the video play exception",
                    "check and read android source", "android system code changed");
            return;
        }

        SFLogN.info(TAG, "handleOpenAssertFileEvent uri " + uri);

        handleRemoteOpenEvent(fileDescriptor, uri);
    }

    /**
     * Same flow as handleOpenAssertFileEvent, but for the ParcelFileDescriptor that openFile
     * returns.
     */
    private void handleOpenFileEvent(Object[] methodArgs, Object result) {
        ParcelFileDescriptor pfd = (ParcelFileDescriptor) result;

        FileDescriptor fileDescriptor = pfd.getFileDescriptor();

        // the position of the uri argument depends on the platform version
        Uri uri = null;
        if (android.os.Build.VERSION.SDK_INT >= 18) {
            if (methodArgs[1] instanceof Uri){
                uri = (Uri) methodArgs[1];
            } else if (methodArgs[2] instanceof Uri){
                uri = (Uri) methodArgs[2];
            }
        } else {
            uri = (Uri) methodArgs[0];
        }

        if (uri == null) {
            SFLogN.error2(TAG, "handleOpenFileEvent url is null", "maybe the system interface or args has changed", "will cause the video play exception",
                    "check and read android source", "android system code changed");
            return;
        }

        SFLogN.info(TAG, "handleOpenFileEvent uri " + uri);

        handleRemoteOpenEvent(fileDescriptor, uri);
    }

    /**
     * Same flow as handleOpenAssertFileEvent, for the AssetFileDescriptor that openTypedAssetFile
     * returns.
     */
    private void handleOpenTypedAssetFileEvent(Object[] methodArgs, Object result) {
        AssetFileDescriptor assetFD = (AssetFileDescriptor) result;

        FileDescriptor fileDescriptor = assetFD.getFileDescriptor();

        // the position of the uri argument depends on the platform version
        Uri uri = null;
        if (android.os.Build.VERSION.SDK_INT >= 18) {
            if (methodArgs[1] instanceof Uri){
                uri = (Uri) methodArgs[1];
            } else if (methodArgs[2] instanceof Uri){
                uri = (Uri) methodArgs[2];
            }
        } else {
            uri = (Uri) methodArgs[0];
        }

        if (uri == null) {
            SFLogN.error2(TAG, "handleOpenTypedAssetFileEvent url is null", "maybe the system interface or args has changed", "will cause the video play exception",
                    "check and read android source", "android system code changed");
            return;
        }

        SFLogN.info(TAG, "handleOpenTypedAssetFileEvent uri " + uri);

        handleRemoteOpenEvent(fileDescriptor, uri);
    }

    /**
     * Decides whether an opened descriptor is registered with CryptoFilesManager; an invalid
     * descriptor is ignored.
     */
    private void handleRemoteOpenEvent(FileDescriptor fileDescriptor, Uri uri) {
        if (!fileDescriptor.valid()) {
            return;
        }

        SFLogN.info(TAG, "handleRemoteOpenEvent uri " + uri.getAuthority() + " fileDescriptor=" + fileDescriptor);

        SecureProviderManager.CryptoInfo cryptoInfo = SecureProviderManager.getInstance().getAppCryptoInfo(uri);

        // With no crypto info for the Uri, both flags are treated as false, so the file is
        // registered only if the native check finds it encrypted.
        if (cryptoInfo == null) {
            cryptoInfo = new SecureProviderManager.CryptoInfo();
            cryptoInfo.fileSeparateEnabled = false;
            cryptoInfo.fileCryptoEnabled = false;
            SFLogN.warn(TAG, "Cannot get crypto info, set to false");
        }

        // When file separation is on and domain files are off, the descriptor is registered
        // without looking at its content.
        if (cryptoInfo.fileSeparateEnabled && !CryptoFilesManager.getInstance().isEnableDomainFile()) {
            SFLogN.info(TAG, "isolated file, add it");
            CryptoFilesManager.getInstance().addRemoteDescriptor(fileDescriptor);
        } else {
            // Otherwise the native check is told whether the calling app uses encryption or
            // separation. Example: fileCryptoEnabled true and fileSeparateEnabled false gives
            // true, and the descriptor is added only when the check reports it encrypted.
            boolean isAppisCryto = cryptoInfo.fileCryptoEnabled || cryptoInfo.fileSeparateEnabled;

            boolean isEncrypted = isRemoteFileEncrypted(fileDescriptor, isAppisCryto);
            if (isEncrypted) {
                SFLogN.info(TAG, "encrypted file, add it");
                CryptoFilesManager.getInstance().addRemoteDescriptor(fileDescriptor);
            }
        }
    }

    /**
     * Always runs the native check on the main thread: it runs directly when already there, and
     * otherwise posts a Runnable to the main handler and blocks the caller until it has run.
     */
    private static boolean isRemoteFileEncrypted(final FileDescriptor fileDescriptor, final boolean fromCryptEnabledApp) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return CryptoFilesManager.nativeIsRemoteFileEncrypted(fileDescriptor, fromCryptEnabledApp);
        } else {
            // A one-element array lets the Runnable hand its result back, since the local has to
            // be final to be captured.
            final boolean[] isEncrypted = {false};
            final ConditionVariable cond = new ConditionVariable();
            SandboxManager.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    isEncrypted[0] = CryptoFilesManager.nativeIsRemoteFileEncrypted(fileDescriptor, fromCryptEnabledApp);
                    cond.open();
                }
            });

            // Waits with no timeout; the Runnable writes isEncrypted[0] before open(), so the
            // value read next is the one it stored.
            cond.block();

            return isEncrypted[0];
        }
    }

    /**
     * Edits methodArgs in place, adding condition to the query selection at argument index 3.
     * Before API 26 that argument is the selection String; from 26 on it is the query-args Bundle.
     * If index 3 holds some other type, nothing changes but true is still returned. The method
     * returns false only for null args or when an exception is caught, such as an array shorter
     * than four.
     */
    private boolean modifySelection(Object[] methodArgs, String condition) {
        if (methodArgs == null) {
            return false;
        }

        try {
            int sdkInt = android.os.Build.VERSION.SDK_INT;
            String selectionOrigin = null;
            String selectionNew = null;

            if (sdkInt < 26) {
                if (methodArgs[3] == null || methodArgs[3] instanceof String) {
                    // selection passed as a string argument
                    selectionOrigin = (String) methodArgs[3];
                    selectionNew = appendSelection(selectionOrigin, condition);
                    methodArgs[3] = selectionNew;
                }
            } else {
                if (methodArgs[3] == null || methodArgs[3] instanceof Bundle) {
                    // selection passed inside the query args bundle
                    Bundle queryArgs = (Bundle) methodArgs[3];
                    if (queryArgs == null) {
                        // The new Bundle is stored back into the array so the delegate receives
                        // the condition even when the caller passed no query args.
                        queryArgs = new Bundle();
                        methodArgs[3] = queryArgs;
                    }

                    selectionOrigin = queryArgs.getString(QUERY_ARG_SQL_SELECTION);
                    selectionNew = appendSelection(selectionOrigin, condition);
                    queryArgs.putString(QUERY_ARG_SQL_SELECTION, selectionNew);
                }
            }
            SFLogN.info(TAG, "sdk(%d) update select arg [%s]-->[%s]", android.os.Build.VERSION.SDK_INT, selectionOrigin, selectionNew);
            return true;

        } catch (Throwable t) {
            SFLogN.info(TAG, "modifySelection failed ", t);
        }
        return false;
    }

    /**
     * Keeps only rows whose safe_file column equals 1.
     */
    private boolean modifySelectionQueryOnlySafeFile(Object[] methodArgs){
        return modifySelection(methodArgs, "safe_file = 1");
    }

    // 恒假条件
    private boolean modifySelectionToFalse(Object[] methodArgs) {
        // The condition is never true, so the query still runs and keeps its column layout but
        // matches no rows.
        return modifySelection(methodArgs, " 1 < 0 ");
    }

    /**
     * Only the first Uri argument is considered. It is replaced when it starts with an entry of
     * URI_NEED_REPLACE and either equals that entry or continues with '/' or '?'. Example: the
     * external images Uri followed by "/42" becomes IMAGE_URI + "/42". Returns true only when a
     * replacement was stored into methodArgs.
     */
    private boolean modifyUriIfNeeded(Object[] methodArgs) {
        if (methodArgs == null || methodArgs.length == 0) {
            return false;
        }

        int index;
        for (index = 0; index < methodArgs.length && !(methodArgs[index] instanceof Uri); ++index) {
            // index不等于methodArgs.length 说明有Uri
        }

        if (index == methodArgs.length) {
            return false;
        }

        Uri uri = (Uri) methodArgs[index];
        String result = null;
        int replaceIndex = 0;
        String uriString = uri.toString();
        SFLogN.info(TAG, "uri: " + uriString);
        // The first accepted match in array order wins; a prefix rejected because of the character
        // after it lets the scan go on to later entries.
        for (int i = 0; i < URI_NEED_REPLACE.length; i++) {
            if (uriString.startsWith(URI_NEED_REPLACE[i])) {
                replaceIndex = i;
                int len = URI_NEED_REPLACE[replaceIndex].length();
                if (uriString.length() > len) {
                    if (uriString.charAt(len) == '/' || uriString.charAt(len) == '?') {
                        // 等于 '/' 或 '?' 才能替换
                        result = URI_TO_REPLACE[replaceIndex] + uriString.substring(len);
                        break;
                    }
                } else {
                    result = URI_TO_REPLACE[replaceIndex] + uriString.substring(len);
                    break;
                }
            }
        }

        SFLogN.info(TAG, "replacement: " + result);
        if (result == null) {
            return false;
        } else {
            Uri newUri = Uri.parse(result);
            methodArgs[index] = newUri;
            return true;
        }
    }

    /**
     * Gives fixed answers when redirection is required but no redirect provider exists, so nothing
     * is read from or written to the original provider except an emptied query.
     */
    private Object redirectToDummyProvider(Method method, Object[] methodArgs) throws Throwable {
        String methodName = method.getName();
        if (methodName.equals("query")) {
            // 写死
            showMissingSafeComponentTips();
            try {
                // The query still reaches the original provider, but with a never-true selection;
                // any rows that come back anyway are dropped by returning an empty MatrixCursor
                // with the same column names after closing the original cursor.
                modifySelectionToFalse(methodArgs);
                Object result = InvokeUtils.safetyInvoke(mDelegate, method, methodArgs);
                if (result != null) {
                    Cursor cursor= (Cursor) result;
                    SFLogN.info(TAG, "cursor count:%d columns:%d", cursor.getCount(), cursor.getColumnCount());
                    if (cursor.getCount() > 0) {
                        SFLogN.info(TAG, "clear unsafe query cursor data!");
                        MatrixCursor retCursor = new MatrixCursor(cursor.getColumnNames());
                        cursor.close();
                        return retCursor;
                    }
                }
                return result;
            }
            catch (Throwable t)
            {
                // Any failure during the query turns into a null result instead of an exception.
                SFLogN.info(TAG, "query failed ", t);
                return null;
            }
        } else if (methodName.equals("getType")) {
            return null;
        } else if (methodName.equals("insert")) {
            // 写死
            showMissingSafeComponentTips();
            // Downloads callers get a non-null Uri ending in id 0; other providers get null.
            if (mType == PROVIDER_TYPE_DOWNLOADS) {
                return ContentUris.withAppendedId(DUMMY_CONTENT_URI, 0L);
            }
            return null;
        } else if (methodName.equals("bulkInsert")) {
            // 写死
            showMissingSafeComponentTips();
            // Write operations report zero rows affected.
            return 0;
        } else if (methodName.equals("delete")) {
            // 写死
            return 0;
        } else if (methodName.equals("update")) {
            // 写死
            return 0;
        } else if (methodName.equals("openFile")) {
            // All file opens and applyBatch fail with the checked exception types those provider
            // methods declare.
            throw new FileNotFoundException("not support open file in dummy provider");
        } else if (methodName.equals("openAssetFile")) {
            throw new FileNotFoundException("not support open asset file in dummy provider");
        } else if (methodName.equals("applyBatch")) {
            throw new OperationApplicationException("not support applyBatch in dummy provider");
        } else if (methodName.equals("call")) {
            return null;
        } else if (methodName.equals("openTypedAssetFile")) {
            throw new FileNotFoundException("not support open typed asset file in dummy provider");
        } else {
            // Methods not listed above go to the original provider unchanged.
            return InvokeUtils.safetyInvoke(mDelegate, method, methodArgs);
        }
    }

    /**
     * Picks the toast text by provider type; for an unrecognised type the authority is appended in
     * parentheses.
     */
    private void showMissingSafeComponentTips() {
        String msg;
        if (mType == PROVIDER_TYPE_MEDIA) {
            msg = Values.strings.SAFE_MEDIA_MISSING_TIPS;
        } else if (mType == PROVIDER_TYPE_DOWNLOADS) {
            msg = Values.strings.SAFE_DOWNLOADS_MISSING_TIPS;
        } else {
            msg = Values.strings.SAFE_COMPONENT_MISSING_TIPS + "(" + mAuthority + ")";
        }
        ToastUtils.showToast(msg, Toast.LENGTH_LONG);
    }

    /**
     * Each proxied call goes through four steps in order: decide on redirection, pick the target
     * and rewrite the arguments, call the target, then inspect file-open results.
     */
    @Override
    public Object invoke(Object proxy, Method method, Object[] methodArgs) throws Throwable {
        final String methodName = method.getName();

        boolean shouldRedirect = false;
        Object delegate = mDelegate;
        // The downloads provider follows the secure-downloads switch and the media provider
        // follows the file_operation config; other types never redirect.
        if (mType == PROVIDER_TYPE_DOWNLOADS) {
            shouldRedirect = SecureDownloadManager.getInstance().shouldUseSecureDownloads();
        } else if (mType == PROVIDER_TYPE_MEDIA){
            shouldRedirect = ConfigManager.getConfig("file_operation").isEnabled();
        }
        if (shouldRedirect) {
            SFLogN.info(TAG, "ContentProviderHandler shouldRedirect is true");
            if (mRedirectProvider == null) {
                // 有可能还没有安装 SafeComponent
                // 需要给出错误提示
                delegate = null;
                SFLogN.warn(TAG, "mRedirectProvider is null, maybe not install SafeComponent yet. mAuthority:" + mAuthority);
            } else if (modifyUriIfNeeded(methodArgs)) {
                // The safe_file filter is applied to any redirected media call, not only to
                // queries, and only while domain files are off.
                if (mType == PROVIDER_TYPE_MEDIA && !CryptoFilesManager.getInstance().isEnableDomainFile()) {
                    modifySelectionQueryOnlySafeFile(methodArgs);
                }
                delegate = mRedirectProvider;
            }
        }

        Object result;

        if (shouldRedirect && (delegate == null)) {
            SFLogN.warn(TAG, "shouldRedirect=true but delegate=null, maybe not install SafeComponent yet");
            return redirectToDummyProvider(method, methodArgs);
        } else {
            result = InvokeUtils.safetyInvoke(delegate, method, methodArgs);
        }

        // A null result is returned before post-processing, so the open handlers never see null.
        if (result == null) {
            SFLogN.error(TAG, "result is null " + method.getName());
            return null;
        }

        // This gate holds for every provider type, so even downloads results are inspected only
        // while file_operation is enabled.
        if (!ConfigManager.getConfig("file_operation").isEnabled()) {
            SFLogN.info(TAG, "file seperate not configured");
            return result;
        }

        // Each handler casts the result to the return type of its method: AssetFileDescriptor for
        // the asset opens and ParcelFileDescriptor for openFile.
        if (methodName.equals("openFile")) {
            handleOpenFileEvent(methodArgs, result);
        } else if (methodName.equals("openAssetFile")) {
            handleOpenAssertFileEvent(methodArgs, result);
        } else if (methodName.equals("openTypedAssetFile")) {
            handleOpenTypedAssetFileEvent(methodArgs, result);
        }

        return result;
    }

}
