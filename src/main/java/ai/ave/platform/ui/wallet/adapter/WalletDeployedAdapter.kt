/*
 * Binds deployed-token records to rows showing chain, token and AMM icons, the symbol with a copy
 * icon, a run type, a run-time length, the deployment time and an all-time-high price. Each row
 * reads isExpand and isSwitching, taken from BaseRunAdapter, to choose between the raw and
 * relative deployment time and to decide whether to fade it in. The header's time label calls
 * switchTimeFormat when tapped.
 */
package ai.ave.platform.ui.wallet.adapter

import ai.ave.platform.R
import ai.ave.platform.ext.getDp
import ai.ave.platform.ext.setValueFormatPriceText
import ai.ave.platform.ui.market.pop.adapter.BaseRunAdapter
import ai.ave.platform.ui.wallet.detail.resp.DeployedTokenData
import ai.ave.platform.ui.wallet.helper.WalletHelper
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDateUtils

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class WalletDeployedAdapter : BaseRunAdapter<DeployedTokenData>(R.layout.item_wallet_deployed_token), LoadMoreModule {


    override fun convert(holder: BaseViewHolder, item: DeployedTokenData) {
        AveAppUtils.loadServerChainIcon(context, item.chain, holder.getView(R.id.iv_hot_chain))
        AveAppUtils.loadCoinIcon(
            context, item.logo_url, item.chain, item.token,
            item.symbol, holder.getView(R.id.iv_hot_icon), null, -1, -1
        )

        // 复制币信息
        val tvName = holder.getView<TextView>(R.id.tv_name)
        // setBounds is required because setCompoundDrawables uses the drawable's bounds as given,
        // unlike the WithIntrinsicBounds variant; the icon is 10dp square with a 4dp gap, at the
        // end side of the name.
        val drawable = ContextCompat.getDrawable(context, R.mipmap.ic_main_chip_dialog_copy)
        drawable?.setBounds(0, 0, getDp(10), getDp(10))
        tvName.compoundDrawablePadding = getDp(4)
        tvName.setCompoundDrawables(null, null, drawable, null)
        tvName.text = item.symbol

        val ivMigrated = holder.getView<ImageView>(R.id.iv_migrated)
        AveAppUtils.loadDAppIcon(context, item.amm, ivMigrated)
        //跑路自动
        holder.setText(R.id.tv_type, WalletHelper.getRunType(context, item.run_away_type))
        holder.getView<TextView>(R.id.tv_run_time_length).text = AveDateUtils.showRugTimePassed(item.dev_run_away_time, item.dev_deploy_time)
        // If isExpand is true, dev_deploy_time is shown as stored; otherwise showTimeAgo renders
        // it as relative time.
        val timeDaysAgo = if (isExpand) item.dev_deploy_time else AveDateUtils.showTimeAgo(item.dev_deploy_time)
        // While isSwitching is true, the text fades in through fadeInText instead of being set at
        // once.
        if (isSwitching) {
            fadeInText(holder.getView<TextView>(R.id.tv_deployed_time), timeDaysAgo)
        } else {
            holder.getView<TextView>(R.id.tv_deployed_time).text = timeDaysAgo
        }
        // Passes item.token, not the displayed symbol, to AveAppUtils.copy.
        holder.getView<ConstraintLayout>(R.id.cl_name).setOnClickListener {
            AveAppUtils.copy(context, item.token)
        }
        //最高价格
        holder.getView<TextView>(R.id.tv_total_max).setValueFormatPriceText(item.all_time_high.toString())
    }


    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val headerWebView = View.inflate(context, R.layout.layout_deployed_token_header, null)
        val tvTime = headerWebView.findViewById<TextView>(R.id.tv_deployed_time)

        // The header's time label gets a calendar icon through setTitleDrawable, and each tap on
        // it calls switchTimeFormat with the label.
        setTitleDrawable(tvTime, R.mipmap.ic_calendar)
        tvTime.setOnClickListener {
            switchTimeFormat(tvTime)
        }

        addHeaderView(headerWebView)
    }

}
