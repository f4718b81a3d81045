/*
 * Shows one creator address's swap orders on one chain, fetched from the swap service and listed
 * in a RecyclerView. The argument fields that init reads feed both the adapter, which takes chain,
 * and every request's parameters. The first load sends an empty token. After that, the checkbox
 * switches the token between tokenAddress and empty and reloads, and each successful response
 * replaces the whole list.
 */
package ai.ave.platform.ui.wallet.swap

import ai.ave.platform.R
import ai.ave.platform.databinding.FmSwapTsHistoryBinding
import ai.ave.platform.ext.FragmentViewBindingProperty
import ai.ave.platform.http.AveHttpConstant
import ai.ave.platform.http.HttpResponseCallback
import ai.ave.platform.http.OkHttpClientManager
import ai.ave.platform.model.MorePageDataInfo
import ai.ave.platform.model.SolTxsInfo
import ai.ave.platform.ui.BaseFragment
import ai.ave.platform.ui.wallet.swap.adapter.SwapTsHistoryAdapter

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

class TsHistoryFragment : BaseFragment() {

  private val vb by FragmentViewBindingProperty { fragment: Fragment ->
    FmSwapTsHistoryBinding.bind(fragment.requireView())
  }
  private var creatorAddress = ""
  /**
   * pageNo is not advanced in this class, so each request asks for the same page of up to pageSize
   * orders.
   */
  var pageNo: Int = 1
  private val pageSize: Int = 100

  /*
  * 当前节点
  * */
  var chain: String = ""


  private var symbol = ""
  var tokenAddress: String = ""
  private var filterToken: String = ""

  override fun getLayoutId(): Int = R.layout.fm_swap_ts_history

  override fun init(savedInstanceState: Bundle?) {
     symbol = arguments?.getString("symbol","")?:""
     tokenAddress = arguments?.getString("token","")?:""
     chain = arguments?.getString("chain","")?:""
     creatorAddress = arguments?.getString("creator_address","")?:""
  }

  private lateinit var mAdapter: SwapTsHistoryAdapter
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    vb?.run {
      list.layoutManager = LinearLayoutManager(context)
      // The adapter captures chain here, so chain must already hold its argument value when the
      // view is created.
      mAdapter = SwapTsHistoryAdapter(chain)
      list.adapter = mAdapter
      mAdapter.setEmptyView(R.layout.layout_list_empty_data)
      titleBar.tvPageClose.setOnClickListener { onBackClick(it) }
      titleBar.tvPageTitle.text = getString(R.string.tx_code_text)
      currentSymbolText.text = symbol
      currentTokenCheckBox.setOnCheckedChangeListener { buttonView, isChecked -> onFilterChanged(buttonView, isChecked) }

      // filterToken is still empty at this point unless the checkbox changed it earlier.
      loadOrders(filterToken)


    }
  }

  /**
   * The token is sent exactly as passed, which is empty when the filter is off.
   */
  fun loadOrders(token:String){
    val url = AveHttpConstant.aveSwapUrl + "/v1/swap/getOrders"
    val parms = HashMap<String, Any>()
    parms["chain"] = chain
    parms["creatorAddress"] = creatorAddress
    parms["pageSize"] = pageSize
    parms["pageNo"] = pageNo
    parms["token"] = token
    parms["mode"] = 1
    OkHttpClientManager.getInstance().requestByPost(context, url, parms, object : HttpResponseCallback<MorePageDataInfo<SolTxsInfo>>() {
      // Failures are ignored, so the list keeps whatever it showed before.
      override fun onError(errorCode: Int, errorMessage: String?) {

      }

      override fun onSuccess(result: MorePageDataInfo<SolTxsInfo>?) {
        result?.run {
          // A null data field becomes an empty list, which clears old rows and shows the empty
          // layout set earlier.
          val dataList = result.data ?: arrayListOf()

          mAdapter.setNewInstance(dataList)
        }
      }

    })
  }

  private fun onBackClick(view: View) {
    activity?.finish()
  }
  /**
   * Every toggle fires a new request, and a late response overwrites the list with its own result.
   */
  private fun onFilterChanged(buttonView: CompoundButton, isChecked: Boolean) {
    if (isChecked) {
      filterToken = tokenAddress
    } else {
      filterToken = ""
    }
    loadOrders(filterToken);
  }

  companion object {}
}
