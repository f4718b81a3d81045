/*
 * Fetches a list of SignalInfo rows for a chosen duration and shows them in a RecyclerView whose
 * column headers sort the rows by transaction count, signal count or win rate. initView wires the
 * list and header taps, and initData and updateDuring both call requestData. On success, that call
 * replaces the list, stamps each row with its arrival position and calls applySort. The three
 * sort-order fields follow one rule: the header handlers zero the other two, so at most one is
 * nonzero, and compareSignals sorts by that one or falls back to server order. Both request
 * callbacks tell a SignalFragment parent to stop refreshing.
 */
package ai.ave.platform.ui.signal

import ai.ave.platform.BaseBindingFragment
import ai.ave.platform.R
import ai.ave.platform.databinding.FragmentSignalInfluenceBinding
import ai.ave.platform.http.HttpResponseCallback
import ai.ave.platform.http.OkHttpClientManager
import ai.ave.platform.model.SignalInfo
import ai.ave.platform.ui.signal.adapter.SignalInfluenceAdapter
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager

class SignalInfluenceFragment : BaseBindingFragment<FragmentSignalInfluenceBinding>(){

    companion object {
        fun newInstance(arguments: Bundle? = null ) : SignalInfluenceFragment {
            val fragment = SignalInfluenceFragment()
            fragment.arguments = arguments
            return fragment
        }
    }

    private lateinit var mAdapter: SignalInfluenceAdapter
    private val signals: MutableList<SignalInfo> = arrayListOf()

    /**
     * Each order is 1 for ascending, -1 for descending and 0 for unsorted.
     */
    private var txCountSortOrder = 0
    private var signalsCountSortOrder = 0
    private var winRateSortOrder = 0

    /**
     * Only the sign matters, and both null and zero give the default icon.
     */
    private fun sortIconFor(sortFlag: Int?): Int {
        val defaultIcon = R.mipmap.ic_sort_dir_default
        return when {
            sortFlag == null -> defaultIcon
            sortFlag > 0 -> R.mipmap.ic_sort_dir_asc
            sortFlag < 0 -> R.mipmap.ic_sort_dir_desc
            else -> defaultIcon
        }
    }

    /**
     * Tap a column header to cycle: asc -> desc -> default, then refresh the icon and sort.
     */
    private fun onTxCountClick(view: View) {
        // With no rows, a tap is ignored and the sort state stays unchanged.
        if (signals.isEmpty()) return
        signalsCountSortOrder = 0
        winRateSortOrder = 0
        // Repeated taps cycle 0 → 1 → -1 → 0, where the final 0 restores server order through
        // defaultIndex.
        txCountSortOrder = when {
            txCountSortOrder > 0 -> -1
            txCountSortOrder < 0 -> 0
            else -> 1
        }
        applySort()
    }

    private fun onSignalsCountClick(view: View) {
        if (signals.isEmpty()) return
        txCountSortOrder = 0
        winRateSortOrder = 0
        signalsCountSortOrder = when {
            signalsCountSortOrder > 0 -> -1
            signalsCountSortOrder < 0 -> 0
            else -> 1
        }
        applySort()
    }

    private fun onWinRateClick(view: View) {
        if (signals.isEmpty()) return
        signalsCountSortOrder = 0
        txCountSortOrder = 0
        winRateSortOrder = when {
            winRateSortOrder > 0 -> -1
            winRateSortOrder < 0 -> 0
            else -> 1
        }
        applySort()
    }

    private fun refreshSortIcons() {
        binding.ivTxSort.setImageResource(sortIconFor(txCountSortOrder))
        binding.ivSignalSort.setImageResource(sortIconFor(signalsCountSortOrder))
        binding.ivWinSort.setImageResource(sortIconFor(winRateSortOrder))
    }

    private fun applySort() {
        refreshSortIcons()
        // The shared list is sorted in place and then handed back to the adapter, so the adapter
        // always receives the same list instance.
        signals.sortWith(Comparator { lhs, rhs -> compareSignals(lhs, rhs) })
        mAdapter.bindData(signals)
    }

    /**
     * Example: with txCountSortOrder = -1, lhs.allTxCount = 5 and rhs.allTxCount = 8, delta is 3
     * and the result is 1, so the larger count comes first (descending).
     */
    private fun compareSignals(lhs: SignalInfo, rhs: SignalInfo): Int {
        val delta: Double = when {
            txCountSortOrder != 0 -> {
                if (txCountSortOrder > 0) (lhs.allTxCount - rhs.allTxCount).toDouble()
                else (rhs.allTxCount - lhs.allTxCount).toDouble()
            }
            signalsCountSortOrder != 0 -> {
                if (signalsCountSortOrder > 0) (lhs.signalsCount - rhs.signalsCount).toDouble()
                else (rhs.signalsCount - lhs.signalsCount).toDouble()
            }
            winRateSortOrder != 0 -> {
                if (winRateSortOrder > 0) lhs.winRate.toDouble() - rhs.winRate.toDouble()
                else rhs.winRate.toDouble() - lhs.winRate.toDouble()
            }
            else -> (lhs.defaultIndex - rhs.defaultIndex).toDouble()
        }
        // Reducing delta to its sign keeps small win-rate differences such as 0.02 from being
        // truncated to 0, as a plain toInt would do.
        return if (delta > 0) 1 else if (delta == 0.0) 0 else -1
    }

    /**
     * Sent as the duration query value and starts at 1; updateDuring replaces it.
     */
    private var duringTime = 1

    fun getDuringTime() : Int {
        return duringTime
    }

    private fun requestData() {
        // The request needs the attached activity, so a detached fragment skips it.
        if(!isAdded) {
            return
        }
        val url = String.format("/v2api/signals/v1/topWallets?duration=%s", duringTime)
        OkHttpClientManager.getInstance().requestByGet(fragmentActivity, url, object: HttpResponseCallback<List<SignalInfo>>() {
            override fun onError(errorCode: Int, errorMessage: String?) {
                val fragment = this@SignalInfluenceFragment.getParentFragment()

                if (fragment is SignalFragment) {
                    fragment.stopRefresh()
                }
            }

            override fun onSuccess(response: List<SignalInfo>) {
                val fragment = this@SignalInfluenceFragment.getParentFragment()

                if (fragment is SignalFragment) {
                    fragment.stopRefresh()
                }
                // Replacing the contents keeps the same list object that the adapter and sorting
                // use.
                signals.clear()
                signals.addAll(response)
                //默认排序...
                signals.forEachIndexed { index, signalInfo ->
                    signalInfo.defaultIndex = index.toLong()
                }
                // The current header sort survives a reload and is applied to the fresh rows.
                applySort()

            }
        })
    }

    /**
     * Reports 0 when the fragment is detached and the binding may not be usable.
     */
    override fun getScrollY(): Int {
        if(!isAdded) {
            return 0
        }
        return binding.rvInfluence.computeVerticalScrollOffset()
    }

    override fun initData() {
        super.initData()
        requestData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mAdapter = SignalInfluenceAdapter(null)
        binding.rvInfluence.layoutManager = LinearLayoutManager(fragmentActivity)
        binding.rvInfluence.adapter = mAdapter

        binding.llTx.setOnClickListener {
            onTxCountClick(it)
        }
        binding.llSignal.setOnClickListener {
            onSignalsCountClick(it)
        }
        binding.llWin.setOnClickListener {
            onWinRateClick(it)
        }
    }

    override fun getViewBinding(): FragmentSignalInfluenceBinding {
        return FragmentSignalInfluenceBinding.inflate(layoutInflater)
    }

    /**
     * Changing the duration always triggers a new fetch, and the current sort order is kept.
     */
    fun updateDuring(during: Int) {
        this.duringTime = during
        requestData()
    }

}
