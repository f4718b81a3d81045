/*
 * Shows a ranked list of wallets with their signal statistics in a RecyclerView, on top of a base
 * adapter that is also given an empty-data layout. bindData swaps in a new list and redraws every
 * row. The base adapter gets rows from getItemViewHolder, and onBindViewHolder passes each item
 * and its position to InfluenceHolder.bindView. The position decides the top-three badge, and
 * tapping a row opens ObserveBalanceActivity for that wallet.
 */
package ai.ave.platform.ui.signal.adapter

import ai.ave.platform.R
import ai.ave.platform.databinding.LayoutSignalInfluenceItemBinding
import ai.ave.platform.model.SignalInfo
import ai.ave.platform.ui.ObserveBalanceActivity
import ai.ave.platform.ui.dapp.adapter.BaseDAppEmptyAdapter
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.PriceUtil
import android.annotation.SuppressLint
import android.content.Intent
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class SignalInfluenceAdapter @JvmOverloads constructor(list: MutableList<SignalInfo>? = null) :
    BaseDAppEmptyAdapter<SignalInfo>(list) {
    @SuppressLint("NotifyDataSetChanged")
    fun bindData(list: MutableList<SignalInfo>?) {
        // The list reference is replaced, and a null list is accepted; without item diffing the
        // whole list must be redrawn, which is why the lint warning is suppressed.
        this.list = list
        notifyDataSetChanged()
    }

    override fun getItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = LayoutSignalInfluenceItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)

        return InfluenceHolder(binding)
    }

    inner class InfluenceHolder(val binding: LayoutSignalInfluenceItemBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        fun bindView(info: SignalInfo?, position: Int) {
            // A null item returns early, so a recycled row keeps whatever it showed before.
            if (info == null) return
            val context = binding.getRoot().context
            if (!TextUtils.isEmpty(info.walletAddress)) {
                val avatarBitmap =
                    AveAppUtils.generateAvatarBitmap(info.walletAddress, 80, 80, 10)
                AveAppUtils.showCircleBitmap(context, avatarBitmap, binding.ivToken)
            } else {
                // Clearing the image stops a recycled row from keeping another wallet's avatar
                // when this address is empty.
                binding.ivToken.setImageDrawable(null)
            }
            binding.tvName.text = AveAppUtils.formatTokenAddressEnd3(info.walletAddress)
            // Only positions 0, 1 and 2 show the badge; at position 4 it is hidden and the when
            // below falls to else, so no image is set.
            binding.ivTop.visibility = if (position < 3) View.VISIBLE else View.GONE
            when (position) {
                0 -> binding.ivTop.setImageResource(R.mipmap.ic_wallet_top1)
                1 -> binding.ivTop.setImageResource(R.mipmap.ic_wallet_top2)
                2 -> binding.ivTop.setImageResource(R.mipmap.ic_wallet_top3)
                else -> {}
            }

            // Builds "buys/sells" as HTML with each count in its own colour, e.g. 12 buys and 5
            // sells become 12 in the rise colour, a slash, then 5 in the fall colour.
            val colorStr = String.format("%s/%s",
                "<font color='" + AveAppUtils.getRiseColorStr(
                    binding.getRoot().context
                ) + "'>" + info.buyTxCount + "</font>",
                "<font color='" + AveAppUtils.getFallColorStr(
                    binding.getRoot().context
                ) + "'>" + info.sellTxCount + "</font>")
            binding.tvTxCount.text = Html.fromHtml(colorStr)

            binding.tv24Signal.text = info.signalsCount.toString()
            // win rate arrives as a fraction and is shown as a percentage
            val winRate = info.winRate.toDouble()
            // For example, a winRate of 0.6523 becomes 65.23, which is then shown with a trailing
            // "%".
            val vol = PriceUtil.toMultiplyWithBigDecimal(winRate, 100.0, 2)
            binding.tvRate.text = PriceUtil.formatVol(vol) + "%"
            // The rise colour is always applied because true is passed, whatever the rate is.
            AveAppUtils.setRiseFallColorOnText(binding.tvRate, true)

            // The listener is set again on every bind and captures this row's info, so a recycled
            // row opens the wallet it now shows.
            binding.root.setOnClickListener { v: View ->
                val intent = Intent(binding.getRoot().context, ObserveBalanceActivity::class.java)
                intent.putExtra("wallet_address", info.walletAddress)
                intent.putExtra("wallet_chain", info.chain)
                binding.getRoot().context.startActivity(intent)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is InfluenceHolder) {
            // A null list yields a null item, which bindView ignores.
            holder.bindView(list?.get(position), position)
        }
    }

    override fun getEmptyResource(): Int {
        // The same empty-data layout is used by both signal adapters.
        return R.layout.layout_empty_data
    }
}
