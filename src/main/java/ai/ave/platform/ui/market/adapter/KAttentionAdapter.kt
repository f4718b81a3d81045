/*
 * Binds wallet rows of an attention ranking list, one row per KAttentionData, on top of
 * BaseRankingListAdapter. convert fills each recycled row with a 1-based rank, a remark or
 * shortened address, buy/sell counts and amounts, position, and profit figures. A tap on the edit
 * icon opens a rename dialog, sends the new remark with the current chain, and refreshes the list
 * on success. The sort header comes from getSortViewResId, and initSortView wires its profit
 * column to sort through profitFlag, which createSortHelper registers together with the profit
 * property and its arrow image.
 */
package ai.ave.platform.ui.market.adapter

import ai.ave.platform.R
import ai.ave.platform.ext.FormatAmountBuilder
import ai.ave.platform.ext.formatAmountString
import ai.ave.platform.ext.setValueFormatPriceText
import ai.ave.platform.ext.setValueFormatText
import ai.ave.platform.http.HttpResponseCallback
import ai.ave.platform.http.api.WalletApiService
import ai.ave.platform.ui.home.rankList.adapter.base.BaseRankingListAdapter
import ai.ave.platform.ui.market.model.KAttentionData
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.WalletAddressRemarkUtils
import ai.ave.platform.util.WalletDialogHelper
import ai.ave.platform.util.sort.BaseListSortHelper
import ai.ave.platform.util.sort.SortInfo
import ai.ave.platform.view.TitleTextView

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.viewholder.BaseViewHolder

class KAttentionAdapter(contentView: View) :
        BaseRankingListAdapter<KAttentionData>(R.layout.item_k_line_attention_data, contentView) {

    /**
     * Chain sent with remark edits; the owner must assign it before a rename is confirmed, since
     * it starts empty.
     */
    var chain = ""

    /**
     * Registers profit as the only sortable column, pairing the profitFlag state with
     * KAttentionData.profit and the header's iv_profit arrow.
     */
    override fun createSortHelper(): BaseListSortHelper<KAttentionData> {
        return object : BaseListSortHelper<KAttentionData>(this) {
            override fun obtainSortInfoList(): ArrayList<SortInfo<KAttentionData>> {
                val result = ArrayList<SortInfo<KAttentionData>>()
                val profitSortInfo = SortInfo<KAttentionData>().apply {
                    sortFlagProperty = this@KAttentionAdapter::profitFlag
                    sortProperty = KAttentionData::profit
                    imageView = sortView?.findViewById(R.id.iv_profit)
                }
                result.add(profitSortInfo)
                return result
            }
        }
    }

    /**
     * Sort state for the profit column, read and changed through the property reference that the
     * sort helper and initSortView hold.
     */
    var profitFlag = 0

    override fun convert(holder: BaseViewHolder, item: KAttentionData) {
        // The resolved remark is written back to the item, so the edit dialog below opens with the
        // name actually shown.
        val name = WalletAddressRemarkUtils.fetchRemark(item.user_address, item.remark)
        item.remark = name
        val context = holder.itemView.context
        // The rank is the 1-based adapter position, so it follows the current sort order rather
        // than any field of the item.
        val position = holder.absoluteAdapterPosition + 1
        holder.setText(R.id.tv_index, position.toString())
        // Ranks 1 to 3 each get their own fixed colour; every later rank uses the light gray theme
        // colour.
        when (position) {
            1 -> {
                holder.setTextColor(R.id.tv_index, Color.parseColor("#F82020"))
            }
            2 -> {
                holder.setTextColor(R.id.tv_index, Color.parseColor("#FB5D0C"))
            }
            3 -> {
                holder.setTextColor(R.id.tv_index, Color.parseColor("#FFBB19"))
            }
            else -> {
                holder.setTextColor(R.id.tv_index, ContextCompat.getColor(holder.itemView.context, R.color.text_color_gray_light))
            }
        }
        // Without a remark, the address is cut to its first 2 and last 4 characters, so
        // "0x1234abcd" shows as "0x...abcd".
        val addressText = if (!TextUtils.isEmpty(item.remark)) {
            item.remark
        } else {
            val from = item.user_address.substring(0, 2)
            val end = item.user_address.substring(item.user_address.length - 4)
            "$from...$end"
        }
        holder.setText(R.id.tv_address, addressText)

        // With bug_count 3 and sell_count 0 the text is "(3/0)"; the rise span covers index 1 to 2
        // ("3"), and the zero sell count stays uncoloured.
        val content = "(" + item.bug_count + "/" + item.sell_count + ")"
        val ssb = SpannableString(content)
        if (item.bug_count > 0) {
            ssb.setSpan(ForegroundColorSpan(AveAppUtils.getRiseColor(context)),
                    content.indexOf("(") + 1, content.indexOf("/"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if (item.sell_count > 0) {
            ssb.setSpan(ForegroundColorSpan(AveAppUtils.getFallColor(context)),
                    content.indexOf("/") + 1, content.indexOf(")"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        holder.setText(R.id.tv_address_tx_count, ssb)

        holder.getView<View>(R.id.fl_edit_remark).setOnClickListener {
            WalletDialogHelper.showWalletNameEditPop(context, item.remark,
                    object : WalletDialogHelper.ConfirmListener {
                        override fun onConfirm(updatedName: String) {
                            // Only a successful request changes item.remark; on error a toast
                            // shows and the old name stays.
                            WalletApiService.instance.requestEditRemarkName(context, updatedName, item.user_address, chain, object : HttpResponseCallback<String>() {
                                override fun onError(errorCode: Int, errorMessage: String) {
                                    Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
                                }

                                override fun onSuccess(response: String?) {
                                    item.remark = updatedName
                                    // The whole list is redrawn, so the new remark also reaches
                                    // any other visible row bound to the same item.
                                    notifyDataSetChanged()
                                }
                            })
                        }
                    }, true)
        }

        val buySellView = holder.getView<View>(R.id.tt_buy_sell) as TitleTextView
        // Reset runs before new text and colours are applied, because the row view is reused for
        // other items.
        buySellView.resetTextColor()
        buySellView.titleTextView?.apply {
            setValueFormatText(item.bug_amount.toString(), 1)
        }
        buySellView.titleTextView?.setTextColor(AveAppUtils.getRiseColor(context))
        buySellView.valueTextView?.apply {
            setValueFormatText(item.sell_amount.toString(), 1)
        }
        buySellView.valueTextView?.setTextColor(AveAppUtils.getFallColor(context))


        val holdVolumeView = holder.getView<View>(R.id.tt_hold_volume) as TitleTextView
        holdVolumeView.titleTextView?.apply {
            setValueFormatText(item.current_position, 2)
        }
        holdVolumeView.valueTextView?.apply {
            setValueFormatPriceText(item.position_value)
        }

        val profitView = holder.getView<View>(R.id.tt_profit) as TitleTextView
        profitView.resetTextColor()
        profitView.titleTextView?.apply {
            setValueFormatPriceText(item.profit.toString(), true)
        }
        // The builder writes the signed, coloured profit rate into valueTextView. The suffix step
        // below must run after it, because it appends "%" to whatever text the builder produced.
        FormatAmountBuilder().apply {
            amount = item.profit_rate.toString()
            isAddSgn = true
            isRiseDownColor = true
            decimals = 1
            textView = profitView.valueTextView
        }.formatAmountString()
        profitView.valueTextView?.apply {
            text = "${profitView.valueTextView?.text}%"
        }
    }

    /**
     * The header combines the buy/sell and position/balance titles so that they match the
     * two-value cells in each row. Only the profit column is clickable.
     */
    override fun initSortView(v: View?) {
        v?.let { view ->
            view.findViewById<View>(R.id.ll_profit).setOnClickListener {
                sort(::profitFlag)
            }
            view.findViewById<TextView>(R.id.title_buy_sell).text = "${context.getString(R.string.buy)}/${context.getString(R.string.sell)}"
            view.findViewById<TextView>(R.id.title_hold_volume).text = "${context.getString(R.string.pnl_position)}/${context.getString(R.string.balance)}"
        }
    }

    /**
     * Layout inflated as the sort header; it must contain ll_profit, iv_profit and both title
     * views used above.
     */
    override fun getSortViewResId(): Int {
        return R.layout.sort_k_attention
    }


}
