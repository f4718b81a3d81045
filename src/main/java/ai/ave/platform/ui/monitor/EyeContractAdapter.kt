/*
 * Renders watched-token alert rows in a RecyclerView list that can load more items, and routes
 * taps on a row either to the token's market page or to a wallet balance screen. The adapter hands
 * its list to BaseLoadMoreAdapter, and that base class asks getItemViewHolder for each data row.
 * Each EyeContractViewHolder casts the item to WatchContractInfo, picks wording from rule_id, and
 * fills the text from the parameter_1 to parameter_4 strings. Wallet-tag icons are built with the
 * adapter's single AveUserTokenHelper. They are merged into formatted text by formatKeepingSpans,
 * so the icon spans survive String.format.
 */
package ai.ave.platform.ui.monitor

import ai.ave.platform.R
import ai.ave.platform.databinding.LayoutEyeContractBinding
import ai.ave.platform.model.BaseLoadMoreInfo
import ai.ave.platform.model.CoinInfo
import ai.ave.platform.model.WatchContractInfo
import ai.ave.platform.ui.ObserveBalanceActivity
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDateUtils
import ai.ave.platform.util.AveUserTokenHelper
import ai.ave.platform.util.PriceUtil
import ai.ave.platform.view.BaseLoadMoreAdapter
import ai.ave.platform.view.BaseLoadMoreViewHolder
import android.app.Activity
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * The two extra WatchContractInfo objects, with loadType 1 and 3, go to the base constructor
 * alongside the data list. Only the base class decides how they are used.
 */
class EyeContractAdapter(list: List<WatchContractInfo>? =null):
    BaseLoadMoreAdapter<WatchContractInfo>(list,WatchContractInfo().apply {
        loadType=1
    }, WatchContractInfo().apply {
        this.loadType=3;
    }) {
    // One helper is shared by every view holder, because the holders are inner classes that reach
    // it through the adapter instance.
    val tokenHelper = AveUserTokenHelper()
    // Each call inflates a new row without attaching it to the parent, which is the pattern
    // RecyclerView requires for item views.
    override fun getItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return EyeContractViewHolder(LayoutEyeContractBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    inner class EyeContractViewHolder(val binding:LayoutEyeContractBinding):BaseLoadMoreViewHolder(binding){
        override fun bindView(info: BaseLoadMoreInfo?, position: Int) {
            // Items that are not WatchContractInfo, or are null, are left unbound. The view then
            // keeps whatever it showed before.
            var token = info as? WatchContractInfo ?: return;
            AveAppUtils.loadCoinIcon(binding.root.context, null, token.chain, token.token,
                token.token_name, binding.ivFollowCoin, null, -1, -1)
            binding.tvFollowName.text = token.token_name
            binding.tvTypeTime.text = AveDateUtils.formatBySecond(token.time, "yyyy-MM-dd HH:mm")
            // The detail button is hidden on every bind, and only rule_id 7 to 16 shows it again.
            // A recycled row from a large-order item therefore never leaks the button into a
            // price-alert row.
            binding.lookDetail.visibility = View.GONE
            // rule_id selects the alert type: price changes, pool changes, large orders or watched wallets
            when (token.rule_id) {
                1 -> {
                    binding.tvTypeName.setText(binding.root.context.getString(R.string.market_price_change_title))
                    if (!token.parameter_1.isNullOrEmpty()){
                        binding.tvTypeContent.text = String.format(binding.root.context.getString(R.string.market_price_up_text),PriceUtil.getCurrencySymbol() +PriceUtil.formatPriceByRate(token.parameter_1.toDouble()))
                    }else if (!token.parameter_2.isNullOrEmpty()){
                        binding.tvTypeContent.text = String.format(binding.root.context.getString(R.string.market_price_down_text),PriceUtil.getCurrencySymbol()+PriceUtil.formatPriceByRate(token.parameter_2.toDouble()))
                    }else{
                        binding.tvTypeContent.text = ""
                    }
                }
                // parameter_1 or parameter_2 only chooses the direction and supplies the
                // percentage. The price always comes from parameter_3. For example, parameter_1
                // "5" and parameter_3 "0.2" fill the up text with the formatted price and "5%".
                2,3 ->{
                    binding.tvTypeName.setText(binding.root.context.getString(R.string.market_price_change_title))
                    if (!token.parameter_1.isNullOrEmpty()){
                        binding.tvTypeContent.text = String.format(binding.root.context.getString(R.string.market_price_change_up_text),PriceUtil.getCurrencySymbol() +PriceUtil.formatPriceByRate(token.parameter_3.toDouble()),token.parameter_1+"%")
                    }else if (!token.parameter_2.isNullOrEmpty()){
                        binding.tvTypeContent.text = String.format(binding.root.context.getString(R.string.market_price_change_down_text),PriceUtil.getCurrencySymbol()+PriceUtil.formatPriceByRate(token.parameter_3.toDouble()),token.parameter_2+"%")
                    }else{
                        binding.tvTypeContent.text = ""
                    }
                }
                4,5,6->{
                    binding.tvTypeName.setText(binding.root.context.getString(R.string.market_pool_change_title))
                    if (!token.parameter_1.isNullOrEmpty()){
                        // The sign of parameter_1 chooses add or reduce wording, and the value is
                        // shown as given. For example, "-12.5" yields the reduce text with
                        // "-12.5%". Zero counts as an add.
                        if(token.parameter_1.toDouble()>=0){
                            binding.tvTypeContent.text = String.format(binding.root.context.getString(R.string.market_liq_change_add_text),token.parameter_2,token.parameter_1+"%",
                                PriceUtil.formatVol(token.parameter_4.toDouble()),PriceUtil.getCurrencySymbol() +PriceUtil.formatPriceByRate(token.parameter_3.toDouble()))
                        }else{
                            binding.tvTypeContent.text = String.format(binding.root.context.getString(R.string.market_liq_change_reduce_text),token.parameter_2,token.parameter_1+"%",
                                PriceUtil.formatVol(token.parameter_4.toDouble()),PriceUtil.getCurrencySymbol() +PriceUtil.formatPriceByRate(token.parameter_3.toDouble()))
                        }
                    }else{
                        binding.tvTypeContent.text = ""
                    }
                    // For pool-change rows, this listener opens the balance screen for the wallet
                    // in parameter_4.
                    binding.root.setOnClickListener {
                        openWalletObserverFromPoolChange(info,it)
                    }
                }
                7,8->{
                    binding.tvTypeName.setText(binding.root.context.getString(R.string.market_large_order_title))
                        binding.lookDetail.visibility = View.VISIBLE
                    // Buy wording is used when parameter_1 holds the price, and sell wording when
                    // parameter_2 does. parameter_3 is always formatted as the volume.
                    if (!token.parameter_1.isNullOrEmpty()){
                        binding.tvTypeContent.text = String.format(binding.root.context.getString(R.string.market_large_order_text),binding.root.context.getString(R.string.big_order_buy),PriceUtil.formatVol(token.parameter_3.toDouble()),PriceUtil.getCurrencySymbol() +PriceUtil.formatPriceByRate(token.parameter_1.toDouble()))
                    }else if (!token.parameter_2.isNullOrEmpty()){
                        binding.tvTypeContent.text = String.format(binding.root.context.getString(R.string.market_large_order_text),binding.root.context.getString(R.string.big_order_sell),PriceUtil.formatVol(token.parameter_3.toDouble()),PriceUtil.getCurrencySymbol() +PriceUtil.formatPriceByRate(token.parameter_2.toDouble()))
                    }else{
                        binding.tvTypeContent.text = ""
                    }
                    binding.lookDetail.setOnClickListener {
                        openWalletObserverFromLargeOrder(info,it)
                    }
                }
                9,10,11,12,13,14,15,16->{
                    binding.tvTypeName.setText(binding.root.context.getString(R.string.market_important_user_title))
                    binding.lookDetail.visibility = View.VISIBLE
                    // The wallet alias is the preferred label. If it is empty but wallet_tag is
                    // set, the label is replaced by a row of tag icons.
                    var bearer: CharSequence? = token.wallet_alias;
                    if(bearer.isNullOrEmpty()&& !token.wallet_tag.isNullOrEmpty()){
                        val textBuilder = SpannableStringBuilder("")
                        val iconList = tokenHelper.createUserIconList(binding.root.context,token.wallet_tag,null,true)
                        iconList?.forEach { iconConfig: AveUserTokenHelper.UserAddressIconBean ->
                            ContextCompat.getDrawable(binding.root.context, iconConfig.imageId)?.let { drawable ->
                                textBuilder.append(" ")
                                // Each icon occupies the single space just appended. For example,
                                // after two icons the text is two spaces, with spans over [0,1)
                                // and [1,2). Tags whose drawable cannot be resolved add no space
                                // at all.
                                var startIndex = textBuilder.toString().length;
                                // ImageSpan needs explicit bounds to measure the drawable. The
                                // bounds use the drawable's intrinsic size.
                                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight);
                                val imageSpan = ImageSpan(drawable, DynamicDrawableSpan.ALIGN_CENTER);
                                textBuilder.setSpan(imageSpan, startIndex-1, startIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            }
                        }
                        bearer = textBuilder;
                    }
                    if (!token.parameter_1.isNullOrEmpty()){
                        // formatKeepingSpans is used instead of String.format, because a plain
                        // format would reduce the icon label to its spaces. parameter_4 is
                        // shortened for display as the wallet address.
                        binding.tvTypeContent.text = formatKeepingSpans(binding.root.context.getString(R.string.market_important_user_text),bearer,AveAppUtils.formatTokenAddress(token.parameter_4),binding.root.context.getString(R.string.buy),
                        PriceUtil.formatVol(token.parameter_3.toDouble()),PriceUtil.getCurrencySymbol() +PriceUtil.formatPriceByRate(token.parameter_1.toDouble()))
                    }else if (!token.parameter_2.isNullOrEmpty()){
                        binding.tvTypeContent.text = formatKeepingSpans(binding.root.context.getString(R.string.market_important_user_text),bearer,AveAppUtils.formatTokenAddress(token.parameter_4),binding.root.context.getString(R.string.sell),
                        PriceUtil.formatVol(token.parameter_3.toDouble()),PriceUtil.getCurrencySymbol() +PriceUtil.formatPriceByRate(token.parameter_2.toDouble()))
                    }else{
                        binding.tvTypeContent.text = ""
                    }
                    binding.lookDetail.setOnClickListener {
                        openWalletObserverFromImportantUser(info,it)
                    }
                }
            }
            // Every bound row, whatever its rule_id, gets this tap target for the token's market
            // page.
            binding.root.setOnClickListener{
                openMarketPage(info,it)
            }
        }
        /**
         * This method is only reached from bindView, after the safe cast has succeeded. When the
         * address or chain is missing, the tap does nothing.
         */
        private fun openWalletObserverFromImportantUser(info: BaseLoadMoreInfo?, it: View?) {
            val token = info as WatchContractInfo
            if (!token.parameter_4.isNullOrEmpty() && !token.chain.isNullOrEmpty()) {
                val intent = Intent(binding.root.context, ObserveBalanceActivity::class.java)
                intent.putExtra("wallet_address", token.parameter_4)
                intent.putExtra("wallet_chain", token.chain)
                binding.root.context.startActivity(intent)
            }
        }

        /**
         * The bearer must be the first format argument. When it carries spans, a private-use
         * character stands in for it during formatting and is then swapped for the spanned text. A
         * null bearer is formatted as the text "null". If the format has no slot for the bearer,
         * the marker is not found and the bearer is dropped.
         */
        private fun formatKeepingSpans(format: String, bearer: CharSequence?, vararg args: Any?): CharSequence {
            if (bearer !is Spanned) return String.format(format, bearer, *args)
            val marker = "\uE000"
            val result = SpannableStringBuilder(String.format(format, marker, *args))
            val index = result.indexOf(marker)
            if (index >= 0) result.replace(index, index + marker.length, bearer)
            return result
        }

        /**
         * This method is identical to the important-user path. It passes parameter_4 as
         * wallet_address and chain as wallet_chain to ObserveBalanceActivity.
         */
        private fun openWalletObserverFromPoolChange(info: BaseLoadMoreInfo?, it: View?) {
            val token = info as WatchContractInfo
            if (!token.parameter_4.isNullOrEmpty() && !token.chain.isNullOrEmpty()) {
                val intent = Intent(binding.root.context, ObserveBalanceActivity::class.java)
                intent.putExtra("wallet_address", token.parameter_4)
                intent.putExtra("wallet_chain", token.chain)
                binding.root.context.startActivity(intent)
            }
        }


        /**
         * Large-order rows open the same balance screen through the detail button. It also
         * requires both parameter_4 and chain to be non-empty.
         */
        private fun openWalletObserverFromLargeOrder(info: BaseLoadMoreInfo?, it: View?) {
            val token = info as WatchContractInfo
            if (!token.parameter_4.isNullOrEmpty() && !token.chain.isNullOrEmpty()) {
                val intent = Intent(binding.root.context, ObserveBalanceActivity::class.java)
                intent.putExtra("wallet_address", token.parameter_4)
                intent.putExtra("wallet_chain", token.chain)
                binding.root.context.startActivity(intent)
            }
        }
        /**
         * The row's context must be an Activity, because the cast to Activity throws otherwise.
         * Only token and chain are copied into the new CoinInfo.
         */
        private fun openMarketPage(info: BaseLoadMoreInfo?, it: View?) {
            val coinInfo=CoinInfo()
            var token = info as WatchContractInfo
            coinInfo.token = token.token
            coinInfo.chain = token.chain
            AveAppUtils.openMarketPage(binding.root.context as Activity, coinInfo)
        }
    }


}
