/*
 * Shows wallet alert records in a load-more list, one row per WatchAddressInfo, and gives the base
 * adapter two extra instances tagged loadType 1 and 3. Each row first fills in the time and the
 * address label, then switches on rule_id. Rule 17 shows a balance alert whose tap opens
 * ObserveBalanceActivity for that wallet. Rule 18 shows a transfer between two "address-name"
 * pairs; its tap opens a bottom dialog where choosing either side builds a CoinInfo from that
 * address and the chain, then opens the market page.
 */
package ai.ave.platform.ui.monitor

import ai.ave.platform.R
import ai.ave.platform.databinding.DialogWalletSwitchAddressBinding
import ai.ave.platform.databinding.LayoutEyeAddressBinding
import ai.ave.platform.model.BaseLoadMoreInfo
import ai.ave.platform.model.CoinInfo
import ai.ave.platform.model.WatchAddressInfo
import ai.ave.platform.ui.ObserveBalanceActivity
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDateUtils
import ai.ave.platform.util.HardwareUtils
import ai.ave.platform.util.PriceUtil
import ai.ave.platform.view.BaseLoadMoreAdapter
import ai.ave.platform.view.BaseLoadMoreViewHolder
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

class EyeAddressAdapter(list: MutableList<WatchAddressInfo>? = null) : BaseLoadMoreAdapter<WatchAddressInfo>(list, WatchAddressInfo().apply { loadType = 1 },WatchAddressInfo().apply { loadType = 3  }) {



    override fun getItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = LayoutEyeAddressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EyeAddressViewHolder(binding)
    }



    inner class EyeAddressViewHolder(val binding: LayoutEyeAddressBinding) : BaseLoadMoreViewHolder(binding) {
        override fun bindView(info: BaseLoadMoreInfo?, position: Int) {
            // Entries of any other BaseLoadMoreInfo type, such as the loadType instances, are
            // skipped here.
            if (info is WatchAddressInfo) {
                binding.tvTypeTime.text = AveDateUtils.formatBySecond(info.time, "yyyy-MM-dd HH:mm")
                // With alias "Main" the label reads "Main | " followed by the formatted address; a
                // null or empty alias drops both the prefix and the separator.
                binding.tvAddressName.text = (if (info.wallet_alias?.isNotEmpty() == true) info.wallet_alias + " | " else "") + AveAppUtils.formatTokenAddress(info.user_address)
                // Hidden on every bind because recycled rows may still show it from an earlier
                // item; only rules 17 and 18 make it visible again.
                binding.bottomContent.visibility = View.GONE
                when(info.rule_id){
                    // wallet assets alert
                    17 ->{
                        binding.tvTypeName.text = binding.root.context.getString(R.string.market_assets_remind_text)
                        binding.coinDetail.text = binding.root.context.getString(R.string.market_wallet_detail_text)
                        binding.bottomContent.visibility = View.VISIBLE
                        if (!info.parameter_1.isNullOrEmpty()){
                            binding.tvTypeContent.text = String.format(binding.root.context.getString(R.string.market_assets_tip_text), AveAppUtils.netNameToChainName(info.chain), PriceUtil.formatVol(info.parameter_1.toDouble()))
                        }else if (!info.parameter_2.isNullOrEmpty()){
                            binding.tvTypeContent.text = String.format(binding.root.context.getString(R.string.market_assets_tip_text), AveAppUtils.netNameToChainName(info.chain), PriceUtil.formatVol(info.parameter_2.toDouble()))
                        }else{
                            // Clears text a recycled row may still hold when neither parameter is
                            // set.
                            binding.tvTypeContent.text = ""
                        }
                        binding.bottomContent.setOnClickListener {
                            // The tap does nothing unless both values exist, since the activity
                            // receives them as the wallet_address and wallet_chain extras.
                            if (!info.user_address.isNullOrEmpty() && !info.chain.isNullOrEmpty()){
                                val context = binding.root.context
                                val intent = Intent(context, ObserveBalanceActivity::class.java)
                                intent.putExtra("wallet_address",info.user_address)
                                intent.putExtra("wallet_chain",info.chain)
                                binding.root.context.startActivity(intent)
                            }
                        }
                    }
                    // transaction alert; parameter_1 / parameter_3 hold "address-name" pairs
                    18 ->{
                        binding.tvTypeName.text = binding.root.context.getString(R.string.market_tx_remind_text)
                        binding.coinDetail.text = binding.root.context.getString(R.string.market_assets_detail_text)
                        binding.bottomContent.visibility = View.VISIBLE
                        // "0xabc-Main" splits into ["0xabc", "Main"]; with no dash the list has
                        // one element, and getOrElse(1) below yields "" instead of throwing.
                        val buyInfo = info.parameter_1.split("-")
                        val sellInfo = info.parameter_3.split("-")
                        binding.tvTypeContent.text = String.format(binding.root.context.getString(R.string.market_tx_into_text),sellInfo.getOrElse(1) { "" },PriceUtil.formatVol(info.parameter_4.toDouble()),buyInfo.getOrElse(1) { "" },PriceUtil.formatVol(info.parameter_2.toDouble()),PriceUtil.getCurrencySymbol()+PriceUtil.formatPriceByRate(info.parameter_5.toDouble()))
                        binding.bottomContent.setOnClickListener {
                            showSwitchAddressDialog(binding.root.context,info.chain,buyInfo,sellInfo)
                        }
                    }
                }
            }
        }
    }

        // Shows nothing unless both lists hold at least an address and a name; any parts after the
        // second are ignored.
        fun showSwitchAddressDialog(context: Context, chain:String,buy:List<String>,sell:List<String>){
            if (buy.isNotEmpty()
                && buy.size >= 2
                && sell.isNotEmpty()
                && sell.size >= 2) {
                val binding = DialogWalletSwitchAddressBinding.inflate(LayoutInflater.from(context),null,false)
                // Created before the listeners so that each of them can dismiss it after acting.
                val alertDialog = AlertDialog.Builder(context).create()
                binding.tvBuyWalletAddress.text = AveAppUtils.formatTokenAddress(buy[0])
                binding.tvBuyWalletName.text = buy[1]

                binding.tvSellWalletAddress.text = AveAppUtils.formatTokenAddress(sell[0])
                binding.tvSellWalletName.text = sell[1]

                binding.ivClose.setOnClickListener {
                    alertDialog.dismiss()
                }
                binding.llBuy.setOnClickListener {
                    openMarketPage(context,buy,chain)
                    alertDialog.dismiss()
                }
                binding.llSell.setOnClickListener {
                    openMarketPage(context,sell,chain)
                    alertDialog.dismiss()
                }

                alertDialog.setView(binding.root)
                alertDialog.show()
                // Window settings are applied after show(): no decor padding, a bottom slide
                // animation, bottom gravity, full screen width and a transparent background.
                alertDialog.window!!.apply {
                    decorView.setPadding(0, 0, 0, 0)
                    setWindowAnimations(R.style.BottomDialogInAndOutAnimation)
                    val lp = this.attributes
                    lp.gravity = Gravity.BOTTOM
                    // Casting the context to Activity throws if the dialog was opened from a
                    // non-Activity context.
                    val screenSize = HardwareUtils.getScreenSize(context as Activity)
                    lp.width = screenSize[0]
                    this.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    this.attributes = lp

                }
            }
        }
        // Receives either side's pair under the parameter name buyInfo; only the first element
        // (the address, used as token) and the chain reach the CoinInfo, and lists shorter than
        // two are ignored.
        fun openMarketPage(context: Context, buyInfo:List<String>, chain:String){
            if (buyInfo.isNotEmpty() && buyInfo.size >= 2) {
                val coin = CoinInfo().apply {
                    token = buyInfo[0]
                    this.chain = chain
                }
                AveAppUtils.openMarketPage(context as Activity,coin)
            }


        }
}
