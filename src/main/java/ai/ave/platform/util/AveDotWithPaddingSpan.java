/*
 * Draws its span of text in its own colour, shifted right by a padding. It reserves that padding
 * on both sides of the measured text width, so the glyph sits centred in a wider slot.
 */
package ai.ave.platform.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

public class AveDotWithPaddingSpan extends ReplacementSpan {

    public final int color;
    public final int padding;

    public AveDotWithPaddingSpan(int color, int padding) {
        super();
        this.color = color;
        this.padding = padding;
    }


    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        // The paint is shared with the rest of the line, so its colour is restored after drawing.
        int oldColor = paint.getColor();
        paint.setColor(this.color);
        float translatePadding = x + padding;
        canvas.drawText(text, start, end, translatePadding, y, paint); // 圆点
        paint.setColor(oldColor);

    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Returns the text width plus padding on both sides, truncated. For example, width 10.4
        // with padding 4 gives 18.
        return (int) (paint.measureText(text, start, end) + padding * 2);
    }
}
