/*
 * Shows one monitor rule passed in through the intent and lets the user edit and save or delete
 * it. `initViews` reads the `RuleInfo` into `mRuleItem` and calls `refreshRuleView`, which picks
 * an input panel from `rule_id`. For contract monitors it also chains two GET requests,
 * `loadTokenMarket` then `loadExtraDetail`, whose results feed `bindMarketData`. Click handlers,
 * text watchers and the radio group write straight into `mRuleItem`. `submitRule` and
 * `deleteMonitor` post that shared object's fields and close the screen on success.
 */
package ai.ave.platform.ui.monitor

import ai.ave.platform.R
import ai.ave.platform.databinding.ActivityMonitorTypeDetailBinding
import ai.ave.platform.http.HttpResponseCallback
import ai.ave.platform.http.OkHttpClientManager
import ai.ave.platform.model.MarketExtraDetail
import ai.ave.platform.model.MarketResponse
import ai.ave.platform.model.MonitorInfo
import ai.ave.platform.model.PairInfo
import ai.ave.platform.ui.BaseBindingActivity
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDialogUtils
import ai.ave.platform.util.PriceUtil
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.RadioGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import java.math.BigDecimal
import java.util.Locale

class MonitorTypeDetailActivity : BaseBindingActivity<ActivityMonitorTypeDetailBinding>(), View.OnClickListener {

    /**
     * Intent extra keys read once in `initViews`; callers must put the token name and the
     * parcelable rule under these same keys.
     */
    companion object {
        private const val EXTRA_TOKEN_NAME = "token_name"
        private const val EXTRA_RULE_ITEM = "rule_item"

    }

    /**
     * The single mutable rule that every handler reads and writes. It is assigned in `initViews`,
     * so no handler or view refresh may run before that.
     */
    lateinit var mRuleItem: MonitorInfo.RuleInfo
    /**
     * Preset amounts for the amount grid. `refreshRuleView` appends the rule's own `parameter_1`
     * when it is positive and not already present, for example 250.0 becomes an eighth entry after
     * 5000.0.
     */
    val priceSteps: MutableList<Double> = mutableListOf(1.0, 10.0, 50.0, 100.0, 500.0,1000.0, 5000.0)
    /**
     * Built from `priceSteps` at construction. Its `priceNumber` holds the chosen amount, which
     * the save button copies into `parameter_1` whenever the amount panel is visible.
     */
    val priceAdapter: MonitorPriceAdapter = MonitorPriceAdapter(priceSteps)

    /**
     * Maps the checked radio button to `notify_type`: all gives 3, one gives 1, day gives 2, and
     * any other id falls back to 3. This is the inverse of the `notify_type` switch near the end
     * of `refreshRuleView`.
     */
    private fun onNotifyTypeChecked(group: RadioGroup, checkedId: Int) {
        val notifyType: Int
        if (checkedId == R.id.rb_reminder_all) {
            notifyType = 3
        } else if (checkedId == R.id.rb_reminder_one) {
            notifyType = 1
        } else if (checkedId == R.id.rb_reminder_day) {
            notifyType = 2
        } else {
            notifyType = 3
        }
        mRuleItem.notify_type = notifyType

    }

    /**
     * Routes every listed view to the shared `onClick`. The close button is wired separately in
     * `initViews`.
     */
    private fun setClickListeners() {
        binding.flPriceReachedReduce.setOnClickListener(this)
        binding.flPriceReachedAdd.setOnClickListener(this)
        binding.flPoolRangeReduce.setOnClickListener(this)
        binding.flPoolRangeAdd.setOnClickListener(this)
        binding.llPoolRangeNegative20.setOnClickListener(this)
        binding.llPoolRangeNegative10.setOnClickListener(this)
        binding.llPoolRange10.setOnClickListener(this)
        binding.llPoolRange20.setOnClickListener(this)
        binding.llPoolRange50.setOnClickListener(this)
        binding.tvMonitorAdd.setOnClickListener(this)
        binding.tvMonitorDelete.setOnClickListener(this)
        binding.ivCoinAddressCopy.setOnClickListener(this)
        binding.ivPriceMoreClear.setOnClickListener(this)
        binding.ivPriceLessClear.setOnClickListener(this)
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    /**
     * Text of the lower threshold field, which becomes `parameter_2` on save. A null editable
     * yields an empty string, which the save handler treats as missing input.
     */
    private val parameter2Text: String
        get() {
            var token1Name: String = ""
            val item = binding.etPriceLess.getText()
            if (item != null) {
                token1Name = item.toString()
            }
            return token1Name
        }

    /**
     * Clears all five preset markers, then selects the one whose value equals `parameter_1`
     * exactly. A value that matches no preset, such as 0.15 after stepping, leaves all of them
     * unselected.
     */
    fun updateRateSelection() {
        binding.viewPoolRangeNegative20.setSelected(false)
        binding.viewPoolRangeNegative10.setSelected(false)
        binding.viewPoolRange10.setSelected(false)
        binding.viewPoolRange20.setSelected(false)
        binding.viewPoolRange50.setSelected(false)
        binding.tvPoolRangeNegative20.setSelected(false)
        binding.tvPoolRangeNegative10.setSelected(false)
        binding.tvPoolRange10.setSelected(false)
        binding.tvPoolRange20.setSelected(false)
        binding.tvPoolRange50.setSelected(false)

        // Each branch returns early, so at most one preset is shown as selected.
        if (mRuleItem.parameter_1 == -0.2) {
            binding.viewPoolRangeNegative20.setSelected(true)
            binding.tvPoolRangeNegative20.setSelected(true)
            return
        }

        if (mRuleItem.parameter_1 == -0.1) {
            binding.viewPoolRangeNegative10.setSelected(true)
            binding.tvPoolRangeNegative10.setSelected(true)
            return
        }

        if (mRuleItem.parameter_1 == 0.1) {
            binding.viewPoolRange10.setSelected(true)
            binding.tvPoolRange10.setSelected(true)
            return
        }

        if (mRuleItem.parameter_1 == 0.2) {
            binding.viewPoolRange20.setSelected(true)
            binding.tvPoolRange20.setSelected(true)
            return
        }

        if (mRuleItem.parameter_1 == 0.5) {
            binding.viewPoolRange50.setSelected(true)
            binding.tvPoolRange50.setSelected(true)
        }
    }

    /**
     * Text of the upper threshold field, which becomes `parameter_1` on save. A null editable
     * reads as an empty string.
     */
    private val parameter1Text: String
        get() {
            var token1Name: String = ""
            val item = binding.etPriceMore.getText()
            if (item != null) {
                token1Name = item.toString()
            }
            return token1Name
        }

    /**
     * Builds the path as token, dash, chain, for example token "abc" and chain "bsc" give
     * "/v1/tokens/abc-bsc". The chain is used as given here, while `loadExtraDetail` lowercases
     * it. A null success body ends the chain silently; an error shows a toast.
     */
    fun loadTokenMarket(token: String, chain: String) {
        val req = String.format("/v1/tokens/%s", token + "-" + chain)
        OkHttpClientManager.getInstance()
            .requestByGet(activity, req, object : HttpResponseCallback<MarketResponse>() {
                override fun onError(errorCode: Int, errorMessage: String) {
                    Toast.makeText(activity, "request failed", Toast.LENGTH_SHORT).show()
                }

                override fun onSuccess(marketResponse: MarketResponse?) {
                    if (marketResponse != null) {
                        loadExtraDetail(token, chain, marketResponse)
                    }
                }
            })
    }

    /**
     * Reads the extras, sets the title (a formatted token-name string for contract monitors,
     * otherwise the rule name), then builds the panels.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        var token1Name = intent.getStringExtra(EXTRA_TOKEN_NAME) ?: ""
        // With no rule extra, a default `RuleInfo` is used; its `id` then decides in `submitRule`
        // whether the add or update endpoint is called.
        mRuleItem = intent.getParcelableExtra<MonitorInfo.RuleInfo>(EXTRA_RULE_ITEM) ?: MonitorInfo.RuleInfo()
        binding.titleBar.tvPageTitle.text = if (mRuleItem.monitor_type == "contract_monitor") {
            String.format(getString(R.string.monitor_contract_detail), token1Name)
        } else {
            mRuleItem.rule_name ?: ""
        }

        // Runs before the market request is issued, so stored values are shown first. The
        // asynchronous `bindMarketData` may later seed unset parameters from live data.
        refreshRuleView()

        // Only contract monitors fetch market data. For other types the token info block stays
        // hidden and unbound.
        if (mRuleItem.monitor_type == "contract_monitor") {
            val monitored_content = mRuleItem.monitored_content
            val monitored_chain = mRuleItem.monitored_chain
            loadTokenMarket(monitored_content, monitored_chain)
        }
        binding.titleBar.tvPageClose.setOnClickListener{ v -> onCloseClick(v) }
        setClickListeners()
    }

    /**
     * Updates `mRuleItem` in place for each control. Nothing is sent to the server until the save
     * button calls `submitRule`.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // Lowers the price by one percent of itself: 2.0 becomes 2.0 − 0.02 = 1.98, and any
            // result below zero is clamped to 0. Setting the text fires its watcher, which parses
            // the shown string back into `parameter_2`.
            R.id.fl_price_reached_reduce -> {
                mRuleItem.parameter_2 = PriceUtil.toSubtractWithBigDecimal(
                    mRuleItem.parameter_2,
                    PriceUtil.toMultiplyWithBigDecimal(mRuleItem.parameter_2, 0.01)
                )
                if (mRuleItem.parameter_2 < 0) {
                    mRuleItem.parameter_2 = 0.0
                }

                binding.tvPriceReachedValue.setText(PriceUtil.showPlainString(mRuleItem.parameter_2))
            }

            // One percent of zero is still zero, so a zero price first jumps to the fixed seed
            // 1.23e-09. Otherwise it grows by one percent, for example 2.0 becomes 2.02.
            R.id.fl_price_reached_add -> {
                if (mRuleItem.parameter_2 == 0.0) {
                    mRuleItem.parameter_2 = 1.23e-09
                } else {
                    mRuleItem.parameter_2 = PriceUtil.toAddWithBigDecimal(
                        mRuleItem.parameter_2,
                        PriceUtil.toMultiplyWithBigDecimal(mRuleItem.parameter_2, 0.01)
                    )
                }

                binding.tvPriceReachedValue.setText(PriceUtil.showPlainString(mRuleItem.parameter_2))
            }

            // Steps the range down by 0.05 per tap, with no lower bound, so negative ranges can be
            // reached. The label shows `parameter_1` times 100 followed by "%".
            R.id.fl_pool_range_reduce -> {
                mRuleItem.parameter_1 = PriceUtil.toSubtractWithBigDecimal(mRuleItem.parameter_1, 0.05, 2)
                binding.tvPoolRangeValue.setText(PriceUtil.formatVol(PriceUtil.toMultiplyWithBigDecimal(mRuleItem.parameter_1, 100.0, 2)) + "%")

                updateRateSelection()
            }

            // Steps the range up by 0.05 per tap, with no upper bound, then refreshes the preset
            // markers.
            R.id.fl_pool_range_add -> {
                mRuleItem.parameter_1 = PriceUtil.toAddWithBigDecimal(mRuleItem.parameter_1, 0.05, 2)
                binding.tvPoolRangeValue.setText(PriceUtil.formatVol(PriceUtil.toMultiplyWithBigDecimal(mRuleItem.parameter_1, 100.0, 2)) + "%")
                updateRateSelection()
            }

            // The preset handlers assign exact literals, so `updateRateSelection` can match them
            // with ==.
            R.id.ll_pool_range_negative_20 -> {
                mRuleItem.parameter_1 = -0.20
                binding.tvPoolRangeValue.setText(PriceUtil.formatVol(PriceUtil.toMultiplyWithBigDecimal(mRuleItem.parameter_1, 100.0, 2)) + "%")
                updateRateSelection()
            }

            R.id.ll_pool_range_negative_10 -> {
                mRuleItem.parameter_1 = -0.10
                binding.tvPoolRangeValue.setText(PriceUtil.formatVol(PriceUtil.toMultiplyWithBigDecimal(mRuleItem.parameter_1, 100.0, 2)) + "%")
                updateRateSelection()
            }

            R.id.ll_pool_range_10 -> {
                mRuleItem.parameter_1 = 0.1
                binding.tvPoolRangeValue.setText(PriceUtil.formatVol(PriceUtil.toMultiplyWithBigDecimal(mRuleItem.parameter_1, 100.0, 2)) + "%")
                updateRateSelection()
            }

            R.id.ll_pool_range_20 -> {
                mRuleItem.parameter_1 = 0.2
                binding.tvPoolRangeValue.setText(PriceUtil.formatVol(PriceUtil.toMultiplyWithBigDecimal(mRuleItem.parameter_1, 100.0, 2)) + "%")
                updateRateSelection()
            }

            R.id.ll_pool_range_50 -> {
                mRuleItem.parameter_1 = 0.5
                binding.tvPoolRangeValue.setText(PriceUtil.formatVol(PriceUtil.toMultiplyWithBigDecimal(mRuleItem.parameter_1, 100.0, 2)) + "%")
                updateRateSelection()
            }

            // Validates only the panel that is visible. The threshold panel needs both fields
            // non-empty and parseable as Double, and the amount panel needs a non-negative adapter
            // value. Any failure returns silently without a message. Other panels submit whatever
            // is already in `mRuleItem`.
            R.id.tv_monitor_add -> {
                if (binding.llPriceThreshold.getVisibility() == View.VISIBLE) {
                    if (this.parameter1Text.isEmpty()) {
                        return
                    }
                    if (this.parameter2Text.isEmpty()) {
                        return
                    }
                    // If the first field parses and the second does not, `parameter_1` has already
                    // been overwritten when the handler returns.
                    mRuleItem.parameter_1 = this.parameter1Text.toDoubleOrNull() ?: return
                    mRuleItem.parameter_2 = this.parameter2Text.toDoubleOrNull() ?: return
                }

                if (binding.llAmount.getVisibility() == View.VISIBLE) {
                    mRuleItem.parameter_1 = priceAdapter.priceNumber
                    if (mRuleItem.parameter_1 < 0) {
                        return
                    }
                }

                submitRule()
            }

            // Deletion runs only from the dialog's confirm callback.
            R.id.tv_monitor_delete -> {
                 AveDialogUtils.showDeleteConfirmDialog(activity,
                    getString(R.string.delete_monitor_tips),object :AveDialogUtils.OnConfirmListener(){
                        override fun onConfirm() {
                            super.onConfirm()
                            deleteMonitor()
                        }

                    })
            }

            // Copies the monitored content to the clipboard; an empty value does nothing.
            R.id.iv_coin_address_copy -> {
                if(mRuleItem.monitored_content.isEmpty()){
                    return
                }
                AveAppUtils.copy(activity,mRuleItem.monitored_content )
            }

            // Zeroes the parameter and empties the field. The field's watcher then hides this
            // clear icon.
            R.id.iv_price_more_clear -> {
                mRuleItem.parameter_1 = 0.0
                binding.etPriceMore.setText("")
            }
            R.id.iv_price_less_clear -> {
                mRuleItem.parameter_2 = 0.0
                binding.etPriceLess.setText("")
            }
        }
    }

    /**
     * Market cap is circulating supply times the current USD price. For example, a supply of
     * 1,000,000 at 0.5 gives 500,000 with the currency symbol prepended. A supply of zero or below
     * shows "-".
     */
    fun formatMarketCap(marketResponse: MarketResponse): String {
        val circulatingSupply = getCirculatingSupply(marketResponse)
        if (circulatingSupply <= 0) {
            return "-"
        }

        val marketCap = circulatingSupply * marketResponse.token.current_price_usd
        return PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate(marketCap)
    }

    /**
     * Computes total − lock − other − burn in BigDecimal; an empty total counts as zero. For
     * example, total "1000" with amounts 100, 50 and 50 gives 800. The three amounts are turned
     * into strings before BigDecimal parses them.
     */
    fun getCirculatingSupply(marketResponse: MarketResponse): Double {
        var total = BigDecimal.ZERO
        if (!TextUtils.isEmpty(marketResponse.token.total)) {
            total = BigDecimal(marketResponse.token.total)
        }

        val lockAmount = BigDecimal("" + marketResponse.token.lock_amount)
        val otherAmount = BigDecimal("" + marketResponse.token.other_amount)
        val burnAmount = BigDecimal("" + marketResponse.token.burn_amount)

        return total!!.subtract(lockAmount)!!.subtract(otherAmount)!!.subtract(burnAmount)!!
            .toDouble()
    }

    /**
     * Values one side of the pair and doubles it: a reserve0 of 1000 at 2.5 USD gives 1000 × 2.5 ×
     * 2 = 5000.
     */
    fun getPoolLiquidity(pair: PairInfo): Double {
        return pair.reserve0 * pair.token0_price_usd * 2
    }

    /**
     * Posts the wallet address and rule id. Success closes the screen, and an error shows a toast
     * and leaves it open.
     */
    fun deleteMonitor() {
        val dataMap = HashMap<String, Any>()
        val wallet = AveAppUtils.getWalletAddress(activity)
        dataMap["user_address"] = wallet
        dataMap["id"] = mRuleItem.id

        OkHttpClientManager.getInstance().requestByPost(activity, "/v3/monitor/items/delete", dataMap, object : HttpResponseCallback<Any>() {
                override fun onError(errorCode: Int, errorMessage: String) {
                    Toast.makeText(activity, getString(R.string.request_failed), Toast.LENGTH_SHORT).show()
                }

                override fun onSuccess(response: Any?) {
                    finish()
                }
            })
    }

    override fun getViewBinding(): ActivityMonitorTypeDetailBinding {
        return ActivityMonitorTypeDetailBinding.inflate(layoutInflater)
    }

    /**
     * Fills the token info block from both responses and may seed rule parameters. For rule 1,
     * `parameter_1` always becomes the live price. `parameter_2` and `parameter_3` are seeded with
     * it only when `parameter_2` is not positive, so a price the user has already set is kept.
     */
    fun bindMarketData(marketResponse: MarketResponse, extraDetail: MarketExtraDetail) {
        if (mRuleItem.rule_id == 1) {
            mRuleItem.parameter_1 = marketResponse.token.current_price_usd
            if (mRuleItem.parameter_2 <= 0) {
                mRuleItem.parameter_2 = mRuleItem.parameter_1
                mRuleItem.parameter_3 = mRuleItem.parameter_1
                // This screen is already set up, so the price watcher fires here and writes the
                // shown string back into `parameter_2`.
                binding.tvPriceReachedValue.setText(PriceUtil.showPlainString(mRuleItem.parameter_3))
            }
        }

        binding.tvCoinPrice.setText(PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate(marketResponse.token.current_price_usd))
        binding.tvCoinPriceChange.setText(PriceUtil.formatPriceChange(marketResponse.token.price_change))
        binding.tvCoinAddress.setText(AveAppUtils.formatTokenAddress(marketResponse.token.token))

        // The risk tip is visible only for a negative risk level, but its text is set either way.
        binding.tvRiskTips.setVisibility(if (marketResponse.token.risk_level < 0) View.VISIBLE else View.GONE)
        binding.tvRiskTips.setText(AveAppUtils.parseRiskTips(activity, marketResponse.token))

        binding.tvVolume24h.setText(PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate(extraDetail.volume_24))
        binding.tvMarketCap.setText(formatMarketCap(marketResponse))

        binding.tvHolders.setText(PriceUtil.formatDecimal(marketResponse.token.holders.toDouble(), 0))

        // An empty total counts as zero, as in getCirculatingSupply
        val total = if (TextUtils.isEmpty(marketResponse.token.total)) 0.0 else marketResponse.token.total.toDouble()
        // The same subtraction as `getCirculatingSupply`, done in doubles.
        val circulatingSupply =
            total - marketResponse.token.lock_amount - marketResponse.token.other_amount - marketResponse.token.burn_amount

        // Turnover is 24h amount divided by circulating supply, times 100: 50 over 800 gives 6.25,
        // shown as "6.25%".
        binding.tvTurnoverRate.setText(
            PriceUtil.formatDecimal(
                extraDetail.amount_24 / circulatingSupply * 100,
                2
            ) + "%"
        )
        binding.tvTradeCount.setText(PriceUtil.formatVol(extraDetail.exchangeTime_24))

        // Only the first pair is used. A null or empty pair list leaves the liquidity label and
        // the rule 4 thresholds untouched.
        marketResponse.pairs?.let { pairs ->
            if (pairs.isNotEmpty()) {
                val pair = pairs[0]
                val poolLiquidity = getPoolLiquidity(pair)
                binding.tvPoolLiquidity.setText(PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate(poolLiquidity, 2))
                // For rule 4 only, each threshold that is not positive defaults to the current
                // pool liquidity. Filling the fields also reveals their clear icons through the
                // watchers.
                if (mRuleItem.rule_id == 4) {
                    if (mRuleItem.parameter_1 <= 0) {
                        mRuleItem.parameter_1 = poolLiquidity
                        binding.etPriceMore.setText(PriceUtil.showPlainString(mRuleItem.parameter_1))
                    }
                    if (mRuleItem.parameter_2 <= 0) {
                        mRuleItem.parameter_2 = poolLiquidity
                        binding.etPriceLess.setText(PriceUtil.showPlainString(mRuleItem.parameter_2))
                    }
                }
            }
        }
    }

    /**
     * Lowercases the chain with the default locale before building the path. Errors are ignored,
     * so on failure the info block keeps its layout defaults.
     */
    fun loadExtraDetail(token: String, chain: String, marketResponse: MarketResponse) {
        val path = String.format("/v1/tokens/%s/extraDetail", token + "-" + chain.lowercase(Locale.getDefault()))
        OkHttpClientManager.getInstance().requestByGet(activity, path, object : HttpResponseCallback<MarketExtraDetail>() {
            override fun onSuccess(marketExtraDetail: MarketExtraDetail?) {
                if (marketExtraDetail != null) {
                    bindMarketData(marketResponse, marketExtraDetail)
                }
            }

            override fun onError(errorCode: Int, errorMessage: String) {
            }
        })
    }

    /**
     * Disables the save button until the callback, so another tap cannot post again meanwhile. A
     * positive id means a saved rule: it goes to update with its stored owner address. Otherwise
     * it goes to add with the current wallet (null becomes empty), the monitored content and the
     * chain.
     */
    fun submitRule() {
        // 禁用界面
        binding.tvMonitorAdd.isEnabled = false
        val map = HashMap<String, Any>()
        val req: String
        if (mRuleItem.id > 0) {
            map["id"] = mRuleItem.id
            map["user_address"] = mRuleItem.user_address
            req = "/v3/monitor/items/update"
        } else {
            val wallet = AveAppUtils.getWalletAddress(activity)
            map["user_address"] = wallet ?: ""
            map["monitored_content"] = mRuleItem.monitored_content
            map["monitored_chain"] = mRuleItem.monitored_chain
            req = "/v4/monitor/items/add"
        }

        // These fields go to both endpoints and are added after the branch, so both requests carry
        // the current edits.
        map["monitor_type"] = mRuleItem.monitor_type
        Log.d("dev", "rule_id赋值处 2，赋值为 ${mRuleItem.rule_id}")
        map["rule_id"] = mRuleItem.rule_id
        map["notify_type"] = mRuleItem.notify_type
        map["parameter_1"] = mRuleItem.parameter_1
        map["parameter_2"] = mRuleItem.parameter_2

        // Rules 1 and 17 send `parameter_3` with the value of `parameter_2`, which the price
        // watcher keeps equal to the displayed price.
        if (mRuleItem.rule_id == 1 || mRuleItem.rule_id == 17) {
            map["parameter_3"] = mRuleItem.parameter_2
        }
        OkHttpClientManager.getInstance().requestByPost(activity, req, map, object : HttpResponseCallback<Any>() {
                override fun onError(errorCode: Int, errorMessage: String) {
                    Toast.makeText(activity, getString(R.string.request_failed), Toast.LENGTH_SHORT).show()
                    // 启用界面
                    binding.tvMonitorAdd.isEnabled = true;
                }

                // Success re-enables the button and then closes the screen; an error re-enables it
                // and keeps the screen open for retry.
                override fun onSuccess(response: Any?) {
                    // 启用界面
                    binding.tvMonitorAdd.isEnabled = true;
                    finish()
                }
            })
    }

    /**
     * Styles the header by monitor type, shows one panel chosen by `rule_id`, restores the notify
     * choice, and attaches the listeners. It is called once from `initViews`.
     */
    fun refreshRuleView() {
        val isContract = mRuleItem.monitor_type == "contract_monitor"
        binding.viewTopBackground.setBackgroundColor(ContextCompat.getColor(activity, if (isContract) R.color.colorAccent else R.color.page_background))
        binding.llTopContent.setBackground(ContextCompat.getDrawable(activity, if (isContract) R.drawable.shape_monitor_detail_bg else R.drawable.shape_monitor_detail_white_bg))

        binding.llTokenInfo.setVisibility(if (isContract) View.VISIBLE else View.GONE)
        binding.tvRuleName.text = mRuleItem.rule_name ?: ""

        // Rules 1 and 17 use the price stepper, and 2, 3 and 5 the range stepper. Rules 4, 6, 9 to
        // 14 and 19 use the two threshold fields, and 7, 8, 15, 16 and 18 the amount grid. Any
        // other id shows no input panel.
        when (mRuleItem.rule_id) {
            1 -> {
                binding.llPriceReached.visibility = View.VISIBLE
                binding.tvPriceReachedTitle.setText(resources.getString(R.string.monitor_setting_price))
                // A saved rule 1 shows its stored `parameter_3`. A new one stays blank until
                // `bindMarketData` seeds the live price. The price watcher is attached later in
                // this method, so this call does not touch `parameter_2`.
                if (mRuleItem.id > 0) {
                    binding.tvPriceReachedValue.setText(PriceUtil.showPlainString(mRuleItem.parameter_3))
                }
            }

            2, 3 -> {
                binding.llPoolRange.visibility = View.VISIBLE
                binding.tvPoolRangeTitle.setText(resources.getString(R.string.monitor_setting_price))
                binding.tvPoolRangeValue.setText(PriceUtil.formatVol(PriceUtil.toMultiplyWithBigDecimal(mRuleItem.parameter_1, 100.0, 2)) + "%")
                updateRateSelection()
            }

            4, 6 -> {
                binding.llPriceThreshold.visibility = View.VISIBLE
                binding.tvPriceMoreTip.text = resources.getString(R.string.monitor_fluidity_more_tip)
                binding.tvPriceLessTip.text = resources.getString(R.string.monitor_fluidity_less_tip)
                if (mRuleItem.parameter_1 > 0) {
                    binding.etPriceMore.setText(PriceUtil.showPlainString(mRuleItem.parameter_1))
                }
                if (mRuleItem.parameter_2 > 0) {
                    binding.etPriceLess.setText(PriceUtil.showPlainString(mRuleItem.parameter_2))
                }
            }

            5 -> {
                binding.llPoolRange.visibility = View.VISIBLE
                binding.tvPoolRangeTitle.setText(resources.getString(R.string.monitor_setting_price_range))
                binding.tvPoolRangeValue.setText(PriceUtil.formatVol(PriceUtil.toMultiplyWithBigDecimal(mRuleItem.parameter_1, 100.0, 2)) + "%")
                updateRateSelection()
            }

            7, 8 -> {
                binding.llAmount.visibility = View.VISIBLE
                binding.tvAmountTitle.text = if (mRuleItem.rule_id == 7) {
                    resources.getString(R.string.monitor_setting_transaction)
                } else {
                    resources.getString(R.string.monitor_setting_transfer_amount)
                }
                // Preselects the stored amount and adds it to the presets if missing. `contains`
                // compares Double values, so 100.0 is not appended twice.
                priceAdapter.priceNumber = mRuleItem.parameter_1
                if (mRuleItem.parameter_1 > 0) {
                    if (!priceSteps.contains(mRuleItem.parameter_1)) {
                        priceSteps.add(mRuleItem.parameter_1)
                    }
                }
            }

            9, 10, 11, 12, 13, 14 -> {
                binding.llPriceThreshold.visibility = View.VISIBLE
                binding.tvPriceMoreTip.text = resources.getString(R.string.monitor_hold_more_tip)
                binding.tvPriceLessTip.text = resources.getString(R.string.monitor_hold_less_tip)
                if (mRuleItem.parameter_1 > 0) {
                    binding.etPriceMore.setText(PriceUtil.showPlainString(mRuleItem.parameter_1))
                }
                if (mRuleItem.parameter_2 > 0) {
                    binding.etPriceLess.setText(PriceUtil.showPlainString(mRuleItem.parameter_2))
                }
            }

            15, 16 -> {
                binding.llAmount.visibility = View.VISIBLE
                binding.tvAmountTitle.text = resources.getString(R.string.monitor_setting_transfer_amount)
                priceAdapter.priceNumber = mRuleItem.parameter_1
                if (mRuleItem.parameter_1 > 0) {
                    if (!priceSteps.contains(mRuleItem.parameter_1)) {
                        priceSteps.add(mRuleItem.parameter_1)
                    }
                }
            }

            17 -> {
                binding.llPriceReached.visibility = View.VISIBLE
                binding.tvPriceReachedTitle.setText(resources.getString(R.string.monitor_setting_price))
                // A new rule 17 starts both price values at the same seed that the add button uses
                // for zero. `parameter_2` is set directly because the watcher is not attached yet.
                if (mRuleItem.id <= 0) {
                    mRuleItem.parameter_2 = 1.23e-09
                    mRuleItem.parameter_3 = 1.23e-09
                }

                binding.tvPriceReachedValue.setText(PriceUtil.showPlainString(mRuleItem.parameter_3))
            }

            18 -> {
                binding.llAmount.visibility = View.VISIBLE
                binding.tvAmountTitle.text = resources.getString(R.string.monitor_setting_transaction) //交易
                priceAdapter.priceNumber = mRuleItem.parameter_1
                if (mRuleItem.parameter_1 > 0) {
                    if (!priceSteps.contains(mRuleItem.parameter_1)) {
                        priceSteps.add(mRuleItem.parameter_1)
                    }
                }
            }

            19 -> {
                binding.llPriceThreshold.visibility = View.VISIBLE
                binding.tvPriceMoreTip.text = when (mRuleItem.rule_id) {
                    17 -> resources.getString(R.string.monitor_asset_more_tip)
                    18 -> resources.getString(R.string.monitor_purchase_more_tip)
                    else -> resources.getString(R.string.monitor_transfer_more_tip)
                }
                binding.tvPriceLessTip.text = when (mRuleItem.rule_id) {
                    17 -> resources.getString(R.string.monitor_asset_less_tip)
                    18 -> resources.getString(R.string.monitor_purchase_less_tip)
                    else -> resources.getString(R.string.monitor_transfer_less_tip)
                }
                if (mRuleItem.parameter_1 > 0) {
                    binding.etPriceMore.setText(PriceUtil.showPlainString(mRuleItem.parameter_1))
                }
                if (mRuleItem.parameter_2 > 0) {
                    binding.etPriceLess.setText(PriceUtil.showPlainString(mRuleItem.parameter_2))
                }
            }
        }

        // Restores the radio choice before the change listener is attached, so this check does not
        // call `onNotifyTypeChecked`. Values other than 1, 2 and 3 leave no button checked.
        when (mRuleItem.notify_type) {
            2 -> {
                binding.rbReminderDay.isChecked = true
            }

            3 -> {
                binding.rbReminderAll.isChecked = true
            }

            1 -> {
                binding.rbReminderOne.isChecked = true
            }
        }

        // The amount presets are laid out four per row.
        binding.rvAmount.setLayoutManager(GridLayoutManager(activity, 4))
        binding.rvAmount.adapter = (priceAdapter)

        binding.rgReminder.setOnCheckedChangeListener { radioGroup: RadioGroup, checkedId: Int ->
            onNotifyTypeChecked(radioGroup, checkedId)
        }

        // This watcher and the next only toggle each clear icon from whether the field is empty.
        // They do not update `mRuleItem`; the values are read only on save.
        binding.etPriceMore.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val input = binding.etPriceMore.getText().toString()
                binding.ivPriceMoreClear.setVisibility(if (TextUtils.isEmpty(input)) View.GONE else View.VISIBLE)
            }
        })

        binding.etPriceLess.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val input = binding.etPriceLess.getText().toString()
                binding.ivPriceLessClear.setVisibility(if (TextUtils.isEmpty(input)) View.GONE else View.VISIBLE)
            }
        })

        // Attached last, so the earlier `setText` calls in this method do not fire it. Later
        // changes from the stepper or `bindMarketData` parse the shown, non-empty price back into
        // `parameter_2`.
        binding.tvPriceReachedValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val priceStr = binding.tvPriceReachedValue.text.toString()
                if (priceStr.isNotEmpty()) {
                    mRuleItem.parameter_2 = priceStr.trim().toDouble()
                }
            }
        })

        // Delete is offered only for a saved rule, one with a positive id.
        binding.tvMonitorDelete.setVisibility(if(mRuleItem.id > 0) View.VISIBLE else View.GONE)
    }
}
