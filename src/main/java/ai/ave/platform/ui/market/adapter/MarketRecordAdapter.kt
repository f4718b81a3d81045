/*
 * Lists rune trade records as rows showing buy or sell, the time, the amount, the token symbol,
 * the volume and a masked wallet address. bindList replaces the records and redraws everything.
 * Each holder fills its row from one RuneRecordInfo and passes taps to the optional listener.
 */
package ai.ave.platform.ui.market.adapter

import ai.ave.platform.R
import ai.ave.platform.databinding.ItemMarketRuneRecordBinding
import ai.ave.platform.model.RuneRecordInfo
import ai.ave.platform.util.AveDateUtils
import ai.ave.platform.util.PriceUtil
import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class MarketRecordAdapter(private var records: MutableList<RuneRecordInfo>?) : RecyclerView.Adapter<MarketRecordAdapter.MarketRecordViewHolder>() {
    private var listener: OnRuneRecordItemClickListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MarketRecordViewHolder {
        val binding = ItemMarketRuneRecordBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MarketRecordViewHolder(binding)
    }

    fun bindList(pairs: MutableList<RuneRecordInfo>?) {
        records = pairs
        notifyDataSetChanged()
    }

    /**
     * A null record list gives zero rows.
     */
    override fun getItemCount() = records?.size ?: 0
    fun setListener(listener: OnRuneRecordItemClickListener?) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: MarketRecordViewHolder, position: Int) {
        holder.bindData(records?.get(position), position)
    }

    interface OnRuneRecordItemClickListener {
        fun onRecordItemClick(recordInfo: RuneRecordInfo)
    }

    inner class MarketRecordViewHolder(val binding: ItemMarketRuneRecordBinding) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("ResourceType")
        fun bindData(info: RuneRecordInfo?, position: Int) {
            info ?: return
            // op_type 1 is a buy. Every other value, unknown ones included, is treated as a sell
            // for both the label and the colour.
            val isBuy = info.op_type == 1
            // riseColor marks buys and fallColor marks sells. Both the operation label and the
            // amount use them.
            val riseColor = Color.parseColor("#FF12B886")
            val fallColor = Color.parseColor("#FFF6465D")
            val buy = binding.root.context.getString(R.string.buy)
            val sell = binding.root.context.getString(R.string.sell)
            binding.tvOpType.text = if (isBuy) buy else sell
            binding.tvOpType.setTextColor(if (isBuy) riseColor else fallColor)
            // The time is in seconds here and goes to secondsToDate with an hours-minutes-seconds
            // pattern.
            binding.tvTime.text = AveDateUtils.secondsToDate(info.time, "HH:mm:ss")
            binding.tvAmount.text = PriceUtil.formatVol(info.amount)
            binding.tvAmount.setTextColor(if (isBuy) riseColor else fallColor)
            binding.tvTokenName.text = info.symbol
            binding.tvAmountUsdt.text = PriceUtil.formatVol(info.volume)
            // Buys show the recipient and sells show the sender, masked to the last four
            // characters. "xyz12ab9" becomes "*12ab". A null address shows nothing, and one
            // shorter than four characters is shown whole.
            val addressLastFour = (if (isBuy) info.to else info.sender)?.run {
                "*${takeLast(4)}"
            } ?: ""
            binding.tvHolder.text = addressLastFour
            // The handler reads listener at tap time, so setListener also reaches rows that are
            // already bound. The record passed is the one bound to this row.
            binding.root.setOnClickListener {
                listener?.onRecordItemClick(info)
            }
        }
    }
}
