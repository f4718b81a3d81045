package ai.ave.platform.ui.pump

import ai.ave.platform.R
import ai.ave.platform.control.WebSocketControl
import ai.ave.platform.databinding.FragmentPumpBinding
import ai.ave.platform.http.HttpResponseCallback
import ai.ave.platform.http.OkHttpClientManager
import ai.ave.platform.model.PumpPlatformConfigInfo
import ai.ave.platform.model.PumpPushInfo
import ai.ave.platform.ui.BaseFragment
import ai.ave.platform.ui.ZonesFragment
import ai.ave.platform.ui.pump.utils.PumpHelper
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.HardwareUtils
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Page 1 of the Markets tab: the live launchpad lists of one chain in three tabs, new (0), soon
 * (1) and graduated (2) — the order PlatformSelectionPopup reads the tab position in. It holds
 * what the lists share: the chain and its launch platforms, the filter keys the request may
 * carry, and the "pump" WebSocket subscription whose pushes it hands to the list of each token's
 * state. ZonesFragment subscribes and unsubscribes it as its tab is selected.
 */
class PumpHostFragment : BaseFragment() {

    companion object {
        const val PUMP_EVENT = "pump"
    }

    /**
     * The chain the lists show. Solana keeps the plain preference keys (see
     * PumpBaseFragment.getSpKey).
     */
    var mCurrentChain: String = "solana"

    /**
     * The launch platforms per chain; null until loaded.
     */
    var mPumpConfigList: MutableList<PumpPlatformConfigInfo>? = null

    /**
     * The filter query keys the list request takes, the ones the pump filter dialog offers.
     */
    val mParamSet: Set<String> = hashSetOf("mc", "prg", "vol", "dbr", "htr", "tvl", "hld", "btx", "stx", "smtx", "age")

    lateinit var mTabLayout: TabLayout

    var fragmentNew: PumpNewFragment? = null
    var fragmentSoon: PumpSoonFragment? = null
    var fragmentGraduated: PumpGraduatedFragment? = null

    private val fragments = mutableListOf<PumpBaseFragment>()
    private val tabTitleIds = arrayOf(R.string.pump_tab_new, R.string.pump_tab_soon, R.string.pump_tab_graduated)

    private var binding: FragmentPumpBinding? = null
    private var mediator: TabLayoutMediator? = null

    /**
     * The chain the socket subscription was made for, or null when not subscribed.
     */
    private var subscribedChain: String? = null

    private val socketCallback = object : WebSocketControl.SocketMessageCallback {
        override fun onMessage(event: String?, message: String?) {
            if (!PUMP_EVENT.equals(event, ignoreCase = true) || message.isNullOrEmpty()) {
                return
            }
            val pushList = try {
                PumpHelper.parsePushInfo(message)
            } catch (e: Exception) {
                return
            }
            handler.post { dispatchPush(pushList.filter { it.chain == mCurrentChain && it.pair != null }) }
        }

        override fun onOpen() {
            // A new connection carries no subscriptions, so the current one is made again.
            subscribedChain?.let { PumpHelper.subscribe(PUMP_EVENT, it) }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_pump
    }

    override fun init(savedInstanceState: Bundle?) {
        val viewBinding = FragmentPumpBinding.bind(rootView)
        binding = viewBinding
        mTabLayout = viewBinding.listTabs

        fragments.clear()
        // After a recreate the pager restores its own pages (tagged "f" + position), so those are
        // held instead of new instances.
        fragmentNew = childFragmentManager.findFragmentByTag("f0") as? PumpNewFragment ?: PumpBaseFragment.newInstance(PumpNewFragment::class.java)
        fragmentSoon = childFragmentManager.findFragmentByTag("f1") as? PumpSoonFragment ?: PumpBaseFragment.newInstance(PumpSoonFragment::class.java)
        fragmentGraduated = childFragmentManager.findFragmentByTag("f2") as? PumpGraduatedFragment ?: PumpBaseFragment.newInstance(PumpGraduatedFragment::class.java)
        fragments.add(fragmentNew!!)
        fragments.add(fragmentSoon!!)
        fragments.add(fragmentGraduated!!)

        viewBinding.contentPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = fragments.size

            override fun createFragment(position: Int): Fragment = fragments[position]
        }
        // All three lists stay created: the graduated one keeps removing graduated tokens from
        // the soon list.
        viewBinding.contentPager.offscreenPageLimit = fragments.size
        mediator = TabLayoutMediator(mTabLayout, viewBinding.contentPager) { tab, position ->
            tab.text = getString(tabTitleIds[position])
        }
        mediator?.attach()

        viewBinding.chainSwitchContainer.setOnClickListener { showChainDialog() }
        updateChainView()
        requestPumpConfig()
    }

    override fun onDestroyView() {
        mediator?.detach()
        mediator = null
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        unsubscribePump()
        super.onDestroy()
    }

    /**
     * Pull-to-refresh of the Markets tab: reloads the platforms and the list on screen.
     */
    override fun initData() {
        super.initData()
        if (binding == null) {
            return
        }
        requestPumpConfig()
        val current = fragments.getOrNull(mTabLayout.selectedTabPosition)
        if (current != null && current.isAdded && current.view != null) {
            current.initData()
        }
    }

    fun subscribePump() {
        WebSocketControl.getInstance().addMessageListener(socketCallback)
        val oldChain = subscribedChain
        if (oldChain != null && oldChain != mCurrentChain) {
            PumpHelper.unsubscribe(PUMP_EVENT, oldChain)
        }
        PumpHelper.subscribe(PUMP_EVENT, mCurrentChain)
        subscribedChain = mCurrentChain
    }

    fun unsubscribePump() {
        subscribedChain?.let { PumpHelper.unsubscribe(PUMP_EVENT, it) }
        subscribedChain = null
        WebSocketControl.getInstance().removeMessageListener(socketCallback)
    }

    /**
     * Stops the polling of the lists (the graduated list keeps its own, see
     * PumpBaseFragment.stopTask).
     */
    fun stopTask() {
        fragments.forEach { it.stopTask() }
    }

    /**
     * Called when a list request ends, to stop the refresh spinner of the Markets tab.
     */
    fun stopRefresh() {
        (parentFragment as? ZonesFragment)?.stopRefresh(true)
    }

    /**
     * New tokens go to the new list, graduated ones to the graduated list, the rest (about to
     * complete, migrating) to the soon list.
     */
    private fun dispatchPush(pushList: List<PumpPushInfo>) {
        if (pushList.isEmpty()) {
            return
        }
        val groups = pushList.groupBy { it.state }
        for ((state, list) in groups) {
            val target = when (state) {
                "new" -> fragmentNew
                "graduated" -> fragmentGraduated
                else -> fragmentSoon
            }
            if (target != null && target.isAdded && target.view != null) {
                target.updatePumpListByPushInfo(list)
            }
        }
    }

    private fun requestPumpConfig() {
        OkHttpClientManager.getInstance().requestByGet(mActivity, "/v2api/pump/v1/config", object : HttpResponseCallback<ArrayList<PumpPlatformConfigInfo>>() {
            override fun onSuccess(response: ArrayList<PumpPlatformConfigInfo>?) {
                if (response.isNullOrEmpty() || binding == null) {
                    return
                }
                // The lists look up the platforms of mCurrentChain, so the chain must be one of
                // the configured ones before the list is set.
                val chainChanged = response.none { it.chain == mCurrentChain }
                if (chainChanged) {
                    mCurrentChain = response[0].chain
                }
                mPumpConfigList = response
                updateChainView()
                if (chainChanged) {
                    onChainChanged()
                } else {
                    fragments.forEach { if (it.isAdded && it.view != null) it.refreshPlatformList() }
                }
            }

            override fun onError(errorCode: Int, errorMessage: String) {
            }
        })
    }

    private fun updateChainView() {
        val viewBinding = binding ?: return
        val chainShow = mPumpConfigList?.firstOrNull { it.chain == mCurrentChain }?.chain_show
        viewBinding.currentChainText.text = if (chainShow.isNullOrEmpty()) AveAppUtils.walletChainToName(mCurrentChain) else chainShow
        AveAppUtils.loadServerChainIcon(mActivity, mCurrentChain, viewBinding.currentChainIcon)
    }

    /**
     * Reloads every list for the new chain and moves the subscription to it.
     */
    private fun onChainChanged() {
        val wasSubscribed = subscribedChain != null
        // Each list unsubscribes through unsubscribePump while it resets.
        fragments.forEach { if (it.isAdded && it.view != null) it.onPumpChainChanged() }
        if (wasSubscribed) {
            subscribePump()
        }
    }

    /**
     * Lists the configured chains; picking another one switches the lists to it.
     */
    private fun showChainDialog() {
        val configList = mPumpConfigList
        if (configList.isNullOrEmpty()) {
            return
        }
        val dialogView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_wallet_chain, null)
        val alertDialog = AlertDialog.Builder(mActivity).create()
        val listView = dialogView.requireViewById<ListView>(R.id.lv_wallet_chain)
        listView.adapter = object : BaseAdapter() {
            override fun getCount(): Int = configList.size

            override fun getItem(position: Int): Any = configList[position]

            override fun getItemId(position: Int): Long = position.toLong()

            override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
                val view = convertView ?: LayoutInflater.from(mActivity).inflate(R.layout.item_dialog_wallet_chain, parent, false)
                val config = configList[position]
                AveAppUtils.loadServerChainIcon(mActivity, config.chain, view.requireViewById<ImageView>(R.id.iv_chain_icon))
                view.requireViewById<TextView>(R.id.tv_chain_name_brief).text =
                    if (config.chain_show.isNullOrEmpty()) AveAppUtils.walletChainToName(config.chain) else config.chain_show
                view.requireViewById<TextView>(R.id.tv_chain_name_full).text = ""
                return view
            }
        }
        listView.setOnItemClickListener { _, _, position, _ ->
            alertDialog.dismiss()
            val chain = configList[position].chain
            if (chain == mCurrentChain) {
                return@setOnItemClickListener
            }
            mCurrentChain = chain
            updateChainView()
            onChainChanged()
        }
        dialogView.requireViewById<View>(R.id.tv_cancel).setOnClickListener { alertDialog.dismiss() }
        alertDialog.setView(dialogView)
        alertDialog.show()
        // A full-width sheet at the bottom of the screen.
        alertDialog.window?.apply {
            decorView.setPadding(0, 0, 0, 0)
            setWindowAnimations(R.style.BottomDialogInAndOutAnimation)
            val lp = attributes
            lp.gravity = Gravity.BOTTOM
            lp.width = HardwareUtils.getScreenSize(mActivity)[0]
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes = lp
        }
    }
}
