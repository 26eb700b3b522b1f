/*
 * Lists five knowledge management help items, each opening HelpWebViewActivity with an integer
 * "open_url" extra from 15 to 19 in item order. bindView hides items 3 and 5 on every run, so only
 * items 1, 2 and 4 can be tapped, and they send 15, 16 and 18.
 */
package cn.telvobex.feep.help;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;

public class HelpKnowledgeManagementActivity extends BaseActivity {
    private RelativeLayout knowledgeItem1, knowledgeItem2, knowledgeItem3, knowledgeItem4
            , knowledgeItem5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.help_knowledge_management);
    }

    @Override
    protected void toolBar(FEToolbar feToolbar) {
        feToolbar.setTitle(R.string.knowledge_management);
    }

    @Override
    public void bindView() {
        knowledgeItem1 = (RelativeLayout) findViewById(R.id.help_km_1);
        knowledgeItem2 = (RelativeLayout) findViewById(R.id.help_km_2);
        knowledgeItem3 = (RelativeLayout) findViewById(R.id.help_km_3);
        knowledgeItem4 = (RelativeLayout) findViewById(R.id.help_km_4);
        knowledgeItem5 = (RelativeLayout) findViewById(R.id.help_km_5);

        // These two rows are hidden with no condition, unlike the feature-switched rows on the
        // other help screens. Their listeners are still attached below.
        knowledgeItem3.setVisibility(View.GONE);
        knowledgeItem5.setVisibility(View.GONE);
    }

    @Override
    public void bindListener() {
        knowledgeItem1.setOnClickListener(itemClickListener);
        knowledgeItem2.setOnClickListener(itemClickListener);
        knowledgeItem3.setOnClickListener(itemClickListener);
        knowledgeItem4.setOnClickListener(itemClickListener);
        knowledgeItem5.setOnClickListener(itemClickListener);

    }

    private final View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The extra is an int, so the receiving activity must read it as an int, with a
            // default for the no-match case where no extra is put.
            Intent intent = new Intent(HelpKnowledgeManagementActivity.this, HelpWebViewActivity.class);
            int id = v.getId();
            if (id == R.id.help_km_1) {
                intent.putExtra("open_url", 15);

            } else if (id == R.id.help_km_2) {
                intent.putExtra("open_url", 16);

            } else if (id == R.id.help_km_3) {
                intent.putExtra("open_url", 17);

            } else if (id == R.id.help_km_4) {
                intent.putExtra("open_url", 18);

            } else if (id == R.id.help_km_5) {
                intent.putExtra("open_url", 19);

            }
            startActivity(intent);
        }
    };
}
