/*
 * Swaps the static font families in Typeface for a bundled medium-weight asset font, and can set a
 * bold asset font on a single TextView. setGlobalFont loads the font once and gives the same
 * instance to four fields through setTypefaceField, which prints and swallows any failure.
 */
package ai.ave.platform.util

import android.content.Context
import android.graphics.Typeface
import android.widget.TextView

object FontUtils {
    fun setTypefaceField(staticTypefaceFieldName: String, newTypeface: Typeface) {
        try {
            val defaultField = Typeface::class.java.getDeclaredField(staticTypefaceFieldName)
            defaultField.isAccessible = true
            // The field is static, so null is passed as the instance. An unknown field name
            // throws, is only printed, and leaves that field as it was.
            defaultField[null] = newTypeface
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setFontSemiBold(tv: TextView) {
        // Loads the asset again on every call, and nothing here catches a missing-asset failure.
        tv.typeface = Typeface.createFromAsset(tv.context.assets, "fonts/DINPro-Bold.ttf")
    }

    fun setGlobalFont(context: Context) {
        try {
            val typeface =
                Typeface.createFromAsset(context.assets, "fonts/DINPro-Medium.ttf")
            setTypefaceField("DEFAULT", typeface)
            setTypefaceField("SANS_SERIF", typeface)
            setTypefaceField("SERIF", typeface)
            setTypefaceField("MONOSPACE", typeface)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
