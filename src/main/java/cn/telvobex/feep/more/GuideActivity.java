/*
 * Shows a ViewPager of three GuideFragments built from raw resources, with one button. The button
 * reads "skip" until the last page and "start" there. Either way, a tap opens NewLoginActivity and
 * finishes this screen.
 */
package cn.telvobex.feep.more;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import cn.telvobex.feep.auth.login.NewLoginActivity;
import cn.telvobex.feep.commonality.adapter.GuideViewPagerAdapter;
import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.util.PreferenceUtils;

import com.hyphenate.chatui.R;

import java.util.Arrays;
import java.util.List;

/**
 * The guide pages, shown once, at the first start; the button skips them, or on the last page starts
 * the app, at the login.
 */
public class GuideActivity extends BaseActivity {

    private ViewPager pager;
    private Button startButton;
    private List<GuideFragment> pages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        // Marked as shown as soon as the screen opens, so leaving it in any way still counts as
        // seen.
        PreferenceUtils.put("guide_shown", true);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        toolbar.setVisibility(View.GONE);
    }

    @Override
    public void bindView() {
        pager = findViewById(R.id.guide_view_pager);
        startButton = findViewById(R.id.btnGuideKnow);
    }

    @Override
    public void bindData() {
        pages = Arrays.asList(GuideFragment.newInstance(R.raw.guide_page_1),
                GuideFragment.newInstance(R.raw.guide_page_2), GuideFragment.newInstance(R.raw.guide_page_3));
        pager.setAdapter(new GuideViewPagerAdapter(getSupportFragmentManager(), pages));
    }

    @Override
    public void bindListener() {
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With three pages the last index is 2, so only position 2 gets the start text.
                // The first page keeps the label from the layout, because this runs only when the
                // page changes.
                startButton.setText(position == pages.size() - 1 ? R.string.guide_start : R.string.guide_skip);
            }
        });
        startButton.setOnClickListener(v -> {
            // Finished so that going back from the login does not return to the guide.
            startActivity(new Intent(this, NewLoginActivity.class));
            finish();
        });
    }
}
