/*
 * Shows a paged list of signals for one duration. The list is fetched by GET and bound to a
 * SignalChainHistoryAdapter, and live candles are merged into its rows. loadSignals fills
 * signalList and calls updateListData, which rebinds the adapter and asks a SignalFragment parent
 * to resubscribe its kline streams. The scroll listener asks for the next page when the last row
 * is visible, up to maxItemCount rows. getAllPairData and applyKLineUpdate read mAdapter, so
 * initView must have run before they are called.
 */
package ai.ave.platform.ui.signal

import ai.ave.platform.BaseBindingFragment
import ai.ave.platform.HomeActivity
import ai.ave.platform.R
import ai.ave.platform.databinding.FragmentSignalChainBinding
import ai.ave.platform.http.HttpResponseCallback
import ai.ave.platform.http.OkHttpClientManager
import ai.ave.platform.kline.AveKEntity
import ai.ave.platform.model.CoinInfo
import ai.ave.platform.model.SignalInfo
import ai.ave.platform.ui.signal.adapter.SignalChainHistoryAdapter
import ai.ave.platform.ui.wallet.WalletConfig
import ai.ave.platform.util.AveAppUtils
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.io.Serializable

class SignalChainFragment : BaseBindingFragment<FragmentSignalChainBinding>() {

    private var pageNo = 0
    /**
     * Each request captures the next value; callbacks whose captured id no longer matches are
     * ignored, so only the newest request's result is applied.
     */
    private var requestSeq = 0
    private var isLoading = false
    /**
     * Derived from the last page's size: a full page of 15 means another page is assumed to exist.
     */
    private var hasMore: Boolean = false
    private lateinit var mAdapter: SignalChainHistoryAdapter
    private var duration: Int = 7
    /**
     * Scroll-triggered paging stops once the list holds 150 rows, which is ten pages of 15.
     */
    private val maxItemCount = 5 * 30
    private val signalList: MutableList<SignalInfo> = mutableListOf()

    override fun getViewBinding(): FragmentSignalChainBinding {
        return FragmentSignalChainBinding.inflate(layoutInflater)
    }

    fun getAllPairData(): List<String>? {
        if (!isAdded) {
            return null
        }
        // A null from the adapter is passed on as null instead of an empty list.
        val pairDataList = mAdapter.getAllSignalData() ?: return null
        return pairDataList.map { it.mainPair }.toMutableList()
    }

    override fun getScrollY(): Int {
        if (!isAdded) {
            return 0
        }
        return binding.rootList.computeVerticalScrollOffset()
    }

    fun loadSignals(isRefresh: Boolean) {
        if (!isAdded) {
            return
        }
        if (isRefresh) {
            pageNo = 0
        }
        // pageNo is zero-based, and the page size of 15 must match the hasMore check in onSuccess.
        val requestUrl = String.format("/v2api/signals/v1/signals?duration=%s&pageNo=%s&pageSize=%s", duration, pageNo, 15)
        isLoading = true
        // Example: a refresh issued while page 2 is loading gets a higher id, so the late page-2
        // reply fails the id check and is dropped.
        val requestId = ++requestSeq
        OkHttpClientManager.getInstance().requestByGet(fragmentActivity, requestUrl, object : HttpResponseCallback<List<SignalInfo>>() {
            override fun onError(errorCode: Int, errorMessage: String?) {
                // pageNo is left unchanged, so the next load asks for the same page again.
                if (requestId != requestSeq) return
                isLoading = false
                (parentFragment as? SignalFragment)?.stopRefresh()
            }

            override fun onSuccess(response: List<SignalInfo>) {
                if (requestId != requestSeq) return
                (parentFragment as? SignalFragment)?.stopRefresh()
                isLoading = false
                hasMore = response.size >= 15
                // Page 0 replaces the whole list, so a refresh never duplicates rows.
                if (pageNo == 0) {
                    signalList.clear()
                    signalList.addAll(response)
                } else {
                    signalList.addAll(response)
                }
                updateListData()
                // pageNo advances only after a full page; a short page leaves hasMore false, and
                // no further scroll loads happen.
                if (hasMore) {
                    pageNo++
                }
            }
        })
    }

    override fun initData() {
        super.initData()
        loadSignals(true)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mAdapter = SignalChainHistoryAdapter(null)
        mAdapter.listener = object : SignalChainHistoryAdapter.OnClickListener {
            override fun onBotPage(signalInfo: SignalInfo) {
                if (!AveAppUtils.isWalletConnected(fragmentActivity, true)) {
                    return
                }
                val walletInfo = AveAppUtils.getAppWalletInfo(fragmentActivity)
                val coinInfo = CoinInfo()
                coinInfo.token = signalInfo.token
                coinInfo.chain = signalInfo.chain
                coinInfo.symbol = signalInfo.symbol
                coinInfo.logo_url = signalInfo.logoUrl
                if (WalletConfig.isBotWallet(walletInfo)) {
                    Intent(fragmentActivity, HomeActivity::class.java).run {
                        putExtra("select_bot_trade", true)
                        putExtra("bot_trading_coin_info", coinInfo as Serializable)
                        putExtra("BOT_TRADING_SELL_TYPE", 1)
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        startActivity(this)
                    }
                } else {
                    AveAppUtils.openMarketPage(activity, coinInfo)
                }
            }
        }
        // A zero change duration lets the per-row kline refreshes redraw without a change
        // animation.
        binding.rootList.itemAnimator?.changeDuration = 0
        binding.rootList.layoutManager = LinearLayoutManager(fragmentActivity)
        binding.rootList.adapter = mAdapter
        binding.rootList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                if (layoutManager != null) {
                    val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                    val totalItemCount = layoutManager.itemCount
                    // Loads only at the last row, when no request is pending, while under the
                    // 150-row cap, and when the previous page was full.
                    if (lastVisibleItem == totalItemCount - 1 && !isLoading && totalItemCount < maxItemCount && hasMore) {
                        if (totalItemCount > 0) {
                            // Posted so the adapter is not changed while the RecyclerView is still
                            // dispatching the scroll callback.
                            recyclerView.post {
                                mAdapter.addLoadMoreData()
                            }
                        }
                        if (layoutManager.findLastVisibleItemPosition() == totalItemCount - 1) {
                            loadSignals(false)
                        }
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                if (layoutManager != null) {
                    val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                    val totalItemCount = layoutManager.itemCount
                    // Fires once scrolling stops at the last row after paging has ended, either
                    // from the row cap or from a short page.
                    if ((totalItemCount >= maxItemCount || !hasMore) && lastVisibleItem == totalItemCount - 1
                        && newState == RecyclerView.SCROLL_STATE_IDLE
                    ) {
                        if (!mAdapter.isEmptyData()) {
                            Toast.makeText(fragmentActivity, getString(R.string.no_more_date_text), Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        })
    }

    fun updateKLineData(id: String, data: AveKEntity) {
        if (!isAdded) {
            return
        }
        // The 100 ms delay defers the merge; applyKLineUpdate still checks isAdded before
        // notifying the adapter.
        binding.rootList.postDelayed({
            applyKLineUpdate(this, id, data)
        }, 100)
    }

    fun updateListData() {
        if (!isAdded) {
            return
        }
        if (!::mAdapter.isInitialized) {
            return
        }
        // Subscriptions are dropped (false) and then re-made (true), so the parent follows the
        // pairs now in the list.
        mAdapter.bindAllData(signalList, false)
        (parentFragment as? SignalFragment)?.subscribeSignalKLine(false)
        (parentFragment as? SignalFragment)?.subscribeSignalKLine(true)
    }


    companion object {
        fun newInstance(arguments: Bundle? = null): SignalChainFragment {
            val fragment = SignalChainFragment()
            fragment.arguments = arguments
            return fragment
        }

        // Merges a live candle into the matching signal's kline (last 60 kept) and refreshes its row
        private fun applyKLineUpdate(fragment: SignalChainFragment, pair: String, kEntity: AveKEntity) {
            val adapter = fragment.mAdapter
            val allData = adapter.getAllSignalData() ?: return
            // Rows are matched by mainPair, and only the first matching row is updated.
            val index = allData.indexOfFirst { it.mainPair == pair }
            if (index < 0) return
            val sInfo = allData[index]
            // The candles are copied into a new list, and sInfo.kline is replaced rather than
            // edited in place.
            val kList = sInfo.kline?.toMutableList() ?: mutableListOf()
            // A candle with an existing time only updates that candle's close, while a new time is
            // appended.
            val existK = kList.find { it.time == kEntity.time }
            if (existK == null) {
                kList.add(kEntity)
            } else {
                existK.close = kEntity.close
            }
            sInfo.currentPriceUsd = kEntity.close.toString()
            sInfo.priceChange = kEntity.change
            sInfo.kline = kList
            if (kList.size > 1) {
                // Sorting by time before trimming keeps the newest candles. Example: 60 stored
                // candles plus one new candle make 61, so the oldest is dropped.
                kList.sortBy { it.time }
            }
            sInfo.kline = kList.takeLast(1 * 60)
            // The row position is looked up in getDataList instead of reusing index; if the row is
            // not found, the refresh is skipped.
            val dataPosition = adapter.getDataList()?.indexOf(sInfo) ?: -1
            if (dataPosition < 0) return
            if (fragment.isAdded) {
                adapter.notifyItemChanged(dataPosition)
            }
        }
    }
}
