/*
 * Serves a fixed list of fragments to a ViewPager, with optional page titles supplied separately
 * through setPageTitles.
 */
package cn.telvobex.feep.commonality.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.telvobex.feep.core.common.util.CollectionUtils;

import java.util.List;

public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<String> titles;

    public BaseFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public List<Fragment> getFragments(){
        return fragments;
    }

    public void setPageTitles(List<String> titles) {
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // A null or empty fragment list yields zero pages.
        return CollectionUtils.isEmpty(fragments) ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return CollectionUtils.isEmpty(fragments) ? null : fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With no titles set it falls back to the superclass; otherwise titles needs an entry for
        // every position, or get throws IndexOutOfBoundsException.
        if (CollectionUtils.isEmpty(titles)) {
            return super.getPageTitle(position);
        }

        return titles.get(position);
    }
}
