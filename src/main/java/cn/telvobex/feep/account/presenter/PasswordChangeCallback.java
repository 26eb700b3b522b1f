/*
 * Turns a password-change network response into RxJava Observer calls. A response whose error code
 * is "0" emits one empty-string item; a null response, any other code, or a request failure emits
 * an error instead.
 */
package cn.telvobex.feep.account.presenter;

import android.text.TextUtils;

import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ResponseCallback;
import cn.telvobex.feep.userinfo.modle.RemotePasswordResponse;

import io.reactivex.Observer;

class PasswordChangeCallback extends ResponseCallback<RemotePasswordResponse>
{
	final Observer emitter;

	PasswordChangeCallback(PasswordModifyPresenter presenter, Object context, Observer emitter)
	{
		super(context);
		this.emitter = emitter;
	}

	@Override
	public void onCompleted(RemotePasswordResponse response)
	{
		if (response == null || !TextUtils.equals(response.getErrorCode(), "0"))
		{
			emitter.onError(new NullPointerException("Request message list failed."));
			return;
		}
		emitter.onNext("");
	}

	@Override
	public void onFailure(RequestError error)
	{
		// The base class handles the failure first, and then the observer is sent its error.
		super.onFailure(error);
		emitter.onError(new NullPointerException("Request message failed."));
	}
}
