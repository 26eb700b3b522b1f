package cn.telvobex.feep.more;

import android.os.Bundle;

import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.dialog.LoadingDialog;
import cn.telvobex.feep.salary.verify.VerifyHelper;
import cn.squirtlez.frouter.FRouter;

import com.hyphenate.chatui.R;

/**
 * Account and security: shutting the account down opens its web page only after the user has
 * proved their identity; cancelling or failing leaves the user here.
 */
public class AccountSecurityActivity extends BaseActivity {

    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_security);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        toolbar.setTitle(R.string.setting_account_security);
    }

    @Override
    public void bindView() {
        loadingDialog = new LoadingDialog.Builder(this).setCancelable(false).create();
    }

    @Override
    public void bindListener() {
        findViewById(R.id.rl_shutdown_account).setOnClickListener(v ->
                new VerifyHelper(this, new AccountSecurityCallback(this)).verify());
    }

    void showLoading() {
        loadingDialog.show();
    }

    void hideLoading() {
        loadingDialog.dismiss();
    }

    void navigateNext() {
        FRouter.build(this, "/x5/browser")
                .withString("appointURL", "https://portal.example/shutdown-account-micro#/pages/shutdownAccount/shutdownAccount?sta=1&cap=3&pro=1&scr=1")
                .withInt("moduleId", 10011)
                .go();
        finish();
    }
}
