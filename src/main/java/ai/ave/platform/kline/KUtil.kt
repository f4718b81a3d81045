/*
 * Formats chart numbers with exactly two decimals: the percentage change between two values, and
 * volumes scaled into 万, 亿 or 万亿 units.
 */
package ai.ave.platform.kline

import java.text.DecimalFormat

object KUtil {
    private val numberDecimalFormat = DecimalFormat().also {
        it.maximumFractionDigits = 2
        it.minimumFractionDigits = 2
    }

    fun formatChangeRatio(now: Float, pre: Float): String {
        // A zero base would divide by zero, so a dash placeholder is returned.
        if (pre == 0f) return "——"
        val change = now - pre
        // For now 11 and pre 10, the change is 1 and the result is "+10.00"; a negative result
        // already carries its minus sign.
        return (if (change > 0) "+" else "") + numberDecimalFormat.format(change / pre * 100)
    }

    fun formatVolume(vol: Long): String {
        val volF = vol.toFloat()
        var unit = 1f
        var unitWords = ""
        // Thresholds are strict, so exactly 1e4 stays unscaled, while 25000 becomes 2.50万股.
        if (volF > 1e12f) {
            unit = 1e12f
            unitWords = "万亿"
        } else if (volF > 1e8f) {
            unit = 1e8f
            unitWords = "亿"
        } else if (volF > 1e4f) {
            unit = 1e4f
            unitWords = "万"
        }
        return numberDecimalFormat.format(volF / unit) + unitWords + "股"
    }
}
