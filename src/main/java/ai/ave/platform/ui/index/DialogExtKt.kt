/*
 * Builds the index screen's subscription dialogs as extension functions on Activity. The manage
 * dialog shows two three-column grids, current subscriptions and recommended categories, and sends
 * each add or delete through IndexModel before pushing the refreshed subscription list to the
 * caller's SubscribeCallback. A "dump" recommendation opens the chain-and-token dialog, which
 * checks the address against the selected chain before calling addSubscribeSub; from it the
 * favourite-coin dialog can fill in a chain and token picked from the cached token groups.
 * Categories other than "deposit_withdraw" and "dump" open the coming-soon dialog.
 */
package ai.ave.platform.ui.index

import ai.ave.platform.AveCacheData
import ai.ave.platform.R
import ai.ave.platform.databinding.DialogManageSubscribeBinding
import ai.ave.platform.model.CoinInfo
import ai.ave.platform.model.IndexRecommendInfo
import ai.ave.platform.model.SubscribeTabInfo
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDialogUtils
import ai.ave.platform.util.AveWalletUtils
import ai.ave.platform.util.HardwareUtils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.tabs.TabLayout

import kotlin.jvm.internal.Ref

/**
 * 显示订阅收藏币种列表弹窗
 */
fun Activity.showFavouriteSubscribeDialog(
    recommendInfo: IndexRecommendInfo,
    callback: IndexModel.SubscribeChainCallback?
) {
    val dialogLayout = LayoutInflater.from(this).inflate(R.layout.dialog_index_subscribe_list, null)

    val dialog = AlertDialog.Builder(this).create()
    val coinList = dialogLayout.findViewById<RecyclerView>(R.id.rv_coin)
    val tabLayout = dialogLayout.findViewById<TabLayout>(R.id.ll_index_filter)
    val adapter = IndexFavouriteCoinAdapter(null)
    coinList.layoutManager = LinearLayoutManager(this)
    coinList.adapter = adapter

    // Keyed by "type_groupId", so a group with type "fav" and group_id 2 is stored under "fav_2";
    // each tab selection puts an empty list there if the key is absent.
    val data = mutableMapOf<String, ArrayList<CoinInfo>>()
    val indexModel = IndexModel()
    tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            // Tabs are added from this same list in the same order (see the loop below), so the
            // selected tab position indexes straight into it.
            val selectedGroup = AveCacheData.tokenGroups[tabLayout.selectedTabPosition]
            val groupKey = "${selectedGroup.type}_${selectedGroup.group_id}"
            data.getOrDefault(groupKey, arrayListOf()).let {
                data[groupKey] = it
            }
            // Binds null data before the request, so the previous group's coins are not left on
            // screen while the new group loads.
            adapter.bindData(null, null)
            // Captured when the request starts so the response callback can compare it with
            // whatever tab is selected when the reply arrives.
            val requestedPosition = tabLayout.selectedTabPosition
            indexModel.requestFavouriteCoins(
                this@showFavouriteSubscribeDialog,
                selectedGroup.type,
                selectedGroup.group_id,
                recommendInfo.paysub_type,
                object : IndexModel.FavouriteGroupCoinCallback {
                    override fun onFavouriteCoinList(response: ArrayList<CoinInfo>) {
                        // A response for a tab that is no longer selected is dropped.
                        if (tabLayout.selectedTabPosition != requestedPosition) return
                        // Picking a coin dismisses this list dialog first, then passes the item
                        // on; in showSubscribeDialog that item fills in the chain and token.
                        adapter.bindData(response, object : IndexFavouriteCoinAdapter.onCheckListener {
                            override fun onCheck(item: SubscribeTabInfo.SubscribeItemInfo) {
                                dialog.dismiss()
                                callback?.onSelectChain(item)
                            }
                        })
                    }
                })
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {

        }

        override fun onTabReselected(tab: TabLayout.Tab?) {

        }
    })

    dialogLayout.findViewById<View>(R.id.iv_close).setOnClickListener {
        dialog.dismiss()
    }

    // The listener is registered above, before any tab exists, so adding the first tab with
    // selected = true fires onTabSelected and loads the first group. If tokenGroups is null or
    // empty, no tab is added and no request is made.
    val tokenGroups = AveCacheData.tokenGroups
    tokenGroups?.withIndex()?.forEach {
        tabLayout.addTab(tabLayout.newTab().setText(it.value.name), it.index == 0)
    }

    dialog.setView(dialogLayout)
    dialog.show()

    // Window settings are applied after show(): padding removed, bottom gravity, width taken from
    // the first value of HardwareUtils.getScreenSize, and a transparent background so only the
    // layout's own background shows.
    dialog.window?.apply {
        decorView.setPadding(0, 0, 0, 0)
        setWindowAnimations(R.style.BottomDialogInAndOutAnimation)
        val params = attributes
        params.gravity = Gravity.BOTTOM
        params.width = HardwareUtils.getScreenSize(this@showFavouriteSubscribeDialog)[0]
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Assigning attributes back is what applies the edited params to the window.
        attributes = params
    }
}


/**
 * 显示管理订阅弹窗
 */
fun Activity.showManageSubscribeDialog(
    subscribeList: List<IndexRecommendInfo>?,
    recommendList: List<IndexRecommendInfo>?,
    model: IndexModel,
    callback: IndexModel.SubscribeCallback?
): Dialog {
    val binding = DialogManageSubscribeBinding.inflate(LayoutInflater.from(this))
    val dialog = AlertDialog.Builder(this).create()

    // The grid and its title are always hidden or shown together; the delete path and
    // recommendCallback update the same pair.
    binding.subscribeList.visibility = if (subscribeList.isNullOrEmpty()) View.GONE else View.VISIBLE
    binding.mySubscribeTitleLayout.visibility = if (subscribeList.isNullOrEmpty()) View.GONE else View.VISIBLE

    @SuppressLint("NotifyDataSetChanged")
    val myAdapter = object : IndexRecommendAdapter(this, subscribeList, true) {
        // Tapping a subscription closes this dialog and opens SubscribeManageActivity, passing the
        // item under "label_subscribe_info".
        override fun onClick(info: IndexRecommendInfo) {
            dialog.dismiss()
            startActivity(
                Intent(this@showManageSubscribeDialog, SubscribeManageActivity::class.java).apply {
                    putExtra("label_subscribe_info", info)
                })
        }

        override fun onDeleteClick(info: IndexRecommendInfo) {
            model.deleteSubscribe(this@showManageSubscribeDialog, info.paysub_type,
                object : IndexModel.SubscribeDeleteCallback {
                    override fun onSubscribeDeleteResult(isSuccess: Boolean, type: String) {
                        if (isSuccess) {
                            // Finds the first index whose paysub_type equals the type the server
                            // returned. return@forEachIndexed only ends the current lambda call,
                            // not the loop, so the position < 0 check is what keeps the first
                            // match: types [a, b, b] with type b give position 1.
                            var position = -1
                            list?.forEachIndexed { index, subscribeTabInfo ->
                                if (position < 0 && subscribeTabInfo.paysub_type == type) {
                                    position = index
                                    return@forEachIndexed
                                }
                            }
                            if (position >= 0) {
                                // Removes info itself from the list, then notifies removal at the
                                // position found by type, so the grid animates out just that cell.
                                list?.remove(info)
                                binding.subscribeList.visibility =
                                    if (list.isNullOrEmpty()) View.GONE else View.VISIBLE
                                binding.mySubscribeTitleLayout.visibility =
                                    if (list.isNullOrEmpty()) View.GONE else View.VISIBLE
                                clearDeleteType()
                                notifyItemRemoved(position)
                            }
                            // Runs on every successful delete, even when no matching position was
                            // found, and sends an empty list when the adapter's list is null.
                            callback?.onSubscribeTabList(list ?: arrayListOf())
                            // The recommendation grid is fully redrawn after a delete.
                            binding.indexList.adapter?.notifyDataSetChanged()
                        }
                    }

                })
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    val recommendAdapter = object : IndexRecommendAdapter(this, recommendList) {
        // Shared by every add and delete path below: it resets grid visibility from the fresh
        // list, rebinds the subscription grid, forwards the list to the caller and redraws the
        // recommendations. The recommend-list result is ignored.
        val recommendCallback = object : IndexModel.SubscribeCallback {
            override fun onSubscribeTabList(response: List<IndexRecommendInfo>) {
                binding.subscribeList.visibility = if (response.isEmpty()) View.GONE else View.VISIBLE
                binding.mySubscribeTitleLayout.visibility = if (response.isEmpty()) View.GONE else View.VISIBLE
                myAdapter.bindData(response)
                callback?.onSubscribeTabList(response)
                binding.indexList.adapter?.notifyDataSetChanged()
            }
            override fun onSubscribeRecommendList(list: List<IndexRecommendInfo>) {}
        }

        override fun onClick(info: IndexRecommendInfo) {
            // Three cases by paysub_type: "deposit_withdraw" toggles a category subscription,
            // "dump" asks for a chain and token address, and any other type shows the coming-soon
            // dialog.
            if (info.paysub_type == "deposit_withdraw") {
                // is_subscribe above zero counts as subscribed, so 1 leads to a
                // confirm-then-delete flow and 0 subscribes straight away.
                if (info.is_subscribe > 0) {
                    // The category title is passed twice, one for each placeholder in the format
                    // string.
                    var depositWithDrawStr =
                        String.format(
                            getString(R.string.delete_subscribe_category_text),
                            IndexHelper.getIndexTitle(this@showManageSubscribeDialog, info.paysub_type),
                            IndexHelper.getIndexTitle(this@showManageSubscribeDialog, info.paysub_type)
                        )
                    AveDialogUtils.showOperationConfirmDialog(
                        this@showManageSubscribeDialog,
                        depositWithDrawStr,
                        object : AveDialogUtils.OnConfirmListener() {
                            override fun onConfirm() {
                                model.deleteSubscribe(this@showManageSubscribeDialog,
                                    info.paysub_type, object : IndexModel.SubscribeDeleteCallback {
                                        override fun onSubscribeDeleteResult(isSuccess: Boolean, type: String) {
                                            // The tab list is fetched again whatever isSuccess is,
                                            // whereas the add paths below refetch only on success.
                                            model.getSubscribeTabList(
                                                this@showManageSubscribeDialog,
                                                recommendCallback
                                            )
                                        }
                                    })
                            }
                        }
                    )
                } else {
                    model.addSubscribeCategory(
                        this@showManageSubscribeDialog,
                        info.paysub_type,
                        object : IndexModel.SubscribeResultCallback {
                            override fun onSubscribeResult(isSuccess: Boolean) {
                                if (isSuccess) {
                                    model.getSubscribeTabList(this@showManageSubscribeDialog, recommendCallback)
                                }
                            }
                        })
                }
            } else if (info.paysub_type == "dump") {
                // The token dialog opens on top of this one; only a successful subscription
                // triggers a refetch.
                showSubscribeDialog(info, model, object : IndexModel.SubscribeResultCallback {
                    override fun onSubscribeResult(isSuccess: Boolean) {
                        if (isSuccess) {
                            model.getSubscribeTabList(this@showManageSubscribeDialog, recommendCallback)
                        }
                    }
                })
            } else {
                showSoonComingDialog()
            }
        }
    }

    // Both grids use three columns.
    binding.subscribeList.layoutManager = GridLayoutManager(this, 3)
    binding.subscribeList.adapter = myAdapter
    binding.indexList.layoutManager = GridLayoutManager(this, 3)
    binding.indexList.adapter = recommendAdapter

    binding.closeIcon.setOnClickListener { dialog.dismiss() }

    dialog.setView(binding.root)
    dialog.show()

    dialog.window?.apply {
        decorView.setPadding(0, 0, 0, 0)
        setWindowAnimations(R.style.BottomDialogInAndOutAnimation)
        val params = attributes
        params.gravity = Gravity.BOTTOM
        params.width = HardwareUtils.getScreenSize(this@showManageSubscribeDialog)[0]
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        attributes = params
    }

    // Returned so the caller can dismiss or track the dialog.
    return dialog
}

/**
 * 显示敬请期待
 */
fun Activity.showSoonComingDialog(): Dialog {
    // A centred notice whose positive button only dismisses it.
    val dialogLayout = LayoutInflater.from(this).inflate(R.layout.dialog_soon_coming, null)
    val dialog = AlertDialog.Builder(this).create()
    dialogLayout.findViewById<View>(R.id.tv_positive).setOnClickListener { dialog.dismiss() }
    dialog.setView(dialogLayout)
    dialog.show()
    dialog.window!!.apply {
        val params = attributes
        // Width is 85% of the first screen-size value, truncated by toInt: 1080 gives 918.
        params.width = (HardwareUtils.getScreenSize(this@showSoonComingDialog)[0] * 0.85).toInt()
        attributes = params
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
    return dialog
}

/**
 * 显示订阅链和代币地址弹窗
 */
fun Activity.showSubscribeDialog(
    recommendInfo: IndexRecommendInfo,
    model: IndexModel,
    callback: IndexModel.SubscribeResultCallback?
): Dialog {
    val dLayout = LayoutInflater.from(this).inflate(R.layout.dialog_index_subscribe, null)
    val dialog = AlertDialog.Builder(this).create()

    val dTitle = dLayout.findViewById<TextView>(R.id.title_tv)
    val favouriteButton = dLayout.findViewById<TextView>(R.id.tv_favourite)
    val dEtToken = dLayout.findViewById<TextView>(R.id.et_coin_token) //地址输入
    val dChain = dLayout.findViewById<ImageView>(R.id.iv_chain) //链
    val dIntro = dLayout.findViewById<TextView>(R.id.tv_intro)
    val dDeleteToken = dLayout.findViewById<ImageView>(R.id.iv_coin_delete)

    // The clear icon is visible only while the address field holds text; INVISIBLE keeps its space
    // in the layout.
    dEtToken.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            val token = dEtToken.text.toString()
            dDeleteToken.visibility = if (token.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        }

    })
    // Starts hidden because the field starts empty and the watcher only runs on changes.
    dDeleteToken.visibility = View.INVISIBLE
    dDeleteToken.setOnClickListener { dEtToken.text = "" }
    // Holds the chosen chain for the confirm button, the favourite picker and the chain picker. It
    // starts at "bsc", matching the icon loaded next.
    val chainIndex = Ref.ObjectRef<String>()
    chainIndex.element = "bsc"
    AveAppUtils.loadServerChainIcon(this@showSubscribeDialog, "bsc", dChain)
    dTitle.text = IndexHelper.getIndexTitle(this, recommendInfo.paysub_type)
    // Uses intro_cn when AveAppUtils.isChinese is true, otherwise intro.
    dIntro.text = if (AveAppUtils.isChinese(this)) recommendInfo.intro_cn else recommendInfo.intro

    // Checks run in order: an empty address shows a toast, then an address that is invalid for the
    // current chain shows another toast, and only then is a single-item list sent to
    // addSubscribeSub.
    dLayout.findViewById<View>(R.id.tv_positive).setOnClickListener {
        val token: String = dEtToken.text.toString()
        if (token.isEmpty()) {
            Toast.makeText(this, getString(R.string.input_contract_address_tips), Toast.LENGTH_SHORT).show()
            return@setOnClickListener
        }
        if (!AveWalletUtils.isValidAddress(chainIndex.element!!, token)) {
            AveDialogUtils.showToast(R.string.invalid_wallet_address)
            return@setOnClickListener
        }
        val item = SubscribeTabInfo.SubscribeItemInfo()
        item.chain = chainIndex.element
        item.token = token
        model.addSubscribeSub(
            this@showSubscribeDialog,
            recommendInfo.paysub_type,
            mutableListOf(item),
            object : IndexModel.SubscribeResultCallback {
                // On failure the dialog stays open so the address can be corrected; the callback
                // gets the result either way.
                override fun onSubscribeResult(isSuccess: Boolean) {
                    if (isSuccess) {
                        dialog.dismiss()
                    }
                    callback?.onSubscribeResult(isSuccess)
                }
            })
    }
    dLayout.findViewById<View>(R.id.iv_close).setOnClickListener { dialog.dismiss() }

    favouriteButton.setOnClickListener {
        // The favourite list opens above this dialog. A chosen coin updates the chain icon, the
        // address text and the selected chain together, a null token becomes an empty field, and a
        // null bean changes nothing.
        this@showSubscribeDialog.showFavouriteSubscribeDialog(recommendInfo,
            object : IndexModel.SubscribeChainCallback {
                override fun onSelectChain(bean: SubscribeTabInfo.SubscribeItemInfo?) {
                    if (bean != null) {
                        AveAppUtils.loadServerChainIcon(
                            this@showSubscribeDialog,
                            bean.chain,
                            dChain
                        )
                        dEtToken.text = bean.token ?: ""
                        chainIndex.element = bean.chain
                    }
                }
            })
    }

    // Switching chains keeps the typed address; it is checked against the new chain only when
    // confirming.
    dChain.setOnClickListener {
        //链列表- 切换链
        AveDialogUtils.showWalletChainDialog(this@showSubscribeDialog, true) {
            chainIndex.element = it
            AveAppUtils.loadServerChainIcon(this@showSubscribeDialog, it, dChain)
        }
    }

    dialog.setView(dLayout)
    dialog.show()

    dialog.window?.apply {
        decorView.setPadding(0, 0, 0, 0)
        setWindowAnimations(R.style.BottomDialogInAndOutAnimation)
        val params = attributes
        params.gravity = Gravity.BOTTOM
        params.width = HardwareUtils.getScreenSize(this@showSubscribeDialog)[0]
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        attributes = params
    }

    // Returned so the caller holds a handle to the open dialog.
    return dialog
}
