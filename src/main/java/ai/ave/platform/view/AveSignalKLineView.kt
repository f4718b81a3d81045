/*
 * Draws a compact close-price line chart split around a reference price. setKLineData parses the
 * price and calls generateKList, which inserts extra points where consecutive closes cross that
 * price and slices the combined list into segments; it then sets the value range and scales.
 * onDraw draws a dashed reference line, then each segment's stroke, then a gradient fill between
 * each segment and the reference line. A segment whose closes all sit at or above the reference
 * uses the rise color, and any other segment uses the fall color. Points map to pixels through
 * covertValue and the scales, which onSizeChanged recomputes, so data may arrive before layout.
 */
package ai.ave.platform.view

import ai.ave.platform.R
import ai.ave.platform.kline.AveKEntity
import ai.ave.platform.util.AveAppUtils
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

/**
 * AveSignalKLineView 折线面积图
 */
class AveSignalKLineView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Each segment is a subList view over mAllEntityList, so segments share its storage and x
     * positions.
     */
    private var mKEntityList: MutableList<MutableList<AveKEntity>> = mutableListOf()
    private val mAllEntityList: MutableList<AveKEntity> = mutableListOf()
    private val mPath = Path()
    private val mGradientPath = Path()
    /**
     * Preferred size that measureDimension uses unless the parent gives an exact size or a smaller
     * limit.
     */
    private val maxWith = resources.getDimensionPixelSize(R.dimen.dp_125)
    private val maxHeight = resources.getDimensionPixelSize(R.dimen.dp_32)
    private var mMaxValue = 0f
    private var mMinValue = 0f
    private val mLineWith = resources.getDimensionPixelSize(R.dimen.dp_1).toFloat()
    private val mDashWith = resources.getDimensionPixelSize(R.dimen.dp_2).toFloat()
    /**
     * Reference price; both the dashed line and the segment split depend on it.
     */
    private var mMidLineValue = 0f
    private var mScaleX = 0f
    private var mScaleY = 0f
    private val mRaiseColor: Int
    private val mFallColor: Int
    private lateinit var mRisePaint: Paint
    private lateinit var mLosePaint: Paint
    private lateinit var mDashPaint: Paint
    private lateinit var mGradientPaint: Paint

    init {
        mRaiseColor = Color.parseColor(AveAppUtils.getRiseColorStr(context))
        mFallColor = Color.parseColor(AveAppUtils.getFallColorStr(context))

        mRisePaint = initPaint()
        mRisePaint.color = mRaiseColor

        mLosePaint = initPaint()
        mLosePaint.color = mFallColor

        mDashPaint = initPaint()
        mDashPaint.color = context.getColor(R.color.text_color_tab_light)
        // Dash and gap are both mDashWith long.
        val effects = FloatArray(2).apply { fill(element = mDashWith) }
        mDashPaint.pathEffect = DashPathEffect(effects, 0f)

        mGradientPaint = Paint()
        mGradientPaint.style = Paint.Style.FILL
        mGradientPaint.isAntiAlias = true
        mGradientPaint.isFilterBitmap = true
    }

    /**
     * 初始化画笔
     */
    private fun initPaint(): Paint {
        val paint = Paint()
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = mLineWith
        paint.isAntiAlias = true
        paint.isFilterBitmap = true
        return paint
    }

    private fun measureDimension(desiredSize: Int, mode: Int, keySize: Int): Int {
        return when (mode) {
            MeasureSpec.UNSPECIFIED -> {
                desiredSize
            }

            // With a limit, the smaller value wins: a desired 125px under a 100px limit gives
            // 100px.
            MeasureSpec.AT_MOST -> desiredSize.coerceAtMost(keySize)
            MeasureSpec.EXACTLY -> keySize
            else -> desiredSize
        }
    }

    /**
     * Fills are drawn after the strokes, so they paint over them.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawDashLine(canvas)
        drawKLine(canvas)
        drawKLineGradient(canvas)
    }

    /**
     * 绘画虚线
     */
    private fun drawDashLine(canvas: Canvas?) {
        // A reference of exactly 0 skips the dashed line.
        if (mMidLineValue == 0f) {
            return
        }
        val yPrice = covertValue(mMidLineValue)
        canvas?.drawLine(0f, yPrice, width.toFloat(), yPrice, mDashPaint)
    }

    /**
     * 绘画折线
     */
    private fun drawKLine(canvas: Canvas?) {
        mPath.reset()
        if (mAllEntityList.isEmpty()) {
            return
        }
        if (mKEntityList.isEmpty()) {
            return
        }
        for (listKEntity in mKEntityList) {
            if (listKEntity.isEmpty()) {
                continue
            }
            mPath.reset()
            // maxBy and minBy are safe here because empty segments were skipped above.
            val maxClose = listKEntity.maxBy { it.close }.close
            val minClose = listKEntity.minBy { it.close }.close
            // Endpoints that equal the reference still count as at or above it, so a segment
            // bounded by crossing points keeps its color.
            val raiseClose = maxClose >= mMidLineValue && minClose >= mMidLineValue
            listKEntity.forEachIndexed { index, item ->
                val currentIndex = mAllEntityList.indexOf(item)
                val x = currentIndex * mScaleX
                val y = covertValue(item.close)
                if (index == 0) {
                    mPath.moveTo(x, y)
                } else {
                    mPath.lineTo(x, y)
                }
            }
            canvas?.drawPath(mPath, if (raiseClose) mRisePaint else mLosePaint)
        }

    }

    /**
     * 绘画Gradient
     */
    private fun drawKLineGradient(canvas: Canvas?) {
        mGradientPath.reset()
        if (mAllEntityList.isEmpty()) {
            return
        }
        if (mKEntityList.isEmpty()) {
            return
        }
        for (listKEntity in mKEntityList) {
            mGradientPath.reset()
            // A single point cannot enclose an area, so such segments get no fill.
            if (listKEntity.size <= 1) {
                continue
            }
            val maxClose = listKEntity.maxBy { it.close }.close
            val minClose = listKEntity.minBy { it.close }.close
            val raiseClose = maxClose >= mMidLineValue && minClose >= mMidLineValue
            var endPoint: Pair<Float, Float>? = null
            var startPoint: Pair<Float, Float>? = null
            listKEntity.forEachIndexed { index, item ->
                val currentIndex = mAllEntityList.indexOf(item)
                val x = currentIndex * mScaleX
                val y = covertValue(item.close)
                if (index == 0) {
                    startPoint = Pair(x, y)
                    mGradientPath.moveTo(x, y)
                } else {
                    mGradientPath.lineTo(x, y)
                }
                if (index == listKEntity.lastIndex) {
                    endPoint = Pair(x, y)
                }
            }
            // Draw finishing line
            val yPrice = covertValue(mMidLineValue)
            // Drops from the last point to the reference line unless that point already lies on
            // it, as inserted crossing points do.
            if (listKEntity.last().close != mMidLineValue && endPoint != null) {
                mGradientPath.lineTo(endPoint!!.first, yPrice)
            }
            if (listKEntity.first().close != mMidLineValue && startPoint != null) {
                mGradientPath.lineTo(startPoint!!.first, yPrice)
            }
            if (startPoint != null) {
                // Returns to the first point so the filled shape is closed.
                mGradientPath.lineTo(startPoint!!.first, startPoint!!.second)
            }
            val gradient: LinearGradient = if (raiseClose) {
                // The fill fades from the segment color at its extreme close to fully transparent
                // at the reference line.
                LinearGradient(0f, covertValue(maxClose), 0f, yPrice, mRaiseColor, 0, Shader.TileMode.CLAMP)
            } else {
                LinearGradient(0f, covertValue(minClose), 0f, yPrice, mFallColor, 0, Shader.TileMode.CLAMP)
            }
            mGradientPaint.shader = gradient
            canvas?.drawPath(mGradientPath, mGradientPaint)
        }
    }

    private fun covertValue(close: Float): Float {
        // Maps a price to y with the minimum at the bottom: height 32, range 1 to 3 gives mScaleY
        // 16, so close 2 maps to 16 and close 3 to 0.
        return height - (close - mMinValue) * mScaleY
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measure width
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        // Measure height
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        val width = measureDimension(maxWith, widthMode, widthSize)
        val height = measureDimension(maxHeight, heightMode, heightSize)

        setMeasuredDimension(width, height)
    }

    /**
     * 生成KLine
     * @param listKEntity KLine折线数据，数据结构为List<AveKEntity>.
     * @param priceUsd 当前price, 将会用于绘画虚线.
     */
    fun setKLineData(listKEntity: MutableList<AveKEntity>, priceUsd: String) {
        // toFloat throws NumberFormatException if the string is not a number.
        mMidLineValue = priceUsd.toFloat()
        generateKList(listKEntity, mMidLineValue)
        val allClosePrice = mAllEntityList.map { it.close }.toMutableList()
        // Including the reference price in the range keeps the dashed line inside the view.
        allClosePrice.add(mMidLineValue)
        mMinValue = allClosePrice.minBy { it }
        mMaxValue = allClosePrice.maxBy { it }
        // For flat data, such as every close and the price equal to 5, the range becomes 0 to 5,
        // so the line sits at the top instead of dividing by zero.
        if (mMaxValue == mMinValue) {
            mMinValue = 0f
        }
        // Scales use the view size at this call and are recomputed whenever the view is resized.
        updateScales()
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateScales()
    }

    private fun updateScales() {
        // Uses the view's current height and width, which are 0 before layout; onSizeChanged calls
        // this again later.
        mScaleY = (height / (mMaxValue - mMinValue))
        // Spacing is width divided by point count, so the last point lands one step short of the
        // right edge: width 125 with 5 points puts it at x 100. An empty list gives an infinite
        // scale, which is unused because drawing returns early.
        mScaleX = (width.toFloat() / mAllEntityList.size)
    }

    /**
     * 在穿过中线的点处按趋势将折线切分成多段
     * @param listKEntity 大折线数据
     * @param dividerPrice 分割点
     * */
    private fun generateKList(listKEntity: MutableList<AveKEntity>, dividerPrice: Float) {
        // The segment views are dropped before the list they view is cleared.
        mKEntityList.clear()
        mAllEntityList.clear()
        listKEntity.forEachIndexed { index, item ->
            mAllEntityList.add(item)
            if (index != listKEntity.size - 1) {
                val nextItem = listKEntity[index + 1]
                // Only strict crossings insert a point; an original close equal to the reference
                // already acts as a slice point.
                if ((item.close > dividerPrice && nextItem.close < dividerPrice)
                    || (item.close < dividerPrice && nextItem.close > dividerPrice)
                ) {
                    // The inserted point carries only a close price equal to the reference.
                    val printedPoint = AveKEntity().apply { close = dividerPrice }
                    mAllEntityList.add(printedPoint)
                }
            }
        }

        // Slice positions are every entry whose close equals the reference, whether inserted or
        // original.
        val sliceIndex = mAllEntityList.indices.filter { mAllEntityList[it].close == dividerPrice }
        when (sliceIndex.size) {
            0 -> mKEntityList.add(mAllEntityList)
            1 -> {
                // A single slice at either end leaves the line whole.
                if (sliceIndex[0] == 0 || sliceIndex[0] == mAllEntityList.lastIndex) {
                    mKEntityList.add(mAllEntityList)
                } else {
                    // Both halves include the slice point so they join: 5 entries sliced at 2 give
                    // positions 0 to 2 and 2 to 4.
                    mKEntityList.add(mAllEntityList.subList(0, sliceIndex[0] + 1))
                    mKEntityList.add(mAllEntityList.subList(sliceIndex[0], mAllEntityList.size))
                }
            }

            else -> {
                // When the first slice is at position 0, segments run from each slice to the next
                // and the last runs to the end. Otherwise a leading segment is added and the last
                // slice also adds the tail. Slices 1 and 3 in 5 entries give 0 to 1, 1 to 3 and 3
                // to 4.
                val isRise: Boolean = sliceIndex[0] == 0
                sliceIndex.forEachIndexed { index, i ->
                    if (isRise) {
                        if (index == 0) {
                            mKEntityList.add(mAllEntityList.subList(sliceIndex[index], sliceIndex[index + 1] + 1))
                        } else {
                            if (index == sliceIndex.size - 1) {
                                mKEntityList.add(mAllEntityList.subList(sliceIndex[index], mAllEntityList.size))
                            } else {
                                mKEntityList.add(mAllEntityList.subList(sliceIndex[index], sliceIndex[index + 1] + 1))
                            }
                        }
                    } else {
                        if (index == 0) {
                            mKEntityList.add(mAllEntityList.subList(0, sliceIndex[index] + 1))
                        } else {
                            if (index == sliceIndex.size - 1) {
                                mKEntityList.add(mAllEntityList.subList(sliceIndex[index - 1], sliceIndex[index] + 1))
                                mKEntityList.add(mAllEntityList.subList(sliceIndex[index], mAllEntityList.size))
                            } else {
                                mKEntityList.add(mAllEntityList.subList(sliceIndex[index - 1], sliceIndex[index] + 1))

                            }
                        }
                    }
                }
            }
        }

    }
}
