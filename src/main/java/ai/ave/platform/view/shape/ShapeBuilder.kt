package ai.ave.platform.view.shape

import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt

/**
 * Builds a rectangle GradientDrawable in code. Sizes are pixels, given as Int or Float.
 */
class ShapeBuilder {

    private val drawable = GradientDrawable()

    fun solid(@ColorInt color: Int) = apply { drawable.setColor(color) }

    /**
     * The same radius on all four corners.
     */
    fun corners(radius: Number) = apply { drawable.cornerRadius = radius.toFloat() }

    /**
     * One radius per corner, clockwise from the top left.
     */
    fun corner(topLeft: Number, topRight: Number, bottomRight: Number, bottomLeft: Number) = apply {
        val tl = topLeft.toFloat()
        val tr = topRight.toFloat()
        val br = bottomRight.toFloat()
        val bl = bottomLeft.toFloat()
        drawable.cornerRadii = floatArrayOf(tl, tl, tr, tr, br, br, bl, bl)
    }

    fun stroke(stroke: Stroke) = apply { drawable.setStroke(stroke.width, stroke.color) }

    fun build(): GradientDrawable = drawable
}
