/*
 * Debounces typing into a search spread over one fragment per function item. Each text change
 * stores the trimmed keyword and cancels any pending search. A non-empty keyword schedules
 * searchRunnable 500 ms later, so only the last keystroke of a burst runs it, while an empty
 * keyword clears the tabs at once. The runnable reads the keyword field when it runs, not when it
 * was posted. Fragments without a view yet are skipped, and pending callbacks are dropped in
 * onDestroy so none runs after the screen is gone.
 */
package cn.telvobex.feep.collaboration.search;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import cn.squirtlez.frouter.annotations.Route;
import cn.telvobex.feep.collaboration.R;
import cn.telvobex.feep.commonality.adapter.BaseFragmentPagerAdapter;
import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.function.FeatureSwitch;
import cn.telvobex.feep.core.function.FunctionItem;

/**
 * Searches the collaboration lists (one tab per list of module 42) by the text typed, half a
 * second after the last keystroke.
 */
@Route("/collaboration/search")
public class ApprovalSearchActivity extends BaseActivity {

    /**
     * Created during construction on the main thread, so it runs the search on the main thread
     * too.
     */
    private final Handler handler = new Handler();
    private final List<ApprovalSearchFragment> fragments = new ArrayList<>();
    private EditText searchEdit;
    private String keyword;
    /**
     * Searches, with the latest keyword, every tab whose view exists.
     */
    private final Runnable searchRunnable = () -> {
        for (ApprovalSearchFragment fragment : fragments) {
            if (fragment.getView() != null) fragment.search(keyword);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval_search);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        toolbar.setVisibility(View.GONE);
    }

    @Override
    public void bindView() {
        searchEdit = findViewById(R.id.etSearch);
        List<Fragment> pages = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (FunctionItem item : FeatureSwitch.getFunctionItems(42)) {
            ApprovalSearchFragment fragment = ApprovalSearchFragment.Companion.create(item, null);
            fragments.add(fragment);
            pages.add(fragment);
            titles.add(item.title);
        }
        BaseFragmentPagerAdapter pagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), pages);
        pagerAdapter.setPageTitles(titles);
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(pagerAdapter);
        // Keeps every tab alive so each one has a view when a search reaches it. With no items the
        // limit stays at 1, the lowest the pager accepts.
        viewPager.setOffscreenPageLimit(Math.max(1, pages.size()));
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void bindListener() {
        findViewById(R.id.tvSearchCancel).setOnClickListener(v -> finish());
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                keyword = s.toString().trim();
                // Cancelling first makes each keystroke restart the wait: three letters typed 200
                // ms apart run one search, 500 ms after the third.
                handler.removeCallbacks(searchRunnable);
                if (keyword.isEmpty()) {
                    for (ApprovalSearchFragment fragment : fragments) {
                        if (fragment.getView() != null) fragment.clearData();
                    }
                } else {
                    handler.postDelayed(searchRunnable, 500);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message of this handler.
        handler.removeCallbacksAndMessages(null);
    }
}
