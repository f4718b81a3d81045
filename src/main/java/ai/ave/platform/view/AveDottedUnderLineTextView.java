/*
 * Draws a dashed line across the bottom of a text view after the normal text drawing;
 * setDottedLine switches the line on or off and recolors it.
 */
package ai.ave.platform.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class AveDottedUnderLineTextView extends AppCompatTextView {

    private Paint paint;
    private boolean showDottedLine = true;

    public AveDottedUnderLineTextView(Context context) {
        super(context);
        init();
    }

    public AveDottedUnderLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AveDottedUnderLineTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Called from every constructor, so paint exists before any onDraw: gray, 2 px stroke, dashes
     * of 10 px drawn and 5 px gap.
     */
    private void init() {
        paint = new Paint();

        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(new DashPathEffect(new float[]{10, 5}, 0));
        paint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showDottedLine) {
            float startX = 0;
            float endX = getWidth();
            // Centers the 2 px stroke two pixels above the bottom edge, so the whole line stays
            // inside the view bounds.
            float y = getHeight() - 2;

            canvas.drawLine(startX, y, endX, y, paint);
        }
    }

    /**
     * Stores the flag and the color, then invalidate repaints; the color stays on the paint even
     * when show is false.
     */
    public void setDottedLine(boolean show, int color) {
        showDottedLine = show;
        if (paint != null) {
            paint.setColor(color);
            invalidate();
        }
    }
}
