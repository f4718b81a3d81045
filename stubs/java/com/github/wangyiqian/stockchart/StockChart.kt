// Stand-in for StockChart's StockChart view: stacks the configured child charts and draws the visible candles simply.
package com.github.wangyiqian.stockchart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.github.wangyiqian.stockchart.childchart.base.AbsChildChartFactory
import com.github.wangyiqian.stockchart.childchart.kchart.KChartConfig
import com.github.wangyiqian.stockchart.childchart.kchart.KChartFactory
import com.github.wangyiqian.stockchart.childchart.timebar.TimeBarConfig
import com.github.wangyiqian.stockchart.childchart.timebar.TimeBarFactory
import com.github.wangyiqian.stockchart.childchart.volumechart.VolumeChartFactory
import com.github.wangyiqian.stockchart.entities.Highlight
import com.github.wangyiqian.stockchart.entities.KEntity
import com.github.wangyiqian.stockchart.entities.containFlag
import java.util.Date

/**
 * Stacks its child charts (candles, volume, indicator areas, time bar) as the config sets them, draws the visible
 * candles simply, scrolls by drag and highlights a candle on tap, asking the main chart's OnHighlightListener for
 * the label rows.
 */
class StockChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    var config: StockChartConfig = StockChartConfig()

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val area = RectF()
    private var highlightIdx = -1
    private var highlightY = 0f
    private var highlightRows: LinkedHashMap<String, String>? = null
    private var downX = 0f
    private var downStart = 0
    private var moved = false

    /** Re-reads the config: sizes and drawing. */
    fun notifyChanged() {
        requestLayout()
        invalidate()
    }

    fun dismissHighLightView() {
        if (highlightIdx < 0) return
        highlightIdx = -1
        highlightRows = null
        highlightListener()?.onHighlightEnd()
        invalidate()
    }

    private fun dp(v: Float) = v * resources.displayMetrics.density

    private fun highlightListener() =
        config.childChartFactories.firstNotNullOfOrNull { it.childChartConfig.onHighlightListener }

    private fun childHeight(factory: AbsChildChartFactory<*>) =
        if (factory.childChartConfig.height > 0) factory.childChartConfig.height else dp(80f).toInt()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val wanted = config.childChartFactories.sumOf { childHeight(it) }
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(wanted, heightMeasureSpec))
    }

    private fun visibleRange(): IntRange {
        val size = config.kEntities.size
        if (size == 0) return IntRange.EMPTY
        val start = config.showStartIndex.coerceIn(0, size - 1)
        val end = (if (config.showEndIndex < start) size - 1 else config.showEndIndex).coerceIn(start, size - 1)
        return start..end
    }

    private fun slotWidth(range: IntRange) = if (range.isEmpty()) 0f else width.toFloat() / (range.last - range.first + 1)

    private fun centerX(idx: Int, range: IntRange) = (idx - range.first + 0.5f) * slotWidth(range)

    private fun visibleCandles(range: IntRange) =
        range.map { config.kEntities[it] }.filter { !it.containFlag(KEntity.FLAG_EMPTY) }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(config.backgroundColor)
        val range = visibleRange()
        var top = 0f
        for (factory in config.childChartFactories) {
            area.set(0f, top, width.toFloat(), top + childHeight(factory))
            top = area.bottom
            val c = factory.childChartConfig
            val inner = RectF(area.left, area.top + c.chartMainDisplayAreaPaddingTop, area.right, area.bottom - c.chartMainDisplayAreaPaddingBottom)
            if (factory !is TimeBarFactory) drawGrid(canvas)
            when (factory) {
                is KChartFactory -> drawCandles(canvas, inner, range, factory.childChartConfig)
                is VolumeChartFactory -> drawVolumes(canvas, inner, range, factory.childChartConfig.barSpaceRatio)
                is TimeBarFactory -> drawTimeBar(canvas, range, factory.childChartConfig)
            }
        }
        drawHighlight(canvas, range)
    }

    private fun drawGrid(canvas: Canvas) {
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 1f
        paint.pathEffect = null
        paint.color = config.gridLineColor
        for (i in 1..config.gridHorizontalLineCount) {
            val y = area.top + area.height() * i / (config.gridHorizontalLineCount + 1)
            canvas.drawLine(area.left, y, area.right, y, paint)
        }
        for (i in 1..config.gridVerticalLineCount) {
            val x = area.width() * i / (config.gridVerticalLineCount + 1)
            canvas.drawLine(x, area.top, x, area.bottom, paint)
        }
        paint.color = config.bottomLineColor
        canvas.drawLine(area.left, area.bottom, area.right, area.bottom, paint)
    }

    private fun drawCandles(canvas: Canvas, inner: RectF, range: IntRange, kConfig: KChartConfig) {
        val candles = visibleCandles(range)
        if (candles.isEmpty()) return
        var min = candles.minOf { it.lowPrice }
        var max = candles.maxOf { it.highPrice }
        val showAverage = config.positionAveragePriceEnabled && config.positionAveragePrice > 0f
        if (showAverage) {
            min = minOf(min, config.positionAveragePrice)
            max = maxOf(max, config.positionAveragePrice)
        }
        val span = if (max > min) max - min else 1f
        fun y(v: Float) = inner.bottom - (v - min) / span * inner.height()
        val slot = slotWidth(range)
        val half = slot * (1 - kConfig.barSpaceRatio) / 2
        paint.pathEffect = null
        for (idx in range) {
            val e = config.kEntities[idx]
            if (e.containFlag(KEntity.FLAG_EMPTY)) continue
            val x = centerX(idx, range)
            paint.color = if (e.closePrice >= e.openPrice) config.riseColor else config.downColor
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = kConfig.candleChartLineStrokeWidth.toFloat()
            canvas.drawLine(x, y(e.highPrice), x, y(e.lowPrice), paint)
            paint.style = Paint.Style.FILL
            val bodyTop = y(maxOf(e.openPrice, e.closePrice))
            canvas.drawRect(x - half, bodyTop, x + half, maxOf(bodyTop + 1f, y(minOf(e.openPrice, e.closePrice))), paint)
            val points = e.point
            if (config.isShowPoint && !points.isNullOrEmpty()) {
                paint.color = config.highlightVerticalLineColor
                points.indices.forEach { canvas.drawCircle(x, y(e.lowPrice) + dp(4f) + it * dp(5f), dp(2f), paint) }
            }
        }
        val labelSize = (kConfig.rightLabelConfig?.textSize?.toFloat() ?: 0f).takeIf { it > 0f } ?: dp(9f)
        paint.textSize = labelSize
        (kConfig.kChartType as? KChartConfig.KChartType.CANDLE)?.highestAndLowestLabelConfig?.let { label ->
            val high = candles.maxBy { it.highPrice }
            val low = candles.minBy { it.lowPrice }
            paint.color = config.highlightVerticalLineColor
            paint.textAlign = Paint.Align.CENTER
            canvas.drawText(label.formatter(high.highPrice.toDouble()), centerX(config.kEntities.indexOf(high), range), y(high.highPrice) - dp(2f), paint)
            canvas.drawText(label.formatter(low.lowPrice.toDouble()), centerX(config.kEntities.indexOf(low), range), y(low.lowPrice) + labelSize, paint)
        }
        kConfig.rightLabelConfig?.let { label ->
            paint.color = label.textColor
            paint.textAlign = Paint.Align.RIGHT
            val count = maxOf(label.count, 2)
            for (i in 0 until count) {
                val v = min + span * i / (count - 1)
                canvas.drawText(label.formatter(v.toDouble()), inner.right - label.paddingRight.toFloat(),
                    (y(v) - dp(2f)).coerceAtLeast(inner.top + labelSize), paint)
            }
        }
        if (showAverage) {
            val y = y(config.positionAveragePrice)
            paint.style = Paint.Style.STROKE
            paint.color = config.positionAveragePriceBorderColor
            paint.pathEffect = DashPathEffect(floatArrayOf(dp(4f), dp(3f)), 0f)
            canvas.drawLine(inner.left, y, inner.right, y, paint)
            paint.pathEffect = null
            val text = config.positionAveragePriceComment + config.positionAveragePriceString
            paint.textAlign = Paint.Align.LEFT
            val w = paint.measureText(text)
            paint.style = Paint.Style.FILL
            paint.color = runCatching { Color.parseColor(config.positionAveragePriceBgColor) }.getOrDefault(Color.TRANSPARENT)
            canvas.drawRect(inner.left, y - labelSize, inner.left + w + dp(6f), y + dp(3f), paint)
            paint.color = config.positionAveragePriceTextColor
            canvas.drawText(text, inner.left + dp(3f), y, paint)
        }
    }

    private fun drawVolumes(canvas: Canvas, inner: RectF, range: IntRange, spaceRatio: Float) {
        val candles = visibleCandles(range)
        val max = candles.maxOfOrNull { it.volume } ?: return
        if (max <= 0f) return
        val half = slotWidth(range) * (1 - spaceRatio) / 2
        paint.style = Paint.Style.FILL
        for (idx in range) {
            val e = config.kEntities[idx]
            if (e.containFlag(KEntity.FLAG_EMPTY)) continue
            paint.color = if (e.closePrice >= e.openPrice) config.riseColor else config.downColor
            val x = centerX(idx, range)
            canvas.drawRect(x - half, inner.bottom - e.volume / max * inner.height(), x + half, inner.bottom, paint)
        }
    }

    private fun drawTimeBar(canvas: Canvas, range: IntRange, timeConfig: TimeBarConfig) {
        paint.style = Paint.Style.FILL
        paint.color = timeConfig.backGroundColor
        canvas.drawRect(area, paint)
        val candles = range.filter { !config.kEntities[it].containFlag(KEntity.FLAG_EMPTY) }
        if (candles.isEmpty()) return
        paint.color = timeConfig.labelTextColor
        paint.textSize = if (timeConfig.labelTextSize > 0) timeConfig.labelTextSize.toFloat() else dp(9f)
        val y = area.centerY() + paint.textSize / 3
        val format = timeConfig.labelType.labelDateFormat
        paint.textAlign = Paint.Align.LEFT
        canvas.drawText(format.format(Date(config.kEntities[candles.first()].time)), 0f, y, paint)
        paint.textAlign = Paint.Align.RIGHT
        canvas.drawText(format.format(Date(config.kEntities[candles.last()].time)), width.toFloat(), y, paint)
        if (highlightIdx in range) {
            val text = timeConfig.labelType.highlightLabelDateFormat.format(Date(config.kEntities[highlightIdx].time))
            paint.textSize = if (timeConfig.highlightLabelTextSize > 0) timeConfig.highlightLabelTextSize.toFloat() else paint.textSize
            paint.textAlign = Paint.Align.CENTER
            val half = paint.measureText(text) / 2 + dp(3f)
            val x = centerX(highlightIdx, range).coerceIn(half, width - half)
            paint.color = timeConfig.highlightLabelBgColor
            canvas.drawRect(x - half, area.top, x + half, area.bottom, paint)
            paint.color = timeConfig.highlightLabelTextColor
            canvas.drawText(text, x, y, paint)
        }
    }

    private fun drawHighlight(canvas: Canvas, range: IntRange) {
        if (highlightIdx !in range) return
        val x = centerX(highlightIdx, range)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 1f
        paint.pathEffect = null
        paint.color = config.highlightVerticalLineColor
        canvas.drawLine(x, 0f, x, height.toFloat(), paint)
        paint.color = config.highlightHorizontalLineColor
        canvas.drawLine(0f, highlightY, width.toFloat(), highlightY, paint)
        val rows = highlightRows ?: return
        val label = config.childChartFactories.firstNotNullOfOrNull { it.childChartConfig.highlightLabelRight }
        paint.textSize = label?.textSize?.takeIf { it > 0 }?.toFloat() ?: dp(9f)
        paint.textAlign = Paint.Align.LEFT
        val lines = rows.map { "${it.key}  ${it.value}" }
        val boxWidth = (lines.maxOfOrNull { paint.measureText(it) } ?: 0f) + dp(8f)
        val lineHeight = paint.textSize * 1.3f
        val left = if (x > width / 2f) dp(4f) else width - boxWidth - dp(4f)
        paint.style = Paint.Style.FILL
        paint.color = label?.bgColor ?: Color.DKGRAY
        canvas.drawRect(left, dp(4f), left + boxWidth, dp(8f) + lineHeight * lines.size, paint)
        paint.color = label?.textColor ?: Color.WHITE
        lines.forEachIndexed { i, line -> canvas.drawText(line, left + dp(4f), dp(4f) + lineHeight * (i + 1), paint) }
    }

    private fun highlightAt(x: Float, y: Float) {
        val range = visibleRange()
        if (range.isEmpty()) return
        val idx = (range.first + (x / slotWidth(range)).toInt()).coerceIn(range.first, range.last)
        if (highlightIdx < 0) highlightListener()?.onHighlightBegin()
        highlightIdx = idx
        highlightY = y.coerceIn(0f, height.toFloat())
        highlightRows = highlightListener()?.onHighlight(Highlight(idx))
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downStart = config.showStartIndex
                moved = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.x - downX
                if (!moved && Math.abs(dx) > ViewConfiguration.get(context).scaledTouchSlop) {
                    moved = true
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
                if (moved) {
                    if (highlightIdx >= 0) highlightAt(event.x, event.y) else if (config.scrollAble) scrollTo(dx)
                }
            }
            MotionEvent.ACTION_UP -> if (!moved) {
                if (highlightIdx >= 0) dismissHighLightView() else highlightAt(event.x, event.y)
                performClick()
            }
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    /** Moves the visible window by the dragged distance, keeping its length and staying inside the candles. */
    private fun scrollTo(dx: Float) {
        val range = visibleRange()
        if (range.isEmpty()) return
        val count = range.last - range.first + 1
        val start = (downStart - (dx / slotWidth(range)).toInt()).coerceIn(0, maxOf(0, config.kEntities.size - count))
        config.setShowRange(start, start + count - 1)
        invalidate()
    }
}
