/*
 * Lists watch history entries of two kinds. Header rows (isTitle) show time, a rule badge, and a
 * token or wallet name with icons. Detail rows show HTML text produced by historyParser.
 * generateDynamicType turns a rule id into the badge text with a rounded background and size
 * spans. Taps open the wallet balance screen for rule 19, or the token's market page through
 * jumpToKLinePage.
 */
package ai.ave.platform.ui.monitor

import ai.ave.platform.AveDexApplication
import ai.ave.platform.R
import ai.ave.platform.databinding.LayoutEyeMonitorBinding
import ai.ave.platform.model.BaseLoadMoreInfo
import ai.ave.platform.model.CoinInfo
import ai.ave.platform.model.WatchHistoryInfo
import ai.ave.platform.ui.ObserveBalanceActivity
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDateUtils
import ai.ave.platform.view.BaseLoadMoreAdapter
import ai.ave.platform.view.BaseLoadMoreViewHolder
import ai.ave.platform.view.RoundBackgroundColorSpan
import android.app.Activity
import android.content.Intent
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.github.wangyiqian.stockchart.util.DimensionUtil

class EyeMonitorAdapter(list: MutableList<WatchHistoryInfo>? = null) : BaseLoadMoreAdapter<WatchHistoryInfo>(
    list,
    WatchHistoryInfo().apply {
        loadType = 1
    },
    WatchHistoryInfo().apply {
        loadType = 3
    }
) {
    // Turns a WatchHistoryInfo into an HTML string for detail rows, and one instance serves every
    // holder.
    val historyParser = ListTabModel()



    // Rule ids outside 1 to 19 leave the resource at -1, so the result is an empty SpannableString
    // with no spans.
    fun generateDynamicType(ruleId: Int): SpannableString {
        var dynamicTypeTextRes = -1
        when(ruleId){
            1, 2, 3->{
                dynamicTypeTextRes = R.string.market_price_change_title
            }
            4, 5, 6->{
                dynamicTypeTextRes = R.string.market_pool_change_title
            }
            7, 8->{
                dynamicTypeTextRes = R.string.market_large_order_title
            }
            9, 10, 11, 12, 13, 14, 15, 16->{
                dynamicTypeTextRes = R.string.market_important_user_title
            }
            17->{
                dynamicTypeTextRes = R.string.market_assets_remind_text
            }
            18->{
                dynamicTypeTextRes = R.string.market_tx_remind_text
            }
            19->{
                dynamicTypeTextRes = R.string.market_transfer_remind_text
            }
        }
        // A space is appended after the label so that the spans, which end at length - 1, stop
        // before it. For example, a five-character label gives parseStr a length of 6, and the
        // spans cover indices 0 to 5 exclusive, leaving the space unstyled.
        val parseStr = if (dynamicTypeTextRes != -1) "${AveDexApplication.instance.getString(dynamicTypeTextRes)} " else ""
        val spannableString = SpannableString(Html.fromHtml(parseStr))
        if (!TextUtils.isEmpty(parseStr)) {
            spannableString.setSpan(
                RoundBackgroundColorSpan(
                    AveDexApplication.instance.getColor(R.color.count_down_time_bg),
                    AveDexApplication.instance.getColor(R.color.colorAccent)
                ),
                0, parseStr.length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Sets the badge text to 12sp, converted to pixels with the application context.
            spannableString.setSpan(
                AbsoluteSizeSpan(DimensionUtil.sp2px(AveDexApplication.instance, 12f)),
                0, parseStr.length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableString
    }

    override fun getItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = LayoutEyeMonitorBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return EyeMonitorViewHolder(binding)
    }


    inner class EyeMonitorViewHolder(val binding: LayoutEyeMonitorBinding) : BaseLoadMoreViewHolder(binding) {
        override fun bindView(info: BaseLoadMoreInfo?, position: Int) {
            val data : WatchHistoryInfo = info as? WatchHistoryInfo ?: return
            // Exactly one of titleLayout and contentLayout is visible, so a reused holder shows
            // the part that matches its current item.
            binding.titleLayout.visibility = if(data.isTitle) View.VISIBLE else View.GONE
            binding.contentLayout.visibility = if(data.isTitle) View.GONE else View.VISIBLE
            if (data.isTitle){
                // The row at position 0 hides topLine, and every other header shows it.
                binding.topLine.visibility = if(position == 0) View.INVISIBLE else View.VISIBLE
                binding.tvTime.text = AveDateUtils.formatBySecond(data.time, "yyyy-MM-dd HH:mm")
                binding.tvType.text = generateDynamicType(data.rule_id)
                binding.tvName.text = if(data.rule_id == 19){
                    binding.ivIcon.setImageResource(R.mipmap.ic_wallet_icon)
                    if (!data.wallet_alias.isNullOrEmpty()) data.wallet_alias else AveAppUtils.formatTokenAddressEnd2(data.user_address)
                }else{
                    AveAppUtils.loadCoinIcon(binding.root.context,data.logo_url,data.chain,data.token,data.token_name,binding.ivIcon,null,-1,-1)
                    // Because ?: binds more loosely than +, the shortened user address is shown
                    // only when token_name is null, and then it is shown alone.
                    data.token_name ?: ""+AveAppUtils.formatTokenAddressEnd2(data.user_address)
                }
                AveAppUtils.loadServerChainIcon(binding.root.context,data.chain,binding.ivChain)
                binding.tokenLayout.setOnClickListener {
                    if (data.rule_id == 19){
                        Intent(binding.root.context,ObserveBalanceActivity::class.java).let {
                            it.putExtra("wallet_address",data.user_address)
                            it.putExtra("wallet_chain",data.chain)
                            // tab_name carries the string resource id as an Int, not the resolved
                            // text.
                            it.putExtra("tab_name",R.string.wallet_recent_text)
                            it.putExtra("wallet_name",data.wallet_alias?:"")
                            binding.root.context.startActivity(it)
                        }
                    }else{
                        // The cast requires the row's context to be an Activity, and any other
                        // context throws ClassCastException.
                        jumpToKLinePage(binding.root.context as Activity,data)
                    }
                }
                // Header rows stop here, so tvContent and the root click listener are set only for
                // detail rows.
                return
            }
            binding.tvContent.text = SpannableString(Html.fromHtml(historyParser.parseHistoryInfo(data)))
            binding.root.setOnClickListener { jumpToKLinePage(binding.root.context as Activity,data) }
        }

    }

    // Builds a CoinInfo from the entry's token and chain and opens the market page with it. When
    // parameter_1 has no '-', substringBefore returns the whole string, so "abc" stays "abc" while
    // "abc-def" becomes "abc".
    fun jumpToKLinePage(context: Activity?, info: WatchHistoryInfo) {
        var token = CoinInfo().apply {
            this.token = info.token
            // without a token, take the part of parameter_1 before the first '-'
            if (this.token == null && !info.parameter_1.isNullOrEmpty()){
                this.token = info.parameter_1!!.substringBefore("-")
            }
            this.chain = info.chain
        }
        AveAppUtils.openMarketPage(context, token)
    }

    // Returns true only for rule ids 8, 18 and 19.
    fun isTransferNotice(ruleId: Int): Boolean {
        return ruleId == 18 || ruleId == 19 || ruleId == 8
    }
}
