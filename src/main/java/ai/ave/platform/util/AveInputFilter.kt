/*
 * Limits an input field to maxLength characters by cutting each incoming edit down to the space
 * left once the replaced range is removed. Every character counts as one, including those in the
 * range isChineseChar tests.
 */
package ai.ave.platform.util

import android.text.InputFilter
import android.text.Spanned

class AveInputFilter(val maxLength: Int) : InputFilter {

    fun countCharacters(str: String): Int {
        var count = 0
        for (char in str) {
            count += if (isChineseChar(char)) 1 else 1 // 中文1个，英文1个
        }
        return count
    }

    fun isChineseChar(c: Char): Boolean {
        return c.code in 0x4E00..0x9FA5 // 中文汉字的Unicode范围
    }

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Subtracts the replaced range, so typing over a selection frees the selected characters
        // first.
        val currentCount = countCharacters(dest.toString()) - countCharacters(dest.subSequence(dstart, dend).toString())
        val maxAllowed = maxLength - currentCount

        if (maxAllowed <= 0) {
            return ""
        }

        var count = 0
        val keep = StringBuilder()
        for (i in start until end) {
            val char = source[i]
            count += if (isChineseChar(char)) 1 else 1 // 所有字符都算1
            if (count > maxAllowed) break
            keep.append(char)
        }

        // Returning null accepts the edit unchanged; otherwise only the fitting prefix is
        // inserted. For example, with maxLength 5 and dest "abc", typing "xyz" keeps "xy".
        return if (keep.length == end - start) null else keep.toString()
    }

    fun getRemainingSpace(currentText: String): Int {
        return (maxLength - countCharacters(currentText)).coerceAtLeast(0)
    }

    companion object
}
