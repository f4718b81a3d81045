/*
 * TextView helpers: a line-count check, appending repeated hot icons as image spans, and coloring
 * the two halves of a symbol pair.
 */
package ai.ave.platform.view

import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.StaticLayout
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import kotlin.math.min

/**
 * 判断当前text view 是否多行
 */
fun TextView.hasMultiLines(): Boolean {
    val text = text
    // Lays the text out again at the measured content width, so the result means something only
    // after the view has been measured; maxLines and ellipsizing are ignored.
    val lineCount = StaticLayout(text, paint, measuredWidth - paddingLeft - paddingRight,
            Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false).lineCount
    return lineCount > 1
}

/**
 * 追加热度图标，最多三个
 */
fun TextView.showHotLabel(hotRank: Int, rId: Int) {
    if (hotRank == 0) return
	
    // The rank is capped at 3, so a rank of 5 draws three icons. Each '*' placeholder is covered
    // by an ImageSpan that shares one drawable. The result is appended, so repeated calls add more
    // icons.
    val drawRank = min(hotRank, 3)
    // If the drawable is missing, the method ends with nothing appended.
    val drawable = ContextCompat.getDrawable(this.context, rId) ?: return
    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    val string = "*".repeat(drawRank)
    val spannableString = SpannableString(string)
    string.forEachIndexed { index, c ->
        spannableString.setSpan(ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), index, index + 1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    }
    this.append(spannableString)
    this.visibility = View.VISIBLE
}


/**
 * 显示pool信息
 */
fun TextView.showPoolInfo(token0_symbol: String?, token1_symbol: String?, resColor0Id: Int, resColor1Id: Int) {
    // A null or empty symbol leaves the existing text untouched.
    if (token0_symbol.isNullOrEmpty() || token1_symbol.isNullOrEmpty()) return

	val symbolText = "$token0_symbol/$token1_symbol"
    val ss = SpannableString(symbolText)
    val colorResId0 = ContextCompat.getColor(context, resColor0Id)
    // The first span runs from 0 to the length of token0; for ETH/USDT that is 0–3. The second
    // span, 4–8, starts at lastIndexOf, which also finds the right copy when both symbols match,
    // as in A/A.
    ss.setSpan(ForegroundColorSpan(colorResId0), symbolText.indexOf(token0_symbol), token0_symbol.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    val colorResId1 = ContextCompat.getColor(context, resColor1Id)
    ss.setSpan(ForegroundColorSpan(colorResId1), symbolText.lastIndexOf(token1_symbol), symbolText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
	
    text = ss
}
