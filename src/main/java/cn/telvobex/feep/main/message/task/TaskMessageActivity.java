/*
 * Builds a tabbed task-message screen from the function items that
 * FeatureSwitch.getFunctionItems(42) returns. Each item yields one title, one icon and one
 * TaskMessageFragment, stored at the same index in three parallel lists. The base activity reads
 * those lists through getFragments, getTabTitles and getTabIcon. bindView fills the lists after
 * super.bindView, and bindListener adds a page listener that refreshes the selected tab when
 * feature 31 is enabled.
 */
package cn.telvobex.feep.main.message.task;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.telvobex.feep.R;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.util.CollectionUtils;
import cn.telvobex.feep.core.function.FunctionItem;
import cn.telvobex.feep.core.function.FeatureSwitch;
import cn.telvobex.feep.main.message.BaseMessageActivity;
import cn.squirtlez.frouter.annotations.Route;

import java.util.ArrayList;
import java.util.List;

@Route("/message/task")
public class TaskMessageActivity extends BaseMessageActivity {

    /**
     * These three lists always have the same length and order; index i in each describes tab i.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private List<Integer> iconIds = new ArrayList<>();

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, TaskMessageActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        // The title is fixed to the personal category string, whatever tabs are built.
        toolbar.setTitle(R.string.msg_category_personal);
    }

    @Override
    protected List<Fragment> getFragments() {
        return fragments;
    }

    @Override
    protected int getTabIcon(int position) {
        // The position must be a valid tab index; the value can be -1 for items whose type had no
        // icon.
        return iconIds.get(position);
    }

    @Override
    protected List<String> getTabTitles() {
        return titles;
    }

    @Override
    public void bindView() {
        super.bindView();
        List<FunctionItem> features = FeatureSwitch.getFunctionItems(42);
        // Clearing first keeps a repeated bindView from doubling the tabs.
        iconIds.clear();
        titles.clear();
        fragments.clear();
        // When there are no function items all three lists stay empty and no tabs are built.
        if (CollectionUtils.isNotEmpty(features)) {
            for (FunctionItem fi : features) {
                String title = fi.title;
                // A requestType outside the cases below keeps -1 but is still added, so the
                // parallel lists stay aligned.
                int iconId = -1;
                switch (fi.requestType) {
                    case 0:
                        iconId = R.drawable.task_message_nav_wait;
                        break;
                    case 1:
                        iconId = R.drawable.task_message_nav_hastodo;
                        break;
                    case 4:
                        iconId = R.drawable.task_message_nav_todo;
                        break;
                    case 23:
                        iconId = R.drawable.task_message_nav_clock;
                        break;
                    case 24:
                        iconId = R.drawable.task_message_nav_activity_plan;
                        break;
                    case 25:
                        iconId = R.drawable.task_message_nav_appraisal;
                        break;
                }
                titles.add(title);
                iconIds.add(iconId);
                // Each fragment gets its whole FunctionItem, so its content depends on the same
                // item that supplied the title and icon.
                fragments.add(TaskMessageFragment.create(fi));
            }
        }
    }

    @Override
    public void bindListener() {
        super.bindListener();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int pageIndex) {
                // While feature switch 31 is off, changing pages does not refresh anything.
                if (!FeatureSwitch.isFeatureEnabled(31)) {
                    return;
                }
                // pageIndex indexes fragments directly, relying on the pager order matching the
                // list order built in bindView.
                Fragment fragment = fragments.get(pageIndex);
                if (fragment instanceof TaskMessageFragment) {
                    ((TaskMessageFragment) fragment).refresh();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
