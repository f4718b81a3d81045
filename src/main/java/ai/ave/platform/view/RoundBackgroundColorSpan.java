package ai.ave.platform.view;

import ai.ave.platform.AveDexApplication;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import com.github.wangyiqian.stockchart.util.DimensionUtil;

/**
 * Draws text over a filled rounded rectangle. The width reserved in getSize must match the width
 * of the rectangle in draw.
 */
public class RoundBackgroundColorSpan extends ReplacementSpan {
    /**
     * Default padding value for the box.
     **/
    private static final int DEFAULT_PADDING = 0;

    /**
     * The background color of the span.
     **/
    private int bgColor;

    /**
     * The foreground color of the span.
     **/
    private int textColor;

    /**
     * Padding to be used around the text.
     **/
    private int padding = DEFAULT_PADDING;

    /**
     * Constructor.
     *
     * @param bgColor   the background color of the span as an integer
     * @param textColor the text color of the span as an integer
     */
    public RoundBackgroundColorSpan(int bgColor, int textColor) {
        this.bgColor = bgColor;
        this.textColor = textColor;
        // Padding is 2dp in pixels, taken once from the application instance, which must exist
        // before any span is built.
        padding = DimensionUtil.INSTANCE.dp2px(AveDexApplication.instance, 2.0F);
    }

    /**
     * Draws a round rect span with the configured text color.
     *
     * @param canvas      the canvas to draw on
     * @param text        the text involved
     * @param start       the character index at which the span starts
     * @param end         the character at which the span ends
     * @param x           the left edge of the span where we should start drawing
     * @param top         the top of the line
     * @param y           the baseline for the text to be drawn on
     * @param bottom      the bottom of the line
     * @param paint       the paint to be used
     */
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                     Paint paint) {
        int color = paint.getColor();//保存原来的颜色
        paint.setColor(bgColor);
        // The rectangle is text width plus padding on both sides, and it is inset by half the
        // padding top and bottom. With padding 6 and text 50, it is 62 wide and spans top+3 to
        // bottom-3.
        RectF rect = new RectF(
                x
                , top + padding / 2f
                , (int) paint.measureText(text, start, end) + padding * 2 + x
                , bottom - padding / 2f);
        // The corner radius equals the padding.
        canvas.drawRoundRect(rect, padding, padding, paint);
        paint.setColor(textColor);
        // Shifts the text right by the padding and raises it by half the padding inside the box.
        canvas.drawText(text, start, end, x + padding, y - padding / 2f, paint);
        paint.setColor(color);//绘制完毕恢复原来的颜色
    }

    /**
     * Returns the width of a round rect span.
     *
     * @param paint    the Paint used to measure the text
     * @param text     the text to be measured
     * @param start    the index at which the text starts where we should measure
     * @param end      the text at which the text ends
     * @param fm       the font metrics
     * @return the width of the span
     */
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        float textWidth = paint.measureText(text, start, end);
        // Truncates the text width before adding padding, the same way draw does, so the box ends
        // at the reserved edge. fm is left unchanged, so the line height stays the same.
        return (int) textWidth + padding * 2;
    }
}
