/*
 * Hands a fixed list of GuideFragment pages to a ViewPager, reporting zero pages and returning
 * null from getItem when the list is null.
 */
package cn.telvobex.feep.commonality.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.telvobex.feep.more.GuideFragment;

import java.util.List;

public class GuideViewPagerAdapter extends FragmentPagerAdapter {
    private List<GuideFragment> fragments;

    public GuideViewPagerAdapter(FragmentManager fm, List<GuideFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Only a null list is guarded; positions outside the list throw from List.get.
        if (fragments == null) {
            return null;
        }
        return fragments.get(position);
    }
}
