/*
 * View callbacks for an upload: loading shown and hidden, percent progress, and success or
 * failure.
 */
package cn.telvobex.feep.account.contract;

public interface UploadView
{
	void showLoading();
	void hideLoading();

	void updateProgress(int progress);

	void onUploadSucceeded();
	void onUploadFailed();
}
