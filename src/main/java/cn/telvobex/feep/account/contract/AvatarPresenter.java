/*
 * Declares the presenter actions for uploading an avatar image from a Uri and for cancelling that
 * upload.
 */
package cn.telvobex.feep.account.contract;

import android.net.Uri;

public interface AvatarPresenter
{
	void cancelUpload();
	void uploadAvatar(Uri avatarUri);
}
