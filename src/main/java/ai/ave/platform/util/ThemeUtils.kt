/*
 * Resolves a theme attribute in the context's theme, following references, and returns its data as
 * a color. It falls back to black when the attribute is not defined.
 */
package ai.ave.platform.util

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import androidx.annotation.AttrRes

object ThemeUtils {
    fun getThemeColorAttribute(context: Context, @AttrRes attr: Int): Int {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(attr, value, true)) {
            value.data
        } else {
            Color.BLACK
        }
    }
}
