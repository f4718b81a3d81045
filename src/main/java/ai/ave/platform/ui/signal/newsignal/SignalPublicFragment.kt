/*
 * Loads public signals for one chain from a paged GET endpoint and shows them in a RecyclerView,
 * with quick-buy and token-filter actions on each row. requestSignals builds the URL from the
 * chain, the page and the optional filter. Page 1 replaces the accumulated signals list and later
 * pages extend it, and the list is de-duplicated by id before it reaches the adapter. Reaching the
 * last row fetches the next page while hasMore is set, loading is false and fewer than pageLimit
 * rows are shown. The host NewSignalFragment pushes chain, filter and setting changes in through
 * the update methods.
 */
package ai.ave.platform.ui.signal.newsignal

import ai.ave.platform.BaseBindingFragment
import ai.ave.platform.R
import ai.ave.platform.databinding.FragmentSignalListBinding
import ai.ave.platform.http.HttpResponseCallback
import ai.ave.platform.http.OkHttpClientManager
import ai.ave.platform.model.PumpItemInfo
import ai.ave.platform.model.SignalDomainFilterInfo
import ai.ave.platform.model.SignalDomainInfo
import ai.ave.platform.model.SignalDomainSettingInfo
import ai.ave.platform.ui.signal.adapter.SignalPublicAdapter
import ai.ave.platform.ui.wallet.WalletConfig
import ai.ave.platform.util.bot.BotWalletEvmFastTradingInstance
import ai.ave.platform.util.bot.BotWalletFastTradingInstance
import ai.ave.platform.util.eventbus.AveEventBus
import android.os.Bundle
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 公共信号
 *
 */
class SignalPublicFragment : BaseBindingFragment<FragmentSignalListBinding>() {

  /**
   * Set when the last response held a full page of 15 items; further page requests need it.
   */
  private var hasMore = false

  /**
   * True while a request is in flight, so onScrolled does not start a second one.
   */
  private var loading = false

  /**
   * Next page to fetch; reset to 1 on a pull and advanced only after a full page.
   */
  private var page = 1

  /**
   * Incremented for each request; callbacks compare their captured id to it so that only the
   * newest response is applied.
   */
  private var latestRequestId = 0

  /**
   * Row cap: at 150 rows (ten full pages of 15) no more pages are requested and the end toast
   * shows.
   */
  private val pageLimit = 150

  /**
   * Results gathered across pages, before de-duplication.
   */
  private val signals = mutableListOf<SignalDomainInfo>()
  private val adapter = SignalPublicAdapter(null)
  private var filter: SignalDomainFilterInfo? = null
  private var setting: SignalDomainSettingInfo? = null
  private var chain = "solana"
  private var toast: Toast? = null

  companion object {

    fun newInstance(arguments: Bundle? = null): SignalPublicFragment {
      val fragment = SignalPublicFragment()
      fragment.arguments = arguments
      return fragment
    }
  }

  override fun getViewBinding(): FragmentSignalListBinding {
    return FragmentSignalListBinding.inflate(layoutInflater)
  }
  
  override fun getScrollY(): Int {
    if (!isAdded) return 0
    return binding.rvList.computeVerticalScrollOffset()
  }

  override fun initData() {
    super.initData()
    requestSignals(true)
  }

  override fun initView(savedInstanceState: Bundle?) {
    val divider = DividerItemDecoration(fragmentActivity, DividerItemDecoration.VERTICAL)
    ContextCompat.getDrawable(fragmentActivity, R.drawable.divider_list_signal_height_6dp)?.also {
      divider.setDrawable(it)
      binding.rvList.addItemDecoration(divider)
    }

    // Quick-pay 0.1 and expanded rows apply until updateSetting arrives, unless the arguments
    // bundle supplies QUICK_PAY or IS_EXPAND.
    adapter.setSetting(arguments?.getDouble("QUICK_PAY", 0.1) ?: 0.1, arguments?.getBoolean("IS_EXPAND", true) ?: true)
    adapter.only = arguments?.getBoolean("IS_ONLY", false) ?: false

    adapter.listener = object : SignalPublicAdapter.OnItemClickListener {
      override fun onQuickPay(bean: SignalDomainInfo) {
        // Falls back to an amount of 0.1 and a slippage of 3 when no setting has been pushed; the
        // amount is passed as a string.
        val quickPay = setting?.mQuickPay ?: 0.1
        val quickSlip = setting?.mSlippage ?: 3
        val item = PumpItemInfo()
        item.chain = chain
        item.target_token = bean.token
        // Chains that isSolWallet accepts use the Sol trading instance; all others use the EVM
        // one.
        if (WalletConfig.isSolWallet(chain)) {
          BotWalletFastTradingInstance.getInstance().fastBuy(item, quickPay.toString(), quickSlip, null)
        } else {
          BotWalletEvmFastTradingInstance.getInstance().fastBuy(item, quickPay.toString(), quickSlip, null)
        }
      }

      override fun onFilterToken(token: String) {
        (parentFragment as? NewSignalFragment)?.updateFilterToken(token)
      }
    }

    binding.rvList.adapter = adapter
    binding.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {

      override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        val manager = recyclerView.layoutManager as? LinearLayoutManager
        if (manager != null) {
          val lastVisibleItemPosition = manager.findLastVisibleItemPosition()
          val totalNum = manager.itemCount
          // Shows the no-more toast when scrolling settles on the last row and either the 150-row
          // cap is reached or the last page was short; the previous toast is cancelled first so
          // toasts don't stack.
          if ((totalNum >= pageLimit || !hasMore) && lastVisibleItemPosition == totalNum - 1 && newState == RecyclerView.SCROLL_STATE_IDLE && !adapter.isEmptyData()) {
            toast?.cancel()
            toast = Toast.makeText(this@SignalPublicFragment.fragmentActivity, getString(R.string.no_more_date_text), Toast.LENGTH_SHORT)
            toast?.show()
          }
        }
      }

      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val manager = recyclerView.layoutManager as? LinearLayoutManager
        if (manager != null) {
          val lastVisibleItemPosition = manager.findLastVisibleItemPosition()
          val totalNum = manager.itemCount
          // Requires the last row visible, no request in flight, fewer rows than the cap, hasMore
          // set and at least one full page listed; e.g. with 30 rows and row 29 visible, the next
          // page is fetched.
          if (lastVisibleItemPosition == totalNum - 1 && !loading && totalNum < pageLimit && hasMore && totalNum >= 15) {
            // Posted so the adapter is changed outside the scroll callback.
            if (totalNum > 0) recyclerView.post { this@SignalPublicFragment.adapter.addLoadMoreData() }
            if (manager.findLastVisibleItemPosition() == totalNum - 1) this@SignalPublicFragment.requestSignals(false)
          }
        }
      }
    })
    AveEventBus.get("event_change_prise_color").observe(viewLifecycleOwner, Observer {
      adapter.notifyDataSetChanged()
    })
  }

  private fun requestSignals(isPull: Boolean) {
    if (!isAdded) return
    // A pull restarts at page 1, which makes onSuccess replace the list instead of appending.
    if (isPull) page = 1
    // Page size is fixed at 15, the same number the hasMore check in onSuccess uses.
    var url = "/v2api/signals/v2/public/list/v2?chain=%s&pageNO=%s&pageSize=%s&signal_type_str=public_signal".format(chain, page, 15, filter?.token ?: "")
    if (filter != null) {
      val token = filter?.token ?: ""
      if (token.isNotEmpty()) url += "&token=" + token
      val signalNumber = filter?.mSignalNumber ?: 0
      if (signalNumber > 0) url += "&history_count=" + signalNumber
      val curMap = filter?.mCurMap ?: 0L
      // The market-cap bound is added only when positive; isCupMore true or null selects ">",
      // false selects "<".
      if (curMap > 0) url += "&mc_curr=" + curMap + "&mc_curr_sign=" + if (filter?.isCupMore ?: true) ">" else "<"
    }
    loading = true
    // Captured per request so that a slower earlier response cannot overwrite a newer one, e.g.
    // after a filter change during a load.
    val requestId = ++latestRequestId

    OkHttpClientManager.getInstance().requestByGet(fragmentActivity, url, object : HttpResponseCallback<List<SignalDomainInfo>>() {
      override fun onSuccess(response: List<SignalDomainInfo>) {
        if (requestId != latestRequestId) return
        (parentFragment as? NewSignalFragment)?.stopRefresh()
        loading = false
        // A full page may mean more data: 15 items gives true, 9 gives false.
        hasMore = response.size >= 15
        if (page == 1) {
          signals.clear()
          signals.addAll(response)
        } else {
          signals.addAll(response)
        }

        // drop duplicate signals by id, keeping the first occurrence
        val newSignals = hashSetOf<Long>()
        // HashSet.add returns false for an id already seen, so later duplicates drop out; ids 5,
        // 7, 5 become 5, 7.
        val uniqueSignals = signals.filter { signal -> newSignals.add(signal.id) }.toMutableList()
        // The second argument tells the adapter whether this is a first-page reload.
        adapter.bindAllData(uniqueSignals, page == 1)
        if (hasMore) {
          // After a short page the number stays the same, and onScrolled makes no further request
          // because hasMore is false.
          page++
        }
      }

      override fun onError(errorCode: Int, errorMessage: String?) {
        // Stale errors are ignored like stale successes; clearing loading lets the next scroll
        // retry.
        if (requestId != latestRequestId) return
        loading = false
        (parentFragment as? NewSignalFragment)?.stopRefresh()
      }
    })
  }

  fun updateChain(chain: String) {
    // Only stores the chain; it takes effect on the next request and does not reload by itself.
    this.chain = chain
  }

  fun updateFilter(filter: SignalDomainFilterInfo) {
    // Stored even when the fragment is not attached, so a later request still uses it.
    this.filter = filter
    if (!isAdded) return
    // Rows switch to single-token mode whenever the filter names a token.
    adapter.only = filter.token!!.isNotEmpty()
    requestSignals(true)
  }

  fun updateSetting(setting: SignalDomainSettingInfo) {
    this.setting = setting
    if (!isAdded) return
    // The stored setting is also read at tap time by onQuickPay.
    adapter.setSetting(setting.mQuickPay, setting.isExpand)
  }

  fun cancelToast() {
    // Lets the host dismiss the end-of-list toast.
    toast?.cancel()
  }
}
