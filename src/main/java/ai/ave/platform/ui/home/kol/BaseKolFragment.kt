/*
 * Base list fragment for KOL screens that keeps the selected chain and redraws rows when the
 * price-colour event fires. It also offers refresh, scroll-offset and stop-discovery-refresh
 * helpers.
 */
package ai.ave.platform.ui.home.kol

import ai.ave.platform.ui.base.BaseListFragment
import ai.ave.platform.util.eventbus.AveEventBus

abstract class BaseKolFragment<M> : BaseListFragment<M>() {

    /**
     * 当前 chain
     */
    var currentChain = ""

    @Suppress("UNUSED")
    fun refreshData() {
        refresh()
    }

    override fun onViewReady() {
        super.onViewReady()

        // The observer is bound to the view lifecycle, so it stops once the view is destroyed.
        AveEventBus.get("event_change_prise_color").observe(viewLifecycleOwner) {
            mAdapter.notifyDataSetChanged()
        }
    }

    @Suppress("UNUSED")
    fun getScrollY(): Int = listView.computeVerticalScrollOffset()


    @Suppress("UNUSED")
    fun stopDiscoveryRefresh() {
        AveEventBus.get("stop_discovery_refresh").post(null)
    }

    @Suppress("UNUSED")
    fun setCurrentChainAndRefresh(chain: String) {
        // The chain is assigned before refresh so the new request reads it.
        currentChain = chain
        refresh()
    }
}
