/*
 * Draws a circular progress indicator as a full background ring, a coloured arc sweeping clockwise
 * from the top in proportion to progress over maxProgress, and the percentage text in the centre.
 * updateConfig copies every colour, width and size field into the paints on each onDraw, so a
 * setter's new value shows at the next redraw. setProgress is the only setter here that calls
 * invalidate itself.
 */
package ai.ave.platform.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ProgressRingView extends View {
    private Paint circlePaint;
    private Paint progressPaint;
    private Paint textPaint;
    /**
     * Kept within 0..maxProgress by setProgress.
     */
    private int progress = 0;
    private int maxProgress = 100;
    /**
     * Pixel width shared by the background ring and the progress arc.
     */
    private int strokeWidth = 20;
    private int textSize = 50;
    private int textColor = Color.parseColor("#000000");
    private int progressColor = Color.GREEN;
    private int circleColor = Color.GRAY;

    public ProgressRingView(Context context) {
        super(context);
        init();
    }

    public ProgressRingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        circlePaint = new Paint();
        progressPaint = new Paint();
        textPaint = new Paint();
    }

    /**
     * Runs on every draw so field changes made through the setters reach the paints without any
     * extra bookkeeping.
     */
    private void updateConfig() {
        circlePaint.setColor(circleColor);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(strokeWidth);
        circlePaint.setAntiAlias(true);

        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setAntiAlias(true);

        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);
    }

    public int getProgress() {
        return progress;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        updateConfig();
        int width = getWidth();
        int height = getHeight();
        // The stroke is centred on the radius, so half of it lies outside; with a stroke of 20 the
        // ring's outer edge is radius + 10, leaving a 10px gap to the nearest view edge.
        float radius = Math.min(width, height) / 2f - strokeWidth;
        float centerX = width / 2f;
        float centerY = height / 2f;
        // Draw a background ring
        canvas.drawCircle(centerX, centerY, radius, circlePaint);
        // Draw a progress ring
        float progressAngle = (float) progress * 360 / (float) maxProgress;
        // The arc bounds are the square around the centre with the background radius. On a 200x200
        // view this is 20..180, a radius of 80, so the arc lies on the background circle at any
        // width and height.
        RectF rectF = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        // A start angle of -90 is twelve o'clock and a positive sweep runs clockwise; progress 25
        // of 100 gives a 90 degree arc ending at three o'clock.
        canvas.drawArc(rectF, -90, progressAngle, false, progressPaint);
        // Draw Progress Text
        String progressText = progress + "%";
        // Moves the baseline below the centre by the descent plus a quarter of the ascent height;
        // with ascent -40 and descent 10 the baseline is centerY + 20.
        float textY = centerY + textPaint.descent() - textPaint.ascent() / 4f;
        // Zero progress is shown in grey whatever textColor is; the else branch restores textColor
        // because the paint keeps the last colour set.
        if (progress == 0) {
            textPaint.setColor(Color.GRAY);
        } else {
            textPaint.setColor(textColor);
        }
        canvas.drawText(progressText, centerX, textY, textPaint);
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
    }

    /**
     * Does not re-clamp the stored progress, so set the maximum before calling setProgress.
     */
    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public void setProgress(int progress) {
        // Clamps against the current maximum; with maxProgress 100, setProgress(150) stores 100
        // and setProgress(-5) stores 0.
        this.progress = Math.max(0, Math.min(progress, maxProgress));
        invalidate();
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
    }

    public void setRingWidth(int ringWidth) {
        this.strokeWidth = ringWidth;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }
}
