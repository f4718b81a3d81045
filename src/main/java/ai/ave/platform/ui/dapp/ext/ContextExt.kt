/*
 * Shows a bottom-aligned dialog with a DApp's icon, name, detail, favorite toggle, social links
 * and a row of selectable chains. Confirming the jump saves the DApp to a local recent list capped
 * at 100 rows. It then opens the DApp page for the selected chain, reports a view and adds the
 * name to search history. Each private handler receives the views and objects that showJumpDialog
 * builds, including the shared chain adapter.
 */
package ai.ave.platform.ui.dapp.ext

import ai.ave.platform.AveDexApplication
import ai.ave.platform.R
import ai.ave.platform.databinding.DialogDappJumpDetailBinding
import ai.ave.platform.ui.dapp.DAppConfigChainBean
import ai.ave.platform.ui.dapp.DAppModel
import ai.ave.platform.ui.dapp.adapter.DAppChainAdapter
import ai.ave.platform.ui.search.model.SearchHistory
import ai.ave.platform.ui.wallet.DAppItemBean
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.SharedPreferenceUtils
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

/**
 * The target state is taken before the request, as the opposite of is_favorite. For example, when
 * is_favorite is true the target is false, and on success the icon switches to not-collect and the
 * callback receives false and the item id. A failed result changes nothing.
 */
private fun Activity.onFavoriteClick(dAppItemBean: DAppItemBean, itemModel: DAppModel, activity: Activity, binding: DialogDappJumpDetailBinding, callback: DAppModel.DAppItemCallback?, it: View) {
    val isCollect = !dAppItemBean.is_favorite
    itemModel.onFavorite(activity, dAppItemBean, object : DAppModel.FavoriteCallback {
        override fun onResult(result: Boolean) {
            if (result) {
                binding.ivCollect.setImageResource(if (isCollect) R.mipmap.ic_dapp_collect else R.mipmap.ic_dapp_not_collect)
                callback?.onFavoriteStatus(isCollect, dAppItemBean.id)
            }
        }
    })
}

/**
 * Each social handler passes the bean's stored link and this Activity to AveAppUtils.openBrowser.
 */
private fun Activity.onTwitterClick(dAppItemBean: DAppItemBean, it: View) {
    AveAppUtils.openBrowser(this, dAppItemBean.twitter)
}

private fun Activity.onTelegramClick(dAppItemBean: DAppItemBean, it: View) {
    AveAppUtils.openBrowser(this, dAppItemBean.telegram)
}

private fun Activity.onDiscordClick(dAppItemBean: DAppItemBean, it: View) {
    AveAppUtils.openBrowser(this, dAppItemBean.discord)
}

private fun Activity.onConfirmJump(jumpDialog: AlertDialog, dAppItemBean: DAppItemBean, chainList: List<DAppConfigChainBean>, activity: Activity, chainAdapter: DAppChainAdapter, itemModel: DAppModel, it: View) {
    // The dialog closes first, so a tap always dismisses it, even when there is no URL and nothing
    // else happens.
    jumpDialog.dismiss()
    if (!TextUtils.isEmpty(dAppItemBean.url)) {
        // The timestamp is set before insertOrReplace, so reopening an already saved DApp
        // refreshes that row's time and it becomes the newest entry.
        dAppItemBean.time = System.currentTimeMillis()
        AveDexApplication.instance.daoSession.dAppItemBeanDao.insertOrReplace(dAppItemBean)
        // The count is taken after the insert, and only the single oldest row by Time is removed.
        // For example, 101 rows drop back to 100.
        if (AveDexApplication.instance.daoSession.dAppItemBeanDao.queryBuilder().count() > 100) {
            val deleteRecord = AveDexApplication.instance.daoSession.dAppItemBeanDao.queryBuilder().orderAsc(ai.ave.platform.ui.wallet.DAppItemBeanDao.Properties.Time).limit(1).unique()
            AveDexApplication.instance.daoSession.dAppItemBeanDao.deleteByKey(deleteRecord.id)
        }
        val chainTitleList = chainList.map { it.title }
        // The chain selected when the button is tapped is converted to a network name, and an
        // empty string is passed when no chain is selected. The titles of all chains are passed
        // along as well.
        AveAppUtils.openDAppPage(activity, dAppItemBean.url, dAppItemBean.name, dAppItemBean.icon, dAppItemBean.id, dAppItemBean.intro, dAppItemBean.intro_zh, false, AveAppUtils.chainNameToNetName(chainAdapter.checkChain?.title ?: ""), chainTitleList)
        itemModel.recordeViewNumber(activity, dAppItemBean.id)
        val preferenceUtils = SharedPreferenceUtils.getInstance(activity)
        val historyItem = SearchHistory()
        historyItem.searchText = dAppItemBean.name
        preferenceUtils.addSearchHistoryItem(historyItem)
    }
}

private fun dismissDialog(jumpDialog: AlertDialog, it: View) {
    jumpDialog.dismiss()
}

fun Activity.showJumpDialog(item: DAppItemBean, model: DAppModel, chainList: List<DAppConfigChainBean>, callback: DAppModel.DAppItemCallback?, checkChain: String? = null) {
    val layoutInflater = LayoutInflater.from(this)
    val binding = DialogDappJumpDetailBinding.inflate(layoutInflater)
    val jumpDialog = AlertDialog.Builder(this).create()
    AveAppUtils.loadImage(this, item.icon, binding.ivIcon)
    binding.tvName.setText(item.name)
    binding.tvDetail.setText(item.detail)
    // The initial icon reflects is_favorite; onFavoriteClick updates it after a successful toggle.
    binding.ivCollect.setImageResource(if (item.is_favorite) R.mipmap.ic_dapp_collect else R.mipmap.ic_dapp_not_collect)
    binding.ivCollect.setOnClickListener { onFavoriteClick(item, model, this, binding, callback, it) }
    // Each social icon is hidden when its link is null or empty.
    binding.ivTwitter.setVisibility(if (TextUtils.isEmpty(item.twitter)) View.GONE else View.VISIBLE)
    binding.ivTwitter.setOnClickListener { onTwitterClick(item, it) }
    binding.ivTelegram.setVisibility(if (TextUtils.isEmpty(item.telegram)) View.GONE else View.VISIBLE)
    binding.ivTelegram.setOnClickListener { onTelegramClick(item, it) }
    binding.ivDiscord.setVisibility(if (TextUtils.isEmpty(item.discord)) View.GONE else View.VISIBLE)
    binding.ivDiscord.setOnClickListener { onDiscordClick(item, it) }
    val flexboxLayoutManager = FlexboxLayoutManager(this)
    val chainAdapter = DAppChainAdapter(chainList)
    // When checkChain is given, the first chain whose chain_id equals it is preselected. If no
    // chain matches, the adapter keeps its default.
    if (!TextUtils.isEmpty(checkChain)) {
        val chain = chainList.stream().filter { chainItem: DAppConfigChainBean? -> chainItem?.chain_id.equals(checkChain) }.findFirst()
        chain.ifPresent { dAppConfigChainBean: DAppConfigChainBean? -> chainAdapter.checkChain = dAppConfigChainBean }
    }
    flexboxLayoutManager.setFlexDirection(FlexDirection.ROW)
    flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START)
    binding.rvChain.setLayoutManager(flexboxLayoutManager)
    binding.rvChain.setAdapter(chainAdapter)
    // The same chainAdapter is handed over, so the jump uses whatever chain is selected at tap
    // time.
    binding.btnJump.setOnClickListener { onConfirmJump(jumpDialog, item, chainList, this, chainAdapter, model, it) }
    binding.btnClose.setOnClickListener { dismissDialog(jumpDialog, it) }
    jumpDialog.setView(binding.getRoot())
    jumpDialog.show()

    // After show(), the window's decor padding is removed, it slides in with the bottom animation
    // and sits at the bottom. Its width is the first value from getScreenSize, and its background
    // is transparent, so only the inflated layout's own background is drawn.
    val window = jumpDialog.window
    if (window != null) {
        val decorView: View = window.decorView
        decorView.setPadding(0, 0, 0, 0)
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation)
        val lp = window.attributes
        lp.gravity = Gravity.BOTTOM
        lp.width = ai.ave.platform.util.HardwareUtils.getScreenSize(this)[0]
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.attributes = lp
    }
}

fun Activity.showMoreDialog(layoutInflater: LayoutInflater, item: DAppItemBean, model: DAppModel, callback: DAppModel.DAppItemCallback) {
}
