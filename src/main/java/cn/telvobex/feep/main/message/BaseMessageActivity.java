package cn.telvobex.feep.main.message;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.telvobex.feep.R;
import cn.telvobex.feep.commonality.adapter.BaseFragmentPagerAdapter;
import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.common.util.CollectionUtils;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * A screen of message lists, one page each. Pages and their tab titles come from the subclass once
 * its bindView has run; without titles the tab row is hidden.
 */
public abstract class BaseMessageActivity extends BaseActivity {

    protected ViewPager viewPager;
    protected TabLayout tabLayout;

    protected abstract List<Fragment> getFragments();

    protected abstract List<String> getTabTitles();

    /** A drawable for the page's tab; 0 or -1 for none. */
    protected abstract int getTabIcon(int position);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_message);
    }

    @Override
    public void bindView() {
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);
    }

    @Override
    public void bindData() {
        List<Fragment> fragments = getFragments();
        List<String> titles = getTabTitles();
        BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        adapter.setPageTitles(titles);
        viewPager.setAdapter(adapter);
        if (CollectionUtils.isEmpty(titles)) {
            tabLayout.setVisibility(View.GONE);
            return;
        }
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            int icon = getTabIcon(i);
            if (icon > 0) {
                tabLayout.getTabAt(i).setIcon(icon);
            }
        }
    }
}
