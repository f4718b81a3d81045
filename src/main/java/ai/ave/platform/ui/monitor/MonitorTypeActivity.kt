/*
 * Shows the rule categories available for one monitored item passed in through the intent, and
 * opens a detail screen for a tapped rule. initViews reads the MonitorInfo extra, sets up the
 * toolbar and list, and requests the rule catalogue once. onResume requests the user's saved items
 * each time the screen comes to the front and replaces monitorInfo with the server's first entry.
 * Both responses go into the shared MonitorTypeAdapter, which draws the catalogue together with
 * the saved settings. The toolbar's right button clears every saved item after confirmation, and
 * it is visible only while all_monitor_items is non-empty.
 */
package ai.ave.platform.ui.monitor

import ai.ave.platform.R
import ai.ave.platform.databinding.ActivityMonitorTypeBinding
import ai.ave.platform.http.HttpResponseCallback
import ai.ave.platform.http.OkHttpClientManager
import ai.ave.platform.model.MonitorInfo
import ai.ave.platform.model.MonitorTypeInfo
import ai.ave.platform.ui.BaseBindingActivity
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDialogUtils
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

class MonitorTypeActivity : BaseBindingActivity<ActivityMonitorTypeBinding>() {

    /**
     * The monitor info and token name are read from this screen's intent; the rule item and token
     * name are put on the intent for the detail screen.
     */
    companion object {
        const val INTENT_MONITOR_INFO = "monitor_info"
        const val INTENT_RULE_ITEM = "rule_item"
        const val INTENT_TOKEN_NAME = "token_name"
    }

    private val adapter: MonitorTypeAdapter = MonitorTypeAdapter()
    /**
     * Starts as the intent extra and is replaced by the server's first entry after each successful
     * loadItems, so rule clicks and clear-all always read the latest copy.
     */
    private var monitorInfo: MonitorInfo? = null
    /**
     * Last catalogue response as received, which may be null.
     */
    private var monitorTypes : List<MonitorTypeInfo>? = null
    override fun getViewBinding() = ActivityMonitorTypeBinding.inflate(layoutInflater)

    override fun initViews(savedInstanceState: Bundle?) {
        monitorInfo = intent.getParcelableExtra(INTENT_MONITOR_INFO)
        if (monitorInfo == null) {
            finish()
        } else if (monitorInfo?.monitor_type.isNullOrEmpty()) {
            finish()

        } else if (monitorInfo?.monitored_content.isNullOrEmpty()) {
            finish()
        }
        // Only "contract_monitor" gets the contract title; any other value, including null, gets
        // the address title.
        binding.toolbar.tvPageTitle.text = if (monitorInfo?.monitor_type == "contract_monitor") {
            resources.getString(R.string.monitor_contract_type)
        } else {
            resources.getString(R.string.monitor_address_type)
        }

        // The first visibility comes from the intent data, and loadItems and deleteAllItems
        // recompute it after their responses.
        binding.toolbar.tvPageRight.visibility = if (monitorInfo?.all_monitor_items.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        val drawable = ContextCompat.getDrawable(this, R.mipmap.ic_clear)
        // setCompoundDrawables draws only within bounds that are already set, so the icon is sized
        // to its own minimum size first.
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        binding.toolbar.tvPageRight.setCompoundDrawables(drawable, null, null, null)
        binding.toolbar.tvPageRight.text = getString(R.string.clear_text)
        binding.toolbar.tvPageRight.setTextColor(getColor(R.color.text_color_gray_light))

        binding.typeList.layoutManager = LinearLayoutManager(this)
        binding.typeList.adapter = adapter

        binding.toolbar.tvPageClose.setOnClickListener {
            onBackClick(it)
        }
        binding.toolbar.tvPageRight.setOnClickListener {
            onClearAllClick(it)
        }

        adapter.callback = object : MonitorTypeAdapter.OnItemClickListener {
            override fun onItemClick(ruleInfo: MonitorTypeInfo.MonitorRuleInfo) {
                val intent = Intent(this@MonitorTypeActivity, MonitorTypeDetailActivity::class.java)
                // The catalogue rule is matched to a saved setting by rule_id, and the first match
                // wins if ids repeat.
                val ruleItem: MonitorInfo.RuleInfo? = monitorInfo?.all_monitor_items?.firstOrNull {
                    it.rule_id == ruleInfo.rule_id
                }
                if (ruleItem != null) {
                    intent.putExtra(INTENT_RULE_ITEM, ruleItem)
                } else {
                    // No saved setting for this rule yet, start from a blank one
                    val item = MonitorInfo.RuleInfo()
                    item.rule_id = ruleInfo.rule_id
                    item.rule_name = ruleInfo.rule_name
                    item.monitored_chain = monitorInfo?.monitored_chain
                    item.monitor_type = monitorInfo?.monitor_type
                    item.monitored_content = monitorInfo?.monitored_content
                    item.notify_type = 3
                    item.parameter_1 = 0.0
                    item.parameter_2 = 0.00
                    intent.putExtra(INTENT_RULE_ITEM, item)
                }
                // The extra is always present: the server's symbol, else the one this screen was
                // opened with, else an empty string.
                intent.putExtra(INTENT_TOKEN_NAME, monitorInfo?.symbol ?: this@MonitorTypeActivity.intent.getStringExtra(INTENT_TOKEN_NAME) ?: "")
                startActivity(intent)
            }
        }
        // The catalogue is fetched only once here. Saved items are fetched in onResume, so they
        // are fetched again every time the screen returns to the front, for example after coming
        // back from the detail screen.
        loadRuleTypes()
    }

    override fun onResume() {
        super.onResume()
        loadItems()
    }


    /**
     * Builds the query with String.format, and a missing monitor field becomes an empty value. A
     * non-empty response replaces monitorInfo. A null or empty response keeps the current object
     * but empties its saved items, so the adapter shows no saved settings. On error nothing
     * changes.
     */
    fun loadItems() {
        val user_address = AveAppUtils.getWalletAddress(this)
        val monitor_type = monitorInfo?.monitor_type ?: ""
        val monitored_content = monitorInfo?.monitored_content ?: ""
        val monitored_chain = monitorInfo?.monitored_chain ?: ""
        val url = String.format("/v3/monitor/items?user_address=%s&monitor_type=%s&monitored_content=%s&monitored_chain=%s",
            user_address, monitor_type, monitored_content, monitored_chain)

        OkHttpClientManager.getInstance().requestByGet(this, url,
            object : HttpResponseCallback<List<MonitorInfo>>() {
                override fun onSuccess(response: List<MonitorInfo>?) {
                    if (!response.isNullOrEmpty()) {
                        // Only the first entry is used, and any further entries in the response
                        // are ignored.
                        monitorInfo = response.first()
                    } else {
                        monitorInfo?.all_monitor_items?.clear()
                    }
                    binding.toolbar.tvPageRight.visibility = if (monitorInfo?.all_monitor_items.isNullOrEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                    adapter.setMonitorInfo(monitorInfo)
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                }
            })
    }

    /**
     * Requests the catalogue for the current monitor type as category_type on the current chain.
     * The response, even if null, replaces the adapter's category list.
     */
    private fun loadRuleTypes() {
        val monitor_type = monitorInfo?.monitor_type ?: ""
        val monitored_chain = monitorInfo?.monitored_chain ?: ""
        val url = "/v3/monitor/allrules?category_type=" + monitor_type + "&chain=" + monitored_chain
        OkHttpClientManager.getInstance().requestByGet(this,
            url,
            object : HttpResponseCallback<List<MonitorTypeInfo>>() {
                override fun onSuccess(response: List<MonitorTypeInfo>?) {
                    monitorTypes = response
                    adapter.bindData(monitorTypes)
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                }
            })
    }

    private fun onBackClick(view: View?) {
        finish()
    }

    /**
     * Nothing is deleted unless the user confirms, and deleteAllItems then receives monitorInfo as
     * it stands at confirm time.
     */
    private fun onClearAllClick(view: View?) {
        AveDialogUtils.showDeleteConfirmDialog(this,
            getString(R.string.clear_all_monitor_setting_text),
            object : AveDialogUtils.OnConfirmListener() {
                override fun onConfirm() {
                    super.onConfirm()
                    deleteAllItems(monitorInfo)
                }
            })
    }

    /**
     * A null argument sends no request. The four identifying fields are posted to deleteall. On
     * success the local list is emptied instead of being fetched again, so the clear button always
     * ends up GONE and the adapter redraws with no saved settings.
     */
    private fun deleteAllItems(monitorInfo: MonitorInfo?) {
        if (monitorInfo == null) {
            return
        }
        val params = HashMap<String, Any>()
        params["user_address"] = monitorInfo.user_address
        params["monitored_content"] = monitorInfo.monitored_content
        params["monitored_chain"] = monitorInfo.monitored_chain
        params["monitor_type"] = monitorInfo.monitor_type
        OkHttpClientManager.getInstance().requestByPost(this,
            "/v4/monitor/items/deleteall",
            params,
            object : HttpResponseCallback<Any>() {
                override fun onSuccess(response: Any?) {
                    this@MonitorTypeActivity.monitorInfo?.all_monitor_items?.clear()
                    binding.toolbar.tvPageRight.visibility = if (this@MonitorTypeActivity.monitorInfo?.all_monitor_items.isNullOrEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                    adapter.setMonitorInfo(this@MonitorTypeActivity.monitorInfo)
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                }
            })
    }

}
