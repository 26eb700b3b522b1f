/*
 * Bottom-aligned dialog asking the user to accept the service agreement and privacy policy before
 * continuing, with both titles in the message tappable to open PrivacyActivity. The caller's
 * PrivacyDialogListener receives the agree or disagree choice; the dialog neither dismisses itself
 * nor stores the answer. setListener must be called before the view is created, since initView
 * only wires the agree button when a listener is already present. The back key is swallowed, so it
 * cannot cancel the dialog.
 */
package cn.telvobex.feep.auth.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import cn.telvobex.feep.R;
import cn.telvobex.feep.core.common.util.DensityUtils;
import cn.telvobex.feep.more.PrivacyActivity;

public class FECheckPrivacyDialog extends DialogFragment {
    public interface PrivacyDialogListener {
        /**
         * 同意隐私政策和用户协议
         */
        void onAgree();

        /**
         * 不同意隐私政策和用户协议
         */
        void onDisagree();
    }

    private PrivacyDialogListener listener;

    /**
     * The span ranges are character indexes into the literal, end exclusive, so any change to the
     * wording must move them; each range gets a click span and a color span.
     */
    private SpannableString buildPrivacyText() {
        final SpannableString spannableString = new SpannableString("进入下一步前，请阅读并同意《用户服务协议》和《隐私权政策》");
        spannableString.setSpan(new UserAgreementSpan(), 14, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(2131099831)), 14, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new PrivacyPolicySpan(), 23, 29, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(2131099831)), 23, 29, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    private void initView(View create) {
        if (getContext() == null) {
            return;
        }

        TextView noAgree = create.findViewById(R.id.coreTvNoAgree);
        TextView agree = create.findViewById(R.id.coreTvAgree);
        TextView content = create.findViewById(R.id.coreTvPrivacyContent);

        // 不同意
        if (noAgree != null) {
            noAgree.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onDisagree();
                }
            });
        }

        // 同意
        if (agree != null && listener != null) {
            // Skipped when no listener was set yet, which leaves the agree button without a click
            // handler even if setListener is called afterwards.
            agree.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAgree();
                }
            });
        }

        // 内容
        if (content != null) {
            content.setText(buildPrivacyText());
            // LinkMovementMethod is what routes taps on the text to the ClickableSpans.
            content.setMovementMethod(LinkMovementMethod.getInstance());
        }

        LinearLayout.LayoutParams dialogParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = DensityUtils.dp2px(16f);
        dialogParams.setMargins(0, margin, 0, 0);


        if (getDialog() != null) {
            // Returning true for every back-key event consumes both down and up, so back never
            // cancels the dialog.
            getDialog().setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        }
    }

    public void setListener(PrivacyDialogListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Window features have to be requested before the dialog gets its content view, which is
        // why this runs here and not in onStart.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View create = inflater.inflate(2131493297, container, false);
        initView(create);
        return create;
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Widens the window to the full screen width and pins it to the bottom edge, with its
            // height following the content.
            dialog.getWindow().setLayout(metrics.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            dialog.getWindow().setWindowAnimations(2131886942);
            params.gravity = Gravity.BOTTOM;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setAttributes(params);
        }
    }

    class UserAgreementSpan extends ClickableSpan implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (getContext() != null) {
                Intent intent = new Intent(getContext(), PrivacyActivity.class);
                // This extra is the only thing separating this link's launch from
                // PrivacyPolicySpan's.
                intent.putExtra("isPrivacyUser", true);
                startActivity(intent);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Uses the paint's link color and drops the underline that ClickableSpan draws by
            // default.
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
    }

    class PrivacyPolicySpan extends ClickableSpan implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (getContext() != null) {
                Intent intent = new Intent(getContext(), PrivacyActivity.class);
                startActivity(intent);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
    }
}
