/*
 * Shows a list of signal tokens fetched for a chosen duration, with three sortable header columns.
 * initView sets up the adapter and the header click listeners, and initData triggers requestData.
 * On success, requestData stores the response, stamps each item's defaultIndex with its server
 * position, and calls refreshList. Each header click clears the other two sort directions, cycles
 * its own, then re-sorts the same list in place and rebinds it. The parent SignalFragment's
 * refresh indicator is stopped on both success and error, and updateDuring changes the duration
 * and fetches again.
 */
package ai.ave.platform.ui.signal

import ai.ave.platform.BaseBindingFragment
import ai.ave.platform.R
import ai.ave.platform.databinding.FragmentSignalFollowBinding
import ai.ave.platform.http.HttpResponseCallback
import ai.ave.platform.http.OkHttpClientManager
import ai.ave.platform.model.SignalInfo
import ai.ave.platform.ui.signal.adapter.SignalFollowedAdapter
import ai.ave.platform.util.PriceUtil
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager

class SignalFollowedFragment :BaseBindingFragment<FragmentSignalFollowBinding>() {

    private lateinit var adapter: SignalFollowedAdapter
    /**
     * Sort directions: positive means ascending, negative means descending, zero means unused.
     * After any click at most one of them is nonzero, because each handler zeroes the other two.
     */
    private var allTxSortDir = 0
    private var signalsCountSortDir = 0
    private var priceSortDir = 0
    /**
     * Duration inserted into the request query; it starts at 1 and changes only through
     * updateDuring.
     */
    var duringTime = 1
        private set
    /**
     * Holds the last response; it is sorted in place and handed to the adapter on every refresh.
     */
    private val signals: MutableList<SignalInfo> = mutableListOf()

    companion object {
        fun newInstance(arguments: Bundle? = null) =
            SignalFollowedFragment().apply {
                this.arguments=arguments
            }
    }

    override fun initData() {
        super.initData()
        requestData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        adapter = SignalFollowedAdapter(null)
        binding.rvFollow.layoutManager = LinearLayoutManager(fragmentActivity)
        binding.rvFollow.adapter = adapter
        binding.tvPriceLabel.text = String.format(getString(R.string.price_with_unit), PriceUtil.getCurrencySymbol())
        binding.llTx.setOnClickListener { onAllTxClick(it) }
        binding.llSignal.setOnClickListener { onSignalsCountClick(it) }
        binding.llPrice.setOnClickListener { onPriceClick(it) }
    }

    override fun getViewBinding(): FragmentSignalFollowBinding {
        return FragmentSignalFollowBinding.inflate(layoutInflater)
    }

    override fun getScrollY(): Int {
        // Returns 0 while detached so the binding is never touched.
        if (!isAdded) return 0
        return binding.rvFollow.computeVerticalScrollOffset()
    }

    private fun requestData() {
        if (!isAdded) return
        OkHttpClientManager.getInstance().requestByGet(fragmentActivity, "/v2api/signals/v1/topTokens?duration=%s".format(duringTime), object : HttpResponseCallback<List<SignalInfo>>() {

            override fun onError(errorCode: Int, errorMessage: String?) {
                (parentFragment as? SignalFragment)?.stopRefresh()
            }

            override fun onSuccess(response: List<SignalInfo>) {
                (parentFragment as? SignalFragment)?.stopRefresh()
                signals.clear()
                signals.addAll(response)
                // Recording server order lets a column cycled back to zero restore it; for
                // example, the fourth item keeps defaultIndex 3 after any re-sort.
                signals.forEachIndexed { index, signalInfo ->
                    signalInfo.defaultIndex = index.toLong()
                }
                refreshList()
            }
        })
    }

    private fun updateSortIcons() {
        binding.ivTxSort.setImageResource(sortIcon(allTxSortDir))
        binding.ivSignalSort.setImageResource(sortIcon(signalsCountSortDir))
        binding.ivPriceSort.setImageResource(sortIcon(priceSortDir))
    }

    private fun sortIcon(sortFlag: Int?): Int {
        return when {
            sortFlag == null -> R.mipmap.ic_sort_dir_default
            sortFlag > 0 -> R.mipmap.ic_sort_dir_asc
            sortFlag < 0 -> R.mipmap.ic_sort_dir_desc
            else -> R.mipmap.ic_sort_dir_default
        }
    }

    private fun refreshList() {
        updateSortIcons()
        // Sorting happens before bindData, so the adapter always receives the list in the current
        // column order.
        signals.sortWith(Comparator { o1, o2 -> compareSignals(o1, o2) })
        adapter.bindData(signals)
    }

    private fun compareSignals(a: SignalInfo, b: SignalInfo): Int {
        // Only the first nonzero direction, checked in the order tx, signals, price, decides the
        // comparison.
        val diff =when  {
            allTxSortDir != 0 -> {
                if (allTxSortDir > 0) a.getAllTxCount() - b.getAllTxCount()
                else b.getAllTxCount() - a.getAllTxCount()
            }

            signalsCountSortDir != 0 -> {
                if (signalsCountSortDir > 0) a.signalsCount - b.signalsCount
                else b.signalsCount - a.signalsCount
            }

            priceSortDir != 0 -> {
                if (priceSortDir > 0) a.currentPriceUsd.toDouble() - b.currentPriceUsd.toDouble()
                else b.currentPriceUsd.toDouble() - a.currentPriceUsd.toDouble()
            }

            else -> {
                a.defaultIndex - b.defaultIndex
            }
        }
        // diff may be an integer or a Double, so only its sign is kept; a price difference of 0.25
        // yields 1 instead of being truncated to 0.
        return if (diff.toDouble() > 0) 1 else if (diff.toDouble() == 0.0) 0 else -1
    }

    private fun onAllTxClick(it: View) {
        // Clicks are ignored until data arrives, so every direction stays 0 for an empty list.
        if (signals.isEmpty()) return
        signalsCountSortDir = 0
        priceSortDir = 0
        // Cycles 0 to 1 to -1 to 0: three clicks give ascending, then descending, then server
        // order again.
        allTxSortDir = when {
            allTxSortDir > 0 -> -1
            allTxSortDir < 0 -> 0
            else -> 1
        }
        refreshList()
    }

    private fun onSignalsCountClick(it: View) {
        if (signals.isEmpty()) return
        allTxSortDir = 0
        priceSortDir = 0
        signalsCountSortDir = when {
            signalsCountSortDir > 0 -> -1
            signalsCountSortDir < 0 -> 0
            else -> 1
        }
        refreshList()
    }

    private fun onPriceClick(it: View) {
        if (signals.isEmpty()) return
        signalsCountSortDir = 0
        allTxSortDir = 0
        priceSortDir = when {
            priceSortDir > 0 -> -1
            priceSortDir < 0 -> 0
            else -> 1
        }
        refreshList()
    }

    /**
     * Sort directions are not reset here, so the new response is sorted by whichever column is
     * currently active.
     */
    fun updateDuring(mDuring: Int) {
        duringTime = mDuring
        requestData()
    }
}
