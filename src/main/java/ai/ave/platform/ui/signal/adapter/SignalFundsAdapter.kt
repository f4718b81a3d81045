/*
 * Shows up to three recent wallet buy or sell actions for one coin. Each row shows the wallet's
 * remark or shortened address, a coloured action icon, the amount and its converted value, and how
 * long ago the action happened. Tapping a row starts WhaleTrackingActivity for that wallet,
 * passing along the coin held by the adapter. bindData replaces both the actions and the coin,
 * then redraws.
 */
package ai.ave.platform.ui.signal.adapter

import ai.ave.platform.R
import ai.ave.platform.databinding.LayoutSignalItemFundsItemBinding
import ai.ave.platform.model.CoinInfo
import ai.ave.platform.model.SignalDomainInfo.SignalDomainAction
import ai.ave.platform.ui.WhaleTrackingActivity
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDateUtils
import ai.ave.platform.util.PriceUtil
import ai.ave.platform.util.WalletAddressRemarkUtils
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.io.Serializable

class SignalFundsAdapter(
    private var actions: List<SignalDomainAction>? = null,
    private var coin: CoinInfo
) : RecyclerView.Adapter<SignalFundsAdapter.SignalFundsItemHolder>() {

    override fun getItemCount(): Int {
        // Caps the rows at three, so five actions give 3 rows and a null list gives 0.
        return (actions?.size ?: 0).coerceAtMost(3)
    }

    override fun onBindViewHolder(holder: SignalFundsItemHolder, position: Int) {
        // Positions stay below the capped count, so get never reads past the list.
        holder.bindView(actions?.get(position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SignalFundsItemHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = LayoutSignalItemFundsItemBinding.inflate(layoutInflater, parent, false)
        return SignalFundsItemHolder(binding)
    }

    inner class SignalFundsItemHolder(val binding: LayoutSignalItemFundsItemBinding) :
        RecyclerView.ViewHolder(binding.root) {


        fun bindView(info: SignalDomainAction?, position: Int) {
            if (info == null)
                return
            // Writes the resolved remark back into the action, so the alias sent when the row is
            // tapped matches the one displayed.
            info.wallet_alias = WalletAddressRemarkUtils.fetchRemark(
                info.wallet_address,
                info.wallet_alias
            )
            // Without an alias the shortened address becomes the name and the secondary line is
            // cleared. With one, the address moves to the secondary line in parentheses.
            if (info.wallet_alias.isNullOrEmpty()) {
                binding.tvUserName.text = AveAppUtils.formatTokenAddressEnd2(info.wallet_address)
                binding.tvUserInfo.text = ""
            } else {
                binding.tvUserName.text = info.wallet_alias
                binding.tvUserInfo.text = "(${AveAppUtils.formatTokenAddressEnd2(info.wallet_address)})"
            }
            // The icon follows the user's rise-colour setting. A buy shows red when rises are red
            // and green otherwise, and the sell icon is the opposite. Any type other than "buy",
            // null included, gets the sell icon.
            binding.ivActionLabel.setImageResource(
                if (info.action_type == "buy") {
                    if (AveAppUtils.isRiseRed(binding.root.context)) {
                        R.mipmap.ic_signal_red
                    } else {
                        R.mipmap.ic_signal_green
                    }
                } else {
                    if (AveAppUtils.isRiseRed(binding.root.context)) {
                        R.mipmap.ic_signal_green
                    } else {
                        R.mipmap.ic_signal_red
                    }
                }
            )
            // Types other than "buy" or "sell" give an empty label, so the text then starts with a
            // space.
            val actionLabel = getActionLabel(info.action_type)
            binding.tvActionType.text =
                actionLabel + " " + PriceUtil.formatVol(info.quote_token_amount.toDouble()) + " " +
                        info.quote_token_symbol

            val coinSymbol = PriceUtil.getCurrencySymbol()
            binding.tvActionVolume.text =
                "(" + coinSymbol + PriceUtil.formatPriceByRate(info.quote_token_volume.toDouble()) + ")"
            binding.tvActionTime.text =
                AveDateUtils.showTimeAgoTimestamp(info.action_time * 1000L)
            // Every non-buy type is coloured as a fall.
            AveAppUtils.setRiseFallColorOnText(binding.tvActionType, info.action_type == "buy")
            binding.root.setOnClickListener {
                //进入巨鲸追踪页面

                openWhaleTracking(this, info, this@SignalFundsAdapter, it)
            }
        }

        /**
         * Passes the wallet address, an alias that is never null, the adapter's current coin and a
         * false from_market flag. The cast requires the coin object to be Serializable, otherwise
         * it throws.
         */
        private fun openWhaleTracking(
            holder: SignalFundsAdapter.SignalFundsItemHolder,
            info: SignalDomainAction,
            adapter: SignalFundsAdapter,
            it: View?
        ) {
            val intent = Intent(holder.binding.root.context, WhaleTrackingActivity::class.java)
            intent.putExtra("wallet_address", info.wallet_address)
            intent.putExtra("wallet_name", info.wallet_alias ?: "")
            intent.putExtra("token_info", adapter.coin as Serializable)
            intent.putExtra("from_market", false)
            holder.binding.root.context.startActivity(intent)
        }

        /**
         * Maps only the exact strings "buy" and "sell" to localized text. Null, empty or any other
         * value returns an empty string.
         */
        private fun getActionLabel(type: String?): String {
            if (type.isNullOrEmpty())
                return ""
            return if (type == "buy") {
                binding.root.context.getString(R.string.buy)
            } else if (type == "sell") {
                binding.root.context.getString(R.string.sell)
            } else {
                ""
            }
        }
    }

    /**
     * Replaces the coin together with the actions, so taps after a rebind open tracking for the
     * new coin.
     */
    fun bindData(actions: List<SignalDomainAction>?, coin: CoinInfo) {
        this.actions = actions
        this.coin = coin
        notifyDataSetChanged()
    }
}
