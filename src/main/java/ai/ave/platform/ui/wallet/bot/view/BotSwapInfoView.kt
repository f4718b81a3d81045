/*
 * A LinearLayout panel that switches between a transactions tab and an order (entrust) tab for a
 * bot-trading wallet, and keeps the tab choice, a current-token filter and two header display
 * toggles in shared preferences. onFinishInflate binds the views and restores the saved state. The
 * host must then call updateTokenAddress with the coin and the parent fragment; until it does, tab
 * changes do nothing. Choosing the order tab creates a BotTradingEntrustFragment on first use and
 * shows it, while the transactions tab hides it and asks a MarketFragment parent to reload. The
 * time and amount headers flip mTimeType and mAmountType between 0 and 1 and ask the same parent
 * to refresh its adapter.
 */
package ai.ave.platform.ui.wallet.bot.view

import ai.ave.platform.R
import ai.ave.platform.http.HttpResponseCallback
import ai.ave.platform.http.OkHttpClientManager
import ai.ave.platform.model.CoinInfo
import ai.ave.platform.ui.MarketFragment
import ai.ave.platform.ui.wallet.AveWalletInfo
import ai.ave.platform.ui.wallet.WalletCreatingHelper
import ai.ave.platform.ui.wallet.bot.BotTradingEntrustFragment
import ai.ave.platform.ui.wallet.bot.BotTradingHistoryRecordActivity
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDialogUtils
import ai.ave.platform.util.BotWalletUtils
import ai.ave.platform.util.SharedPreferenceUtils
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.alibaba.fastjson.JSON

class BotSwapInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private lateinit var currentTokenCheckBox: CheckBox
    private var coinInfo: CoinInfo? = null
    /**
     * Set from outside; setTradingPanelVisible shows and hides it together with tsLayout, and does
     * nothing to it while it is null.
     */
    var myTsEmptyView: View? = null
    private lateinit var transactionHistoryIv: ImageView
    private lateinit var typeRadioGroup: RadioGroup
    private lateinit var txsHeaderVg: ViewGroup
    private lateinit var txsHeaderTimeVg: ViewGroup
    private lateinit var headerTimeIv: ImageView
    private lateinit var txsHeaderAmountVg: ViewGroup
    private lateinit var headerAmountIv: ImageView

    /**
     * Holds 0 or 1 and is read from outside. A value above 0 selects the calendar icon; the value
     * is restored from preferences and flipped by the time header.
     */
    var mTimeType = 0
        private set
    /**
     * A value above 0 selects the ic_txs_amount_sol icon. It can only flip after mPrice has been
     * loaded.
     */
    var mAmountType = 0
        private set

    private lateinit var tsLayout: LinearLayout
    /**
     * Created once, on the first switch to the order tab, and then reused; later token and chain
     * changes reach it through onUpdateData.
     */
    private var entrustFragment: BotTradingEntrustFragment? = null
    /**
     * Both this and childFragmentManager are taken from the first updateTokenAddress call; while
     * they are null, fragment transactions and parent refreshes are skipped.
     */
    private var parentFragment: Fragment? = null

    private var childFragmentManager: FragmentManager? = null
    /**
     * An empty string means the price has not been fetched. It is cleared on a chain change and
     * filled by requestPrice with the text of a double.
     */
    var mPrice = ""
        private set
    var symbol = ""
        private set
    /**
     * When true, the order tab is given the coin's token address; when false it is given an empty
     * string.
     */
    private var currentToken = true

    override fun onFinishInflate() {
        super.onFinishInflate()
        currentTokenCheckBox = findViewById(R.id.cb_current_token)
        transactionHistoryIv = findViewById(R.id.iv_transaction_history)
        typeRadioGroup = findViewById(R.id.rg_type)
        tsLayout = findViewById(R.id.ll_ts)
        txsHeaderVg = findViewById(R.id.ll_txs_header)
        txsHeaderTimeVg = findViewById(R.id.ll_time)
        headerTimeIv = findViewById(R.id.iv_time)
        txsHeaderAmountVg = findViewById(R.id.ll_amount)
        headerAmountIv = findViewById(R.id.iv_amount_icon)

        currentToken = SharedPreferenceUtils.getInstance(context)
            .getBoolean("key_sol_txs_current_token", true)
        currentTokenCheckBox.setChecked(currentToken)
        // Registered after setChecked, so restoring the saved value does not call
        // onCurrentTokenChecked.
        currentTokenCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            onCurrentTokenChecked(
                buttonView,
                isChecked
            )
        }
        transactionHistoryIv.setOnClickListener { view -> onTransactionHistoryClick(view) }
        // Registered before the saved tab is restored below, so checking that button calls
        // onTabChecked, which returns at once because coinInfo is still null here.
        typeRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            onTypeChecked(
                group,
                checkedId
            )
        }

        var tabPosition =
            SharedPreferenceUtils.getInstance(context)
                .getInt("key_sol_txs_tab_position", 0)
        // Only positions 0 and 1 are used. For example, a stored 2 is overwritten with 0 and the
        // first radio button is checked.
        if (tabPosition > 1) {
            SharedPreferenceUtils.getInstance(context)
                .saveInt("key_sol_txs_tab_position", 0)
            tabPosition = 0
        }
        val child = typeRadioGroup.getChildAt(tabPosition)
        if (child is RadioButton) {
            child.isChecked = true
        }

        // Reads the selection that was just restored, so a restored order tab hides the
        // transaction list straight away.
        if (isCheckOrder) {
            tsLayout.visibility = View.GONE
        }

        val preferenceUtils = SharedPreferenceUtils.getInstance(context)
        // The contains checks keep the default icons unless a value was saved earlier.
        if (preferenceUtils.contains("key_sol_my_txs_time_type")) {
            mTimeType = preferenceUtils.getInt("key_sol_my_txs_time_type")
            updateTimeIcon()
        }
        if (preferenceUtils.contains("key_sol_my_txs_amount_type")) {
            mAmountType = preferenceUtils.getInt("key_sol_my_txs_amount_type")
            updateAmountIcon()
        }
        txsHeaderTimeVg.setOnClickListener { view -> onTimeHeaderClick(view) }
        txsHeaderAmountVg.setOnClickListener { view -> onAmountHeaderClick(view) }
    }

    private fun onCurrentTokenChecked(button: CompoundButton, checked: Boolean) {
        currentToken = checked
        SharedPreferenceUtils.getInstance(context).saveBoolean(
            "key_sol_txs_current_token", currentToken
        )
        // Re-runs the current tab so the order tab refreshes with or without the token address.
        onTabChecked(typeRadioGroup.checkedRadioButtonId)
    }


    private fun onTransactionHistoryClick(view: View) {
        checkChainAndSwitch()
    }

    private fun onTypeChecked(group: RadioGroup, checkedId: Int) {
        onTabChecked(checkedId)
    }

    private fun onTimeHeaderClick(view: View) {
        // Any positive value becomes 0 and 0 becomes 1.
        mTimeType = if (mTimeType > 0) 0 else 1
        updateTimeIcon()
        val marketFragment = parentFragment as? MarketFragment
        marketFragment?.updateMyTsAdapter()

        SharedPreferenceUtils.getInstance(context)
            .saveInt("key_sol_my_txs_time_type", mTimeType)
    }

    private fun onAmountHeaderClick(view: View) {
        // Without a price, the first tap only starts the fetch; the toggle needs a later tap after
        // the response arrives.
        if (mPrice.isEmpty()) {
            requestPrice()
            return
        }
        mAmountType = if (mAmountType > 0) 0 else 1
        updateAmountIcon()

        val marketFragment = parentFragment as? MarketFragment
        marketFragment?.updateMyTsAdapter()

        SharedPreferenceUtils.getInstance(context)
            .saveInt("key_sol_my_txs_amount_type", mAmountType)
    }


    fun setTradingPanelVisible(isShow: Boolean) {
        // With a null manager nothing happens. With a null entrustFragment the views stay
        // untouched and an empty transaction is committed.
        val manager = childFragmentManager
        val transaction = manager?.beginTransaction()
        if (entrustFragment != null) {
            if (isShow) {
                tsLayout.visibility = View.GONE
                myTsEmptyView?.visibility = GONE

                transaction?.show(entrustFragment as BotTradingEntrustFragment)
            } else {
                tsLayout.visibility = View.VISIBLE
                myTsEmptyView?.visibility = VISIBLE

                transaction?.hide(entrustFragment as BotTradingEntrustFragment)
            }
        }
        // Allows the commit even after the host has saved its state; the change may then be lost
        // on restore.
        transaction?.commitAllowingStateLoss()
    }

    private fun checkChainAndSwitch() {
        val defaultWalletInfo = AveAppUtils.getAppWalletInfo(context)
        val currentCoin = coinInfo

        // A null coin counts as unsupported, so the tip below is formatted with a null chain.
        val isSupportChain = currentCoin != null &&
            BotWalletUtils.getSupportWallets(defaultWalletInfo).any { it.chain == currentCoin.chain }
        if (isSupportChain) {
            // If the default wallet is on another chain, the switch runs first and the history
            // screen opens from its callback.
            if (defaultWalletInfo.chainDefault != coinInfo?.chain) {
                WalletCreatingHelper.instance.switchWalletChain(
                    context as Activity,
                    coinInfo?.chain ?: "",
                    defaultWalletInfo,
                    object : WalletCreatingHelper.OnWalletCreatedCallback {
                        override fun onCreated(
                            walletInfo: AveWalletInfo?,
                            subWalletList: ArrayList<AveWalletInfo>?
                        ) {
                            openTransactionHistory()
                        }

                        override fun onError(message: String) {
                            AveDialogUtils.showToast(message)
                        }
                    })
                // Returning here stops the history screen from opening before, and as well as, the
                // callback.
                return
            }
            openTransactionHistory()
        } else {
            val format =
                String.format(context.getString(R.string.bot_wallet_not_support_chain_tips), coinInfo?.chain)
            AveDialogUtils.showToast(format)
        }
    }

    private fun ensureEntrustFragment() {
        if (entrustFragment == null) {
            // The token filter is fixed when the fragment is created; later changes come in
            // through onUpdateData in onTabChecked.
            entrustFragment = BotTradingEntrustFragment.newInstance(
                if (currentToken) coinInfo?.token ?: "" else "", coinInfo?.chain ?: "")
            childFragmentManager?.beginTransaction()
                ?.replace(R.id.fm_trading_entrust_container, entrustFragment!!)
                ?.commitAllowingStateLoss()
        }
    }

    private fun openTransactionHistory() {
        val intent = Intent(context, BotTradingHistoryRecordActivity::class.java)
        intent.putExtra("token_address", coinInfo?.token)
        context.startActivity(intent)
    }

    /**
     * Needs typeRadioGroup to be bound, so reading it before inflation finishes throws.
     */
    val isCheckOrder: Boolean
        get() {
            return typeRadioGroup.checkedRadioButtonId == R.id.rb_order
        }

    private fun updateAmountIcon() {
        headerAmountIv.setImageResource(if (mAmountType > 0) R.mipmap.ic_txs_amount_sol else R.mipmap.ic_txs_amount_usdt)
    }

    private fun updateTimeIcon() {
        headerTimeIv.setImageResource(if (mTimeType > 0) R.mipmap.ic_calendar else R.mipmap.ic_ts_dialog_list_time)
    }

    private fun requestPrice() {
        val mainAddress = AveAppUtils.getWalletAddress(context)
        // Without a wallet address no request is made and mPrice stays empty.
        if (mainAddress.isEmpty()) {
            return
        }
        val params: MutableMap<String, Any> = HashMap()
        // Native-token placeholder address joined with the chain name
        val keyTokenId = "0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee-" + coinInfo?.chain
        params["token_ids"] = listOf(keyTokenId)
        OkHttpClientManager.getInstance()
            .requestByPost(
                context,
                "/v2/tokens/price4h5",
                params,
                object : HttpResponseCallback<String>() {
                    override fun onSuccess(response: String) {
                        if (response.isEmpty()) {
                            return
                        }
                        val jo = JSON.parseObject(response)
                        if (jo.containsKey(keyTokenId)) {
                            val jsonObject = jo.getJSONObject(keyTokenId)
                            // fastjson's getDoubleValue gives 0 for a missing field, so "0.0"
                            // still counts as a loaded price.
                            mPrice = jsonObject.getDoubleValue("current_price_usd").toString()
                            symbol = jsonObject.getString("symbol")
                        }
                    }

                    // Errors are ignored, so mPrice stays empty and the next amount-header tap
                    // tries again.
                    override fun onError(errorCode: Int, errorMessage: String?) {}
                })
    }

    private fun onTabChecked(checkedId: Int) {
        // Does nothing until updateTokenAddress has supplied a coin; the !! uses below depend on
        // this check.
        if (coinInfo == null) return
        when (checkedId) {
            R.id.rb_order -> {
                if (entrustFragment == null) {
                    ensureEntrustFragment()
                }
                currentTokenCheckBox.visibility = VISIBLE
                setTradingPanelVisible(true)
                SharedPreferenceUtils.getInstance(context)
                    .saveInt("key_sol_txs_tab_position", 1)
                entrustFragment?.let {
                    val currentTokenAddress = if (currentToken) coinInfo!!.token else ""
                    it.onUpdateData(
                        false,
                        false,
                        currentTokenAddress,
                        coinInfo!!.chain
                    )
                }
            }

            R.id.rb_tx -> {
                currentTokenCheckBox.visibility = GONE
                setTradingPanelVisible(false)
                SharedPreferenceUtils.getInstance(context)
                    .saveInt("key_sol_txs_tab_position", 0)
                // Only a MarketFragment parent reloads its transactions; any other parent gets no
                // refresh.
                val marketFragment = parentFragment as? MarketFragment
                marketFragment?.requestMyTxsData(false)
            }
        }
    }

    /**
     * Only the first call sets the parent fragment and its child manager; later calls with another
     * parent keep the first one.
     */
    fun updateTokenAddress(coinInfo: CoinInfo, parentFragment: Fragment) {
        try {
            if (childFragmentManager == null || this.parentFragment == null) {
                this.childFragmentManager = parentFragment.childFragmentManager
                this.parentFragment = parentFragment
            }
            // For example, going from one chain to another clears the price and symbol, so the
            // amount toggle waits for the new chain's price.
            if (this.coinInfo?.chain != coinInfo.chain) {
                mPrice = ""
                symbol = ""
            }
            this.coinInfo = coinInfo

            // Called before inflation, the coin is only stored; onFinishInflate's tab restore then
            // uses it.
            if (!this::typeRadioGroup.isInitialized) return

            if (mPrice.isEmpty()) {
                requestPrice()
            }
            val checkedId = typeRadioGroup.checkedRadioButtonId
            // Only the order tab is refreshed here; the transactions tab is left to the parent.
            if (checkedId == R.id.rb_order) {
                onTabChecked(checkedId)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
