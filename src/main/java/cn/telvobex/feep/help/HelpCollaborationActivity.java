/*
 * Lists six collaboration help items; tapping one opens HelpWebViewActivity with an integer
 * "open_url" extra that names the item, from 4 to 9 in item order. Items 5 and 6 are hidden when
 * FeatureSwitch.isFeatureEnabled returns false, but bindListener still attaches listeners to them.
 */
package cn.telvobex.feep.help;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.function.FeatureSwitch;

public class HelpCollaborationActivity extends BaseActivity {
    private RelativeLayout collaborationItem1, collaborationItem2, collaborationItem3, collaborationItem4
            , collaborationItem5, collaborationItem6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.help_collaboration);
    }

    @Override
    protected void toolBar(FEToolbar feToolbar) {
        feToolbar.setTitle(R.string.collaboration_help);
    }

    @Override
    public void bindView() {
        collaborationItem1 = findViewById(R.id.help_collaboration_1);
        collaborationItem2 = findViewById(R.id.help_collaboration_2);
        collaborationItem3 = findViewById(R.id.help_collaboration_3);
        collaborationItem4 = findViewById(R.id.help_collaboration_4);
        collaborationItem5 = findViewById(R.id.help_collaboration_5);
        collaborationItem6 = findViewById(R.id.help_collaboration_6);

        // Hiding with GONE keeps the views in the hierarchy, so bindListener can attach to all six
        // without null checks. Hidden rows take no space and get no taps.
        if (!FeatureSwitch.isFeatureEnabled()) {
            collaborationItem5.setVisibility(View.GONE);
            collaborationItem6.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindListener() {
        collaborationItem1.setOnClickListener(itemClickListener);
        collaborationItem2.setOnClickListener(itemClickListener);
        collaborationItem3.setOnClickListener(itemClickListener);
        collaborationItem4.setOnClickListener(itemClickListener);
        collaborationItem5.setOnClickListener(itemClickListener);
        collaborationItem6.setOnClickListener(itemClickListener);

    }

    private final View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The intent is built before the id check, so a click whose id matches no branch still
            // starts HelpWebViewActivity, just without an open_url extra.
            Intent intent = new Intent(HelpCollaborationActivity.this, HelpWebViewActivity.class);
            int id = v.getId();
            if (id == R.id.help_collaboration_1) {
                // Worked example: a tap on help_collaboration_3 falls to the third branch and
                // sends 6. Each item sends 3 more than its number.
                intent.putExtra("open_url", 4);

            } else if (id == R.id.help_collaboration_2) {
                intent.putExtra("open_url", 5);

            } else if (id == R.id.help_collaboration_3) {
                intent.putExtra("open_url", 6);

            } else if (id == R.id.help_collaboration_4) {
                intent.putExtra("open_url", 7);

            } else if (id == R.id.help_collaboration_5) {
                intent.putExtra("open_url", 8);

            } else if (id == R.id.help_collaboration_6) {
                intent.putExtra("open_url", 9);

            }
            startActivity(intent);
        }
    };
}
