/*
 * Shows wallet asset notifications in a RecyclerView, along with an empty-data placeholder row and
 * a load-more footer row. Each entry's loadType picks its row: 1 is the placeholder, 3 is the
 * footer, and any other value is a notification row. bindData and addLoadMoreData rewrite items
 * and then refresh the whole adapter. A notification row formats its text by rule_id, and a tap
 * opens WhaleTrackingActivity for the row's token once userWalletAddress has been set.
 */
package ai.ave.platform.ui.notification

import ai.ave.platform.R
import ai.ave.platform.databinding.LayoutNotificationAssetsItemBinding
import ai.ave.platform.model.AssetsInfo
import ai.ave.platform.model.CoinInfo
import ai.ave.platform.ui.WhaleTrackingActivity
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDateUtils
import ai.ave.platform.util.PriceUtil
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.io.Serializable

class AssetsNotificationAdapter(var items: MutableList<AssetsInfo>? = null)  : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Setting the address rebinds every row; row taps do nothing while it is empty.
     */
    var userWalletAddress: String = ""
        set(mAddress) {
            field = mAddress
            notifyDataSetChanged()
        }

    companion object{}
    /**
     * Removes any old footer and placeholder first, so exactly one footer is left, at the end of
     * the list.
     */
    fun addLoadMoreData(){
        if(items == null){
            items = mutableListOf()
        }
        items?.removeIf { it.loadType == 3 }
        items?.removeIf { it.loadType == 1 }
        val assetsData = AssetsInfo()
        assetsData.loadType = 3
        items?.add(assetsData)
        notifyDataSetChanged()
    }
    /**
     * Appends list unless isRefresh is set, in which case it replaces the list. The footer and
     * placeholder are removed before appending so they never end up mid-list. Example: items [A,
     * footer] with list [B] gives [A, B].
     */
    fun bindData(list: List<AssetsInfo>?, isRefresh:Boolean){
        if(isRefresh){
            // If items is still null, nothing is cleared here; it is created just below.
            items?.clear()
        }
        if(items == null){
            items = mutableListOf()
        }
        items?.removeIf { it.loadType == 3 }
        items?.removeIf { it.loadType == 1 }
        items?.addAll(list?: mutableListOf())
        // When the result is empty, a single placeholder row is shown instead.
        if(items.isNullOrEmpty()){
            val assetsData = AssetsInfo()
            assetsData.loadType = 1
            items?.add(assetsData)
        }else{
            // Drops any placeholder entries that arrived inside list itself.
            items?.removeIf { it.loadType == 1 }
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items?.size?: 0
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // viewType is the loadType from getItemViewType. Types 1 and 3 get plain holders that are
        // never bound.
        return when(viewType){
            1 -> {
                // 空数据类型
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_empty_data, parent, false)
                object : RecyclerView.ViewHolder(view) {}
            }
            3->{
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_load_more, parent, false)
                object : RecyclerView.ViewHolder(view) {}
            }else-> getItemViewHolder(parent)
        }
    }
    fun getItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return NotificationAssetsHolder(
            LayoutNotificationAssetsItemBinding.inflate(LayoutInflater.from(parent.context), parent,  false) )
    }

    override fun getItemViewType(position: Int): Int {
        // A null entry at this position is treated as type 2, a notification row.
        return items?.get(position)?.loadType ?: 2
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only notification rows need binding; placeholder and footer rows are static layouts.
        when(holder) {
            is NotificationAssetsHolder -> holder.bindData(items?.get(position),position)
        }
    }
    inner class NotificationAssetsHolder(val binding: LayoutNotificationAssetsItemBinding):RecyclerView.ViewHolder(binding.root){
        fun bindData(item: AssetsInfo?, position: Int){
            if(item == null) return
            AveAppUtils.loadCoinIcon(binding.root.context, item.logo_url, item.chain, item.token, item.symbal, binding.coinIcon, null, -1, -1)
            AveAppUtils.loadServerChainIcon(binding.root.context, item.chain, binding.coinChainIcon)
            binding.timeText.text = AveDateUtils.formatBySecond(item.time, "yyyy-MM-dd HH:mm")
            // The source row shows only for trade (2) and liquidity (3) rules. INVISIBLE keeps its
            // space so rows line up.
            binding.sourceLayout.visibility = if(item.rule_id == 2 || item.rule_id == 3) View.VISIBLE else View.INVISIBLE
            AveAppUtils.loadDAppIcon(binding.root.context,item.amm,binding.sourceIcon)
            // Sent as tab_position: 0 for transfer, 1 for trade, 2 for liquidity. Any other
            // rule_id keeps 0.
            var tabPostion = 0
            when(item.rule_id){
                1 ->{ //转账
                    // type 0 picks the transfer-in string and any other type picks transfer-out.
                    // An amount that cannot be parsed shows as 0.0.
                    binding.mainInfoText.text = "${binding.root.context.getString(if(item.type == 0) R.string.transfer_into_text else R.string.transfer_out_text)} ${PriceUtil.formatVol(item.amount.toDoubleOrNull()?:0.0)} ${item.token_name}"
                    binding.addressInfoText.text = "${binding.root.context.getString(R.string.address)}:${AveAppUtils.formatTokenAddress(item.address)}"
                    binding.mainSubInfoText.text = ""
                    binding.addressCopyIcon.visibility = View.VISIBLE
                    // Copies only when there is an address to copy.
                    binding.addressCopyIcon.setOnClickListener {
                        if(!item.address.isNullOrEmpty()){
                            AveAppUtils.copy(binding.addressCopyIcon.context, item.address)
                        }
                    }
                    tabPostion = 0
                }
                2 ->{ //交易
                    binding.mainInfoText.text = "${binding.root.context.getString(if(item.type == 0) R.string.buy else R.string.sell)} ${PriceUtil.formatVol(item.amount.toDoubleOrNull()?:0.0)} ${item.token_name}"
                    binding.mainSubInfoText.text = ""
                    // Shows eth_price and the chain's main name, then the average price with the
                    // currency symbol.
                    binding.addressInfoText.text = "${item.eth_price} ${AveAppUtils.walletChainToMainName(item.chain)} ${binding.root.context.getString(R.string.average_price)}:${PriceUtil.getCurrencySymbol()}${PriceUtil.formatPriceByRate(item.price.toDoubleOrNull()?:0.0)}"
                    binding.addressCopyIcon.visibility = View.GONE
                    tabPostion = 1
                }
                3-> {//流动
                    // Each side splits on "-" into token, name and amount. For example,
                    // "tok-ABC-1.5" gives token tok, name ABC and amount 1.5.
                    val firstSide = item.parameter_3?.split("-")
                    val secondSide = item.parameter_4?.split("-")
                    // An empty parameter_1 means a reduce, which shows parameter_2's value;
                    // otherwise it is an add that shows parameter_1's value.
                    val mType = if(item.parameter_1.isNullOrEmpty()) 1 else 0
                    binding.mainInfoText.text = "LP ${binding.root.context.getString(if(mType==0) R.string.add else R.string.lp_reduce_text)}"
                    binding.mainSubInfoText.text = "${PriceUtil.getCurrencySymbol()}${PriceUtil.formatPriceByRate(if(mType == 0) item.parameter_1.toDoubleOrNull()?:0.0 else item.parameter_2.toDoubleOrNull()?:0.0)}"
                    binding.addressInfoText.text = ""
                    // A side with fewer than three parts is left out of the text.
                    if(!firstSide.isNullOrEmpty() && firstSide.size > 2){
                        // Writes the first side's token into the shared item, so the tap target
                        // built below uses that token.
                        item.token = firstSide[0]
                        item.token_name = firstSide[1]
                        binding.addressInfoText.append("${PriceUtil.formatVol(firstSide[2].toDoubleOrNull()?:0.0)}${firstSide[1]}")
                    }
                    if(!secondSide.isNullOrEmpty() && secondSide.size > 2){
                        // The second side follows the first after a "+".
                        binding.addressInfoText.append("+${PriceUtil.formatVol(secondSide[2].toDoubleOrNull()?:0.0)}${secondSide[1]}")
                    }
                    binding.addressCopyIcon.visibility = View.GONE
                    tabPostion = 2
                }
            }
            // Built after the rule handling so that the liquidity case's token override is
            // included.
            val tokenInfo = CoinInfo()
            tokenInfo.chain = item.chain
            tokenInfo.token = item.token
            tokenInfo.symbol = item.token_name
            binding.root.setOnClickListener {
                if(userWalletAddress.isEmpty()) return@setOnClickListener
                val intent = Intent(binding.root.context, WhaleTrackingActivity::class.java)
                intent.putExtra("wallet_address", userWalletAddress)
                intent.putExtra("token_info", tokenInfo as Serializable)
                intent.putExtra("tab_position", tabPostion)
                binding.root.context.startActivity(intent)
            }
        }
    }
}
