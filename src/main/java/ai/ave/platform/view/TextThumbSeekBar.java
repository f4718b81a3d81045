package ai.ave.platform.view;

import ai.ave.platform.R;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;

/**
 * A seek bar that writes its progress on the thumb.
 */
public class TextThumbSeekBar extends AppCompatSeekBar {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TextThumbSeekBar(@NonNull Context context) {
        this(context, null);
    }

    public TextThumbSeekBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.seekBarStyle);
    }

    public TextThumbSeekBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(getResources().getDimension(R.dimen.dp_12));
    }

    /**
     * Makes the thumb a round one of this diameter in pixels, big enough to hold the text.
     */
    public void setThumbWidth(int thumbWidth) {
        GradientDrawable thumb = new GradientDrawable();
        thumb.setShape(GradientDrawable.OVAL);
        thumb.setColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
        thumb.setSize(thumbWidth, thumbWidth);
        setThumb(thumb);
        setThumbOffset(thumbWidth / 2);
    }

    /**
     * Size of the thumb's text in pixels.
     */
    public void setThumbTextSize(int thumbTextSize) {
        textPaint.setTextSize(thumbTextSize);
        invalidate();
    }

    @Override
    protected synchronized void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        Drawable thumb = getThumb();
        if (thumb == null) {
            return;
        }
        Rect bounds = thumb.getBounds();
        // The thumb is drawn shifted by the padding less the thumb offset; the text follows it.
        float x = getPaddingLeft() - getThumbOffset() + bounds.exactCenterX();
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float y = getPaddingTop() + bounds.exactCenterY() - (fm.ascent + fm.descent) / 2;
        canvas.drawText(String.valueOf(getProgress()), x, y, textPaint);
    }
}
