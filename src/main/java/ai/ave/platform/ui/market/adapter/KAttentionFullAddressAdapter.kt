/*
 * Binds holder stats into a sortable list of rows. Each row shows a rank, the remark or a
 * shortened address, buy/sell counts in two colours, an age, up to three tag icons, and an
 * optional tinted background behind the address. Sorting goes through the helper passed to the
 * constructor, which createSortHelper binds to this adapter. Tapping the edit view opens a name
 * dialog and sends the new name to WalletApiService; on success the item's remark is updated and
 * every row is redrawn.
 */
package ai.ave.platform.ui.market.adapter

import ai.ave.platform.R
import ai.ave.platform.adapter.MainChipAddressInfoAdapter
import ai.ave.platform.http.HttpResponseCallback
import ai.ave.platform.http.api.WalletApiService
import ai.ave.platform.model.MainChipHolderStatsInfo
import ai.ave.platform.ui.base.adapter.BaseSortAdapter
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDateUtils
import ai.ave.platform.util.SharedPreferenceUtils
import ai.ave.platform.util.WalletAddressRemarkUtils
import ai.ave.platform.util.WalletDialogHelper
import ai.ave.platform.util.sort.BaseListSortHelper

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import java.time.Duration
import java.time.Instant

import kotlin.math.abs

class KAttentionFullAddressAdapter(private val helper: BaseListSortHelper<MainChipHolderStatsInfo>): BaseSortAdapter<MainChipHolderStatsInfo>(R.layout.layout_main_chip_address_list_item) {

    override fun convert(h: BaseViewHolder, item: MainChipHolderStatsInfo) {
        // The remark from WalletAddressRemarkUtils for this holder is written back onto the item,
        // so later reads of item.remark here and in the edit dialog see the looked-up value.
        val remark = WalletAddressRemarkUtils.fetchRemark(item.holder, item.remark)
        item.remark = remark
        val ctx = h.itemView.context
        // The rank is the row position plus one, so position 0 shows "1". Ranks 1 to 3 get their
        // own fixed colours and every other rank uses the light gray.
        val index = h.absoluteAdapterPosition + 1
        h.setText(R.id.tv_main_chip_index, index.toString())
        when(index) {
            1 -> h.setTextColor(R.id.tv_main_chip_index, Color.parseColor("#F82020"))
            2 -> h.setTextColor(R.id.tv_main_chip_index, Color.parseColor("#FB5D0C"))
            3 -> h.setTextColor(R.id.tv_main_chip_index, Color.parseColor("#FFBB19"))
            else -> h.setTextColor(R.id.tv_main_chip_index, ContextCompat.getColor(h.itemView.context, R.color.text_color_gray_light))
        }

        val showAddress = if (!TextUtils.isEmpty(item.remark)) {
            item.remark
        } else {
            // Without a remark, a holder such as "0xabcdef1234" is shown as "0x...1234": the first
            // two characters, then the last four.
            item.holder.substring(0, 2) + "..." + item.holder.substring(item.holder.length - 4)
        }
        h.setText(R.id.tv_main_chip_address, showAddress)
        // 累计 买入/卖出 笔数
        val txs = "(" + item.total_bought + "/" + item.total_sold + ")"
        // For 5 bought and 0 sold, txs is "(5/0)" and only the "5" (index 1 up to the slash) gets
        // the rise colour. A count of zero keeps the default text colour.
        val ssbTx = SpannableString(txs)
        if (item.total_bought > 0) {
            ssbTx.setSpan(
                ForegroundColorSpan(AveAppUtils.getRiseColor(ctx)),
                txs.indexOf("(") + 1,
                txs.indexOf("/"),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        if (item.total_sold > 0) {
            ssbTx.setSpan(
                ForegroundColorSpan(AveAppUtils.getFallColor(ctx)),
                txs.indexOf("/") + 1,
                txs.indexOf(")"),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        h.setText(R.id.tv_main_chip_address_tx_count, ssbTx)

        h.getView<View>(R.id.v_main_chip_address_edit_remark).setOnClickListener { v ->
            WalletDialogHelper.showWalletNameEditPop(ctx, item.remark, object :
                WalletDialogHelper.ConfirmListener {
                override fun onConfirm(newNickname: String) {
                    WalletApiService.instance.requestEditRemarkName(
                        ctx,
                        newNickname,
                        item.holder,
                        item.chain, object : HttpResponseCallback<String>() {
                            // The new name is stored on the item before notifyDataSetChanged, so
                            // the rebind shows it, and WalletAddressRemarkUtils is consulted
                            // again.
                            override fun onSuccess(response: String?) {
                                item.remark = newNickname
                                notifyDataSetChanged()
                            }

                            // On failure the item is left unchanged and only the server's message
                            // is shown.
                            override fun onError(errorCode: Int, errorMessage: String) {
                                Toast.makeText(ctx, errorMessage, Toast.LENGTH_SHORT).show()
                            }
                        })
                }
            }, true)
        }
        var ageColor = ctx.getColor(R.color.text_color_gray_light)
        var age = "--"
        if (!TextUtils.isEmpty(item.age)) {
            // item.age must be an ISO-8601 instant text, because Instant.parse throws on anything
            // else.
            val targetTime = Instant.parse(item.age)
            val duration = Duration.between(Instant.now(), targetTime)
            // abs gives the same distance whether the instant is before or after now. Rows within
            // MainChipAddressInfoAdapter.recentAgeSeconds get that adapter's recent colour instead
            // of gray.
            val secondsAgo = abs(
                duration.seconds
            )
            if (secondsAgo <= MainChipAddressInfoAdapter.recentAgeSeconds.toLong()) {
                ageColor = MainChipAddressInfoAdapter.recentAgeColor
            }
            age = AveDateUtils.showTimeAgoV2(item.age)
        }
        h.setText(R.id.tv_main_chip_address_age, age)
        h.setTextColor(R.id.tv_main_chip_address_age, ageColor)

        // At most three tags are kept, one per flag view. Views without a tag are set to GONE so a
        // recycled row does not keep an old icon.
        val tagList: List<MainChipHolderStatsInfo.HolderStatsTagInfo> = item.new_tags.subList(0, Math.min(item.new_tags.size, 3))
        val flags =
            arrayOf<ImageView>(
                h.getView(R.id.iv_main_chip_address_flag_1),
                h.getView(R.id.iv_main_chip_address_flag_2),
                h.getView(R.id.iv_main_chip_address_flag_3)
            )
        // 动态管理 Tag
        var showCustomBg = false
        for (idx in 0..2) {
            if (idx < tagList.size) {
                AveAppUtils.loadWalletTagIcon(ctx, tagList[idx].icon, flags[idx], false)
                flags[idx].visibility = View.VISIBLE
                // A tag whose type is "-99" switches on the custom background, even if it is the
                // second or third tag.
                if (!showCustomBg && "-99" == tagList[idx].type) {
                    showCustomBg = true
                }
            } else {
                flags[idx].visibility = View.GONE
            }
        }
        var background: GradientDrawable? = null
        // A "-99" tag wins over a remark when choosing the colour, and the "market_theme" flag
        // picks between the two alpha variants. With neither a tag nor a remark, background stays
        // null, which clears any drawable left from a recycled row.
        if (showCustomBg || !TextUtils.isEmpty(item.remark)) {
            val isDarkMode = SharedPreferenceUtils.getInstance(ctx)
                .getBoolean("market_theme")
            background = GradientDrawable()
            background.shape = GradientDrawable.RECTANGLE
            // 4 is in dp, so with a density of 2.0 the corner radius is 8 px.
            background.cornerRadius = 4 * ctx.getResources().getDisplayMetrics().density
            background.setColor(
                if (showCustomBg) if (isDarkMode
                ) 0x1A4729F4
                else 0x334729F4 else if (isDarkMode) 0x1A3F80F7 else 0x333F80F7
            )
        }
        (h.getView<View>(R.id.tv_main_chip_address).getParent() as View).setBackground(background)
    }

    override fun isNeedSortData(): Boolean {
        return true
    }

    /**
     * Every call binds the same helper instance to this adapter and returns it.
     */
    override fun createSortHelper(): BaseListSortHelper<MainChipHolderStatsInfo> {
        helper.bindAdapter(this)
        return helper
    }
}
