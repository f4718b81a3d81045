/*
 * Shows market alert records, each with a formatted time and a one-line message chosen by the
 * record's type. The adapter passes its list and two marker items to the base load-more adapter.
 * The base asks getItemViewHolder for ordinary rows, and bindView fills each row from a localized
 * format string and WatchMarketInfo values.
 */
package ai.ave.platform.ui.monitor

import ai.ave.platform.R
import ai.ave.platform.databinding.LayoutEyeMarketBinding
import ai.ave.platform.model.BaseLoadMoreInfo
import ai.ave.platform.model.WatchMarketInfo
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDateUtils
import ai.ave.platform.util.PriceUtil
import ai.ave.platform.view.BaseLoadMoreAdapter
import ai.ave.platform.view.BaseLoadMoreViewHolder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The two WatchMarketInfo instances differ only in loadType, 1 and 3, and are given to the base
 * constructor beside the list.
 */
class EyeMarketAdapter(list: MutableList<WatchMarketInfo>? = null) : BaseLoadMoreAdapter<WatchMarketInfo>(
    list,
    WatchMarketInfo().apply {
        loadType = 1
    },
    WatchMarketInfo().apply {
        loadType = 3
    }
) {

    override fun getItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = LayoutEyeMarketBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return EyeMarketViewHolder(binding)
    }

    inner class EyeMarketViewHolder(val binding: LayoutEyeMarketBinding) : BaseLoadMoreViewHolder(binding) {
        override fun bindView(info: BaseLoadMoreInfo?, position: Int) {
            val data : WatchMarketInfo = info as? WatchMarketInfo ?: return
            binding.tvTime.text = AveDateUtils.formatBySecond(data.time, "yyyy-MM-dd HH:mm")
            // Only types 1, 2 and 3 set tvContent and hide extraView; any other type leaves both
            // as they were.
            when (info.type) {
                1->{
                    binding.tvContent.text = String.format(binding.root.resources.getString(R.string.market_panic_title),data.index,binding.root.resources.getString(AveAppUtils.parseEmotionIndexDesc(data.index.toDouble())))
                    binding.extraView.visibility = View.GONE
                }
                // Type 2 shows the up and down counts plus their ratio as a percentage. For
                // example, up 30 and down 20 divide to 1.5000, and multiplying by 100 gives 150.00
                // before formatVol and the added "%".
                2->{
                    binding.tvContent.text = String.format(
                        binding.root.resources.getString((R.string.market_chain_title)),data.up,data.down,
                        PriceUtil.formatVol(PriceUtil.toMultiplyWithBigDecimal(PriceUtil.toDivideWithBigDecimal(data.up.toDouble(), data.down.toDouble(),4),100.00,2)) + "%"
                    )
                    binding.extraView.visibility = View.GONE
                }
                // A change above zero picks the up title, while zero or a negative change picks
                // the down title. The price is prefixed with the current currency symbol.
                3->{
                    binding.tvContent.text = String.format(binding.root.resources.getString(if(data.change.toDouble()>0.00)R.string.market_top_up_title else R.string.market_top_down_title),data.token_name, "${data.change}%",
                        "${PriceUtil.getCurrencySymbol()}${PriceUtil.formatPriceByRate(data.price.toDouble())}"
                    )
                    binding.extraView.visibility = View.GONE
                }
            }
        }

    }
}
