/*
 * Draws a loading indicator: a white disc, a centred logo, a full background ring and a spinning
 * quarter arc. onMeasure fixes a square size, the ring bounds and centre, and builds the scaled
 * logo; a ValueAnimator turns the arc's start angle once every 500 ms and invalidates each frame.
 * The spin starts on attach or focus gain and is cancelled, with the angle reset, on detach or
 * focus loss.
 */
package ai.ave.platform.view

import ai.ave.platform.R
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Point
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

class AveLoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val DEFAULT_WIDTH = 200
    /**
     * Passed as a raw pixel default to getDimensionPixelSize, so it is 20 px, not 20 dp; the logo
     * default works the same way.
     */
    private val DEFAULT_RING_WIDTH = 20
    private val DEFAULT_RADIUS = 100
    private val DEFAULT_LOGO_WIDTH = 100
    private val DEFAULT_SWEEP_SIZE = 360f
    private val START_SWEEP_SIZE = -90f
    private val DEFAULT_COLOR = Color.parseColor("#F4F5F5")
    private val DEFAULT_RAING_COLOR = Color.parseColor("#3F80F7")
    private var ringWidth = 0
    private var logoWidth = 0
    private var logoHeight = 0
    private var logo: Bitmap? = null
    private var radius = 0
    private var mValueAnimator: ValueAnimator? = null
    private var defaultColor = 0
    private var ringColor = 0
    private var logoId = R.mipmap.ic_logo
    private val center = Point()
    private val rectBg = RectF()
    private val logoBg = RectF()
    private val paint = Paint().apply { flags = Paint.ANTI_ALIAS_FLAG }
    private var sweepAngle = 0f
    /**
     * Canvas angles run clockwise from 3 o'clock, so -90 puts the arc's start at 12 o'clock.
     */
    private var startAngle = START_SWEEP_SIZE

    init {
        context.obtainStyledAttributes(attrs, R.styleable.AveLoadingViewStyle, defStyleAttr, 0).apply {
            ringWidth = getDimensionPixelSize(R.styleable.AveLoadingViewStyle_ring_width, DEFAULT_RING_WIDTH)
            defaultColor = getColor(R.styleable.AveLoadingViewStyle_default_color, DEFAULT_COLOR)
            ringColor = getColor(R.styleable.AveLoadingViewStyle_ring_color, DEFAULT_RAING_COLOR)
            logoWidth = getDimensionPixelSize(R.styleable.AveLoadingViewStyle_logo_width, DEFAULT_LOGO_WIDTH)
            logoHeight = getDimensionPixelSize(R.styleable.AveLoadingViewStyle_logo_height, DEFAULT_LOGO_WIDTH)
            logoId = getResourceId(R.styleable.AveLoadingViewStyle_logo, logoId)
        }.recycle()
    }

    private fun drawArc(canvas: Canvas) {
        paint.apply {
            strokeWidth = ringWidth.toFloat()
            style = Paint.Style.STROKE
            color = ringColor
            isDither = true
        }
        canvas.drawArc(rectBg, startAngle, 90f, false, paint)
    }

    private fun drawBgArc(canvas: Canvas) {
        paint.apply {
            strokeWidth = ringWidth.toFloat()
            style = Paint.Style.STROKE
            color = defaultColor
            isDither = true
        }
        canvas.drawArc(rectBg, 0f, DEFAULT_SWEEP_SIZE, false, paint)
    }

    /**
     * The disc reaches the centre line of the ring stroke: with a 200 px view and a 20 px ring,
     * radius 100 gives a 90 px disc under a ring spanning 80 to 100 px.
     */
    private fun drawInnerCircle(canvas: Canvas) {
        paint.apply {
            color = Color.WHITE
            style = Paint.Style.FILL
        }
        canvas.drawCircle(
            center.x.toFloat(), center.y.toFloat(), (radius - ringWidth / 2).toFloat(), paint
        )
    }

    private fun drawLogo(canvas: Canvas) {
        logo?.apply {
            paint.apply {
                style = Paint.Style.FILL
                color = Color.WHITE
            }
            canvas.drawBitmap(
                this, center.x - width / 2f, center.y - height / 2f, paint
            )
        }

    }

    /**
     * EXACTLY uses the given size, AT_MOST caps 200 by it (150 gives 150, 300 gives 200), and
     * UNSPECIFIED returns 200.
     */
    private fun handleMeasure(measureSpec: Int): Int {
        var result = DEFAULT_WIDTH
        val size = MeasureSpec.getSize(measureSpec)
        when (MeasureSpec.getMode(measureSpec)) {
            MeasureSpec.EXACTLY -> result = size
            MeasureSpec.AT_MOST -> result = result.coerceAtMost(size)
        }
        return result
    }

    /**
     * Scales width and height independently to logoWidth by logoHeight, so the aspect ratio
     * follows those values: a 50 by 50 resource with 100 by 80 targets is scaled by 2 and 1.6. The
     * resource is decoded again on every call.
     */
    private fun scaleBitmap() {
        val bitmap = BitmapFactory.decodeResource(resources, logoId)
        val w = bitmap.width
        val h = bitmap.height
        val scaleWidth = (logoWidth / w.toFloat())
        val scaleHeight = (logoHeight / h.toFloat())
        val matrix = Matrix().apply {
            postScale(scaleWidth, scaleHeight)
        }
        logo = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true)
    }

    private fun startAnimation() {
        // The animator is built once and reused; the isStarted check keeps a focus gain after
        // attach from restarting it.
        if (mValueAnimator == null) {
            mValueAnimator = ValueAnimator.ofFloat(START_SWEEP_SIZE, 270f).apply {
                removeAllUpdateListeners()
                interpolator = LinearInterpolator()
                duration = 500
                repeatCount = ValueAnimator.INFINITE
                addUpdateListener {
                    val currentValue = it.animatedValue as Float
                    startAngle = currentValue
                    invalidate()
                }
            }
        }
        if (mValueAnimator?.isStarted == true) {
            return
        }
        mValueAnimator?.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mValueAnimator?.cancel()
        startAngle = START_SWEEP_SIZE
    }

    override fun onDraw(canvas: Canvas) {
        // The ring is drawn after the disc and logo so it stays on top of their edges.
        super.onDraw(canvas)
        drawInnerCircle(canvas)
        drawLogo(canvas)
        drawBgArc(canvas)
        drawArc(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val resultWidth = handleMeasure(widthMeasureSpec)
        val resultHeight = handleMeasure(heightMeasureSpec)
        // The view is always square, sized by the smaller of the two measured sides.
        val minW = resultWidth.coerceAtMost(resultHeight)
        setMeasuredDimension(minW, minW)
        // Insetting the ring bounds by half the stroke keeps the whole stroke inside the view.
        val padding = ringWidth / 2f
        radius = minW / 2
        rectBg.left = (padding)
        rectBg.top = (padding)
        rectBg.right = (minW - padding)
        rectBg.bottom = (minW - padding)
        center.x = minW / 2
        center.y = minW / 2
        // The logo is capped at the side minus two ring widths (200 - 2 x 20 = 160 px); the capped
        // value is stored back in logoWidth and logoHeight, so later measures start from it.
        val maxLogoSize = minW - (ringWidth * 2)
        logoWidth = maxLogoSize.coerceAtMost(logoWidth)
        logoHeight = maxLogoSize.coerceAtMost(logoHeight)
        scaleBitmap()
        logo?.apply {
            logoBg.left = (center.x - width / 2f)
            logoBg.top = (center.y - height / 2f)
            logoBg.right = (width.toFloat())
            logoBg.bottom = (height.toFloat())
        }
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // Focus changes run the same start and reset as attach and detach, so the spinner stops
        // while the window is unfocused.
        if (hasWindowFocus) {
            startAnimation()
        } else {
            mValueAnimator?.cancel()
            startAngle = START_SWEEP_SIZE
        }
    }
}
