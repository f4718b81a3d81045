/*
 * Pages a fixed fragment list supplied by the caller; with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
 * only the visible page is resumed, and the others stay started.
 */
package ai.ave.platform.ui.wallet.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class AveFragmentPagerAdapter(
    fm: FragmentManager,
    private val mFragmentList: List<Fragment>
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount(): Int {
        return mFragmentList.size
    }

    override fun getItem(position: Int): Fragment {
        return mFragmentList[position]
    }
}
