/*
 * Lists chains for a switch-chain popup, showing each chain's icon and name. The row whose chain
 * string equals currentChain gets a tinted background and a visible tick.
 */
package ai.ave.platform.ui.home.adapter

import ai.ave.platform.R
import ai.ave.platform.model.HomeRankingFilterChainInfo
import ai.ave.platform.util.AveAppUtils
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class HomeSwitchChainAdapter    : BaseQuickAdapter<HomeRankingFilterChainInfo, BaseViewHolder>(R.layout.item_pop_home_switch_chain) {
    /**
     * Rows are matched only by the chain string; assigning this alone does not rebind rows already
     * on screen.
     */
    var currentChain: HomeRankingFilterChainInfo? = null
    override fun convert(holder: BaseViewHolder, item: HomeRankingFilterChainInfo) {
        holder.apply {
            AveAppUtils.loadChainBigIconByServer(context, item.chain,getView(R.id.iv))
            setText(R.id.tv, item.chain)
            if (currentChain?.chain == item.chain) {
                setBackgroundColor(R.id.ll_root, ContextCompat.getColor(context, R.color.color_f6f6f6_181b2a))
                setGone(R.id.iv_tick, false)
            } else {
                setGone(R.id.iv_tick, true)
                // Colour 0 is fully transparent, which clears a tint a recycled row may keep from
                // having been the selected one.
                setBackgroundColor(R.id.ll_root, 0)
            }
        }
    }
}
