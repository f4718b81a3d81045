package ai.ave.platform.view.shape

import android.graphics.Color
import androidx.annotation.ColorInt

/**
 * The outline a ShapeBuilder draws: width in pixels and color.
 */
class Stroke private constructor(val width: Int, @ColorInt val color: Int) {

    class Builder {
        private var width = 0
        private var color = Color.TRANSPARENT

        fun width(width: Int) = apply { this.width = width }

        fun color(@ColorInt color: Int) = apply { this.color = color }

        fun build() = Stroke(width, color)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
