/*
 * Shows approval lists as swipeable tabs, one ApprovalCollaborationFragment per function item that
 * FeatureSwitch returns for code 42, with toolbar buttons for search and adding. bindData builds
 * the fragments, titles and custom tab views, selects the page matching the launch intent's
 * request_type, and only then attaches the style and page listeners. requestType is shared state:
 * bindData seeds it from the first item, PageSelectListener overwrites it on each page change, and
 * the fallback search route passes it on. The fragment whose item has request type 0 reports
 * counts through onBadgeCountChanged, which writes them into the first tab's badge.
 */
package cn.telvobex.feep.approval;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.telvobex.feep.collaboration.R;
import cn.telvobex.feep.collaboration.search.ApprovalSearchActivity;
import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.commonality.adapter.BaseFragmentPagerAdapter;
import cn.telvobex.feep.core.common.util.CollectionUtils;
import cn.telvobex.feep.core.function.FeatureSwitch;
import cn.telvobex.feep.core.function.FunctionItem;
import cn.telvobex.feep.core.function.Module;
import cn.telvobex.feep.event.ApprovalListExitEvent;
import cn.squirtlez.frouter.FRouter;
import cn.squirtlez.frouter.annotations.Route;

import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

@Route("/approval/collaboration")
public class ApprovalCollaborationListActivity extends BaseActivity
        implements ApprovalCollaborationFragment.CountListener {

    @Override
    public void onBadgeCountChanged(int count) {
        // The badge is always written to tab 0, whichever position the reporting fragment holds.
        setTabBadgeText(0, formatBadgeCount(count));
    }

    private boolean isFeatureEnabled(int code) {
        return FeatureSwitch.isFeatureEnabled(code);
    }

    /**
     * Turns a count into badge text: 150 gives "99+", -3 gives "0" and 7 gives "7".
     */
    private String formatBadgeCount(int count) {
        if (count > 99) {
            return "99+";
        }
        if (count < 0) {
            return "0";
        }
        return count + "";
    }

    /**
     * Does nothing when feature 35 is off, when bindData has not yet set tabLayout, or when the
     * tab has no custom view yet, so counts that arrive early are dropped rather than queued.
     */
    private void setTabBadgeText(int index, String count) {
        if (!isFeatureEnabled(35)) {
            return;
        }

        if (tabLayout == null) {
            return;
        }

        View customView = tabLayout.getTabAt(index).getCustomView();
        if (customView == null) {
            return;
        }

        TextView badge = customView.findViewById(R.id.coreTvAttachmentSize);
        if (badge != null) {
            badge.setText(count);
        }
    }

    private TabLayout tabLayout;
    private ViewPager viewPager;
    BaseFragmentPagerAdapter pagerAdapter;
    /**
     * Request type of the tab being shown; read by the fallback search route and rewritten by
     * PageSelectListener.
     */
    int requestType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval_collaboration_list);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        toolbar.setLineVisibility(View.GONE);
        toolbar.setRightIcon(R.drawable.add_btn);
        toolbar.setTitle(R.string.approval_title_string);
        toolbar.showSearchButton();
        // Features 30 and 25 must both be on to open the dedicated search screen; otherwise the
        // generic message search opens with the current tab's request type and the approval title.
        toolbar.setRightImageSearchClickListener(v -> {
            if (isFeatureEnabled(30)
                    && isFeatureEnabled(25)) {
                Intent intent = new Intent(this, ApprovalSearchActivity.class);
                startActivity(intent);
            } else {
                FRouter.build(this, "/message/search")
                        .withInt("request_type", requestType)
                        .withString("request_NAME", getResources().getString(R.string.approval_title_string))
                        .go();
            }
        });

        toolbar.setRightImageClickListener(v -> {
            // With feature 51 on, module 10 picks the target: a missing module or an empty url
            // falls back to the flow list route, otherwise its url opens in the browser route.
            if (FeatureSwitch.isFeatureEnabled(51)) {
                Module flowModule = FeatureSwitch.getModule(10);
                if (flowModule == null) {
                    FRouter.build(this, "/flow/list").go();
                } else {
                    if (TextUtils.isEmpty(flowModule.url)) {
                        FRouter.build(this, "/flow/list").go();
                    } else {
                        FRouter.build(this, "/x5/browser")
                               .withString("appointURL", flowModule.url)
                               .withInt("moduleId", 10011)
                               .go();
                    }
                }
            } else {
                FRouter.build(this, "/main/menu")
                       .withString("menu_dialog_type", "appoval_dialog_menu")
                       .go();
            }

        });
    }

    @Override
    public void bindData() {
        List<String> titles = new ArrayList<>();
        tabLayout = findViewById(R.id.tabLayout);

        List<Fragment> fragments = new ArrayList<>();
        // A null or empty list leaves size at 0, so no tabs are built and requestType keeps its
        // earlier value.
        List<FunctionItem> items = FeatureSwitch.getFunctionItems(42);
        int size = 0;
        if (CollectionUtils.isNotEmpty(items)) {
            requestType = items.get(0).requestType;
            size = items.size();
        }
        // -1 when the extra is absent; if no item matches, the first page stays selected.
        int type = getIntent().getIntExtra("request_type", -1);
        int currentPage = 0;


        for (int i = 0; i < size; i++) {
            FunctionItem item = items.get(i);
            titles.add(item.title);
            ApprovalCollaborationFragment fragment = ApprovalCollaborationFragment.newInstance(item);
            if (item.requestType == 0) {
                fragment.setCountListener(this);
            }
            fragments.add(fragment);
            // A later match overwrites an earlier one, e.g. item types [0, 3, 3] with extra 3
            // select page 2.
            if (item.requestType == type) {
                currentPage = i;
            }
        }

        viewPager = findViewById(R.id.viewPager);
        pagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        pagerAdapter.setPageTitles(titles);
        viewPager.setAdapter(pagerAdapter);
        if (!CollectionUtils.isEmpty(items)) {
            // A limit equal to the item count keeps every fragment alive while swiping.
            viewPager.setOffscreenPageLimit(items.size());
        }

        // setupWithViewPager creates the tabs from the adapter titles, so it must run before
        // addTabView looks them up by position.
        tabLayout.setupWithViewPager(viewPager);
        // Set before the custom views are added so addTabView can style the initial page as
        // selected, and before bindTabListeners so this first selection triggers neither the
        // refresh nor the restyling.
        viewPager.setCurrentItem(currentPage);
        for (int i = 0; i < titles.size(); i++) {
            addTabView(titles.get(i), i);
        }
        bindTabListeners();
    }

    private void bindTabListeners() {
        viewPager.addOnPageChangeListener(new PageSelectListener(this));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabStyle(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyle(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void addTabView(String title, int position) {
        // Inflated without a parent; the tab takes it over through setCustomView.
        View inflate = LayoutInflater.from(this).inflate(R.layout.tab_layout_custom_title_item, null, false);
        TextView tv = inflate.findViewById(R.id.title);
        tv.setText(title);
        // The page opened first starts in the selected style.
        if (position == viewPager.getCurrentItem()) {
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv.setTextColor(Color.parseColor("#28B9FF"));
        }
        tabLayout.getTabAt(position).setCustomView(inflate);
    }

    /**
     * 根据选中状态更新选项卡标题样式
     */
    private void updateTabStyle(TabLayout.Tab selectedTab, boolean isSelected) {
        if (isSelected) {
            // Both branches reset the text from the tab itself, keeping the custom title in step
            // with the adapter's page title.
            TextView tvUnSelect = (TextView) selectedTab.getCustomView().findViewById(R.id.title);
            tvUnSelect.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvUnSelect.setTextColor(Color.parseColor("#28B9FF"));
            tvUnSelect.setText(selectedTab.getText());
        } else {
            TextView tvUnSelect = (TextView) selectedTab.getCustomView().findViewById(R.id.title);
            tvUnSelect.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvUnSelect.setTextColor(Color.parseColor("#80000000"));
            tvUnSelect.setText(selectedTab.getText());
        }
    }

    @Override
    protected void onDestroy() {
        // Posted only when feature 50 is on, and before the base class teardown runs.
        if (isFeatureEnabled(50)) {
            EventBus.getDefault().post(new ApprovalListExitEvent());
        }
        super.onDestroy();
    }

    /**
     * No-op implementation so subclasses override only the callbacks they need; as an inner class,
     * each instance is tied to an activity.
     */
    class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
