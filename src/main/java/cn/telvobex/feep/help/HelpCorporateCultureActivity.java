/*
 * Lists five corporate culture help items; each tap opens HelpWebViewActivity with its own integer
 * "open_url" extra between 10 and 14. The values do not follow item order: item 5 sends 11 and
 * item 2 sends 12. Which rows show depends on FeatureSwitch and on a fixed hide in bindView.
 */
package cn.telvobex.feep.help;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.function.FeatureSwitch;

public class HelpCorporateCultureActivity extends BaseActivity {
    private RelativeLayout cultureItem1, cultureItem2, cultureItem3, cultureItem4
            , cultureItem5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.help_corporate_culture);
    }

    @Override
    protected void toolBar(FEToolbar feToolbar) {
        feToolbar.setTitle(R.string.corporate_culture_help);
    }

    @Override
    public void bindView() {
        cultureItem1 = (RelativeLayout) findViewById(R.id.help_corporate_culture_1);
        cultureItem2 = (RelativeLayout) findViewById(R.id.help_corporate_culture_2);
        cultureItem4 = (RelativeLayout) findViewById(R.id.help_corporate_culture_4);
        cultureItem5 = (RelativeLayout) findViewById(R.id.help_corporate_culture_5);
        cultureItem3 = (RelativeLayout) findViewById(R.id.help_corporate_culture_3);

        // With no braces, only the next statement depends on the switch: cultureItem3 hides when
        // the feature is off. cultureItem4 on the following line is hidden on every run.
        if (!FeatureSwitch.isFeatureEnabled())
            cultureItem3.setVisibility(View.GONE);
        cultureItem4.setVisibility(View.GONE);
    }

    @Override
    public void bindListener() {
        cultureItem1.setOnClickListener(itemClickListener);
        cultureItem2.setOnClickListener(itemClickListener);
        cultureItem4.setOnClickListener(itemClickListener);
        cultureItem5.setOnClickListener(itemClickListener);
        cultureItem3.setOnClickListener(itemClickListener);

    }

    /**
     * Mapping for items 1 to 5 is 10, 12, 13, 14, 11. For example, a tap on
     * help_corporate_culture_5 takes the last branch and sends 11.
     */
    private final View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // As in the other help lists, an unmatched id still starts HelpWebViewActivity, but
            // with no open_url extra.
            Intent intent = new Intent(HelpCorporateCultureActivity.this, HelpWebViewActivity.class);
            int id = v.getId();
            if (id == R.id.help_corporate_culture_1) {
                intent.putExtra("open_url", 10);

            } else if (id == R.id.help_corporate_culture_2) {
                intent.putExtra("open_url", 12);

            } else if (id == R.id.help_corporate_culture_3) {
                intent.putExtra("open_url", 13);

            } else if (id == R.id.help_corporate_culture_4) {
                intent.putExtra("open_url", 14);

            } else if (id == R.id.help_corporate_culture_5) {
                intent.putExtra("open_url", 11);

            }
            startActivity(intent);
        }
    };
}
