/*
 * Serves a fixed list of fragments to a ViewPager, one fragment per page, looked up by position.
 */
package cn.telvobex.feep.location.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/** Pages of a sign-in tab, one fragment each. */
public class SignInFragmentAdapter extends FragmentPagerAdapter {

    private final List<? extends Fragment> fragments;

    public SignInFragmentAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        // Only the page on screen is resumed; the other pages are held at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // The list is kept by reference, so getItem and getCount read its current contents.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
