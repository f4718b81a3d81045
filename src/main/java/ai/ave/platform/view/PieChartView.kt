/*
 * Draws a pie chart of one value: a full circle in the background colour topped by a wedge in the
 * progress colour. The wedge starts at 12 o'clock and sweeps clockwise in proportion to percent.
 * Both colours are read from resources lazily on first draw. setPercent stores the value and calls
 * invalidate, so the next onDraw repaints it.
 */
package ai.ave.platform.view

import ai.ave.platform.R
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import kotlin.math.min

class PieChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Fraction of the circle to fill; the default 0.5 draws a half circle until setPercent is
     * called.
     */
    private var percent = 0.5f

    private val progressColor: Int by lazy {
        ContextCompat.getColor(context, R.color.price_up)
    }

    private val backgroundColor: Int by lazy {
        ContextCompat.getColor(context, R.color.color_d9d9d9_353945)
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The smaller side sets the radius and the square is centred. A 200x100 view gives radius
        // 50 and bounds (50,0,150,100).
        val radius = min(width, height).toFloat() / 2
        val rectF = RectF(
            width / 2 - radius,
            height / 2 - radius,
            width / 2 + radius,
            height / 2 + radius
        )

        // Draw background circle
        paint.color = backgroundColor

        canvas.drawCircle(rectF.left + radius, rectF.top + radius, radius, paint)

        // A percent of 0.25 gives 90 degrees, running from -90 (top) to 0 (3 o'clock); useCenter
        // true closes it into a wedge.
        val sweepAngle = 360f * percent

        // Draw progress arc
        paint.color = progressColor
        canvas.drawArc(rectF, -90f, sweepAngle, true, paint)
    }

    fun setPercent(percent: Float) {
        this.percent = percent
        invalidate()
    }
}
