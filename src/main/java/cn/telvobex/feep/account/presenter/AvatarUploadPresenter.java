/*
 * Uploads a cropped avatar image and, on success, spreads the returned avatar URL through the app.
 * uploadAvatar takes the Uri's path, uploadSelectedImage shows loading and checks that the file
 * exists, and uploadImage builds a FileRequest and runs a FileUploadTask whose progress and result
 * callbacks drive the UploadView. After a response with code "0", saveAvatarUrl sets the URL on
 * the core user protocol, posts an EventBus event carrying it, and rewrites the encrypted user
 * record kept in preferences. The task is kept in a field so that cancelUpload can reach the most
 * recent upload.
 */
package cn.telvobex.feep.account.presenter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import cn.telvobex.android.shared.model.user.UserInfo;
import cn.telvobex.feep.R;
import cn.telvobex.feep.account.contract.AvatarPresenter;
import cn.telvobex.feep.account.contract.UploadView;
import cn.telvobex.feep.core.FeepCore;
import cn.telvobex.feep.core.common.ToastUtils2;
import cn.telvobex.feep.core.common.util.JsonUtils;
import cn.telvobex.feep.core.common.util.PreferenceUtils;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ResponseCallback;
import cn.telvobex.feep.core.http.listener.UploadProgressListener;
import cn.telvobex.feep.core.http.upload.FileUploadTask;
import cn.telvobex.feep.core.network.request.FileRequest;
import cn.telvobex.feep.core.network.request.FileRequestContent;
import cn.telvobex.feep.protocol.UserProtocol;
import cn.telvobex.feep.selection.SelectionLabel;
import cn.telvobex.feep.userinfo.modle.CommonResponse;
import cn.telvobex.feep.userinfo.modle.UserModifyData;
import cn.telvobex.feep.userinfo.views.CropActivity;
import cn.telvobex.feep.utils.UserInfoCipher;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class AvatarUploadPresenter implements AvatarPresenter
{
    private UploadView view;
    private Context context;

    private String imagePath;
    /**
     * Null until the first upload starts; each new upload replaces it, so cancelUpload affects
     * only the latest task.
     */
    private FileUploadTask uploadTask;

    public AvatarUploadPresenter(Context context)
    {
        // The cast throws ClassCastException unless the presenter is built from a CropActivity.
        this.view = (CropActivity)context;
        this.context = context;
    }

    private void saveAvatarUrl(final String avatarUrl)
    {
        if (TextUtils.isEmpty(avatarUrl))
            return;

        String url = avatarUrl;
        // Backslashes become forward slashes, so a returned value like a\img.png is stored and
        // broadcast as a/img.png.
        if(url.contains("\\"))
            url = url.replace("\\", "/");
        UserProtocol userProtocol = (UserProtocol) FeepCore.getCircleTransformation();
        userProtocol.setAvatarUrl(url);
        // The event carries the normalized URL in its label field, so EventBus subscribers receive
        // the new avatar location.
        SelectionLabel flag = new SelectionLabel();
        flag.label = url;
        EventBus.getDefault().post(flag);

        // The stored record is encrypted JSON. Each step returns early if the key is missing,
        // decryption yields nothing, or parsing fails; the in-memory update and the event above
        // have already happened by then.
        final String userinfoString = PreferenceUtils.get("ninepoint_user_info", "");
        if (TextUtils.isEmpty(userinfoString))
            return;
        final String decryptInfo = UserInfoCipher.decrypt(userinfoString);
        if (TextUtils.isEmpty(decryptInfo))
            return;
        final UserInfo userInfo = JsonUtils.getInstance().fromJsonToClass(decryptInfo, UserInfo.class);
        if (userInfo == null)
            return;
        userInfo.setAvatarUrl(url);
        // The whole user object is re-encrypted and written back under the same key, so only the
        // avatar URL changes.
        final String encryptInfo = UserInfoCipher.encrypt(userInfo);
        PreferenceUtils.put("ninepoint_user_info", encryptInfo);
    }

    private void uploadImage(String localImagePath)
    {
        // These checks return without any view callback; uploadSelectedImage tests the same
        // conditions first and reports failure itself.
        if (TextUtils.isEmpty(localImagePath))
            return;
        final File file = new File(localImagePath);
        if (!file.exists())
            return;

        List<String> localImagePaths = new ArrayList<>();
        localImagePaths.add(localImagePath);

        FileRequestContent fileRequestContent = new FileRequestContent();
        // A fresh random GUID per attempt identifies the attachment, and the update type marks the
        // upload as a user image.
        fileRequestContent.setAttachmentGUID(UUID.randomUUID().toString());
        fileRequestContent.setFiles(localImagePaths);
        fileRequestContent.setUpdateType("userImage");

        FileRequest fileRequest = new FileRequest();
        fileRequest.setFileContent(fileRequestContent);
        fileRequest.setRequestContent(UserModifyData.getDetailRequest());

        uploadTask = new FileUploadTask(context);
        uploadTask.setRequest(fileRequest);
        uploadTask.setProgressCallback(new UploadProgressListener()
        {
            @Override
            public void onProgressUpdate(long loaded, long total, boolean isEnd)
            {
                // The long arithmetic runs before the float multiply: loaded 512 of total 2048
                // gives 51200 / 2048 = 25, so the view receives 25.
                final int progress = (int) (loaded * 100 / total * 1.0f);
                view.updateProgress(progress);
            }
        });
        uploadTask.setResponseCallback(new ResponseCallback<CommonResponse>()
        {
            @Override
            public void onCompleted(CommonResponse response)
            {
                // Loading is hidden before the result is examined, so both the success branch and
                // the error-code branch end it.
                view.hideLoading();
                final String errorCode = response.getErrorCode();
                final CommonResponse.result responseInfo = response.result;
                // Only error code "0" counts as success. Any other code shows a failure toast and
                // returns without calling onUploadFailed.
                if (!TextUtils.equals("0", errorCode))
                {
                    ToastUtils2.show(context.getResources().getString(R.string.userinfo_avatar_upload_failed));
                    return;
                }

                ToastUtils2.show(context.getResources().getString(R.string.userinfo_avatar_upload_success));
                // The success toast appears even when no URL comes back, but the URL is saved and
                // onUploadSucceeded is called only when userImage is non-empty.
                if (responseInfo != null && !TextUtils.isEmpty(responseInfo.userImage))
                {
                    saveAvatarUrl(responseInfo.userImage);
                    view.onUploadSucceeded();
                }
            }

            @Override
            public void onFailure(RequestError error)
            {
                // A request failure goes straight to onUploadFailed; no toast is shown on this
                // path.
                view.onUploadFailed();
            }
        });
        uploadTask.start();
    }

    private void uploadSelectedImage()
    {
        // Loading is shown before validation, so an invalid path shows loading and then a toast
        // followed by onUploadFailed.
        view.showLoading();
        if (TextUtils.isEmpty(imagePath) || !new File(imagePath).exists())
        {
            ToastUtils2.show(context.getString(R.string.userinfo_avatar_invalid));
            view.onUploadFailed();
            return;
        }
        uploadImage(imagePath);
    }

    @Override
    public void cancelUpload()
    {
        // Before the first upload there is no task, and the call does nothing.
        if(uploadTask == null)
            return;

        uploadTask.cancel();
    }

    @Override
    public void uploadAvatar(Uri originalImageUri)
    {
        if(originalImageUri != null)
        {
            // Only the Uri's path component is used, so it must name a local file. Otherwise the
            // existence check in uploadSelectedImage rejects it.
            imagePath = originalImageUri.getPath();
            uploadSelectedImage();
        }
        else
            ToastUtils2.show(context.getString(R.string.common_error_invalid_image));
    }
}
