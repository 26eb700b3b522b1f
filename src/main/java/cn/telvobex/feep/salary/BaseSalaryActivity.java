/*
 * Gates a payslip screen behind a VerifyHelper: bindData starts verification, the callbacks show
 * and hide a blocking dialog, and any error ends the activity. bindView must run before bindData,
 * since it creates the dialog that the callbacks use.
 */
package cn.telvobex.feep.salary;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.dialog.LoadingDialog;
import cn.telvobex.feep.salary.verify.VerifyHelper;

/**
 * A payslip screen: it shows nothing until the user has passed the payslip verification
 * (skipped when started with EXTRA_SHOW_VERIFY false); cancelling it closes the screen.
 */
public class BaseSalaryActivity extends BaseActivity implements VerifyHelper.Callback {

    private LoadingDialog loadingDialog;

    /** "12345.6" gives "12,345.60"; text that is not a number is shown as it is. */
    public static String formatSalary(String value) {
        try {
            // BigDecimal keeps the text's exact value and DecimalFormat rounds half-even, so
            // "1.005" gives "1.00" and "-5" gives "-5.00".
            return new DecimalFormat("#,##0.00").format(new BigDecimal(value.trim()));
        } catch (RuntimeException e) {
            return value;
        }
    }

    @Override
    public void bindView() {
        // The dialog is not cancelable, so the user cannot dismiss it while verification runs.
        loadingDialog = new LoadingDialog.Builder(this).setCancelable(false).create();
    }

    @Override
    public void bindData() {
        if (getIntent().getBooleanExtra("EXTRA_SHOW_VERIFY", true)) {
            new VerifyHelper(this, this).verify();
        } else {
            onVerifySuccess();
        }
    }

    @Override
    public void onVerifyStart() {
        showLoading();
    }

    @Override
    public void onVerifySuccess() {
        hideLoading();
    }

    @Override
    public void onError(boolean isCancel) {
        // isCancel is not read, so a failed verification closes the screen just as a cancel does.
        hideLoading();
        finish();
    }

    public void showLoading() {
        loadingDialog.show();
    }

    public void hideLoading() {
        loadingDialog.dismiss();
    }
}
