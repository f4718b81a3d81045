/*
 * Renders a wallet address into a TextView, puts tag icons into a sibling LinearLayout, and shows
 * a popup with tag labels, the address and token-lock rows when the icons are tapped.
 * renderUserAddress builds the colored address text, fills the ll_user_avatar container found in
 * the TextView's parent with one icon per tag, adds marker icons taken from a JSON report string,
 * and wires a click handler that passes the built label text to showTokenPopup. The five-argument
 * showUserAddress is a shorter variant without report markers. Both clear the icon container
 * first, so binding a reused row again does not stack icons.
 */
package ai.ave.platform.util

import ai.ave.platform.R
import ai.ave.platform.databinding.LayoutUserTokenInfoBinding
import ai.ave.platform.databinding.LayoutUserTokenLockInfoBinding
import ai.ave.platform.http.AveHttpConstant
import ai.ave.platform.model.WalletTagInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.fastjson.JSON

class AveUserTokenHelperV2 {

    /**
     * Delegates to renderUserAddress with at most three tags. count is shown as the address count,
     * profile is used as the report JSON, and isSell turns on the cleared-account marker.
     */
    fun showUserAddress(
        addressTv: TextView,
        count: Int,
        addressToken: String,
        originalTags: java.util.ArrayList<WalletTagInfo>?,
        profile: String,
        is_wallet_address_fav: Int,
        remarkName: String,
        isSell: Boolean,
        pairAddress: String
    ) {
        renderUserAddress(
            addressTv,
            count,
            addressToken,
            originalTags,
            profile,
            is_wallet_address_fav,
            remarkName,
            isSell,
            3,
            pairAddress
        )
    }

    fun renderUserAddress(
        tvContent: TextView,
        maxAddress: Int,
        address: String,
        tagList: ArrayList<WalletTagInfo>?,
        reportData: String,
        showFavorite: Int,
        remarkName: String,
        ignoreAll: Boolean,
        maxTag: Int,
        tokenAddress: String
    ) {
        var tmpList: List<WalletTagInfo>? = tagList
        // Keeps only the first maxTag tags; for example, five tags with maxTag 3 leaves the first
        // three.
        if (!tagList.isNullOrEmpty() && tagList.size > maxTag) {
            tmpList = tagList.subList(0, maxTag)
        }

        val blackContent = SpannableStringBuilder("")
        val tagContent = SpannableStringBuilder("")
        var tmpAddress = remarkName
        // A non-empty remark name is shown as it is. Otherwise an untagged address uses
        // formatTokenAddressEnd, and a tagged one shows an asterisk plus its last four characters,
        // so "0xabcdef12" becomes "*ef12".
        if (remarkName.isEmpty()) {
            if (tmpList.isNullOrEmpty()) {
                tmpAddress = "${AveAppUtils.formatTokenAddressEnd(address)}"
            } else {
                tmpAddress = if (address.length > 4) {
                    "*${address.substring(address.length - 4)}"
                } else {
                    address
                }
            }
        }

        // When more than one address is counted, the count goes in parentheses and only that
        // suffix is colored. For example, in "*ef12(3)" the color starts at index
        // tmpAddress.length, which covers "(3)".
        if (!TextUtils.isEmpty(tmpAddress) && maxAddress > 1) {
            blackContent.append("$tmpAddress${String.format("(%s)", maxAddress)}")
            blackContent.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        tvContent.context,
                        R.color.colorAccent
                    )
                ),
                tmpAddress.length,
                blackContent.toString().length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        } else {
            blackContent.append(tmpAddress)
        }

        tvContent.text = blackContent

        //图标
        val cardviewLl = tvContent.parent as ViewGroup
        // The TextView's parent must contain a LinearLayout with id ll_user_avatar; if
        // findViewById finds nothing, this non-null assignment throws.
        val llAvatar: LinearLayout = cardviewLl.findViewById(R.id.ll_user_avatar)
        // Drops the icons and click listener left from an earlier bind, so a reused row starts
        // empty.
        llAvatar.removeAllViews()
        llAvatar.setOnClickListener(null)

        // Icons are 12dp squares with a 1dp right margin, and this single LayoutParams object is
        // passed for every icon added below.
        val iconSize = AveDimenUtils.dp2px(tvContent.context, 12f)
        val layoutParams = LinearLayout.LayoutParams(iconSize, iconSize)
        layoutParams.setMargins(0, 0, AveDimenUtils.dp2px(tvContent.context, 1f), 0)

        var isHashFavorite = false
        tmpList?.forEach { tag ->
            if (TextUtils.isEmpty(tag.color)) {
                // A missing tag color falls back to blue and is written back onto the tag object
                // itself.
                tag.color = "#0000ff"
            }

            // The label is the tag's cn or en name in brackets, chosen by AveAppUtils.isChinese;
            // the span that follows colors only the label just appended.
            val tagName = "[${if (AveAppUtils.isChinese(tvContent.context)) tag.cn else tag.en}]"
            tagContent.append(tagName)
            tagContent.setSpan(
                ForegroundColorSpan(
                    Color.parseColor(tag.color)
                ),
                tagContent.length - tagName.length,
                tagContent.toString().length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            val img = ImageView(tvContent.context)
            // The icon is loaded from the storage base URL plus "address_portrait/" and the tag's
            // icon name.
            AveImageUtils.loadImage(
                tvContent.context,
                AveHttpConstant.storageUrl + "address_portrait/" + tag.icon,
                img
            )
            llAvatar.addView(img, layoutParams)

            // A tag of type "8" stops every report-derived marker below from being added.
            if (tag.type.equals("8")) {
                isHashFavorite = true
            }
        }

        // Report markers are added only when no type-8 tag was seen and reportData is non-empty.
        if (!isHashFavorite && !TextUtils.isEmpty(reportData)) {
            val resp = JSON.parseObject(reportData)
            // The report holds flags for both tokens of a pair. The token0 flags apply when
            // token0Address equals tokenAddress; otherwise the token1 flags replace them below.
            val pairAddress = resp.getString("token0Address")
            val amount = resp.getDouble("solTotalHolding")
            var newTokenAccount = resp.getBoolean("token0HasNewAccount")
            var cleared = resp.getBoolean("token0HasClearedAccount")
            val newTokenAccount1 = resp.getBoolean("token1HasNewAccount")
            val cleared1 = resp.getBoolean("token1HasClearedAccount")

            //新代币账号
            val newTokenName =
                "[${tvContent.context.getString(R.string.new_token_account)}]"
            val newTokenColor = Color.parseColor("#85E12F")
            //清仓
            val clearedName =
                "[${tvContent.context.getString(R.string.sell_all)}]"
            val clearedColor = Color.parseColor("#EB2B4B")
            //大户
            val bigUserName =
                "[${tvContent.context.getString(R.string.whales)}]"
            val bigUserColor = Color.parseColor("#C5842B")

            if (!pairAddress.equals(tokenAddress)) {
                newTokenAccount = newTokenAccount1
            }
            // Each marker adds a fixed icon and a bracketed, colored label, and the span starts at
            // indexOf of that label in tagContent.
            if (newTokenAccount) {
                val img = ImageView(tvContent.context)
                img.setImageResource(R.mipmap.ic_address_flag_new_account)
                llAvatar.addView(img, layoutParams)
                tagContent.append(newTokenName)
                tagContent.setSpan(
                    ForegroundColorSpan(
                        newTokenColor
                    ),
                    tagContent.toString().indexOf(newTokenName),
                    tagContent.toString().length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }

            if (!pairAddress.equals(tokenAddress)) {
                cleared = cleared1
            }
            // The cleared marker is shown only when ignoreAll is true, which the nine-argument
            // showUserAddress sets from isSell.
            if (ignoreAll) {
                if (cleared) {
                    val img = ImageView(tvContent.context)
                    img.setImageResource(R.mipmap.ic_address_flag_cleared)
                    llAvatar.addView(img, layoutParams)
                    tagContent.append(clearedName)
                    tagContent.setSpan(
                        ForegroundColorSpan(
                            clearedColor
                        ),
                        tagContent.toString().indexOf(clearedName),
                        tagContent.toString().length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }

            // The whale marker is added only when solTotalHolding is strictly above 50: 50.0 adds
            // nothing and 50.1 adds it.
            if (amount > 50) {
                val img = ImageView(tvContent.context)
                img.setImageResource(R.mipmap.ic_address_flag_big_wallet)
                llAvatar.addView(img, layoutParams)
                tagContent.append(bigUserName)
                tagContent.setSpan(
                    ForegroundColorSpan(
                        bigUserColor
                    ),
                    tagContent.toString().indexOf(bigUserName),
                    tagContent.toString().length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }

        // The listener is set even when there are no tags, but it opens the popup only when
        // tmpList is non-null. An empty list still opens the popup, and the popup shows tagContent
        // including the report markers.
        llAvatar.setOnClickListener {
            if (tmpList != null) {
                onTagsClick(
                    tmpList,
                    this,
                    tvContent,
                    tagContent,
                    address,
                    it
                )
            }
        }
    }

    /**
     * Passes a copy of the tag list to showTokenPopup with an empty remark, so the popup's remark
     * row stays hidden.
     */
    private fun onTagsClick(
        tmpList: List<WalletTagInfo>?,
        userTokenHelper: AveUserTokenHelperV2,
        tvContent: TextView,
        tagContent: SpannableStringBuilder,
        address: String,
        it: View
    ) {
        if (tmpList != null) {
            userTokenHelper.showTokenPopup(
                tvContent,
                tmpList.toList(),
                tagContent,
                address,
                ""
            )
        }
    }

    /**
     * Builds a PopupWindow of width dp_175 from LayoutUserTokenInfoBinding. It shows the label
     * text, the address, an optional remark, and one lock row for each extra_info entry of the
     * first tag that has any.
     */
    fun showTokenPopup(
        tvContent: TextView,
        tmpList: List<WalletTagInfo>?,
        finalContent: SpannableStringBuilder,
        address: String,
        remark: String?
    ) {
        val inflater = LayoutInflater.from(tvContent.context)
        val binding = LayoutUserTokenInfoBinding.inflate(inflater)
        val popupWindow = PopupWindow(
            tvContent.context.resources.getDimensionPixelSize(R.dimen.dp_175),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        popupWindow.contentView = binding.root
        // Touching outside the popup dismisses it.
        popupWindow.isOutsideTouchable = true
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.status.text = finalContent
        binding.address.text = address

        // The remark row is hidden for a null or empty remark; both callers in this class pass an
        // empty string.
        binding.remark.visibility = if (remark.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.remark.text = remark ?: ""

        // Only the first tag with non-empty extra_info adds lock rows. Amounts are formatted with
        // zero decimals, and lock and unlock dates go through AveDateUtils.formatBySecond as
        // yyyy-MM-dd.
        tmpList?.firstOrNull { !it.extra_info.isNullOrEmpty() }?.extra_info?.forEach { tokenLock ->
            val itemRep = LayoutUserTokenLockInfoBinding.inflate(inflater)
            itemRep.lockNum.text = String.format(
                tvContent.context.getString(R.string.user_lock_num),
                PriceUtil.formatPriceCN(tokenLock.amount, 0)
            )
            itemRep.lockDate.text = String.format(
                tvContent.context.getString(R.string.user_lock_date),
                AveDateUtils.formatBySecond(tokenLock.lockDate, "yyyy-MM-dd")
            )
            itemRep.unlockDate.text = String.format(
                tvContent.context.getString(R.string.user_unlock_date),
                AveDateUtils.formatBySecond(tokenLock.unlockDate, "yyyy-MM-dd")
            )

            itemRep.lockNum.setTextColor(
                ContextCompat.getColor(
                    tvContent.context,
                    R.color.user_token_lock_color
                )
            )
            itemRep.lockDate.setTextColor(
                ContextCompat.getColor(
                    tvContent.context,
                    R.color.user_token_lock_color
                )
            )
            itemRep.unlockDate.setTextColor(
                ContextCompat.getColor(
                    tvContent.context,
                    R.color.user_token_lock_color
                )
            )
            binding.lockInfo.addView(itemRep.root)
        }

        // Measures the popup content and the anchor without constraints, so their sizes are known
        // for the offsets below.
        popupWindow.contentView.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        tvContent.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // Centers the popup vertically on the anchor and shifts it left by half its width plus
        // dp_24. For example, with dp_24 at 48px, a 400x200 popup under a 40px-tall text is offset
        // by (-248, -120).
        popupWindow.showAsDropDown(
            tvContent,
            -popupWindow.contentView.measuredWidth / 2 - tvContent.context.resources.getDimensionPixelSize(
                R.dimen.dp_24
            ),
            -popupWindow.contentView.measuredHeight / 2 - tvContent.measuredHeight / 2,
        )
    }

    /**
     * Shorter variant that caps tags at maxTagCount, shows the count and tag icons, and adds no
     * report markers. The click listener is attached only inside the tag loop, so a row without
     * tags gets no listener.
     */
    fun showUserAddress(
        addressTv: TextView,
        count: Int,
        addressToken: String,
        originalTags: java.util.ArrayList<WalletTagInfo>?,
        maxTagCount: Int
    ) {
        var tmpList: List<WalletTagInfo>? = originalTags
        if (tmpList != null && tmpList.isNotEmpty() && tmpList.size > maxTagCount) {
            tmpList = tmpList.subList(0, maxTagCount)
        }

        val blackContent = SpannableStringBuilder("")
        val tagContent = SpannableStringBuilder("")
        val tmpAddress: String
        if (tmpList.isNullOrEmpty()) {
            tmpAddress = "${AveAppUtils.formatTokenAddressEnd(addressToken)}"
        } else {
            // A tagged address shows an asterisk plus its last four characters.
            tmpAddress = "*${addressToken.substring(addressToken.length - 4)}"
        }
        if (!TextUtils.isEmpty(tmpAddress) && count > 1) {
            blackContent.append("$tmpAddress${String.format("(%s)", count)}")
            // Here the colored suffix starts at the first "(" in the text, not at
            // tmpAddress.length.
            blackContent.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        addressTv.context,
                        R.color.colorAccent
                    )
                ),
                blackContent.toString().indexOf("("),
                blackContent.toString().length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        } else {
            blackContent.append(tmpAddress)
        }

        addressTv.text = blackContent

        //图标
        val iconSize = AveDimenUtils.dp2px(addressTv.context, 12f)
        val layoutParams = LinearLayout.LayoutParams(iconSize, iconSize)
        layoutParams.setMargins(0, 0, AveDimenUtils.dp2px(addressTv.context, 1f), 0)
        val cardviewLl = addressTv.parent as ViewGroup
        val llAvatar: LinearLayout = cardviewLl.findViewById(R.id.ll_user_avatar)
        llAvatar.removeAllViews()
        llAvatar.setOnClickListener(null)
        tmpList?.forEach { tag ->
            if (TextUtils.isEmpty(tag.color)) {
                tag.color = "#0000ff"
            }

            val tagName = "[${if (AveAppUtils.isChinese(addressTv.context)) tag.cn else tag.en}]"
            tagContent.append(tagName)
            tagContent.setSpan(
                ForegroundColorSpan(
                    Color.parseColor(tag.color)
                ),
                tagContent.toString().indexOf(tagName),
                tagContent.toString().length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            val img = ImageView(addressTv.context)
            AveImageUtils.loadImage(
                addressTv.context,
                AveHttpConstant.storageUrl + "address_portrait/" + tag.icon,
                img
            )
            llAvatar.addView(img, layoutParams)
            // Set again for each tag, so the last assignment wins. Because tagContent is read at
            // click time, the popup shows every label.
            llAvatar.setOnClickListener {
                onTokenInfoClick(
                    this@AveUserTokenHelperV2, addressTv, tmpList, tagContent, addressToken, it
                )
            }
        }
    }

    /**
     * Opens the popup with an empty remark for the five-argument showUserAddress.
     */
    private fun onTokenInfoClick(
        userTokenHelper: AveUserTokenHelperV2,
        tvContent: TextView,
        tmpList: List<WalletTagInfo>?,
        tagContent: SpannableStringBuilder,
        address: String,
        it: View
    ) {
        userTokenHelper.showTokenPopup(
            tvContent,
            tmpList,
            tagContent,
            address,
            ""
        )
    }
}
