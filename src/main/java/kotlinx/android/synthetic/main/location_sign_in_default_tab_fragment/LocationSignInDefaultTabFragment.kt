/*
 * Finds the tab pager and its tab strip by id in the fragment's current view on every read, so
 * callers handle null instead of catching an exception.
 */
package kotlinx.android.synthetic.main.location_sign_in_default_tab_fragment

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import cn.telvobex.feep.location.R
import com.google.android.material.tabs.TabLayout

// As the synthetic views of a fragment are: null while the fragment has no view.
val Fragment.mViewPager: ViewPager? get() = view?.findViewById(R.id.mViewPager)
val Fragment.mTabLayout: TabLayout? get() = view?.findViewById(R.id.mTabLayout)
