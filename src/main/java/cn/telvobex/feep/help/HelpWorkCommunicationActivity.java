/*
 * Lists the work communication help items, each opening HelpWebViewActivity with an integer
 * "open_url" extra from 0 to 3. The IM and IMS rows are hidden on every run, so only the contact
 * row (0) and the message row (3) can be tapped. This screen also hides the toolbar's line.
 */
package cn.telvobex.feep.help;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;

public class HelpWorkCommunicationActivity extends BaseActivity {
    private RelativeLayout contactLayout, imsLayout, messageLayout, imLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.help_work_communication);
    }

    @Override
    protected void toolBar(FEToolbar feToolbar) {
        feToolbar.setTitle(R.string.work_communication);
        // Of these help screens, only this one changes the toolbar's line visibility.
        feToolbar.setLineVisibility(View.GONE);
    }

    @Override
    public void bindView() {
        contactLayout = (RelativeLayout) findViewById(R.id.theconatct_layout);
        imsLayout = (RelativeLayout) findViewById(R.id.ims_layout);
        // No cast here, unlike the lookups around it: the generic findViewById takes
        // RelativeLayout from the field's type.
        imLayout=findViewById(R.id.im_layout);
        messageLayout = (RelativeLayout) findViewById(R.id.message_layout);
        imLayout.setVisibility(View.GONE);
        imsLayout.setVisibility(View.GONE);
    }

    @Override
    public void bindListener() {
        super.bindListener();
        contactLayout.setOnClickListener(itemClickListener);
        imsLayout.setOnClickListener(itemClickListener);
        messageLayout.setOnClickListener(itemClickListener);
        imLayout.setOnClickListener(itemClickListener);
    }

    private final View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(HelpWorkCommunicationActivity.this, HelpWebViewActivity.class);
            int id = view.getId();
            // The values follow id order, not layout order: contact 0, ims 1, im 2, message 3. So
            // message_layout sends 3 even though it is bound before im_layout.
            if (id == R.id.theconatct_layout) {
                intent.putExtra("open_url", 0);

            } else if (id == R.id.ims_layout) {
                intent.putExtra("open_url", 1);

            } else if (id == R.id.im_layout) {
                intent.putExtra("open_url", 2);

            } else if (id == R.id.message_layout) {
                intent.putExtra("open_url", 3);
            }
            startActivity(intent);
        }
    };
}
