/*
 * Replaces a text range with the same characters drawn in their own size and colour on a filled
 * rounded rectangle. getSize reports the text width at that size plus horizontal padding on both
 * sides. draw fills the rectangle over that width and then draws the text on the line's baseline,
 * inset by the left padding. Each span instance reuses one Paint and one RectF across draws.
 */
package ai.ave.platform.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RoundedBackgroundSpan extends ReplacementSpan {

    private int mBackgroundColor;
    private int mTextColor;
    private float mTextSize;
    private float mCornerRadius;
    private int mPaddingHorizontal;
    private int mPaddingVertical;
    private RectF rect = new RectF();
    private Paint drawPaint = new Paint();

    public RoundedBackgroundSpan(int backgroundColor, int textColor, float textSize, float cornerRadius, int paddingHorizontal, int paddingVertical) {
        mBackgroundColor = backgroundColor;
        mTextColor = textColor;
        mTextSize = textSize;
        mCornerRadius = cornerRadius;
        mPaddingHorizontal = paddingHorizontal;
        mPaddingVertical = paddingVertical;
        drawPaint.setAntiAlias(true);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        // drawPaint is shared across draws, so its size, colour and style are set again each time;
        // the host paint's style is copied before measuring.
        drawPaint.setTextSize(mTextSize);
        drawPaint.setColor(mTextColor);
        Paint.Style savedStyle = paint.getStyle();
        drawPaint.setStyle(savedStyle);
        float textWidth = drawPaint.measureText(text, start, end);
        float textHeight  = drawPaint.getFontMetrics().descent;
        rect.left = x;
        rect.top  = top;
        // Matches getSize apart from rounding: a 50px text with padding 8 gives a 66px wide box.
        rect.right = x + textWidth + 2*mPaddingHorizontal;
        // The box starts at the line top and extends half the vertical padding below the line
        // bottom.
        rect.bottom = bottom + mPaddingVertical / 2f;
        drawPaint.setColor(mBackgroundColor);
        drawPaint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(rect, mCornerRadius, mCornerRadius, drawPaint);
        drawPaint.setColor(mTextColor);
        canvas.drawText(text, start, end, x + mPaddingHorizontal, y, drawPaint);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        // Sets the span's text size on the layout's paint before measuring, so the reported width
        // matches the width draw uses.
        paint.setTextSize(mTextSize);
        return Math.round(paint.measureText(text, start, end)) + 2 * mPaddingHorizontal;
    }
}
