/*
 * Draws a 270-degree gauge: a light track, an arc whose sweep follows progress on a 0 to 100
 * scale, and the whole-number percentage centred inside. setProgress stores the value, reruns
 * onSizeChanged to rebuild the arc shader's colour, then invalidates.
 */
package ai.ave.platform.view

import ai.ave.platform.AveDexApplication
import ai.ave.platform.R
import ai.ave.platform.util.AveAppUtils
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import com.github.wangyiqian.stockchart.util.DimensionUtil

class AveMeterProgressView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    View(context, attributeSet, defStyleAttr) {

    /**
     * Starting at 135 degrees and sweeping 270 runs clockwise from lower left over the top to
     * lower right, leaving the gap at the bottom.
     */
    private val START_ANGLE = 135f
    private val MAX_ANGLE = 270f
    /**
     * Converted once from dp through AveDexApplication.instance, which must be set before the view
     * is created.
     */
    private val lineWidth = DimensionUtil.dp2px(AveDexApplication.instance, 6f)
    private val pointWidth = DimensionUtil.dp2px(AveDexApplication.instance, 2f)
    /**
     * These private fields shadow the View width and height properties inside this class, which is
     * why onSizeChanged calls getWidth() and getHeight() explicitly.
     */
    private var height = 0f
    private var width = 0f
    private var progress = 0f

    private var centerX = 0f
    private var centerY = 0f

    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bgPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mTextPoint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var sweepGradient: SweepGradient? = null

    /**
     * Both entries are the same colour, so the gradient paints one solid colour; SweepGradient
     * needs at least two colours.
     */
    private val mGreenColors = intArrayOf(
        Color.parseColor("#12B886"),
        Color.parseColor("#12B886")
    )

    private val mRedColors = intArrayOf(
        Color.parseColor("#F6465D"),
        Color.parseColor("#F6465D")
    )

    init {
        paint.color = Color.GRAY
        paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeWidth = lineWidth.toFloat()

        bgPaint.color = Color.parseColor("#F5F5F5")
        bgPaint.style = Paint.Style.STROKE
        bgPaint.strokeCap = Paint.Cap.ROUND
        bgPaint.strokeWidth = lineWidth.toFloat()

        mTextPoint.color = ContextCompat.getColor(context, R.color.text_color_primary)
        mTextPoint.style = Paint.Style.FILL
        mTextPoint.textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, 12f,
            context.resources.displayMetrics
        )
    }

    private fun drawArc(canvas: Canvas) {
        // Progress 40 gives 270 x 40 / 100 = 108 degrees; the value is not clamped, so above 100
        // overruns the track and below 0 sweeps backwards.
        val sweepAngle = (MAX_ANGLE) * progress / 100
        canvas.drawArc(
            (lineWidth + pointWidth).toFloat(),
            (lineWidth + pointWidth).toFloat(),
            width - (lineWidth + pointWidth),
            height - (lineWidth + pointWidth),
            START_ANGLE,
            MAX_ANGLE,
            false,
            bgPaint
        )
        canvas.drawArc(
            (lineWidth + pointWidth).toFloat(),
            (lineWidth + pointWidth).toFloat(),
            width - (lineWidth + pointWidth),
            height - (lineWidth + pointWidth),
            START_ANGLE,
            sweepAngle,
            false,
            paint
        )
    }

    private fun drawProgress(canvas: Canvas) {
        // Truncates rather than rounds: 42.9 shows as 42%.
        val pro = progress.toInt().toString() + "%"
        val fm = mTextPoint.fontMetrics
        // fm.top is negative, so with top -11 and bottom 3 the baseline sits at height / 2 - 7 +
        // 11, 4 px below centre, centring the text box.
        val y: Float = height / 2f - (fm.bottom - fm.top) / 2 - fm.top
        canvas.drawText(pro, width / 2f - mTextPoint.measureText(pro) / 2f, y, mTextPoint)
    }

    fun setProgress(mProgress: Float) {
        progress = mProgress
        // Passes the current size as both new and old so the colour is re-picked without a real
        // resize.
        onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight())
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawArc(canvas)
        drawProgress(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        width = this.getWidth().toFloat()
        height = this.getHeight().toFloat()
        centerX = (this.getWidth() / 2).toFloat()
        centerY = (this.getHeight() / 2).toFloat()
        // The colour is picked from the progress at sizing time and again on each setProgress.
        // With rise-red, above 50 is red, otherwise green, and the reverse when rise-red is off.
        val colors = if (AveAppUtils.isRiseRed(context)) {
            if (progress > 50f) mRedColors else mGreenColors
        } else {
            if (progress > 50f) mGreenColors else mRedColors
        }
        sweepGradient = SweepGradient(centerX, centerY, colors, null)
        val matrix = Matrix()
        // A sweep gradient begins at 3 o'clock; rotating it 90 degrees about the centre moves its
        // seam to 6 o'clock, inside the gauge's bottom gap.
        matrix.setRotate(90f, centerX, centerY)
        sweepGradient?.setLocalMatrix(matrix)
        paint.shader = sweepGradient
    }
}
