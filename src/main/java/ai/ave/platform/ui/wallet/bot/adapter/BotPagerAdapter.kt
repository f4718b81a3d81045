/*
 * Supplies a ViewPager with a fixed, pre-built list of fragments, and looks up each tab title by
 * the same position in a parallel array of string resource ids.
 */
package ai.ave.platform.ui.wallet.bot.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * titleResIds needs at least as many entries as mFragmentList, or getPageTitle throws for the last
 * positions.
 */
class BotPagerAdapter(private val context: Context, fm: FragmentManager, private val mFragmentList: List<Fragment>, private val titleResIds: IntArray) :
    FragmentPagerAdapter(fm) {
    override fun getCount(): Int {
        return mFragmentList.size
    }

    override fun getItem(position: Int): Fragment {
        // Returns the pre-built instance at this position rather than creating a new fragment.
        return mFragmentList[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return context.getString(titleResIds[position])
    }

}
