/*
 * Hosts a web DApp inside DAppProviderFragment and surrounds it with wallet, chain and RPC-node
 * controls, favorites and chat sharing. init first checks the URL and the connected wallet's
 * chain, and may forward the same DAppParams to another provider activity and finish. Otherwise it
 * builds the toolbar, attaches the fragment, and starts background requests for favorite state and
 * wallet balances. The chain-switch dialog and the onRefresh speed callback write to the same
 * nullable node views. A needReload flag, set while that dialog is open, makes its dismissal
 * reload the fragment. Sharing to chat chains three POST calls: a signature login, a group list,
 * then a send.
 */
package ai.ave.platform.dapp

import ai.ave.platform.AveCacheData
import ai.ave.platform.AveDexApplication
import ai.ave.platform.R
import ai.ave.platform.adapter.WalletRvAdapter
import ai.ave.platform.http.AveHttpConstant
import ai.ave.platform.http.HttpResponseCallback
import ai.ave.platform.http.OkHttpClientManager
import ai.ave.platform.model.ChainNodeRpcInfo
import ai.ave.platform.model.ChatGroupInfo
import ai.ave.platform.model.ChatGroupListResponse
import ai.ave.platform.model.DAppOpInfo
import ai.ave.platform.model.WalletBalanceInfo
import ai.ave.platform.ui.BaseActivity
import ai.ave.platform.ui.dapp.DAppModel
import ai.ave.platform.ui.node.CoinNodeDetailActivity
import ai.ave.platform.ui.node.CoinNodeHelper
import ai.ave.platform.ui.starknet.StarkNetDAppProviderActivity
import ai.ave.platform.ui.sui.SuiDAppProviderActivity
import ai.ave.platform.ui.tron.NostrDAppProviderActivity
import ai.ave.platform.ui.tron.TonDAppProviderActivity
import ai.ave.platform.ui.tron.UnisatDAppProviderActivity
import ai.ave.platform.ui.wallet.AveWalletInfo
import ai.ave.platform.ui.wallet.DAppItemBean
import ai.ave.platform.ui.wallet.DAppParams
import ai.ave.platform.ui.wallet.WalletConfig
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDialogUtils
import ai.ave.platform.util.AveStringUtils
import ai.ave.platform.util.HardwareUtils
import ai.ave.platform.util.UserGuideDialogUtils
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Locale

/**
 * Implements CoinNodeHelper.TestSpeedCallback so the helper can report node speed results through
 * onRefresh. The registration happens in init through nodeHelper.setCallback(this).
 */
class DAppProviderActivity : BaseActivity(), CoinNodeHelper.TestSpeedCallback {
    /**
     * Used only by the favorite toggle in showMoreDialog.
     */
    private val dAppModel = DAppModel()
    /**
     * Assigned only when init reaches the fragment transaction. When init forwards to another
     * activity, it stays uninitialized, which is why onPause and onResume check isInitialized.
     */
    private lateinit var dAppProviderFragment: DAppProviderFragment
    /**
     * Read from the "params" extra at the start of init. It is the same object passed on to the
     * fragment, to any forwarded activity, and to the share request.
     */
    lateinit var mDAppParams: DAppParams

    lateinit var toolBar: ViewGroup
    private lateinit var chainIconLayout: ViewGroup
    private lateinit var chainIconView: ImageView
    private lateinit var chainSpeedView: TextView

    //显示节点更换相关的
    private var chainSwitchDialog: AlertDialog? = null
    /**
     * These node views are null until showSwitchChainDialog inflates them. updateChainNode and
     * onRefresh use safe calls, so before the dialog exists only the toolbar speed view changes.
     */
    private var chainNodeLayout: ViewGroup? = null
    private var chainNodeNameView: TextView? = null
    private var chainNodeUrlView: TextView? = null
    private var chainNodeSpeedView: TextView? = null
    /**
     * Never null after init. It is either the record loaded by id or a new bean holding only the
     * URL. checkFavorite later overwrites its id and favorite flag from the server.
     */
    private var dAppItem: DAppItemBean? = null
    /**
     * Set when the user switches wallet, chain or node while the switch dialog is open. The
     * dialog's dismiss listener reads it, reloads the fragment if it is true, and then clears it.
     */
    private var needReload: Boolean = false
    /**
     * Wallets returned by filterSupportWalletInfo for the current chain. They build the user_ids
     * sent to the balance request.
     */
    private lateinit var switchWalletList: List<AveWalletInfo>
    /**
     * Chain names offered in the chain picker when the wallet chain is an EVM config chain. It is
     * filled once in init by getSupportChains.
     */
    private var supportChainList = mutableListOf<String>()
    /**
     * Cached result of the first balance request. showSwitchChainDialog reuses it instead of
     * fetching again, and it stays null if that request fails.
     */
    private var walletBalances: List<WalletBalanceInfo>? = null
    /**
     * Picks the RPC node for a chain and tests its speed. Its executor is cancelled in onDestroy.
     */
    private val nodeHelper = CoinNodeHelper()

    override fun getLayoutId(): Int {
        return R.layout.activity_dapp_provider
    }

    /**
     * The order of the redirect checks matters: the first match wins. Each match starts the other
     * activity, finishes this one and returns before any view lookup, fragment commit or network
     * call.
     */
    override fun init(savedInstanceState: Bundle?) {
        // The extra is read as Serializable and cast. It is later passed on as Parcelable, so the
        // DAppParams type is used both ways.
        mDAppParams = intent.getSerializableExtra("params") as DAppParams

        // True only when the global config is present and the URL starts with a non-empty brc20
        // swap or transfer prefix from that config.
        val isBRC20Swap = if (AveCacheData.containConfigInfo(activity)) {
            val configInfo = AveCacheData.globalConfig!!
            (!TextUtils.isEmpty(configInfo.brc20_swap_url_v2) && mDAppParams.url.startsWith(configInfo.brc20_swap_url_v2)) ||
                    !TextUtils.isEmpty(configInfo.brc20_transfer_url_v2) && mDAppParams.url.startsWith(configInfo.brc20_transfer_url_v2)
        } else {
            false
        }

        // Besides fixed host substrings and isBRC20Swap, the config's bridge and NFT market URLs
        // count only when the wallet chain is a Bitcoin wallet and the global config is non-null.
        val isToUnisat =
            (mDAppParams.url.contains("unisat.io") || isBRC20Swap || mDAppParams.url.contains("brc20swap-test.github.io") || mDAppParams.url.contains(
                "https://www.okx.com/cn/web3"
            ) || mDAppParams.url.contains("https://www.okx.com/zh-hans/web3")) ||
                    (WalletConfig.isBitcoinWallet(AveAppUtils.getWalletChain(activity)) && AveCacheData.globalConfig != null && mDAppParams.url.contains(
                        AveCacheData.globalConfig!!.bridge_url
                    )) ||
                    (WalletConfig.isBitcoinWallet(AveAppUtils.getWalletChain(activity)) && AveCacheData.globalConfig != null && mDAppParams.url.contains(
                        AveCacheData.globalConfig!!.ave_nft_market_url
                    ))
        // Forwards to the dedicated provider activity with the same parameters. This activity
        // finishes so it does not remain on the back stack.
        if (isToUnisat) {
            val intent = Intent(activity, UnisatDAppProviderActivity::class.java)
            intent.putExtra("params", mDAppParams as Parcelable)
            startActivity(intent)
            finish()
            return
        }

        // The host checks use contains, so the URL matches anywhere it holds these prefixes,
        // case-sensitively.
        if (mDAppParams.url.contains("https://mainnet.nostrassets.com") || mDAppParams.url.contains(
                "https://mainnet.Infi.network"
            )
        ) {
            val intent = Intent(activity, NostrDAppProviderActivity::class.java)
            intent.putExtra("params", mDAppParams as Parcelable)
            startActivity(intent)
            finish()
            return
        }

        // From here on, routing depends on the wallet chain rather than the URL. A chain equal to
        // "sui" goes to its own provider.
        if ("sui" == AveAppUtils.getWalletChain(activity)) {
            val intent = Intent(activity, SuiDAppProviderActivity::class.java)
            intent.putExtra("params", mDAppParams as Parcelable)
            startActivity(intent)
            finish()
            return
        }

        if (WalletConfig.isTonWallet(AveAppUtils.getWalletChain(activity))) {
            val intent = Intent(activity, TonDAppProviderActivity::class.java)
            intent.putExtra("params", mDAppParams as Parcelable)
            startActivity(intent)
            finish()
            return
        }

        if (WalletConfig.isStarkNetWallet(AveAppUtils.getWalletChain(activity))) {
            val intent = Intent(activity, StarkNetDAppProviderActivity::class.java)
            intent.putExtra("params", mDAppParams as Parcelable)
            startActivity(intent)
            finish()
            return
        }

        toolBar = findViewById(R.id.view_toolbar)
        chainIconLayout = toolBar.findViewById(R.id.ll_page_icon)
        chainIconView = toolBar.findViewById(R.id.tv_page_icon)
        chainSpeedView = toolBar.findViewById(R.id.tv_page_speed)

        val btClose: ImageButton = toolBar.findViewById(R.id.tv_page_close)

        btClose.visibility = View.VISIBLE
        btClose.setOnClickListener {
            finish()
        }

        // An empty name hides the toolbar entirely, so the more menu and chain icon are only set
        // up when a name is given. updateTitle can show the toolbar later.
        if (TextUtils.isEmpty(mDAppParams.name)) {
            toolBar.visibility = View.GONE
        } else {
            titleView.text = mDAppParams.name
            initRightOperation(
                "",
                R.mipmap.ic_toolbar_more_white
            ) {
                showMoreDialog()
            }

            setupChainIcon()
        }

        // Only positive ids are looked up in the local database. A null load result falls through
        // to the new bean below.
        if (mDAppParams.id > 0) {
            dAppItem = AveDexApplication.instance.daoSession.dAppItemBeanDao.load(mDAppParams.id)
        }

        // 本地没有该DApp记录时,用当前url新建一个
        dAppItem = dAppItem ?: DAppItemBean().apply {
            url = mDAppParams.url
        }
        // Needs dAppItem set just above, because it sends dAppItem.id (or 0) with the URL.
        checkFavorite()

        // The fragment gets the same params plus the DAppJump flag, and is added into fl_content.
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        dAppProviderFragment = DAppProviderFragment()
        val bundle = Bundle()
        bundle.putParcelable("DAppParams", mDAppParams)
        bundle.putBoolean("DAppJump", true) // boolean变量跳转DAPP时的Fragment
        dAppProviderFragment.arguments = bundle
        transaction.add(R.id.fl_content, dAppProviderFragment)
        transaction.show(dAppProviderFragment)
        transaction.commit()

        // Refreshes the helper's cached network data before registering this activity as the speed
        // callback.
        nodeHelper.updateCacheNetwork()
        nodeHelper.setCallback(this)


        // Must run before the chain-switch dialog can open, because the EVM chain picker copies
        // this list.
        supportChainList = getSupportChains()
        // switchWalletList must be set before requestWalletBalances, which maps over it.
        switchWalletList = AveAppUtils.filterSupportWalletInfo(AveAppUtils.getWalletChain(activity))

        // No adapter is passed, so a success only fills walletBalances for later dialogs.
        requestWalletBalances()

        if (WalletConfig.isBotWallet(AveAppUtils.getAppWalletInfo(activity))) {
            AveDialogUtils.showToastLong(R.string.bot_wallet_dapp_support_tips)
        }
    }

    /**
     * When DAppParams already lists chains, that list wins. When supportChains and url are both
     * null, an empty list is returned. Otherwise the URL is prefix-matched against the swap, lp
     * and bridge URLs in the global config. A URL matching several prefixes collects every
     * matching chain list in that order, without removing duplicates.
     */
    private fun getSupportChains(): MutableList<String> {
        val chainList = mutableListOf<String>()

        // Without a global config this branch yields an empty list.
        if (mDAppParams.supportChains == null && mDAppParams.url != null) {
            AveCacheData.globalConfig?.let { cfg ->
                if (cfg.swap_url != null && mDAppParams.url.startsWith(cfg.swap_url)) {
                    //swap 支持的链
                    addSupportChains(chainList, cfg.swap_chains)
                }

                if (cfg.lp_url != null && mDAppParams.url.startsWith(cfg.lp_url)) {
                    //lp 支持的链
                    addSupportChains(chainList, cfg.lp_chains)
                }

                if (cfg.bridge_url != null && mDAppParams.url.startsWith(cfg.bridge_url)) {
                    //bridge 支持的链
                    addSupportChains(chainList, cfg.bridge_chains)
                }
            }
        } else {
            // 如果dapp_params里有指定链,则优先使用指定的链
            return mDAppParams.supportChains ?: mutableListOf()
        }
        return chainList
    }

    /**
     * Splits a comma list of network names and appends the chain name of each. Names that map to
     * null or an empty string are skipped. Example: "a,b" appends two entries if both map. Entries
     * are not trimmed, so the mapping sees any spaces as split.
     */
    private fun addSupportChains(supportChainList: MutableList<String>, chains: String?) {
        if (chains.isNullOrEmpty()) {
            return
        }
        val chainArr = chains.split(",")
        chainArr.forEach { chainNetName ->
            AveAppUtils.netNameToChainName(chainNetName)?.apply {
                if (isNotEmpty()) {
                    supportChainList.add(this)
                }
            }
        }
    }

    /**
     * 发送到聊天
     */
    private fun sendToChat(token: String, groupInfo: ChatGroupInfo) {
        // The chain sent is the current wallet's chainDefault, not a chain from DAppParams.
        val walletInfo = AveAppUtils.getAppWalletInfo(activity)

        val params = HashMap<String, Any>()
        // The bearer token travels in the same params map as the message fields, which all go
        // through requestByPost.
        params.put("Authorization", "bearer $token")
        params["group_id"] = groupInfo.id
        params["id"] = mDAppParams.id
        // Empty or null optional fields are sent as "" so every key is present in the request.
        params["name"] = if (TextUtils.isEmpty(mDAppParams.name)) "" else mDAppParams.name
        params["icon"] = if (TextUtils.isEmpty(mDAppParams.icon)) "" else mDAppParams.icon
        val shareUrl =
            if (mDAppParams.url.contains("?")) mDAppParams.url.substring(0, mDAppParams.url.indexOf("?")) else mDAppParams.url
        params["url"] = shareUrl
        params["chain"] = walletInfo.chainDefault
        params["intro"] = if (TextUtils.isEmpty(mDAppParams.intro)) "" else mDAppParams.intro
        params["intro_zh"] = if (TextUtils.isEmpty(mDAppParams.introZh)) "" else mDAppParams.introZh
        OkHttpClientManager.getInstance().requestByPost(activity,
            "/avechat/v1/group/msg/sendwithdapp",
            params,
            object : HttpResponseCallback<ChatGroupListResponse>() {
                // Failures are silent: no toast and no chat page.
                override fun onError(errorCode: Int, errorMessage: String) {}
                override fun onSuccess(response: ChatGroupListResponse) {
                    AveDialogUtils.showToast(R.string.operate_success)
                    // On success the chat page for the chosen group is opened. Its URL is the
                    // fallback base plus "/chat/" plus the group id.
                    val url = String.format(AveHttpConstant.opencwFallbackUrl + "/chat/%s", groupInfo.id)
                    AveAppUtils.openChatPage(activity, url)
                }
            })
    }

    /**
     * Shows the chain icon only while a wallet is connected. The icon's click handler checks the
     * connection again, because the state can change after setup.
     */
    private fun setupChainIcon() {
        chainIconLayout.visibility =
            if (AveAppUtils.isWalletConnected(activity)) View.VISIBLE else View.GONE
        val chainName = AveAppUtils.getWalletChain(activity)
        AveAppUtils.loadServerChainIcon(activity, chainName, chainIconView)

        // Right padding of dp_26 on the title.
        titleView.setPadding(
            0,
            0,
            resources.getDimensionPixelSize(R.dimen.dp_26),
            0
        )

        chainIconView.setOnClickListener {
            if (!AveAppUtils.isWalletConnected(activity)) {
                return@setOnClickListener
            }

            showSwitchChainDialog()
        }
        // Tron wallets get the energy/bandwidth guide. This runs whenever setupChainIcon is
        // called, including from updateTitle.
        if (WalletConfig.isTronWallet(AveAppUtils.getWalletChain(activity))) {
            UserGuideDialogUtils.showDAppTronEnergyBandwidthGuideDialog(activity)
        }
    }

    /**
     * Requests total balances for every wallet in switchWalletList, each identified as
     * "address-chainDefault". On success the list is cached and pushed to the adapter if one was
     * given. On failure the adapter is only redrawn.
     */
    private fun requestWalletBalances(adapter: WalletRvAdapter? = null) {
        val users = switchWalletList.map {
            "${it.address}-${it.chainDefault}"
        }

        val params = HashMap<String, Any?>()
        params.put("user_ids", users)
        OkHttpClientManager.getInstance().requestByPost(activity,
            "/v3/users/balance/total",
            params,
            object : HttpResponseCallback<List<WalletBalanceInfo>>() {
                override fun onSuccess(response: List<WalletBalanceInfo>) {
                    walletBalances = response
                    adapter?.setBalance(response)
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    adapter?.notifyDataSetChanged()
                }
            })
    }

    /**
     * Rebuilds the dialog on every call. needReload is reset and any previous dialog dismissed
     * first, so changes from an earlier session cannot trigger a reload.
     */
    private fun showSwitchChainDialog() {
        needReload = false
        chainSwitchDialog?.dismiss()

        // A var, because onSwitchWallet reassigns it. The chain row click and the node calls below
        // then use the switched wallet's chainDefault.
        var walletInfo = AveAppUtils.getAppWalletInfo(activity)
        // Sub-wallets are located in the list by their parent's address, so the adapter highlights
        // and scrolls to the parent entry.
        val address =
            if (TextUtils.isEmpty(walletInfo.parent_wallet_address)) walletInfo.address else walletInfo.parent_wallet_address

        val adapter = WalletRvAdapter(null, address)
        // Balances are fetched only the first time. Later dialogs reuse the cached list and do not
        // fetch again.
        if (walletBalances == null) {
            requestWalletBalances(adapter)
        } else {
            adapter.setBalance(walletBalances!!)
        }

        val dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_dapp_switch_chain, null)
        chainSwitchDialog = androidx.appcompat.app.AlertDialog.Builder(activity).create()
        chainSwitchDialog?.setContentView(dialogView)

        val mVgChain = dialogView.findViewById<ViewGroup>(R.id.vg_chain)
        val mChainIv = dialogView.findViewById<ImageView>(R.id.iv_chain_icon)
        val mChainNameTv = dialogView.findViewById<TextView>(R.id.tv_chain_name)
        val mChangeChainNode = dialogView.findViewById<ViewGroup>(R.id.vg_change_chain_node)
        // These assignments replace the views of any earlier dialog, so later updateChainNode and
        // onRefresh calls go to this dialog.
        chainNodeNameView = dialogView.findViewById(R.id.tv_chain_node_name)
        chainNodeUrlView = dialogView.findViewById(R.id.tv_chain_node_url)
        chainNodeLayout = dialogView.findViewById(R.id.vg_chain_node)
        chainNodeSpeedView = dialogView.findViewById(R.id.tv_chain_node_speed)

        val mWalletLv = dialogView.findViewById<RecyclerView>(R.id.lv_wallet_list)
        val layoutManager = LinearLayoutManager(activity)
        mWalletLv.layoutManager = layoutManager
        mWalletLv.adapter = adapter
        adapter.setListener(object : WalletRvAdapter.OnWalletClickListener {
            // Choosing the wallet already in use does nothing. A different address switches the
            // app wallet, sets needReload and moves the dialog to the new wallet's default chain.
            override fun onSwitchWallet(info: AveWalletInfo) {
                // Leaves the listener when getAppWalletInfo returns null.
                val current = AveAppUtils.getAppWalletInfo(activity) ?: return
                if (current.address != info.address) {
                    needReload = true
                    walletInfo = info
                    AveAppUtils.switchWalletInfo(activity, info)
                    switchChain(info.chainDefault, mChainIv, mChainNameTv, adapter)
                }
            }

            override fun onEditWallet(info: AveWalletInfo) {
            }
        })

        // 更新钱包数据
        adapter.bindList(
            this,
            AveCacheData.getParentWalletListWithoutBotWallet(AveCacheData.walletList),
            AveCacheData.getSubWalletMap(AveCacheData.walletList)
        )

        // Scrolls so the parent entry is at the top. For a sub-wallet the offset is negative,
        // moving the list down by address_index rows of dp_60. Example: address_index 2 with dp_60
        // = 180px gives an offset of -360px.
        layoutManager.scrollToPositionWithOffset(
            adapter.getIndex(address),
            if (TextUtils.isEmpty(walletInfo.parent_wallet_address))
                0 else walletInfo.address_index * -1 * resources.getDimensionPixelOffset(R.dimen.dp_60)
        )

        dialogView.findViewById<View>(R.id.iv_close).setOnClickListener {
            chainSwitchDialog?.dismiss()
        }

        AveAppUtils.loadServerChainIcon(activity, walletInfo.chainDefault, mChainIv)
        mChainNameTv.text = AveAppUtils.netNameToChainName(walletInfo.chainDefault)
        // EVM config chains may switch among supportChainList. Any other chain is offered only
        // itself, so the picker shows a single entry.
        mVgChain.setOnClickListener {
            val chains = mutableListOf<String>()
            if (AveAppUtils.isEvmConfigChain(walletInfo.chainDefault)) {
                chains.addAll(supportChainList)
            } else {
                chains.add(AveAppUtils.netNameToChainName(walletInfo.chainDefault))
            }
            AveDialogUtils.showWalletChainDialog(
                activity, false, chains, walletInfo.chainDefault
            ) {
                // Picking a chain marks the page for reload and updates both chain icons, the node
                // row and the balances.
                needReload = true
                switchChain(it, mChainIv, mChainNameTv,adapter)

            }
        }
        chainSwitchDialog?.setView(dialogView)
        chainSwitchDialog?.show()

        // Called after show so the node row and the speed test start with the dialog visible.
        updateChainNode(walletInfo.chainDefault)

        // Opens node details for the wallet's current chain. The result returns through
        // onActivityResult with request code 101.
        mChangeChainNode.setOnClickListener {
            val chainInfo = AveAppUtils.chainNameToChainInfo(AveAppUtils.getWalletChain(activity))
            val intent = Intent(activity, CoinNodeDetailActivity::class.java)
            intent.putExtra("coin_info", chainInfo)
            startActivityForResult(intent, 101)
        }

        // The reload happens only once, when the dialog closes, no matter how many switches were
        // made while it was open.
        chainSwitchDialog?.setOnDismissListener {
            if (needReload) {
                dAppProviderFragment.reLoad(true, mDAppParams)
            }
            needReload = false
        }

        // Window tweaks after show: no decor padding, bottom gravity, full screen width and a
        // transparent background, so the layout looks like a bottom sheet.
        val w = chainSwitchDialog?.window
        if (w != null) {
            w.decorView?.setPadding(0, 0, 0, 0)
            w.setWindowAnimations(R.style.BottomDialogInAndOutAnimation)
            val lp = w.attributes
            lp.gravity = Gravity.BOTTOM
            lp.width = HardwareUtils.getScreenSize(activity)[0]
            w.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            w.attributes = lp
        }
    }

    /**
     * Updates the dialog's chain icon and name, and also the toolbar icon, so both show the new
     * chain. It then refreshes the node row and balances. It does not itself set needReload; its
     * callers do.
     */
    private fun switchChain(
        chain: String,
        mChainIv: ImageView,
        mChainNameTv: TextView, adapter: WalletRvAdapter
    ) {
        AveAppUtils.loadServerChainIcon(activity, chain, mChainIv)
        AveAppUtils.loadServerChainIcon(activity, chain, chainIconView)
        mChainNameTv.text = AveAppUtils.netNameToChainName(chain)


        updateChainNode(chain)

        requestWalletBalances(adapter)
    }

    /**
     * Resets the speed drawable and shows "--" for the chosen node until onRefresh writes a
     * result. A chain with no node hides the node row. Before any dialog exists, the safe calls do
     * nothing but checkSpeed still runs.
     */
    private fun updateChainNode(chain: String) {
        val chainInfo = AveAppUtils.chainNameToChainInfo(chain)
        val useNode = nodeHelper.getCheckRpcNode(chainInfo)
        chainNodeSpeedView?.setCompoundDrawables(null, null, null, null)
        if (useNode != null) {
            chainNodeLayout?.visibility = View.VISIBLE
            chainNodeNameView?.text = useNode.name
            chainNodeUrlView?.text = nodeHelper.getHideUrl(useNode.rpc_url)
            chainNodeSpeedView?.text = "--"
            nodeHelper.checkSpeed(useNode)
        } else {
            chainNodeLayout?.visibility = View.GONE
        }
    }

    /**
     * Posts to the UI thread, so the callback may arrive from any thread. The toolbar speed is
     * hidden first, so a type other than 1 or 2 leaves it hidden while the dialog texts keep their
     * old values.
     */
    override fun onRefresh(nodeEntity: ChainNodeRpcInfo) {
        runOnUiThread {
            chainNodeNameView?.text = nodeEntity.name
            chainNodeUrlView?.text = nodeHelper.getHideUrl(nodeEntity.rpc_url)
            chainSpeedView.visibility = View.GONE
            when (nodeEntity.type) {
                // Type 1 shows the measured speed. The toolbar text turns speed_mid_color above
                // 1000 ms, for example at 1200 ms, and stays gray at or below it, for example at
                // 800 ms.
                1 -> {
                    chainNodeSpeedView?.text = "${nodeEntity.speed}ms"
                    chainSpeedView.visibility = View.VISIBLE
                    chainSpeedView.text = "${nodeEntity.speed}ms"
                    chainSpeedView.setTextColor(
                        ContextCompat.getColor(
                            activity, if (nodeEntity.speed > 1000) {
                                R.color.speed_mid_color
                            } else R.color.text_color_gray
                        )
                    )
                    chainNodeSpeedView?.setTextColor(
                        ContextCompat.getColor(
                            activity, R.color.text_color_gray
                        )
                    )

                    // Two separate drawables are loaded because one Drawable instance set on two
                    // views would share bounds and state.
                    val speedDrawable =
                        ContextCompat.getDrawable(activity, nodeHelper.getSpeedBg(nodeEntity.speed))
                    speedDrawable?.let {
                        it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
                        chainNodeSpeedView?.setCompoundDrawables(null, null, it, null)
                    }

                    val pageSpeedDrawable =
                        ContextCompat.getDrawable(activity, nodeHelper.getSpeedBg(nodeEntity.speed))
                    pageSpeedDrawable?.let {
                        it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
                        chainSpeedView.setCompoundDrawables(null, null, it, null)
                    }
                }
                // Type 2 shows the not_use_node_text in price_down color on both views and removes
                // the speed icons.
                2 -> {
                    chainNodeSpeedView?.text = resources.getString(R.string.not_use_node_text)
                    chainSpeedView.text = resources.getString(R.string.not_use_node_text)
                    chainSpeedView.visibility = View.VISIBLE

                    chainSpeedView.setTextColor(
                        ContextCompat.getColor(
                            activity, R.color.price_down
                        )
                    )

                    chainNodeSpeedView?.setTextColor(
                        ContextCompat.getColor(
                            activity, R.color.price_down
                        )
                    )

                    chainSpeedView.setCompoundDrawables(null, null, null, null)
                    chainNodeSpeedView?.setCompoundDrawables(null, null, null, null)


                }
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Node selection is applied only if the wallet is connected, the switch dialog is still
        // showing and a node came back. needReload then makes the dialog's dismissal reload the
        // page.
        if (requestCode == 101) {//节点切换
            if (resultCode == RESULT_OK) {
                val data = data?.getParcelableExtra<ChainNodeRpcInfo>("label_chain_node_rpc")

                if (AveAppUtils.isWalletConnected(activity)) {
                    if (chainSwitchDialog != null && chainSwitchDialog!!.isShowing) {
                        if (data != null) {
                            needReload = true;
                            // The cache is refreshed before onRefresh shows the returned node
                            // directly, without waiting for a new speed test.
                            nodeHelper.updateCacheNetwork()
                            onRefresh(data)
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the bottom "more" menu: refresh, copy URL, open in browser, share to chat and
     * favorite. Favorite and share are shown only in the cases below.
     */
    private fun showMoreDialog() {
        val dialogView =
            LayoutInflater.from(activity).inflate(R.layout.dialog_dapp_provider_more, null)

        val moreDialog = androidx.appcompat.app.AlertDialog.Builder(activity).create()
        moreDialog.setContentView(dialogView)

        val parentView = dialogView.findViewById<FlexboxLayout>(R.id.fb_parent)

        /*计算每个item的宽度*/
        val screenWidth: Int = HardwareUtils.getScreenSize(activity)[0]
        // Each ViewGroup child of the flexbox gets a quarter of the screen width, giving four
        // items per row. Example: 1080 px gives 270 px per item.
        val mWidth = (screenWidth) / 4
        parentView.children.filter { it is ViewGroup }.forEach {
            val layoutParams = it.layoutParams
            if (layoutParams != null) {
                layoutParams.width = mWidth
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }

        val mFavoriteIv = dialogView.findViewById<ImageView>(R.id.iv_dapp_collect)
        val mFavoriteLayout = dialogView.findViewById<ViewGroup>(R.id.ll_dapp_collect)
        // Favoriting is offered only after the fragment reports a successful load, because the
        // metadata below comes from the loaded page.
        mFavoriteLayout.visibility =
            if (dAppProviderFragment.isLoadSuccess()) View.VISIBLE else View.GONE

        mFavoriteIv.setImageResource(if (dAppItem?.is_favorite == true) R.mipmap.ic_collect_icon else R.mipmap.ic_not_colleced_icon)

        dialogView.findViewById<TextView>(R.id.tv_title).text = mDAppParams.name
        // The host line appears only when the config is present and the URL contains none of the
        // swap, lp or bridge URLs.
        var isShowHost =
            AveCacheData.containConfigInfo(activity) && !mDAppParams.url.contains(AveCacheData.globalConfig!!.swap_url)
                    && !mDAppParams.url.contains(AveCacheData.globalConfig!!.lp_url)
                    && !(mDAppParams.url.contains(AveCacheData.globalConfig!!.bridge_url))
        if (isShowHost) {
            dialogView.findViewById<TextView>(R.id.tv_url_host).apply {
                text = AveStringUtils.parseHost(mDAppParams.url)
                visibility = View.VISIBLE
            }
        }

        dialogView.findViewById<View>(R.id.ll_refresh_page).setOnClickListener {
            dAppProviderFragment.reload()
            moreDialog.dismiss()
        }

        dialogView.findViewById<View>(R.id.ll_copy_url).setOnClickListener {
            val urlWithAve = AveAppUtils.getUrlWithAve(mDAppParams.url)
            AveAppUtils.copy(activity, urlWithAve)
            moreDialog.dismiss()
        }

        dialogView.findViewById<View>(R.id.ll_open_browser).setOnClickListener {
            AveAppUtils.openBrowser(activity, mDAppParams.url)
            moreDialog.dismiss()
        }

        // Sharing is visible for DApps with a positive id, or for URLs that are not shown with a
        // host, which covers the built-in swap, lp and bridge pages.
        dialogView.findViewById<View>(R.id.ll_dapp_share_chat).visibility =
            if (mDAppParams.id > 0 || !isShowHost) View.VISIBLE else View.GONE
        dialogView.findViewById<View>(R.id.ll_dapp_share_chat).setOnClickListener {
            loginWithSignature()
            moreDialog.dismiss()
        }

        mFavoriteLayout.setOnClickListener {
            if (dAppItem == null) {
                return@setOnClickListener
            }
            // An item without a positive id is filled from the loaded page's title, icon and
            // description. The same description goes into both intro fields.
            if (dAppItem!!.id <= 0) {
                //DApp 列表中不存在的加载title
                dAppItem!!.name = dAppProviderFragment.pageTitle
                dAppItem!!.icon = dAppProviderFragment.pageIconUrl
                dAppItem!!.intro = dAppProviderFragment.pageDescription
                dAppItem!!.intro_zh = dAppProviderFragment.pageDescription
            }
            // The target state is computed before the call, and the icon is changed only when the
            // callback reports success.
            val isFavorite = !dAppItem!!.is_favorite;
            dAppModel.onFavorite(
                this, dAppItem!!, object : DAppModel.FavoriteCallback {
                    override fun onResult(isSuccess: Boolean) {
                        if (isSuccess) {
                            mFavoriteIv.setImageResource(if (isFavorite) R.mipmap.ic_collect_icon else R.mipmap.ic_not_colleced_icon)
                        }
                    }
                }
            )
        }

        dialogView.findViewById<View>(R.id.tv_more_cancel).setOnClickListener {
            moreDialog.dismiss()
        }

        moreDialog.setView(dialogView)
        moreDialog.show()

        val w = moreDialog.window
        if (w != null) {
            w.decorView?.setPadding(0, 0, 0, 0)
            w.setWindowAnimations(R.style.BottomDialogInAndOutAnimation)
            val lp = w.attributes
            lp.gravity = Gravity.BOTTOM
            lp.width = HardwareUtils.getScreenSize(activity)[0]
            w.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            w.attributes = lp
        }
    }

    /**
     * Share flow, step 1. Observe wallets are refused. Other wallets sign "address-chain" in lower
     * case. Example: "ABC" on "XYZ" signs "abc-xyz". The response string is used as the chat token
     * for the next request.
     */
    private fun loginWithSignature() {
        val walletInfo = AveAppUtils.getAppWalletInfo(activity)
        if (WalletConfig.isObserveWallet(walletInfo)) {
            AveDialogUtils.showToast(R.string.please_import_or_create_wallet)
            return;
        }
        val params: MutableMap<String, Any> = hashMapOf()
        params["user_address"] = walletInfo.address
        params["user_chain"] = walletInfo.chainDefault


        // Locale.ROOT keeps the lowercasing independent of the device language.
        val userAddress = walletInfo.address.lowercase(Locale.ROOT)
        val userChain = walletInfo.chainDefault.lowercase(Locale.ROOT)
        val s = "${userAddress}-${userChain}"
        val signature = DAppSwapUtils.signWithWeb3j(activity, s.toByteArray(), true)

        params["signature"] = signature

        OkHttpClientManager.getInstance()
            .requestByPost(activity,
                "/avechat/v1/user/loginWithSignature",
                params,
                object : HttpResponseCallback<String>() {
                    override fun onSuccess(response: String) {
                        requestChatGroups(response)
                    }

                    // A failed login ends the flow with no message.
                    override fun onError(errorCode: Int, errorMessage: String) {
                    }
                })
    }

    /**
     * Share flow, step 2. A null or empty group list shows a toast and stops. Otherwise the group
     * dialog opens with the same token, which sendToChat needs later.
     */
    private fun requestChatGroups(token: String) {
        val params = HashMap<String, Any>()
        params["Authorization"] = "bearer ${token}"
        OkHttpClientManager.getInstance()
            .requestByPost(activity,
                "/avechat/v1/group/grouplist",
                params,
                object : HttpResponseCallback<ChatGroupListResponse>() {
                    override fun onError(errorCode: Int, errorMessage: String) {

                    }

                    override fun onSuccess(response: ChatGroupListResponse) {
                        if (response.groups == null || response.groups.size <= 0) {
                            Toast.makeText(
                                activity,
                                getString(R.string.share_chat_empty_group),
                                Toast.LENGTH_SHORT
                            ).show()
                            return
                        }
                        showChatGroupListDialog(token, response.groups!!)
                    }

                })
    }

    /**
     * temp is the filtered list that the adapter displays. groups stays untouched, so clearing the
     * search restores every group.
     */
    private fun showChatGroupListDialog(token: String, groups: ArrayList<ChatGroupInfo>) {
        val localView = LayoutInflater.from(activity)
            .inflate(R.layout.dialog_dapp_share_chat_list, null)
        val localDialog = BottomSheetDialog(
            activity,
            R.style.BottomSheetDialog
        )
        val lvGroup = localView.findViewById<ListView>(R.id.lv_chat_group_list)
        val temp = ArrayList<ChatGroupInfo>()
        temp.addAll(groups)
        val adapter = object : BaseAdapter() {
            override fun getItem(position: Int): Any? {
                return null
            }

            override fun getItemId(position: Int): Long {
                return 0
            }

            override fun getCount(): Int {
                return temp.size;
            }

            // A new row is inflated on every call and the recycled view v is ignored.
            override fun getView(position: Int, v: View?, parent: ViewGroup): View {
                val item = temp.get(position)
                @SuppressLint("InflateParams") val holder = LayoutInflater.from(activity)
                    .inflate(R.layout.item_dapp_share_chat_list, null)
                holder.findViewById<TextView>(R.id.tv_chat_group_name).text = item.nickname
                holder.findViewById<TextView>(R.id.tv_chat_group_person).text =
                    item.total_members.toString() + getString(R.string.person_count)
                // The group id is split from its tail on "-". Element 1 and element 0 are passed
                // to loadCoinIcon in that order.
                Log.d("dapp_share",
                    "DAppProviderActivity 加载监控token = ${
                    AveStringUtils.splitTokenAndChainFromTail(
                        item.id,
                        "-"
                    )[1]
                    }" +
                            "chain = ${AveStringUtils.splitTokenAndChainFromTail(item.id, "-")[0]}")

                AveAppUtils.loadCoinIcon(
                    activity, null, AveStringUtils.splitTokenAndChainFromTail(
                        item.id, "-"
                    )[1], AveStringUtils.splitTokenAndChainFromTail(item.id, "-")[0],
                    holder.findViewById(
                        R.id.iv_chat_group_icon
                    )
                )
                return holder
            }
        }
        lvGroup.adapter = adapter
        lvGroup.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, position, _ ->
                // 列表显示的是过滤后的结果,按显示的条目取群
                val groupInfo = temp[position]
                AveDialogUtils.showOperationConfirmDialog(
                    activity,
                    java.lang.String
                        .format(getString(R.string.dapp_share_content), mDAppParams.name),
                    object : AveDialogUtils.OnConfirmListener() {
                        override fun onConfirm() {
                            sendToChat(token, groupInfo)
                        }
                    }
                )
                // The group list closes as soon as a group is tapped. Only the confirm dialog then
                // decides whether sendToChat runs.
                localDialog.dismiss()
            }
        val edtKeyword = localView.findViewById<EditText>(R.id.edt_keyword)
        edtKeyword.addTextChangedListener(object : TextWatcher {
            // Filtering is a case-insensitive substring match on nickname. An empty keyword
            // restores the full list.
            override fun afterTextChanged(s: Editable?) {
                val keyword = s.toString();
                temp.clear();
                if (TextUtils.isEmpty(keyword)) {
                    temp.addAll(groups)
                } else {
                    groups.forEach {
                        if (it.nickname.contains(keyword, true)) {
                            temp.add(it)
                        }
                    }
                }
                adapter.notifyDataSetChanged()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })

        localDialog.setContentView(localView)
        // BottomSheetBehavior needs the sheet container, which is the content view's parent after
        // setContentView.
        val parent = localView.parent as View
        val bottomSheetBehavior = BottomSheetBehavior.from(parent)
        bottomSheetBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // While the list can still scroll up, a drag forces the sheet back to expanded.
                // The gesture then scrolls the list instead of collapsing the sheet.
                if (lvGroup.canScrollVertically(-1) &&
                    newState == BottomSheetBehavior.STATE_DRAGGING
                ) {
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
                // Dragging the sheet fully away dismisses the dialog.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    localDialog.dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
        localDialog.show()
        val window = localDialog.window
        if (window != null) {
            window.decorView?.setPadding(0, 0, 0, 0)
            window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation)
            val lp = window.attributes
            lp.gravity = Gravity.BOTTOM
            lp.width = HardwareUtils.getScreenSize(activity)[0]
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.attributes = lp
        }
    }

    /**
     * Without a connected wallet this shows a toast and skips the check, leaving the local
     * favorite state as loaded. dapp_id is 0 when the item has no id.
     */
    private fun checkFavorite() {
        val walletInfo = AveAppUtils.getAppWalletInfo(activity)
        if (!AveAppUtils.isWalletConnected(activity)) {
            AveDialogUtils.showToast(R.string.please_import_or_create_wallet)
            return
        }

        val params = HashMap<String, Any>()
        params.put("address", walletInfo.address)
        params.put("dapp_id", dAppItem?.id ?: 0L)
        params.put("url", mDAppParams.url ?: "")

        val client = OkHttpClientManager.getInstance()
        client.requestByPost(activity,
            "/v3/dapp/fav/check",
            params,
            object : HttpResponseCallback<DAppOpInfo>() {
                override fun onError(errorCode: Int, errorMessage: String) {}
                // The server's dapp_id replaces the local id. Once it is positive, the favorite
                // toggle no longer fills metadata from the page.
                override fun onSuccess(response: DAppOpInfo) {
                    dAppItem?.id = response.dapp_id
                    dAppItem?.is_favorite = response.is_fav
                }
            })
    }

    /**
     * The fragment handles back first. The activity closes only when the fragment returns false.
     */
    override fun onBackPressed() {
        if (!dAppProviderFragment.onBackPressed()) {
            super.onBackPressed()
            finish()
        }
    }

    override fun shouldFinishOnBack(): Boolean {
        return false
    }

    override fun onAttachFragment(fragment: android.app.Fragment?) {
        super.onAttachFragment(fragment)
    }

    override fun onPause() {
        super.onPause()
        // Tells the fragment whether its host is in the foreground. There is none when init handed
        // the page to another provider activity and finished.
        if (::dAppProviderFragment.isInitialized) dAppProviderFragment.isHostResumed = false
    }

    /**
     * Refreshes the node speed when returning to the screen. It is skipped while the switch dialog
     * is showing, where onActivityResult applies node changes instead.
     */
    override fun onResume() {
        super.onResume()
        val walletInfo = AveAppUtils.getAppWalletInfo(activity)
        if (walletInfo != null && (chainSwitchDialog == null || !chainSwitchDialog!!.isShowing)) {
            updateChainNode(walletInfo.chainDefault)
        }
        if (::dAppProviderFragment.isInitialized) dAppProviderFragment.isHostResumed = true
    }

    override fun onDestroy() {
        super.onDestroy()
        nodeHelper.cancelExecutor()
    }

    /**
     * A null or empty title hides the toolbar. A non-empty title sets the text and runs
     * setupChainIcon again, which may show the Tron guide again.
     */
    fun updateTitle(title: String?) {
        toolBar.visibility = if (title?.isNotEmpty() == true) View.VISIBLE else View.GONE
        title?.apply {
            if (title.isNotEmpty()) {
                titleView.text = title
                setupChainIcon()
            }
        }
    }

    companion object
}
