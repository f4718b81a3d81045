package ai.ave.platform.ui.wallet.attention.adapter

import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.viewpager.widget.PagerAdapter

/**
 * A fragment pager whose pages follow a data list that grows, shrinks and reorders: each page
 * remembers the data it was built for, so after notifyDataSetChanged a page whose data moved keeps
 * its fragment at the new position and a page whose data is gone is removed. As with a state pager,
 * pages that leave the window are removed and their state is kept (by their data) for when they
 * come back. Only the current page is resumed.
 */
abstract class DynamicFragmentStatePagerAdapter<T>(private val fragmentManager: FragmentManager) :
    PagerAdapter() {

    private class ItemInfo<D>(val fragment: Fragment, val data: D?, var position: Int)

    private var curTransaction: FragmentTransaction? = null
    private var currentPrimaryItem: Fragment? = null
    private val savedStates = HashMap<T?, Fragment.SavedState?>()

    abstract fun getItem(position: Int): Fragment

    abstract fun dataEquals(oldData: T?, newData: T?): Boolean

    /** The position of [data] in the list now, or -1 when it is no longer there. */
    abstract fun getDataPosition(data: T?): Int

    abstract fun getItemData(position: Int): T?

    override fun startUpdate(container: ViewGroup) {
        check(container.id != View.NO_ID) { "ViewPager with adapter $this requires a view id" }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val transaction = curTransaction ?: fragmentManager.beginTransaction().also { curTransaction = it }
        val data = getItemData(position)
        val fragment = getItem(position)
        savedStates.remove(data)?.let { fragment.setInitialSavedState(it) }
        fragment.setMenuVisibility(false)
        transaction.add(container.id, fragment)
        transaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED)
        return ItemInfo(fragment, data, position)
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        @Suppress("UNCHECKED_CAST")
        val info = `object` as ItemInfo<T>
        val transaction = curTransaction ?: fragmentManager.beginTransaction().also { curTransaction = it }
        // Pages destroyed because their data left the list keep no state.
        if (info.fragment.isAdded && getDataPosition(info.data) >= 0) {
            savedStates[info.data] = fragmentManager.saveFragmentInstanceState(info.fragment)
        }
        transaction.remove(info.fragment)
        if (info.fragment == currentPrimaryItem) {
            currentPrimaryItem = null
        }
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        val fragment = (`object` as ItemInfo<*>).fragment
        if (fragment == currentPrimaryItem) {
            return
        }
        val transaction = curTransaction ?: fragmentManager.beginTransaction().also { curTransaction = it }
        currentPrimaryItem?.let {
            it.setMenuVisibility(false)
            transaction.setMaxLifecycle(it, Lifecycle.State.STARTED)
        }
        fragment.setMenuVisibility(true)
        transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
        currentPrimaryItem = fragment
    }

    override fun finishUpdate(container: ViewGroup) {
        curTransaction?.let {
            curTransaction = null
            it.commitNowAllowingStateLoss()
        }
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return (`object` as ItemInfo<*>).fragment.view === view
    }

    /**
     * Unchanged while the page's data still stands at its position; otherwise the data's new
     * position, or POSITION_NONE when the data is gone.
     */
    override fun getItemPosition(`object`: Any): Int {
        @Suppress("UNCHECKED_CAST")
        val info = `object` as ItemInfo<T>
        if (info.position < count && dataEquals(info.data, getItemData(info.position))) {
            return POSITION_UNCHANGED
        }
        val position = getDataPosition(info.data)
        if (position < 0) {
            return POSITION_NONE
        }
        info.position = position
        return position
    }
}
