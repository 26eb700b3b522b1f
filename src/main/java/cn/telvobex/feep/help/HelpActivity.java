/*
 * Shows the help landing screen: it inflates help_main, binds four topic rows and a header image,
 * and on a tap opens the matching topic activity with an explicit intent. The layout is set in
 * onCreate, bindView fills the view fields, and bindListener then dereferences them, so bindView
 * has to run before bindListener. Each resume is reported to the page analytics agent.
 */
package cn.telvobex.feep.help;

import analytics.sdk.page.tracking.agent.PageAnalytics;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;

public class HelpActivity extends BaseActivity {
    private RelativeLayout workCommunicationLayout, collaborationLayout, corporateCultureLayout,
            knowledgeManagementLayout;
    private ImageView helpHeadButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.help_main);
    }

    @Override
    protected void toolBar(FEToolbar feToolbar) {
        feToolbar.setTitle(R.string.help_title);
    }

    @Override
    public void bindView() {
        super.bindView();
        workCommunicationLayout = (RelativeLayout) findViewById(R.id.work_communication_layout);
        collaborationLayout = (RelativeLayout) findViewById(R.id.collaboration_layout);
        corporateCultureLayout = (RelativeLayout) findViewById(R.id.corporate_culture_layout);
        knowledgeManagementLayout = (RelativeLayout) findViewById(R.id.knowledge_management_layout);
        helpHeadButton = (ImageView) findViewById(R.id.help_head_btn);
    }

    @Override
    public void bindListener() {
        super.bindListener();
        workCommunicationLayout.setOnClickListener(itemClickListener);
        collaborationLayout.setOnClickListener(itemClickListener);
        corporateCultureLayout.setOnClickListener(itemClickListener);
        knowledgeManagementLayout.setOnClickListener(itemClickListener);
        helpHeadButton.setOnClickListener(itemClickListener);
    }

    /**
     * One listener serves all five bound views and branches on the clicked view's id. An id with
     * no branch, such as help_head_btn, starts nothing.
     */
    private final View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.work_communication_layout) {
                startActivity(new Intent(HelpActivity.this, HelpWorkCommunicationActivity.class));
            } else if (id == R.id.collaboration_layout) {
                startActivity(new Intent(HelpActivity.this, HelpCollaborationActivity.class));
            } else if (id == R.id.corporate_culture_layout) {
                startActivity(new Intent(HelpActivity.this, HelpCorporateCultureActivity.class));
            } else if (id == R.id.knowledge_management_layout) {
                startActivity(new Intent(HelpActivity.this, HelpKnowledgeManagementActivity.class));
            }

        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Reports the resume under the fixed page name "HelpActivity", not the class name computed
        // at runtime.
        PageAnalytics.onPageResume(this, "HelpActivity");
    }
}
