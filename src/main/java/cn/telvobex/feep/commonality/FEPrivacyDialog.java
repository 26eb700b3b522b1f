/*
 * Shows a modal privacy consent dialog. onCreateView hides the title, makes the background
 * transparent, blocks dismissal by outside touch, inflates the layout, fills the permission map
 * and then calls bindViews. bindViews wires the two buttons, sets the policy text with a tappable
 * policy link, and adds one inflated row per permission. onStart then sizes the window to 86% of
 * the screen width. The host must call setContext and setPrivacyListener before the view is built,
 * because row inflation and the confirm button's wiring read those fields at that moment.
 */
package cn.telvobex.feep.commonality;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telvobex.feep.core.common.util.DensityUtils;
import cn.telvobex.feep.more.PrivacyActivity;

import com.hyphenate.chatui.R;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class FEPrivacyDialog extends DialogFragment {

    /**
     * Maps each permission name to its usage text. It is rebuilt on every onCreateView and read by
     * bindViews, so it has to be loaded first.
     */
    private Map<String, String> permissionDescriptions;

    private PrivacyListener listener;
    /**
     * Supplied by the host rather than taken from the fragment. It inflates the permission rows
     * and, when non-null, opens the policy screen on a link tap.
     */
    private Context context;

    /**
     * 生成隐私政策说明文本并设置点击事件
     */
    private SpannableString buildPrivacyText() {
        // Context is checked at tap time, so the link works even if the context is set after the
        // view is built.
        View.OnClickListener onClickListener = v -> {
            if (context != null) {
                Intent intent = new Intent(context, PrivacyActivity.class);
                context.startActivity(intent);
            }
        };
        String protocolContent = "我们希望通过《隐私政策》帮助您了解我们为您提供的服务，及收集、处理您个人信息的相应规则。为向您提供数字化办公、沟通与协同相关基本功能，我们会收集、使用必要的信息，我们在政策里详细向您说明，我们收集您的个人信息类型及其对应的场景。" +
                "在您使用某些功能时，我们会在获得您的同意后,收集您的敏感信息。拒绝提供敏感信息仅会使得您无法使用其对应的特定功能,但不影响您使用我们的其他服务。" +
                "为向您提供特定服务或功能目的，我们可能会向您申请相应的设备权限，其中敏感权限(包括麦克风权限、位置权限及相机权限等)不会默认开启或强制开启。\n" +
                "我们非常重视隐私和个人信息保护，未经您同意，我们不会从第三方处获取、共享或向其提供您的信息。";

        SpannableString spannableString = new SpannableString(protocolContent);

        // 《隐私政策》所在位置
        spannableString.setSpan(new PrivacySpan(onClickListener), 6, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 获取权限和提示说明信息
     */
    private void loadPermissionDescriptions() {
        // LinkedHashMap keeps insertion order, so the rows appear in the order of the puts below.
        permissionDescriptions = new LinkedHashMap<>();
        permissionDescriptions.put("相机相册", "使用扫码、拍照、上传照片和视频等对应服务时");
        permissionDescriptions.put("录音", "使用语音助手、协同语音输入、视频录制、音视频连线、音视频聊天等对应服务时");
        permissionDescriptions.put("存储", "下载或保存、分享、联系人等对应服务时");
        permissionDescriptions.put("蓝牙", "使用语音助手时");
        permissionDescriptions.put("网络", "访问网络、获取网络状态.改变WiFi开关状态时");
        permissionDescriptions.put("通讯录", "存储联系人到本地时");
        permissionDescriptions.put("地理位置", "使用基于地理位置的服务、在特定场景申请或展示地理位置、签到、聊天发送位置时");
    }

    private void bindViews(View view) {
        // 绑定view
        TextView cancel = view.findViewById(R.id.tv_privacy_cancel);
        TextView ok = view.findViewById(R.id.tv_privacy_ok);
        TextView protocol = view.findViewById(R.id.tv_privacy_protocol);
        LinearLayout container = view.findViewById(R.id.layout_permission);

        // 点击事件
        if (cancel != null) {
            // Cancel is wired even with no listener, and it looks the listener up at tap time.
            cancel.setOnClickListener(v -> {
                PrivacyListener listener = this.listener;
                if (listener != null) listener.onCancel();
            });
        }
        // Confirm is wired only if a listener was set before the view was built; a listener set
        // later leaves this button without a click handler.
        if (ok != null && listener != null) {
            ok.setOnClickListener(v -> {
                PrivacyListener listener = this.listener;
                if (listener != null) listener.onConfirm();
            });
        }

        // 隐私政策说明
        if (protocol != null) {
            protocol.setText(buildPrivacyText());
            // Without LinkMovementMethod the ClickableSpan would never receive taps.
            protocol.setMovementMethod(LinkMovementMethod.getInstance());
        }

        // 权限信息列表
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // One shared params object gives every row, the first included, a 16dp top margin.
        params.setMargins(0, DensityUtils.dp2px(16F), 0, 0);

        Set<String> permNames = permissionDescriptions.keySet();
        for(String permName : permNames) {
            // Inflated with a null parent, so the row's own root layout params are dropped and the
            // params above apply when it is added.
            LinearLayout item = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_permission, null);
            TextView title = item.findViewById(R.id.tv_title);
            TextView content = item.findViewById(R.id.tv_message);
            item.setPadding(DensityUtils.dp2px(12F), DensityUtils.dp2px(12F),
                    DensityUtils.dp2px(12F), DensityUtils.dp2px(12F));
            title.setText(permName);
            content.setText(permissionDescriptions.get(permName));
            container.addView(item, params);
        }
    }

    public void setPrivacyListener(PrivacyListener listener) {
        this.listener = listener;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Window features must be requested before the dialog's content is set, which happens
        // after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);//隐藏标题
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getDialog().setCanceledOnTouchOutside(false);

        final View view = inflater.inflate(R.layout.layout_privacy_dialog, container, false);

        loadPermissionDescriptions();

        bindViews(view);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width;
            DisplayMetrics metric = new DisplayMetrics();

            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
            width = metric.widthPixels; // 屏幕宽度（像素）
            // Width is 86% of the screen width in pixels, truncated: on a 1080-pixel screen 0.86 ×
            // 1080 = 928.8, which gives 928.
            dialog.getWindow().setLayout((int) (0.86 * width), WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Nothing in this class dismisses the dialog after either callback, so the listener has to.
     */
    public interface PrivacyListener {
        void onConfirm();

        void onCancel();
    }

    /**
     * 自定义点击事件，覆盖默认点击后带下划线的样式
     */
    class PrivacySpan extends ClickableSpan implements View.OnClickListener {

        private final View.OnClickListener clickListener;

        public PrivacySpan(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
        }

        @Override
        public void onClick(View widget) {
            // Forwards the tap to the listener given at construction, here the one that opens
            // PrivacyActivity.
            clickListener.onClick(widget);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Keeps the theme's link colour but drops the underline that ClickableSpan draws by
            // default.
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
    }
}
