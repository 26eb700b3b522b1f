/*
 * Picks one of two texts, with the matching title, from a single boolean extra; without the extra,
 * the privacy policy shows.
 */
package cn.telvobex.feep.more;

import android.os.Bundle;
import android.widget.TextView;

import cn.telvobex.feep.R;
import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;

/** Shows the privacy policy, or the user service agreement when the extra "isPrivacyUser" is true. */
public class PrivacyActivity extends BaseActivity {

    private boolean userAgreement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so it is already set even if the base class calls toolBar or
        // bindView from there.
        userAgreement = getIntent().getBooleanExtra("isPrivacyUser", false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        toolbar.setTitle(userAgreement ? R.string.privacy_user_agreement_title : R.string.privacy_policy_title);
    }

    @Override
    public void bindView() {
        TextView content = findViewById(R.id.tv_privacy_content);
        content.setText(userAgreement ? R.string.privacy_user_agreement : R.string.privacy_policy);
    }
}
