/*
 * Limits edits to a decimal amount with one point, no leading zero before another digit, and at
 * most pointLength decimals. Each edit is checked against the full text it would produce.
 * Returning source accepts the edit; returning the replaced slice of dest rejects it.
 */
package ai.ave.platform.util

import android.text.InputFilter
import android.text.Spanned

class MoneyInputFilter(private val pointLength: Int = 2) : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence {
        //这里的dest是原来的内容，source是要改变的内容，两者拼接起来~
        val sourceText = "${dest.subSequence(0, dstart)}$source${dest.subSequence(dend, dest.length)}"

        //拒绝输入时保留原来被替换的内容
        val subText = dest.subSequence(dstart, dend)
        //不能以小数点开头
        if (sourceText.indexOf(".") == 0) {
            return subText
        }

        // 第一位输入0，第二位不能输入数字，小数点除外
        if (sourceText.startsWith("0") && !sourceText.startsWith("0.") && "0" != sourceText) return subText

        val sourceTextPointIndex = sourceText.indexOf(".")
        //未出现小数点，不做处理
        if (sourceTextPointIndex < 0) {
            return source
        }
        //只允许一个小数点
        if (sourceTextPointIndex != sourceText.lastIndexOf(".")) {
            return subText
        }

        val sourceTextLength = sourceText.length
        //超出小数位数限制
        if (sourceTextPointIndex + pointLength + 2 <= sourceTextLength) {
            return subText
        }
        return source
    }
}
