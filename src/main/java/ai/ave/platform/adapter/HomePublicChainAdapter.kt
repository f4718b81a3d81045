/*
 * Shows the home screen's mixed list of entries. Entries of type 0 become unusual-action coin
 * cards, and every other type becomes a hot-chain card. bindData stores the activity, converts the
 * padding, counts the type-0 entries into firstHotItemIndex and then redraws the whole list. Both
 * view holders read those shared fields for spacing, and their click handlers cast activity to
 * HomeActivity to navigate. A bind that carries payloads refreshes only the price-change text of
 * unusual-action rows.
 */
package ai.ave.platform.adapter

import ai.ave.platform.HomeActivity
import ai.ave.platform.R
import ai.ave.platform.databinding.LayoutHomeHotUseBinding
import ai.ave.platform.databinding.LayoutHomeUnusualActionItemBinding
import ai.ave.platform.model.CoinInfo
import ai.ave.platform.model.HomeHotCoinInfo
import ai.ave.platform.model.HomePublicChainInfo
import ai.ave.platform.model.HomeUnusualActionInfo
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDimenUtils
import ai.ave.platform.util.AveStringUtils
import ai.ave.platform.util.PriceUtil
import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView

class HomePublicChainAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
    }

    /**
     * Used for dp conversion, toasts and dApp calls, and cast to HomeActivity in click handlers,
     * so the adapter must be bound with a HomeActivity for navigation to work.
     */
    var activity: Activity? = null
    var items: List<HomePublicChainInfo>? = null
    /**
     * Right padding in pixels for every hot card, set to 12dp in bindData.
     */
    var itemPadding: Int = 0
    /**
     * Number of type-0 entries. It equals the position of the first hot card only when all type-0
     * entries come first. For example, three unusual rows followed by hot cards give 3.
     */
    var firstHotItemIndex: Int = 0

    /**
     * The entry's own type field is the view type. onCreateViewHolder maps 0 to the unusual-action
     * layout and any other value to the hot layout. items must be set, since it is dereferenced
     * with !!.
     */
    override fun getItemViewType(position: Int): Int {
        return items!![position].type
    }

    /**
     * Counts entries whose type is 0 and returns 0 for a null or empty list.
     */
    fun countUnusualActions(): Int {
        if (items.isNullOrEmpty()) {
            return 0
        }
        var count = 0
        for (i in items!!) {
            if (i.type == 0) {
                count++
            }
        }
        return count
    }

    /**
     * Replaces the list and rebinds every row. firstHotItemIndex is recomputed before the notify
     * call, so newly bound hot cards read the new count for their left padding.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun bindData(activity: Activity, list: List<HomePublicChainInfo>? = null) {
        this.activity = activity
        itemPadding = AveDimenUtils.dp2px(activity, 12.toFloat())
        this.items = list
        firstHotItemIndex = countUnusualActions()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    /**
     * With no payloads this falls back to a full bind. With payloads, only unusual-action rows
     * change, and hot cards keep what they show. A change of 5.2 gives "+5.2%", and a negative
     * value keeps its own minus sign. With no info the text becomes "%" and the colour is left
     * unchanged.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNullOrEmpty()) {
            onBindViewHolder(holder, position)
            return
        }
        if (holder is HomeUnusualActionInfoViewHolder) {
            val data: HomePublicChainInfo? = items?.get(position)
            val ivPriceChange = holder.itemView.findViewById<TextView>(R.id.iv_unusual_action_coin_price_change)
            val info = data?.unusualActionInfo
            val isUp = info != null && info.price_change > 0
            ivPriceChange.text = "${if (isUp) "+" else ""}${info?.price_change ?: ""}%"
            if (info != null) {
                AveAppUtils.setRiseFallColorOnText(ivPriceChange, isUp)
            }
        }
    }

    /**
     * View type 0 inflates the unusual-action layout and anything else the hot layout. Both are
     * inflated unattached, because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == 0) {
            val itemBinding = LayoutHomeUnusualActionItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            holder = HomeUnusualActionInfoViewHolder(itemBinding)
        } else {
            val itemBinding = LayoutHomeHotUseBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            holder = HomeHotUseViewHolder(itemBinding)
        }
        return holder
    }

    /**
     * Dispatches on the holder class, and each holder takes its part of the entry at this
     * position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HomeHotUseViewHolder) {
            val data: HomeHotCoinInfo? = items?.get(position)?.hotCoinInfo
            holder.bind(position, data)
        }

        if (holder is HomeUnusualActionInfoViewHolder) {
            val data: HomeUnusualActionInfo? = items?.get(position)?.unusualActionInfo
            holder.bind(data)
        }
    }

    inner class HomeHotUseViewHolder(internal val binding: LayoutHomeHotUseBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("UseCompatLoadingForDrawables")
        fun bind(position: Int, data: HomeHotCoinInfo?) {
            if (data == null) {
                return
            }
            AveAppUtils.loadServerChainIcon(binding.root.context, data.chain, binding.ivRecentIcon)
            // An is_hot of 1 shows HOT and 2 shows NEW. Other positive values show an empty
            // visible flag. A value of zero or below hides the flag as INVISIBLE, which keeps its
            // space in the layout.
            binding.tvCoinFlag.visibility = if (data.is_hot > 0) View.VISIBLE else View.INVISIBLE
            binding.tvCoinFlag.text =
                if (data.is_hot == 1) "HOT" else if (data.is_hot == 2) "NEW" else ""

            // Up and down counts are formatted with 0 decimals. Up always gets the rising colour
            // and down the falling colour.
            binding.tvHotUp.text = PriceUtil.formatDecimal(data.up, 0)
            binding.tvHotDown.text = PriceUtil.formatDecimal(data.down, 0)

            AveAppUtils.setRiseFallColorOnText(binding.tvHotUp, true)
            AveAppUtils.setRiseFallColorOnText(binding.tvHotDown, false)

            // With an empty chain the click does nothing. With a URL, brc20 (in any case) opens
            // the BRC-20 page, and other chains open the dApp page. Without a URL it opens the
            // public chain page.
            binding.root.setOnClickListener {
                if (!data.chain.isNullOrEmpty()) {
                    if (!TextUtils.isEmpty(data.url)) {
                        if ("brc20".equals(data.chain, ignoreCase = true)) {
                            (activity as HomeActivity).showBrc20Page()
                        } else {
                            val walletChain = AveAppUtils.getWalletChain(activity)
                            // The wallet is switched only when its chain differs, ignoring case.
                            // The toast appears only if the switch call returns true, and the dApp
                            // page opens in either case.
                            if (!walletChain.equals(data.chain, ignoreCase = true)) {
                                if (AveAppUtils.dAppSwitchWalletChain(
                                        activity,
                                        AveAppUtils.netNameToChainName(data.chain)
                                    )
                                ) {
                                    Toast.makeText(
                                        activity, String.format(
                                            activity!!.resources.getString(R.string.change_main_text),
                                            AveAppUtils.netNameToChainName(data.chain)
                                        ), Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                            AveAppUtils.openDAppPage(
                                activity,
                                data.url,
                                AveAppUtils.walletChainToName(data.chain),
                                "",
                                true,
                                data.chain
                            )
                        }
                    } else {
                        (activity as HomeActivity).showPublicChainPage(data.chain)
                    }
                }
            }
            // Only the first hot card after unusual rows gets 12dp of left padding. With
            // firstHotItemIndex 3, position 3 gets 12dp and position 4 gets 0. Padding is set on
            // every bind, so a recycled card drops any earlier left padding.
            val paddingLeft =
                if (firstHotItemIndex > 0 && position == firstHotItemIndex) AveDimenUtils.dp2px(
                    activity,
                    12.toFloat()
                ) else 0
            itemView.setPadding(paddingLeft, 0, itemPadding, 0)
        }
    }

    inner class HomeUnusualActionInfoViewHolder(internal val binding: LayoutHomeUnusualActionItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(data: HomeUnusualActionInfo?) {
            // A null entry returns early, leaving the recycled row's views as they were.
            if (data == null) {
                return
            }
            AveAppUtils.loadCoinIcon(
                binding.root.context,
                data.logo_url,
                data.chain,
                data.token,
                data.symbol,
                binding.ivUnusualActionCoinIcon,
                null,
                -1,
                -1
            )
            AveAppUtils.loadServerChainIcon(binding.root.context, data.chain, binding.ivUnusualActionChainIcon)

            // Only the exact, case-sensitive values "alert" and "hot" pick a label and background.
            // Any other type clears the text and passes 0 to setBackgroundResource, which removes
            // the background.
            val typeText: Int
            val typeBg: Int
            if (data.type.equals("alert")) {
                typeText = R.string.unusual_action_type_alert
                typeBg = R.mipmap.ic_home_unusual_action_alert
            } else if (data.type.equals("hot")) {
                typeText = R.string.unusual_action_type_hot
                typeBg = R.mipmap.ic_home_unusual_action_hot
            } else {
                typeText = -1
                typeBg = 0
            }

            if (typeText != -1) {
                binding.tvUnusualActionType.setText(typeText)
            } else {
                binding.tvUnusualActionType.text = ""
            }
            binding.tvUnusualActionType.setBackgroundResource(typeBg)

            val ivCoinName = itemView.findViewById<TextView>(R.id.iv_unusual_action_coin_name)
            ivCoinName.text = data.symbol

            // The plus sign and rising colour apply only to a strictly positive change, so zero
            // shows "0%" or "0.0%" (depending on the type) without a plus sign and is coloured as
            // not rising.
            val isUp = data.price_change > 0
            val ivPriceChange =
                itemView.findViewById<TextView>(R.id.iv_unusual_action_coin_price_change)
            ivPriceChange.text = "${if (isUp) "+" else ""}${data.price_change}%"

            AveAppUtils.setRiseFallColorOnText(ivPriceChange, isUp)

            val tvMcap = itemView.findViewById<TextView>(R.id.tv_mcap)
            // Shows "--" when AveStringUtils.hasValue rejects the market cap. Otherwise it shows
            // the currency symbol followed by the value converted to a Double and formatted with 2
            // digits.
            val mcap = if (!AveStringUtils.hasValue(data.market_cap)) {
                "--"
            } else {
                PriceUtil.currencySymbol + PriceUtil.formatPriceByRate2(
                    data.market_cap.toDouble(),
                    2,
                    true,
                    true,
                    false
                )
            }
            tvMcap.text = "MC $mcap"

            if (firstHotItemIndex == 0) {
                itemView.findViewById<View>(R.id.space_view).setVisibility(View.GONE)
            }

            // Builds a CoinInfo from only the token, chain and symbol, then opens the coin market
            // page through HomeActivity.
            binding.root.setOnClickListener {
                var info = CoinInfo()
                info.token = data.token
                info.chain = data.chain
                info.symbol = data.symbol
                (activity as HomeActivity).showCoinMarket(info)
            }
        }
    }
}
