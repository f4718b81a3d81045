/*
 * Replaces a text range with the same text drawn inside a rounded outline; getSize reserves the
 * width and draw paints into it.
 */
package ai.ave.platform.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public class BackgroundDrawableSpan extends ReplacementSpan
{
    private int bgColor;
    private int textColor;

    private int mSize;
    private int mRadius;

    public BackgroundDrawableSpan(int bgColor, int textColor, int radius) {
        this.bgColor = bgColor;
        this.textColor = textColor;
        this.mRadius = radius;
    }

    /**
     * Relies on getSize having set mSize for this text. The outline is a 2 px bgColor stroke from
     * x + 2.5 to x + mSize, and the text starts mRadius in from x; the paint's color and stroke
     * width are restored afterwards.
     */
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int prevColor = paint.getColor();
        float prevStroke = paint.getStrokeWidth();
        paint.setColor(bgColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2f);
        paint.setAntiAlias(true);
        RectF rectF = new RectF(x + 2.5f, y + 2.5f + paint.ascent(), mSize + x, y + paint.descent());
        canvas.drawRoundRect(rectF, mRadius, mRadius, paint);
        paint.setColor(textColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(prevStroke);
        canvas.drawText(text, start, end, x + mRadius, y, paint);
        paint.setColor(prevColor);
    }

    /**
     * Example: radius 8 and text 40 px wide give mSize 56 and an advance of 61. fm is left
     * unchanged, so line height is not affected.
     */
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        mSize = (int) (mRadius * 2 + paint.measureText(text, start, end));
        return mSize + 5;
    }
}
