/*
 * Looks up the pager and its tab strip by id in a fragment's view on each read, and requireView
 * throws if the fragment has no view yet.
 */
package kotlinx.android.synthetic.main.location_leader_kanban_layout

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import cn.telvobex.feep.location.R
import com.google.android.material.tabs.TabLayout

val Fragment.mViewPager: ViewPager get() = requireView().findViewById(R.id.mViewPager)
val Fragment.mTabLayout: TabLayout get() = requireView().findViewById(R.id.mTabLayout)
