/*
 * Provides an ImageSpan that centres its drawable vertically on the text's centre line. getSize
 * widens the line's font metrics to fit the drawable around that centre. draw then translates the
 * canvas so the drawable's middle lands on the midpoint between ascent and descent. The drawable
 * is cached through a weak reference so repeated draws can reuse it.
 */
package ai.ave.platform.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

public class AveHeightAlignmentImageSpan extends ImageSpan {

    /**
     * Raw weak reference to the drawable. After garbage collection clears it, getCachedDrawable
     * fetches the drawable again.
     */
    public WeakReference cachedDrawableRef;

    public AveHeightAlignmentImageSpan(Context context, Bitmap b, int verticalAlignment) {
        super(context, b, verticalAlignment);
    }

    public AveHeightAlignmentImageSpan(Context context, int resourceId, int verticalAlignment) {
        super(context, resourceId, verticalAlignment);
    }

    /**
     * Returns the cached drawable if it is still reachable. Otherwise it calls getDrawable and
     * caches the new instance.
     */
    public final Drawable getCachedDrawable() {
        WeakReference wr = this.cachedDrawableRef;
        Drawable d = null;
        if (wr != null) {
            d = (Drawable) wr.get();
        }
        if (d == null) {
            d = this.getDrawable();
            this.cachedDrawableRef = new WeakReference(d);
        }
        return d;
    }
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getCachedDrawable();
        canvas.save();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();

        // 这里计算出的position是居中对齐（即DynamicDrawableSpan.ALIGN_CENTER）
        // 所以要实现底部对齐（即ImageSpan.ALIGN_BOTTOM），就不能除以2（即去掉 / 2）
        int position = y + fm.descent - (fm.descent - fm.ascent) / 2 - (b.getBounds().bottom - b.getBounds().top) / 2;

        // Traced example: baseline y 100, ascent -30, descent 8 and drawable height 20 give
        // 100+8-19-10 = 79. The image then spans 79–99, centred on 89, which is the midpoint of
        // the text's 70–108.
        canvas.translate(x, position);
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Uses getDrawable directly rather than the cache, and reads only the bounds.
        Drawable d = getDrawable();
        Rect rect = d.getBounds();

        if (fm != null) {
            Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
            int fontHeight = fontMetricsInt.descent - fontMetricsInt.ascent;
            int drHeight = rect.bottom - rect.top;
            // Example: ascent -30 and descent 8 give font height 38 and centre -11. A 40-pixel
            // drawable then sets ascent/top to -31 and descent/bottom to 9.
            int centerY = fontMetricsInt.ascent + fontHeight / 2;

            fm.ascent = centerY - drHeight / 2;
            fm.top = fm.ascent;
            fm.bottom = centerY + drHeight / 2;
            fm.descent = fm.bottom;
        }
        // The width is the bounds' right edge, which equals the drawable width only when its left
        // bound is 0.
        return rect.right;
    }
}
