/*
 * Hosts the forward-target picker: it reads the forwarded message id, local file path and big-file
 * JSON from the launching intent and hands them to a ChatContactFragment placed in
 * R.id.layoutContent. It then styles the status bar.
 */
package cn.telvobex.feep.chat;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import cn.telvobex.feep.core.common.FEStatusBar;
import cn.squirtlez.frouter.annotations.Route;

import com.hyphenate.chatui.R;

@Route("/im/forward")
public class ChatContactActivity extends AppCompatActivity {

    /**
     * Does nothing below Lollipop. Above it, the fallback colour depends on whether FEStatusBar
     * managed to switch to dark status-bar icons.
     */
    private void setStatusBarStyle() {
        if( Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ) {
            return;
        }

        //android 5.0以上
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        // Stays false when the window cannot be modified, so on pre-M devices the bar falls back
        // to black.
        boolean darkStatusBarSet = false;
        if(FEStatusBar.canModifyStatusBar(getWindow())){
            darkStatusBarSet=FEStatusBar.setDarkStatusBar(this);
            getWindow().setStatusBarColor(getResources().getColor(R.color.defaultColorPrimary));
        }
        // setSystemUiVisibility replaces the whole flag set, so on M+ this call drops the
        // LAYOUT_STABLE flag set above and keeps only LIGHT_STATUS_BAR.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//android6.0以上
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                getWindow().setStatusBarColor(getResources().getColor(R.color.defaultColorPrimary));
        } else{
            if(!darkStatusBarSet)
                getWindow().setStatusBarColor(Color.BLACK);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492903);
        // Any of these extras may be null; they pass through unchecked as fragment arguments.
        String forwardMsgId = getIntent().getStringExtra("forward_msg_id");
        String messageFilePath = getIntent().getStringExtra("message_file_path");
        String bigFileJson = getIntent().getStringExtra("em_big_file_json");
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.layoutContent, ChatContactFragment.newInstance(forwardMsgId,messageFilePath,bigFileJson))
                .commit();
        // Runs after the fragment transaction is committed.
        setStatusBarStyle();
    }
}
