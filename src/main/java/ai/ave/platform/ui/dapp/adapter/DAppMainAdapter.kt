/*
 * Supplies ViewPager2 pages from an array of string-resource ids, one tab per id. The recent-use
 * id builds a favorite fragment with a "recent_use_flag" bundle; any other id builds the same
 * fragment without arguments. Each created fragment is kept in a map keyed by its tab id, so a
 * later creation for that id replaces the earlier entry.
 */
package ai.ave.platform.ui.dapp.adapter

import ai.ave.platform.R
import ai.ave.platform.ui.dapp.fragment.DAppFavoriteFragment
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class DAppMainAdapter(private val activity: FragmentActivity, private val tabs: IntArray) : FragmentStateAdapter(activity) {
    /**
     * Keyed by the string-resource id from tabs, so two tabs with the same id share one entry.
     */
    private val fragmentCache = mutableMapOf<Int, Fragment>()
    
    fun createTabFragment(type: Int): Fragment {
        // R.string.my_collect_text and any unmatched id both give an argument-less
        // DAppFavoriteFragment.
        return when (type) {
            R.string.recent_use_text -> {
                val bundle = Bundle().apply {
                    putBoolean("recent_use_flag", true)
                }
                DAppFavoriteFragment.newInstance(bundle)
            }
            R.string.my_collect_text -> DAppFavoriteFragment.newInstance()
            else -> DAppFavoriteFragment.newInstance()
        }
    }

    override fun createFragment(position: Int): Fragment {
        val type = tabs[position]
        // Builds a fresh fragment for this tab type and keeps the latest one per type.
        return createTabFragment(type).also { fragmentCache[type] = it }
    }

    override fun getItemCount(): Int = tabs.size

    fun getContext(): FragmentActivity {
        return activity
    }
}
