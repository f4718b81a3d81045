/*
 * Paints a bar whose width is barWidth, pinned to the right edge of a width-wide area, using the
 * adapter's buy or sell color. parentLayout sets the height, so it must be assigned before draw,
 * or the lateinit read throws.
 */
package ai.ave.platform.ui.wallet.bot.adapter

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ShapeDrawable
import android.widget.LinearLayout

class BotTransactionBarDrawable : ShapeDrawable() {
    var width = 0
    lateinit var parentLayout: LinearLayout
    var buy = false
    var barWidth = 0

    override fun draw(canvas: Canvas) {
        //设置颜色
        val paint = Paint()
        paint.color = Color.TRANSPARENT
        canvas.drawRect(0f, 0f, width.toFloat(), parentLayout.height.toFloat(), paint)

        //设置颜色
        paint.color = if (buy) BotTransactionAdapter.COLOR_BUY else BotTransactionAdapter.COLOR_SELL
        //绘制矩形
        canvas.drawRect((width - barWidth).toFloat(), 0f, width.toFloat(), parentLayout.height.toFloat(), paint)
    }
}
