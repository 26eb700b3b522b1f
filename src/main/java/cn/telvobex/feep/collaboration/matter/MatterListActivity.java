/*
 * Keeps one selection of matters across several tabs and returns it as a Matter array under
 * "associations". The incoming selection is filled before super.onCreate, ahead of bindView, which
 * hands each tab its own copy. Tabs report checks and unchecks through selectMatter and
 * deselectMatter. The review screen answers with the unchecked matters, which are then removed
 * here and from every tab. The counter text is refreshed after each change.
 */
package cn.telvobex.feep.collaboration.matter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.telvobex.feep.collaboration.R;
import cn.telvobex.feep.collaboration.matter.model.Matter;
import cn.telvobex.feep.commonality.adapter.BaseFragmentPagerAdapter;
import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;

/**
 * Picks the matters to associate (extra associations, the ones chosen before): one tab per kind,
 * flows, meetings and schedules, and knowledge files by folder. The chosen ones can be reviewed; OK answers with them.
 */
public class MatterListActivity extends BaseActivity {

    private static final int REQUEST_REVIEW = 1;
    /**
     * Parallel to TITLES: kinds 1, 2 and 5 get the flow, meeting and schedule tabs, one
     * MatterListFragment each. The knowledge tab is added separately.
     */
    private static final int[] TYPES = {1, 2, 5};
    private static final int[] TITLES = {R.string.flow, R.string.meeting, R.string.schedule};

    /**
     * The list the result is built from. Tabs hold their own copies, and removals are pushed to
     * them through removeMatter.
     */
    private final List<Matter> selected = new ArrayList<>();
    private final List<MatterListFragment> fragments = new ArrayList<>();
    private KnowledgeFragment knowledgeFragment;
    private TextView selectedView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Parcelable[] given = getIntent().getParcelableArrayExtra("associations");
        // copyOf with Matter[].class retypes the Parcelable array. An element that is not a Matter
        // would throw ArrayStoreException.
        if (given != null) selected.addAll(Arrays.asList(Arrays.copyOf(given, given.length, Matter[].class)));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matter_list);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        toolbar.setTitle(R.string.select_matter);
        toolbar.setRightText(android.R.string.ok);
        toolbar.setRightTextClickListener(v -> {
            // OK returns the whole current selection, including matters given at start that were
            // never touched.
            setResult(RESULT_OK, new Intent().putExtra("associations", selected.toArray(new Matter[0])));
            finish();
        });
    }

    @Override
    public void bindView() {
        List<Fragment> pages = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < TYPES.length; i++) {
            MatterListFragment fragment = MatterListFragment.newInstance(TYPES[i]);
            // Each tab gets its own copy, so its changes to that list do not alter selected.
            fragment.setMatters(new ArrayList<>(selected));
            fragments.add(fragment);
            pages.add(fragment);
            titles.add(getString(TITLES[i]));
        }
        knowledgeFragment = KnowledgeFragment.newInstance();
        knowledgeFragment.setMatterList(new ArrayList<>(selected));
        pages.add(knowledgeFragment);
        titles.add(getString(R.string.knowledge));
        BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), pages);
        adapter.setPageTitles(titles);
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(adapter);
        // Every page is kept alive, so switching tabs never destroys and rebuilds one.
        viewPager.setOffscreenPageLimit(pages.size());
        ((TabLayout) findViewById(R.id.tabLayout)).setupWithViewPager(viewPager);
        selectedView = findViewById(R.id.tvSelected);
        selectedView.setOnClickListener(v -> startActivityForResult(new Intent(this, MatterResultActivity.class)
                .putExtra("associations", selected.toArray(new Matter[0])), REQUEST_REVIEW));
        showCount();
    }

    public void selectMatter(Matter matter) {
        // contains uses Matter.equals, so a matter with the same type and id is added only once,
        // even if it arrives as a different object.
        if (!selected.contains(matter)) selected.add(matter);
        showCount();
    }

    public void deselectMatter(Matter matter) {
        // Removes by the same type-and-id equality. A matter that is not in the list is ignored.
        selected.remove(matter);
        showCount();
    }

    private void showCount() {
        // With three chosen matters, for example, the text is the count string formatted with 3.
        selectedView.setText(getString(R.string.matter_selected_count, selected.size()));
    }

    /** The review answers with the matters unchecked there. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled review, another request code or a missing intent leaves the selection
        // unchanged.
        if (requestCode != REQUEST_REVIEW || resultCode != RESULT_OK || data == null) return;
        Parcelable[] removed = data.getParcelableArrayExtra("deleteAssociations");
        if (removed == null) return;
        for (Parcelable matter : removed) {
            // List.remove(Object) matches by Matter equality. The casts below assume every element
            // is a Matter.
            selected.remove(matter);
            for (MatterListFragment fragment : fragments) {
                fragment.removeMatter((Matter) matter);
                // Each tab and the knowledge tab is refreshed once per removed matter, not once in
                // total.
                fragment.refreshList();
            }
            knowledgeFragment.removeMatter((Matter) matter);
            knowledgeFragment.reloadMatterList();
        }
        showCount();
    }
}
