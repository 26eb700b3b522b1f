/*
 * Opens a one-page message screen for the category string passed in the launching intent's
 * "category" extra. That same extra picks the toolbar title and builds the single
 * SystemMessageFragment the page shows. startWithMessage also passes a message id, which the
 * fragment later reads back from this activity's intent to mark that message as read.
 */
package cn.telvobex.feep.main.message.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.telvobex.feep.R;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.notification.NotificationMessage;
import cn.telvobex.feep.main.message.BaseMessageActivity;
import cn.squirtlez.frouter.annotations.Route;

import java.util.Arrays;
import java.util.List;

@Route("/message/system")
public class SystemMessageActivity extends BaseMessageActivity {
    
    public static void startWithCategory(Activity activity, String category) {
        Intent intent = new Intent(activity, SystemMessageActivity.class);
        intent.putExtra("category", category);
        activity.startActivity(intent);
    }

    public static void startWithMessage(Context context, String category, NotificationMessage notificationMessage) {
        Intent intent = new Intent(context, SystemMessageActivity.class);
        intent.putExtra("category", category);
        // The key "meesage_id" must match exactly the key SystemMessageFragment reads from the
        // activity intent, or the opened message is never matched.
        intent.putExtra("meesage_id", notificationMessage.getMsgId());
        intent.putExtra("isSystemMessage", true);
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a Context that is not an
        // Activity, such as a service or receiver.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected List<Fragment> getFragments() {
        // The category is passed into the fragment's arguments, so the list requests only that
        // category.
        return Arrays.asList(new Fragment[]{SystemMessageFragment.createWithCategory(getIntent().getStringExtra("category"))});
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        String category = getIntent().getStringExtra("category");
        // Only the codes "0", "2", "4" and "1" set a title; any other value, or a missing extra,
        // leaves the toolbar title as it was.
        if ("0".equals(category)) {
            toolbar.setTitle(R.string.msg_category_personal);
        } else if ("2".equals(category)) {
            toolbar.setTitle(R.string.msg_category_notice);
        } else if ("4".equals(category)) {
            toolbar.setTitle(R.string.msg_category_system);
        } else if ("1".equals(category)) {
            toolbar.setTitle(R.string.msg_category_task);
        }
    }

    @Override
    protected List<String> getTabTitles() {
        return null;
    }

    @Override
    protected int getTabIcon(int position) {
        return 0;
    }
}
