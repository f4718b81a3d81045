/*
 * Binds rows of a paged list of rug entries: chain and coin icons, a display name with a copy
 * icon, the run type, the elapsed time and the release time. The release time follows the base
 * class format flag and fades in while a switch is running. Tapping the name copies the token, and
 * the menu icon opens, in a browser, the explorer URL built from chain and token.
 */
package ai.ave.platform.ui.market.pop.adapter

import ai.ave.platform.R
import ai.ave.platform.ext.getDp
import ai.ave.platform.ui.market.model.RugInfoResp
import ai.ave.platform.ui.wallet.helper.WalletHelper
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDateUtils
import ai.ave.platform.view.AveLoadMoreView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 跑路
 */
class PopRunInfoAdapter : BaseRunAdapter<RugInfoResp.RugListInfo>(R.layout.item_list_run_info),
    LoadMoreModule {

    /**
     * Replaces the library's default footer that is shown while the next page loads.
     */
    init {
        loadMoreModule.loadMoreView = AveLoadMoreView()
    }

    override fun convert(holder: BaseViewHolder, item: RugInfoResp.RugListInfo) {

        AveAppUtils.loadServerChainIcon(
            context,
            item.Chain,
            holder.getView<ImageView>(R.id.iv_hot_chain)
        )

        AveAppUtils.loadCoinIcon(
            context,
            item.LogoURL,
            item.Chain,
            item.Token,
            item.Symbol,
            holder.getView<ImageView>(R.id.iv_hot_icon),
            null,
            -1,
            -1
        )
        // Name is used unless it is empty, so Name "" with Symbol "ABC" shows "ABC".
        var tvName = item.Symbol
        if (item.Name.isNotEmpty())
            tvName = item.Name
        val tvNameView = holder.getView<TextView>(R.id.tv_name)
        // A 10dp copy icon sits to the right of the name, 4dp away from the text.
        val drawable = ContextCompat.getDrawable(context, R.mipmap.ic_copy_gray)
        drawable?.setBounds(0, 0, getDp(10), getDp(10))
        tvNameView.compoundDrawablePadding = getDp(4)
        tvNameView.setCompoundDrawables(null, null, drawable, null)
        tvNameView.text = tvName
        holder.getView<TextView>(R.id.tv_time_length).text =
            AveDateUtils.showRugTimePassed(item.DevRunAwayTime, item.PublishAt)
        holder.getView<TextView>(R.id.tv_type).text =
            WalletHelper.getRunType(context, item.RunAwayType)
        // Expanded rows show the parsed PublishAt time, and collapsed rows show how long ago it
        // was published.
        val txt = if (isExpand) {
            AveDateUtils.parseTime(item.PublishAt)
        } else {
            AveDateUtils.showTimeAgoByRug(item.PublishAt)
        }

        // Only rebinds caused by switchTimeFormat fade; ordinary binds while scrolling set the
        // text at once.
        if (isSwitching) {
            fadeInText(holder.getView<TextView>(R.id.tv_release_time), txt)
        } else {
            holder.getView<TextView>(R.id.tv_release_time).text = txt
        }
        // Listeners are set again on every bind, so a recycled row acts on its current item.
        holder.getView<LinearLayout>(R.id.ll_name).setOnClickListener {
            // 复制token
            AveAppUtils.copy(context, item.Token)
        }
        holder.getView<ImageView>(R.id.iv_menu).setOnClickListener {
            openExplorer(item)
        }
    }

    fun openExplorer(item: RugInfoResp.RugListInfo) {
        val targetUrl = AveAppUtils.parseExplorerAddressUrl(item.Chain, item.Token)
        AveAppUtils.openBrowser(context, targetUrl)
    }


}
