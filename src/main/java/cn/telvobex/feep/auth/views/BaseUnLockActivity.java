/*
 * The app-lock screens share this base. bindView() reads the two flags from the launching intent,
 * and a missing extra counts as false, then finds the prompt views the subclasses use. Because the
 * flags are set in bindView(), they can be read only after it has run.
 */
package cn.telvobex.feep.auth.views;

import android.widget.TextView;

import cn.telvobex.feep.R;
import cn.telvobex.feep.core.base.component.BaseActivity;

/**
 * Base of the app-lock screens. The extras say whether the lock guards the whole app (the tracker's
 * lock, "isLockMainActivity") and whether "forgot password" is offered ("isAllowForgetPwd").
 */
public class BaseUnLockActivity extends BaseActivity {

    protected boolean isLockMainActivity;
    protected boolean isAllowForgetPwd;
    protected TextView mTvErrorPrompt;
    protected TextView mTvRetryPrompt;
    protected TextView mTvForgetPwd;

    @Override
    public void bindView() {
        isLockMainActivity = getIntent().getBooleanExtra("isLockMainActivity", false);
        isAllowForgetPwd = getIntent().getBooleanExtra("isAllowForgetPwd", false);
        mTvErrorPrompt = findViewById(R.id.tv_error_prompt);
        mTvRetryPrompt = findViewById(R.id.tv_retry_prompt);
        mTvForgetPwd = findViewById(R.id.tv_forget_pwd);
    }
}
