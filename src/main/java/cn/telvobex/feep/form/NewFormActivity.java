/*
 * Form browser screen for form type 1. It listens on the default EventBus only between onCreate
 * and onDestroy. When a main-thread FileItem event matches its type, it opens
 * FormSendToDisposeActivity with fixed send parameters.
 */
package cn.telvobex.feep.form;

import android.os.Bundle;
import android.text.TextUtils;

import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.form.been.FormSendParams;
import cn.telvobex.feep.x5.FileItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewFormActivity extends FormBrowserActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJSSend(FileItem fileItem) {
        // Events for other form types are ignored, so only FileItems whose fileType equals
        // getFormType() (1 here) open the send screen.
        if (fileItem.fileType == getFormType()) FormSendToDisposeActivity.start(this, buildSendParams(fileItem.fileName));
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        // A null or empty title falls back to the approval_from string before it is shown.
        if (TextUtils.isEmpty(title)) {
            title = getResources().getString(R.string.approval_from);
        }

        toolbar.setTitle(title);
        toolbar.setRightText(R.string.form_dispose_sendtodo);
        toolbar.setRightTextClickListener(view -> {
            // The right toolbar text only asks the presenter to send. The send screen itself opens
            // from onJSSend.
            presenter.requestSend();
        });
    }

    @Override
    protected int getFormType() {
        return 1;
    }

    private FormSendParams buildSendParams(String fileName) {
        FormSendParams params = new FormSendParams();
        params.fileName = fileName;
        params.subject = null;
        params.content = null;
        // The limits are fixed at maxCount 5 and maxLevel 3. Subject and content stay null, and
        // the send is marked as a draft.
        params.maxCount = 5;
        params.maxLevel = 3;
        params.isEditable = false;
        params.isDraft = true;
        params.isReadOnly = false;
        return params;
    }
}
