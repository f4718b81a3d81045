/*
 * Shows a wallet's activity history as a paged list and lets the user narrow it with a bottom
 * dialog of event-type checkboxes and a minimum and maximum amount. The filter config is loaded
 * once in init and then shared. The dialog edits it in place. Confirming saves it as JSON to
 * shared preferences, tells the parent fragment whether it is still default, and refreshes the
 * list. requestHistory builds the query from that same config and uses the last loaded item as the
 * cursor for later pages.
 */
package ai.ave.platform.ui.wallet.detail

import ai.ave.platform.R
import ai.ave.platform.chart.custom.DecimalInputFilter
import ai.ave.platform.ext.dp
import ai.ave.platform.http.HttpResponseCallback
import ai.ave.platform.http.OkHttpClientManager
import ai.ave.platform.model.WalletDetailHistoryFilterConfig
import ai.ave.platform.model.WalletDetailHistoryInfo
import ai.ave.platform.ui.WalletDetailActivity
import ai.ave.platform.ui.wallet.adapter.WalletActivityV1Adapter
import ai.ave.platform.util.HardwareUtils
import ai.ave.platform.util.PriceUtil
import ai.ave.platform.util.SharedPreferenceUtils
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputFilter
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.alibaba.fastjson.JSON

class WalletActivityFragment : BaseWalletDetailTabFragment<WalletDetailHistoryInfo>() {

    /**
     * Set in init and read by both the dialog and requestHistory. Checkbox taps change its filters
     * list directly, so they remain in this object even if the dialog is closed without
     * confirming.
     */
    lateinit var mFilterConfig: WalletDetailHistoryFilterConfig

    /** 通知父 Fragment 更新筛选状态 */
    private fun notifyParentFilterChanged() {
        val parent = parentFragment
        // Only a WalletDetailHistoryInfoFragment parent is told; under any other parent this call
        // does nothing.
        if (parent is WalletDetailHistoryInfoFragment) {
            parent.updateFilterView(mFilterConfig.isDefault())
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        // Loaded before notifying the parent, so the parent's filter indicator matches the saved
        // config as soon as this tab starts.
        mFilterConfig = WalletDetailHistoryFilterConfig.getFilterConfig(context)
        notifyParentFilterChanged()
        listView.setPadding(16.dp, 20.dp, 16.dp, 0)
    }

    override fun request(page: Int, pageSize: Int) {
        requestHistory(page, pageSize)
    }

    fun showHistoryFilterDialog() {
        val context = context ?: return
        val dialog = AlertDialog.Builder(context).create()
        val view = LayoutInflater.from(context).inflate(R.layout.layout_wallet_detail_history_filter_dialog, null)
        val tvAmount: TextView = view.findViewById(R.id.tv_wallet_detail_filter_dlg_amount)
        tvAmount.text = String.format(getString(R.string.amount_money_usdt), PriceUtil.getCurrencySymbol())
        val amountMin: EditText = view.findViewById(R.id.et_wallet_detail_history_filter_min)
        val amountMax: EditText = view.findViewById(R.id.et_wallet_detail_history_filter_max)
        amountMin.setText(mFilterConfig.amount_min)
        amountMax.setText(mFilterConfig.amount_max)
        amountMin.filters = arrayOf<InputFilter>(DecimalInputFilter(8, 2))
        amountMax.filters = arrayOf<InputFilter>(DecimalInputFilter(8, 2))
        val listView: ListView = view.findViewById(R.id.lv_wallet_detail_filter_option_list)
        val historyFilterAdapter = WalletDetailActivity.HistoryFilterOptionAdapter(context)
        listView.adapter = historyFilterAdapter
        historyFilterAdapter.setDataList(mFilterConfig.filters)
        // Index 0 is the select-all entry. Tapping it sets every entry, itself included, to the
        // opposite of its current state. Tapping any other entry flips that entry and recomputes
        // entry 0. Example with [all, A, B] all checked: tapping A unchecks A and entry 0, and
        // tapping A again checks both.
        historyFilterAdapter.setListener { i ->
            if (i == 0) {
                if (mFilterConfig.filters[i].isChecked) {
                    //取消全选
                    for (j in 1 until mFilterConfig.filters.size) {
                        mFilterConfig.filters[j].isChecked = false
                    }
                    mFilterConfig.filters[0].isChecked = false
                } else {
                    //全选
                    for (j in 1 until mFilterConfig.filters.size) {
                        mFilterConfig.filters[j].isChecked = true
                    }
                    mFilterConfig.filters[0].isChecked = true
                }
            } else {
                //全选的状态要修改下
                mFilterConfig.filters[i].isChecked = !mFilterConfig.filters[i].isChecked
                mFilterConfig.filters[0].isChecked = areAllFiltersChecked()
            }
            // Passing the list again redraws the checkmarks after the in-place change.
            historyFilterAdapter.setDataList(mFilterConfig.filters)
        }

        view.findViewById<ImageView>(R.id.iv_wallet_detail_history_filter_dlg_close).setOnClickListener { dialog.dismiss() }
        view.findViewById<TextView>(R.id.tv_wallet_detail_filter_dlg_confirm).setOnClickListener {
            val min = amountMin.text.toString()
            val max = amountMax.text.toString()
            // A value starting with "." is rejected silently: the dialog stays open and nothing is
            // saved. Empty fields pass and are stored as empty strings.
            if (min.startsWith(".") || max.startsWith(".")) {
                return@setOnClickListener
            }
            mFilterConfig.amount_min = min
            mFilterConfig.amount_max = max
            val filterStr = JSON.toJSONString(mFilterConfig)
            // The whole config, both checkbox states and amounts, is stored as one JSON string
            // under this key.
            SharedPreferenceUtils.getInstance(mActivity).saveString("key_wallet_detail_filter_label", filterStr)
            notifyParentFilterChanged()
            // Runs after the config fields are updated, so the reload uses the new filter values.
            refresh()
            dialog.dismiss()
        }
        dialog.setCanceledOnTouchOutside(true)
        dialog.setView(view)
        dialog.show()
        val window = dialog.window!!
        window.decorView.setPadding(0, 0, 0, 0)
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation)
        val params = window.attributes
        params.gravity = Gravity.BOTTOM
        params.width = HardwareUtils.getScreenSize(requireActivity())[0]
        // Integer arithmetic gives 68% of the screen height; a 2400 px tall screen yields 2400 *
        // 68 / 100 = 1632 px.
        params.height = HardwareUtils.getScreenSize(requireActivity())[1] * 68 / 100
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE
        window.attributes = params
    }

    // 检查是否全部选中（跳过第 0 项“全选”）
    private fun areAllFiltersChecked(): Boolean {
        val items = mFilterConfig.filters
        for (i in 1 until items.size) {
            if (!items[i].isChecked) return false
        }
        return true
    }

    fun requestHistory(page: Int, pageSize: Int) {
        var max_block_number: Long = 0
        var max_event_id: Long = 0
        // On page 1 both cursors stay 0. On later pages they come from the last item already in
        // the adapter, so the server continues after what is shown. If the adapter is empty, they
        // also stay 0.
        if (page != 1) {
            if (!mAdapter.data.isEmpty()) {
                max_block_number = mAdapter.data.last().block_number
                max_event_id = mAdapter.data.last().event_id
            }
        }

        val event_type = mFilterConfig.generateHistoryFilterConfig()
        val volume_min = mFilterConfig.amount_min
        val volume_max = mFilterConfig.amount_max
        // Every value is inserted as-is. Empty amounts produce empty volume_min and volume_max
        // parameters.
        val url = String.format(
            "/v2api/walletinfo/v1/events?user_address=%s&chain=%s&pageSize=%s&pageNO=%s&max_block_number=%d&max_event_id=%d&event_type=%s&volume_min=%s&volume_max=%s",
            walletAddress,
            walletChain,
            pageSize,
            page,
            max_block_number,
            max_event_id,
            event_type,
            volume_min,
            volume_max
        )
        OkHttpClientManager.getInstance()
            .requestByGet(mActivity, url, object : HttpResponseCallback<ArrayList<WalletDetailHistoryInfo>?>() {
                override fun onError(errorCode: Int, errorMessage: String) {
                    // The failure is reported with the page number that was requested.
                    showLoadMoreFailed(page)
                }

                override fun onSuccess(response: ArrayList<WalletDetailHistoryInfo>?) {
                    // A null body is replaced by an empty list, so setPageData always receives a
                    // list.
                    setPageData(response ?: arrayListOf(), page)
                }
            })
    }

    override fun createAdapter(): WalletActivityV1Adapter = WalletActivityV1Adapter(mActivity)

    companion object
}
