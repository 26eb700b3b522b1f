/*
 * Lets the user set the server host, port, HTTPS, VPN and two cross-frame switches, and passes
 * them to a NetIPPresenterImpl that reports back through the NetIPView methods. onCreate builds
 * and starts the presenter. setNetIPData fills the form, and submit reads it back. showLoading
 * swaps the toolbar and button captions to cancel wording until onSubmitError restores them or
 * onSubmitSuccess finishes the screen. VPN details are held only in four text views. They are
 * filled from VpnSettingFragment or from a scanned code returned by CaptureActivity, and the
 * scanner opens only after camera permission for request code 113 is granted.
 */
package cn.telvobex.feep.auth.views;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.telvobex.android.protocol.model.CaptureReturnData;
import cn.telvobex.feep.R;
import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.base.views.UISwitchButton;
import cn.telvobex.feep.core.common.ToastUtils2;
import cn.telvobex.feep.core.common.util.KeyboardUtils;
import cn.telvobex.feep.core.common.util.PreferenceUtils;
import cn.telvobex.feep.core.network.AppEnvironment;
import cn.telvobex.feep.core.dialog.LoadingDialog;
import cn.telvobex.feep.core.network.cookie.PersistentCookieJar;
import cn.telvobex.feep.core.premission.PermissionGranted;
import cn.telvobex.feep.core.premission.PermissionManager;
import cn.telvobex.feep.netip.NetIPPresenter;
import cn.telvobex.feep.netip.NetIPPresenterImpl;
import cn.telvobex.feep.netip.NetIPView;
import cn.telvobex.feep.utils.CaptureUtils;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.CookieJar;
import okhttp3.OkHttpClient;

public class NetIPSettingActivity extends BaseActivity implements NetIPView, TextWatcher {

    private EditText hostEditText;
    private EditText portEditText;
    private Button submitButton;
    private LoadingDialog loadingDialog;
    private FEToolbar toolbar;

    private UISwitchButton baseSwitch;
    private UISwitchButton extraSwitch;
    private UISwitchButton httpsSwitch;
    private UISwitchButton vpnSwitch;

    private NetIPPresenter presenter;

    private ViewGroup vpnInfoLayout;
    private TextView vpnAddressTextView;
    private TextView vpnPortTextView;
    private TextView vpnNameTextView;
    private TextView vpnPasswordTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auth_ip_layout);

        // The presenter gets this activity as its view, and it starts after setContentView so the
        // layout already exists.
        presenter = new NetIPPresenterImpl(this);
        presenter.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the loading dialog from outliving the activity window.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        super.toolBar(toolbar);
        this.toolbar = toolbar;
        toolbar.setTitle(R.string.login_set_ip);
        toolbar.setRightText(getResources().getString(R.string.setting_done));
        toolbar.setRightTextClickListener(v -> {
            // The right text reads the done caption normally but shows the cancel caption while
            // loading. Done submits the form; the cancel caption ends the screen with result 200
            // without waiting for the submit to finish.
            if (TextUtils.equals(toolbar.getRightText(), getResources().getString(R.string.setting_done))) {
                submit();
            } else {
                setResult(200);
                finish();
            }
        });
    }

    @Override
    public void bindView() {
        submitButton = (Button) findViewById(R.id.auth_confirm);
        hostEditText = (EditText) findViewById(R.id.ip_edit_address);
        portEditText = (EditText) findViewById(R.id.ip_edit_port);

        baseSwitch = (UISwitchButton) findViewById(R.id.ip_cross_frame_base);
        extraSwitch = (UISwitchButton) findViewById(R.id.ip_cross_frame_extra);
        httpsSwitch = (UISwitchButton) findViewById(R.id.ip_https);
        vpnSwitch = (UISwitchButton) findViewById(R.id.ip_vpn);

        vpnInfoLayout = (ViewGroup) findViewById(R.id.ip_vpn_info);
        vpnAddressTextView = (TextView) findViewById(R.id.vpn_dialog_address);
        vpnPortTextView = (TextView) findViewById(R.id.vpn_dialog_port);
        vpnNameTextView = (TextView) findViewById(R.id.vpn_dialog_name);
        vpnPasswordTextView = (TextView) findViewById(R.id.vpn_dialog_password);
    }

    @Override
    public void bindListener() {
        findViewById(R.id.ip_setting_capture).setOnClickListener(v -> {
            // Request code 113 matches the @PermissionGranted(113) handler below, which opens the
            // scanner.
            PermissionManager.with(this).permissions(new String[]{Manifest.permission.CAMERA}).rationaleMessage(getResources().getString(R.string.permission_rationale_camera)).requestCode(113).request();
        });

        submitButton.setOnClickListener(v -> this.submit());

        // Turning VPN on opens the settings dialog. Turning it off only hides the details; the
        // text stays but is not read at submit because the switch is off.
        vpnSwitch.setOnClickListener(v -> {
            if (vpnSwitch.isChecked()) {
                showVpnSetting();
            } else {
                vpnInfoLayout.setVisibility(View.GONE);
            }
        });

        // Keeps the rule that the extra switch can only be on together with the base switch.
        // Turning extra on forces base on.
        extraSwitch.setOnClickListener(v -> {
            if (extraSwitch.isChecked()) {
                baseSwitch.setChecked(true);
            }
        });

        // Turning base off forces extra off, which is the other half of the same rule.
        baseSwitch.setOnClickListener(v -> {
            if (!baseSwitch.isChecked()) {
                extraSwitch.setChecked(false);
            }
        });

        hostEditText.addTextChangedListener(this);
        portEditText.addTextChangedListener(this);
    }

    @Override
    public void setNetIPData(String ip, String port, boolean holdAuth, boolean enableCross, boolean enableHttps, boolean openVpn, String vpnHost, String vpnPort, String vpnName, String vpnPassword) {
        hostEditText.setText(ip);
        // Port "80" is shown as an empty field; any other value, such as "8080", is shown as
        // given.
        String defaultPort = TextUtils.equals(port, "80") ? "" : port;
        portEditText.setText(defaultPort);
        baseSwitch.setChecked(holdAuth);
        extraSwitch.setChecked(enableCross);
        httpsSwitch.setChecked(enableHttps);

        vpnSwitch.setChecked(openVpn);

        // When openVpn is false, the details layout keeps whatever visibility it already had.
        if (openVpn) {
            vpnInfoLayout.setVisibility(View.VISIBLE);
            vpnAddressTextView.setText(vpnHost);
            vpnPortTextView.setText(vpnPort);
            vpnNameTextView.setText(vpnName);
            vpnPasswordTextView.setText(vpnPassword);
        }
    }

    @Override
    public void showLoading() {
        // The dialog is built once and reused until onSubmitError or onSubmitSuccess sets the
        // field to null. It is cancelable, and its dismiss listener resets the AppEnvironment
        // connection. The finally block restores the done and confirm captions even if the reset
        // throws.
        if (loadingDialog == null) {
            LoadingDialog.Builder builder = new LoadingDialog.Builder(this);
            builder.setCancelable(true);
            builder.setOnDismissListener(new LoadingDialog.OnDismissListener() {
                @Override
                public void onDismiss() {
                    try {
                        AppEnvironment.resetConnection(this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        toolbar.getRightTextView().setText(getResources().getString(R.string.setting_done));
                        submitButton.setText(getResources().getString(R.string.login_confirm));
                    }
                }
            });
            loadingDialog = builder.create();
        }
        loadingDialog.show();
        // While these cancel captions show, a toolbar tap takes the finish branch instead of
        // submitting again.
        toolbar.getRightTextView().setText(getResources().getString(R.string.title_audio_recode_cancel));
        submitButton.setText(getResources().getString(R.string.login_cancel_confirm));
    }

    @Override
    public void onSubmitError(String errorMessage) {
        // Dropping the reference makes the next showLoading build a fresh dialog.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (!TextUtils.isEmpty(errorMessage)) {
            ToastUtils2.showToast(errorMessage);
        }
        // Restoring the done caption lets the toolbar submit again.
        toolbar.getRightTextView().setText(getResources().getString(R.string.setting_done));
        submitButton.setText(getResources().getString(R.string.login_confirm));
    }

    @Override
    public void onSubmitSuccess() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

        OkHttpClient okHttpClient = AppEnvironment.getInstance().getOkHttpClient();
        // HttpsURLConnection defaults are static for the whole process. Only when HTTPS is on do
        // they take the OkHttp client's socket factory and hostname verifier, so plain
        // HttpsURLConnection calls trust the same server.
        if (httpsSwitch.isChecked()) {
            HttpsURLConnection.setDefaultSSLSocketFactory(okHttpClient.sslSocketFactory());
            HttpsURLConnection.setDefaultHostnameVerifier(okHttpClient.hostnameVerifier());
        }

        // 切换了新的服务器地址需要清除掉原有的cookie记录
        CookieJar cookieJar = okHttpClient.cookieJar();
        // Only PersistentCookieJar offers clear(), so any other jar is left untouched.
        if (cookieJar != null && cookieJar instanceof PersistentCookieJar) {
            ((PersistentCookieJar) cookieJar).clear();
        }

        ToastUtils2.showToast(getResources().getString(R.string.login_server_ip));
        // Result 200 is the same code the toolbar cancel path returns.
        setResult(200);
        finish();
    }

    /**
     * Visibility follows the switch as it is now, so callers set the switch before calling. The
     * confirm listener and onActivityResult both do this.
     */
    public void setVpnInfo(String host, String port, String name, String password) {
        vpnInfoLayout.setVisibility(vpnSwitch.isChecked() ? View.VISIBLE : View.GONE);
        vpnAddressTextView.setText(host);
        vpnPortTextView.setText(port);
        vpnNameTextView.setText(name);
        vpnPasswordTextView.setText(password);

    }

    /**
     * Host and port are trimmed, but the VPN fields are sent exactly as displayed.
     */
    public void submit() {
        KeyboardUtils.hideKeyboard(this);

        String host = hostEditText.getText().toString().trim();
        String port = portEditText.getText().toString().trim();

        boolean holdAuth = baseSwitch.isChecked();
        boolean enableCross = extraSwitch.isChecked();
        boolean enableHttps = httpsSwitch.isChecked();
        boolean isOpenVpn = vpnSwitch.isChecked();

        // The VPN text views are read only when the switch is on; otherwise the plain submit omits
        // them.
        if (isOpenVpn) {
            String vpnHost = vpnAddressTextView.getText().toString();
            String vpnPort = vpnPortTextView.getText().toString();
            String vpnName = vpnNameTextView.getText().toString();
            String vpnPassword = vpnPasswordTextView.getText().toString();
            presenter.submitWithVpn(host, port, holdAuth, enableCross, enableHttps, isOpenVpn, vpnHost, vpnPort, vpnName, vpnPassword);
        } else {
            presenter.submit(host, port, holdAuth, enableCross, enableHttps);
        }
    }

    /**
     * The dialog is prefilled from the current text views, so reopening it edits the last
     * confirmed values. Confirm turns the switch on and shows the values. Cancel only turns the
     * switch off and leaves the layout's visibility and text as they were.
     */
    public void showVpnSetting() {
        VpnSettingFragment vpnSettingFragment = new VpnSettingFragment();
        vpnSettingFragment.setHost(vpnAddressTextView.getText().toString());
        vpnSettingFragment.setPort(vpnPortTextView.getText().toString());
        vpnSettingFragment.setUserName(vpnNameTextView.getText().toString());
        vpnSettingFragment.setPassword(vpnPasswordTextView.getText().toString());

        vpnSettingFragment.setConfirmListener(new VpnSettingFragment.ConfirmListener() {
            @Override
            public void onConfirm(String host, String port, String name, String password) {
                vpnSwitch.setChecked(true);
                setVpnInfo(host, port, name, password);
            }
        });

        vpnSettingFragment.setCancelListener(new VpnSettingFragment.CancelListener() {
            @Override
            public void onCancel() {
                vpnSwitch.setChecked(false);
            }
        });

        vpnSettingFragment.show(getSupportFragmentManager(), "100");
    }

    /**
     * 接收扫码页面返回的服务器配置
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is passed along so that CaptureUtils.parseResult can tell a scan result
        // from others. A null return means there is nothing to apply.
        CaptureReturnData returnData = CaptureUtils.parseResult(data, requestCode);
        if (returnData == null) return;
        // A null or empty scanned ip or port becomes an empty field.
        hostEditText.setText(TextUtils.isEmpty(returnData.getIp()) ? "" : returnData.getIp());
        portEditText.setText(TextUtils.isEmpty(returnData.getPort()) ? "" : returnData.getPort());
        httpsSwitch.setChecked(returnData.isHttps());
        vpnSwitch.setChecked(returnData.isOpenVpn());
        if (returnData.isOpenVpn()) {
            setVpnInfo(returnData.getVpnAddress(), returnData.getVpnPort(), returnData.getVpnName(), returnData.getVpnPassword());
        } else {
            // For a non-VPN scan the switch was just unchecked, so this clears all four fields and
            // hides the layout.
            setVpnInfo("", "", "", "");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results go to PermissionManager, which issued the camera request in bindListener.
        PermissionManager.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionGranted(113)
    public void onCameraPermissionGranted() {
        // The keyboard is closed before the scanner screen takes over.
        if (KeyboardUtils.isKeyboardShowing(this)) {
            KeyboardUtils.hideKeyboard(this);
        }
        // The REQUEST_CAPTURE code comes back in onActivityResult and is handed to
        // CaptureUtils.parseResult there.
        startActivityForResult(new Intent(this, CaptureActivity.class), CaptureUtils.REQUEST_CAPTURE);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // On each edit of host or port, the keyboard is forced open while the stored
        // "soft_input_height" is still 0, which is also the default when it is unset.
        if (PreferenceUtils.get("soft_input_height", 0) == 0) {
            KeyboardUtils.showKeyboard(this);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
