/*
 * Extends the platform ProgressBar so it also paints the current progress as a percentage string,
 * placed near the right edge and centred vertically. The text colour and size live in fields and
 * are copied into one Paint only when drawing, guarded by a flag that the setters clear.
 */
package ai.ave.platform.view;

import ai.ave.platform.util.AveDimenUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class ProgressBarWithText extends ProgressBar {
    /**
     * False until textPaint holds the current colour and size; each setter resets it so the next
     * onDraw reapplies both.
     */
    private boolean paramsReady = false;
    private Paint textPaint;
    private int textColor = Color.BLACK;
    /**
     * Pixel size passed straight to Paint.setTextSize.
     */
    private int textSize = 20;

    public ProgressBarWithText(Context context) {
        super(context);
        init();
    }

    public ProgressBarWithText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProgressBarWithText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Copies textColor and textSize into the paint on the first call and again after a setter has
     * changed either of them.
     */
    private void configParams() {
        if (!paramsReady) {
            textPaint.setColor(textColor);
            textPaint.setTextSize(textSize);
            paramsReady = true;
        }
    }

    private void init() {
        textPaint = new Paint();
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        configParams();
        String progressText = getProgress() + "%";
        float textWidth = textPaint.measureText(progressText);
        // Places the text so its right end sits 4dp inside the view's right edge; with a width of
        // 300, a text width of 40 and 4dp at density 3 (12px), x is 248.
        float x = getWidth() - 1.0f * (textWidth / 1.0f + AveDimenUtils.dp2px(getContext(), 4.0F));
        // Centres the glyph box on the middle line: ascent is negative, so with ascent -15 and
        // descent 5 on a height of 60 the baseline is 30 + 5 = 35.
        float y = getHeight() / 2.0f - ((textPaint.ascent() + textPaint.descent()) / 2.0f);
        canvas.drawText(progressText, x, y, textPaint);
    }

    /** Setting the progress bar text color */
    public void setTextColor(int color) {
        this.textColor = color;
        paramsReady = false;
    }

    public void setTextSize(int size) {
        this.textSize = size;
        paramsReady = false;
    }
}
