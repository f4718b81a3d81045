/*
 * Builds wallet-address labels for a TextView from comma-separated tag codes and extra wallet
 * info. createUserIconList turns the tags into icon beans, each with a drawable, a title colour
 * and title text. showUserAddress draws those beans as inline icons, then a short name and an
 * optional holder count, and makes the row tappable. A tap calls showLockPopup, which lists the
 * coloured titles, the full address, an optional remark and any lock records.
 * getDefaultWalletNameByType builds the same beans and turns the first one's title into a plain
 * name, so the string sort of the tags decides which bean comes first.
 */
package ai.ave.platform.util

import ai.ave.platform.R
import ai.ave.platform.databinding.LayoutUserTokenInfoBinding
import ai.ave.platform.databinding.LayoutUserTokenLockInfoBinding
import ai.ave.platform.model.WalletExtraInfo
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap

/**
 * Has no fields, and the companion object is empty; every method works only on its arguments and
 * the views passed in.
 */
class AveUserTokenHelper {

    companion object

    /**
     * count above 1 adds a "(count)" suffix, and isShowTop decides whether TOP rank tags become
     * icons. For example, tags "2,9" with count 3 and an address ending "9f2a" give two icon
     * glyphs followed by "*9f2a(3)".
     */
    fun showUserAddress(addressTv: TextView, count: Int, addressToken: String, walletTagV2: String?, extra: WalletExtraInfo?, isShowTop: Boolean) {
        val builder = SpannableStringBuilder("")
        var title: SpannableStringBuilder = SpannableStringBuilder("")
        // Used only when no tag yields an icon; any icon below replaces it.
        var defaultName = AveAppUtils.formatTokenAddressEnd(addressToken)

        // Null when walletTagV2 is null or empty; it can also be an empty list when no tag is
        // recognised.
        val iconList = createUserIconList(addressTv.context, walletTagV2, extra, isShowTop)
        if (iconList != null) {
            iconList.forEachIndexed { _, bean ->
                val drawable = ContextCompat.getDrawable(addressTv.context, bean.imageId)

                drawable?.let {
                    // Each icon is drawn over one placeholder space: start is the index just after
                    // that space, so the image span covers [start-1, start).
                    builder.append(" ")
                    val start = builder.toString().length
                    it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                    val iconSpan = AveHeightAlignmentImageSpan(addressTv.context, it.toBitmap(), ImageSpan.ALIGN_CENTER)
                    builder.setSpan(iconSpan, start - 1, start, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }

                // title gathers every bean's title back to back for the popup, and each title gets
                // its own colour.
                title.append(bean.title)
                val spannableTitle = ForegroundColorSpan(ContextCompat.getColor(addressTv.context, bean.colorRid))
                // The colour span starts at the first place the title text appears in the gathered
                // text and runs to its current end.
                title.setSpan(spannableTitle, title.toString().indexOf(bean.title), title.toString().length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            // Clears the compound drawables, so icons appear only as inline spans.
            addressTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            // A label whose only icon is a TOP rank gets no click handler and no popup.
            val isSingleTop = iconList.size == 1 && iconList[0].imageId == R.mipmap.ic_address_top
            val topBean = iconList.firstOrNull { it.imageId == R.mipmap.ic_address_top }
            val projectBean = iconList.firstOrNull { it.imageId == R.mipmap.ic_project }
            // The project remark is passed on only when a project bean (tag "5") is present.
            val projectRemarkInfo = projectBean?.let { extra?.project_remark_info }
            if (iconList.size > 0 && !isSingleTop) {
                // The touch listener is installed together with the clickable span below; a
                // transparent highlightColor keeps the tapped text from being drawn with a
                // highlight background.
                addressTv.setOnTouchListener(ClickableSpanTouchListener())
                addressTv.highlightColor = ContextCompat.getColor(addressTv.context, android.R.color.transparent)
                val length = builder.toString().length
                // Copied because iconList is cleared at the end of this method, while the click
                // handler runs later.
                val popupIconList = iconList.toList()
                // The span starts over the icon placeholders; SPAN_EXCLUSIVE_INCLUSIVE makes it
                // grow over text appended at its end, so the name and count added below are
                // tappable too.
                builder.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // title is the same builder filled in the loop above, handed to the popup
                        // as is.
                        showLockPopup(addressTv, popupIconList, title, addressToken, projectRemarkInfo)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = false
                    }

                }, 0, length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

            }
            when {
                //Top地址
                iconList.size > 0 && topBean != null -> {
                    // For example, tag "TOP3" makes the shown name "TOP3".
                    defaultName = topBean.title
                }
                // 没有Top标签时只显示地址末四位
                iconList.size > 0 -> {
                    // For example, an address ending "9f2a" becomes "*9f2a"; addressToken needs at
                    // least four characters here for substring.
                    defaultName = "*${addressToken.substring(addressToken.length - 4)}"
                }
            }
            iconList.firstOrNull { it.imageId == R.mipmap.ic_address_top }?.let {
                defaultName = it.title
            }
        }
        when {
            // For example, name "*9f2a" with count 12 becomes "*9f2a(12)"; with count 1 or less,
            // or an empty name, only the name is appended.
            !TextUtils.isEmpty(defaultName) && count > 1 -> {
                val countText = String.format("(%s)", count)
                builder.append("$defaultName$countText")
                val spannableCount = ForegroundColorSpan(ContextCompat.getColor(addressTv.context, R.color.colorAccent))
                // indexOf("(") finds the first parenthesis in the builder; icons are spaces, so
                // this is where the count starts unless the name holds a "(" itself.
                builder.setSpan(spannableCount, builder.toString().indexOf("("), builder.toString().length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            else -> {
                builder.append(defaultName)
            }
        }
        addressTv.text = builder
        // Empties the list returned by createUserIconList; the click handler keeps its own copy.
        iconList?.clear()
    }
    fun showLockPopup(addressTv: TextView, iconList: List<UserAddressIconBean>?, title: SpannableStringBuilder, address: String, remark: String?) {
        val inflater = LayoutInflater.from(addressTv.context)
        val popBinding = LayoutUserTokenInfoBinding.inflate(inflater)
        // Fixed width from dp_175; the height wraps its content.
        val popupWindow = PopupWindow(addressTv.context.resources.getDimensionPixelSize(R.dimen.dp_175), ViewGroup.LayoutParams.WRAP_CONTENT)
        popupWindow.contentView = popBinding.root
        popupWindow.isOutsideTouchable = true
        // A background drawable is set together with isOutsideTouchable; being transparent, it
        // leaves the layout's own background as the one that shows.
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popBinding.status.text = title
        popBinding.address.text = address
        // The remark row is hidden when remark is null or empty.
        popBinding.remark.visibility = when {
            !remark.isNullOrEmpty() -> {
                View.VISIBLE
            }
            else -> View.GONE
        }
        popBinding.remark.text = remark ?: ""
        // Only the first bean with a non-empty lockList adds rows, and only tag "9" sets lockList,
        // taken from extra.lock_info. Each lock record inflates one row into lockInfo.
        iconList?.firstOrNull { it.lockList?.isNullOrEmpty() == false }?.lockList?.forEachIndexed { _, lockInfo ->
            val bindingLockInfo = LayoutUserTokenLockInfoBinding.inflate(inflater)
            // Lock and unlock dates are read as seconds and shown as "yyyy-MM-dd"; all three texts
            // use the lock colour.
            bindingLockInfo.lockNum.text = String.format(addressTv.context.getString(R.string.user_lock_num), PriceUtil.formatPriceCN(lockInfo.amount, 0))
            bindingLockInfo.lockDate.text = String.format(addressTv.context.getString(R.string.user_lock_date), AveDateUtils.formatBySecond(lockInfo.lockDate, "yyyy-MM-dd"))
            bindingLockInfo.unlockDate.text = String.format(addressTv.context.getString(R.string.user_unlock_date), AveDateUtils.formatBySecond(lockInfo.unlockDate, "yyyy-MM-dd"))
            bindingLockInfo.lockNum.setTextColor(ContextCompat.getColor(addressTv.context, R.color.user_token_lock_color))
            bindingLockInfo.lockDate.setTextColor(ContextCompat.getColor(addressTv.context, R.color.user_token_lock_color))
            bindingLockInfo.unlockDate.setTextColor(ContextCompat.getColor(addressTv.context, R.color.user_token_lock_color))
            popBinding.lockInfo.addView(bindingLockInfo.root)
        }
        // Measuring with spec 0 (UNSPECIFIED) gives the natural sizes before showing, which the
        // offsets below need.
        popupWindow.contentView.measure(0, 0)
        addressTv.measure(0, 0)
        val invokeBtnHeight: Int = addressTv.measuredHeight
        // The offsets are taken from the anchor's bottom-left corner. With a 350 px wide, 200 px
        // tall popup and a 40 px tall text view, x = -175 - dp_24 and y = -100 - 20 = -120, so the
        // popup's vertical centre lines up with the text view's centre.
        popupWindow.showAsDropDown(addressTv, -popupWindow.contentView.measuredWidth / 2 - addressTv.context.resources.getDimensionPixelSize(R.dimen.dp_24), -popupWindow.contentView.measuredHeight / 2 - invokeBtnHeight / 2)
    }


    /**
     * colorRid colours the title in the popup; lockList is set only for the lock tag.
     */
    data class UserAddressIconBean(@DrawableRes var imageId: Int, @ColorRes var colorRid: Int, var title: String, var lockList: MutableList<WalletExtraInfo.WalletLockInfo>? = null) {

    }

    /**
     * Returns null for a null or empty tag string; otherwise a new list, which may be empty.
     */
    fun createUserIconList(context: Context, walletTagV2: String?, extra: WalletExtraInfo?, isShowTop: Boolean):MutableList<UserAddressIconBean>? {
        if(walletTagV2.isNullOrEmpty()) return null
        val list = mutableListOf<UserAddressIconBean>()
        // The sort compares strings: "9,10,TOP5,2" becomes ["10","2","9","TOP5"], so icon order
        // follows text order, not numeric order.
        val tags = walletTagV2.split(",").sorted()
        tags.forEach {
            // Empty pieces, from ",," or a trailing comma, are skipped.
            if(!it.isNullOrEmpty()) {
                val bean = when (it) {
                    //1:黑洞
                    "1" -> {
                        UserAddressIconBean(R.mipmap.ic_black_hole, R.color.user_token_black_hole_color, context.resources.getString(R.string.user_token_black_hole_text))
                    }
                    //2:LP
                    "2" -> {
                        // The pair name goes in brackets with a trailing space; a missing
                        // pair_info gives "[] ".
                        UserAddressIconBean(R.mipmap.ic_lp, R.color.user_token_lp_color, "[${extra?.pair_info ?: ""}] ")
                    }
                    //3:早期用户
                    "3" -> {
                        UserAddressIconBean(R.mipmap.ic_early, R.color.user_token_early_color, context.resources.getString(R.string.user_token_early_text))
                    }
                    //4:有关联
                    "4" -> {
                        UserAddressIconBean(R.mipmap.ic_related, R.color.user_token_related_color, context.resources.getString(R.string.user_token_related_text))
                    }
                    //5:项目
                    "5" -> {
                        UserAddressIconBean(R.mipmap.ic_project, R.color.user_token_project_color, context.resources.getString(R.string.user_token_project_text))
                    }
                    //6:机器人
                    "6" -> {
                        UserAddressIconBean(R.mipmap.ic_robot, R.color.user_token_robot_color, context.resources.getString(R.string.user_token_robot_text))
                    }
                    //7:预售
                    "7" -> {
                        UserAddressIconBean(R.mipmap.ic_pre_sale, R.color.user_token_preSale_color, context.resources.getString(R.string.user_token_preSale_text))
                    }
                    //8:夹子
                    "8" -> {
                        UserAddressIconBean(R.mipmap.ic_clip, R.color.user_token_mevBot_color, context.resources.getString(R.string.user_token_mevBot_text))
                    }
                    //9:锁仓账户
                    "9" -> {
                        UserAddressIconBean(R.mipmap.ic_lock, R.color.user_token_lock_color, context.resources.getString(R.string.user_token_lock_text), extra?.lock_info)
                    }
                    //10:市场标签
                    "10" -> {
                        UserAddressIconBean(R.mipmap.ic_market_icon, R.color.user_token_market_color, context.resources.getString(R.string.user_token_market_text))
                    }
                    //11:热钱包
                    "11" -> {
                        // Null when there is no hot wallet info or no exchange matches, so the tag
                        // adds nothing.
                        createHotWalletIcon(extra?.hot_wallet_info)
                    }
                    //14:钱包
                    "14" -> {
                        UserAddressIconBean(R.mipmap.ic_wallet, R.color.user_token_wallet_color, context.resources.getString(R.string.wallet))
                    }
                    //15:自动下单机器人
                    "15" -> {
                        UserAddressIconBean(R.mipmap.ic_order_robot, R.color.user_token_order_robot_color, context.resources.getString(R.string.user_token_order_robot))
                    }
                    //16:内部人员
                    "16" -> {
                        UserAddressIconBean(R.mipmap.ic_insider_bright, R.color.user_token_insider_color, context.resources.getString(R.string.insider))
                    }
                    //19:狙击标签
                    "19" -> {
                        UserAddressIconBean(R.mipmap.ic_sniper, R.color.user_token_sniper_color, context.resources.getString(R.string.sniper))
                    }
                    else -> {
                        null
                    }
                }
                // Unknown codes such as "12" map to null and are dropped; a repeated code adds a
                // repeated bean.
                bean?.let { nonNullIcon ->
                    list.add(nonNullIcon)
                }
                // TOP tags match no branch above and are handled here. "TOP7" gives rank 7 and a
                // bean titled "TOP7"; "TOP25" is kept, while "TOP26", "TOP0" and "TOPx" are
                // dropped.
                if (it.startsWith("TOP") && isShowTop){
                    //处理排名
                    val rankNumStr = it.substring(3)
                    rankNumStr.toIntOrNull()?.let { rankNum ->
                        if(rankNum >= 1 && rankNum < 26) {
                            list.add(UserAddressIconBean(R.mipmap.ic_address_top, R.color.user_token_top_color,  it))
                        }
                    }
                }
            }
        }
        return list
    }

    /**
     * Matches the start of the text, ignoring case; for example, "binance hot 3" gives the Binance
     * bean. Null input gives null.
     */
    fun createHotWalletIcon(hotInfo:String?): UserAddressIconBean? = hotInfo?.let {
        when {
            it.startsWith("Binance", true) -> {
                UserAddressIconBean(R.mipmap.ic_bian, R.color.user_token_bian_color, "[Binance]")
            }
            it.startsWith("FTX", true) -> {
                UserAddressIconBean(R.mipmap.ic_ftx, R.color.user_token_ftx_color, "[FTX Exchange]")
            }
            it.startsWith("mexc", true) -> {
                UserAddressIconBean(R.mipmap.ic_mexc, R.color.user_token_mexc_color, "[mexc.com]")
            }
            it.startsWith("Gate", true) -> {
                UserAddressIconBean(R.mipmap.ic_gate, R.color.user_token_gate_color, "[Gate.io]")
            }
            it.startsWith("Kucoin", true) -> {
                UserAddressIconBean(R.mipmap.ic_kucoin, R.color.user_token_kucoin_color, "[Kucoin]")
            }
            it.startsWith("Huobi", true) -> {
                UserAddressIconBean(R.mipmap.ic_huobi, R.color.user_token_huobi_color, "[Huobi]")
            }
            else -> {
                null
            }
        }
    }
    /**
     * Passes isShowTop as true, so TOP tags count. The name comes from the first bean after the
     * sort, e.g. "[Binance]" gives "Binance". Returns "" when there are no icons, never null.
     */
    fun getDefaultWalletNameByType(context: Context, tagV2: String?, extra: WalletExtraInfo?) :String?{
        var result = ""
        val iconList = createUserIconList(context, tagV2, extra, true)
        if(iconList?.isNotEmpty() == true){
            iconList[0].title.let {
                result = if(!TextUtils.isEmpty(it)) {
                    var default = it
                    if (default.startsWith("[")) {
                        // Only a bracket at either edge is removed. An LP title such as "[A/B] "
                        // ends with a space, so only the leading bracket goes, giving "A/B] ".
                        default = default.replaceFirst("\\[".toRegex(), "")
                    }
                    if (default.endsWith("]")) {
                        default = default.replaceFirst("]".toRegex(), "")
                    }
                    default
                } else {
                    // An empty title is returned unchanged.
                    it
                }
            }
        }
        return result
    }
}
