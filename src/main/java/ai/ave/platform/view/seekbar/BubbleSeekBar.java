package ai.ave.platform.view.seekbar;

import ai.ave.platform.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.util.Locale;

/**
 * A seek bar from bsb_min to bsb_max cut into bsb_section_count sections: a track, the part up to
 * the thumb in the second track colour, optional marks and texts under the section ends, and
 * while dragging a bubble over the thumb with the value. With bsb_auto_adjust_section_mark or
 * bsb_seek_by_section a released thumb settles on the nearest section end.
 */
public class BubbleSeekBar extends View {

    /**
     * Lets the user change the texts under the section ends. array comes filled with the values
     * of the ends by index; the returned array is the one shown.
     */
    public interface CustomSectionTextArray {
        @NonNull
        SparseArray<String> onCustomize(int sectionCount, SparseArray<String> array);
    }

    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }

    private static final int TEXT_POSITION_BELOW_SECTION_MARK = 2;

    private final float min;
    private final float max;
    private float progress;
    private final boolean floatType;
    private final float trackSize;
    private final float secondTrackSize;
    private final float thumbRadius;
    private final float thumbRadiusOnDragging;
    private final int sectionCount;
    private final int trackColor;
    private final int secondTrackColor;
    private final int thumbColor;
    private final boolean showSectionText;
    private final boolean showSectionMark;
    private final int sectionTextPosition;
    private final int sectionTextInterval;
    private final boolean showThumbText;
    private final boolean snapToSection;
    private final boolean touchToSeek;
    private final boolean hideBubble;
    private final int bubbleColor;
    private final float sectionTextSize;
    private final int sectionTextColor;
    private final float thumbTextSize;
    private final int thumbTextColor;
    private final float bubbleTextSize;
    private final int bubbleTextColor;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bubbleRect = new RectF();
    private SparseArray<String> sectionTexts = new SparseArray<>();
    private OnProgressChangedListener progressListener;
    private boolean dragging;

    public BubbleSeekBar(@NonNull Context context) {
        this(context, null);
    }

    public BubbleSeekBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleSeekBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BubbleSeekBar, defStyleAttr, 0);
        min = ta.getFloat(R.styleable.BubbleSeekBar_bsb_min, 0f);
        max = Math.max(min + 1e-6f, ta.getFloat(R.styleable.BubbleSeekBar_bsb_max, 100f));
        progress = clamp(ta.getFloat(R.styleable.BubbleSeekBar_bsb_progress, min));
        floatType = ta.getBoolean(R.styleable.BubbleSeekBar_bsb_is_float_type, false);
        trackSize = ta.getDimension(R.styleable.BubbleSeekBar_bsb_track_size, dp(2));
        secondTrackSize = ta.getDimension(R.styleable.BubbleSeekBar_bsb_second_track_size, trackSize + dp(2));
        thumbRadius = ta.getDimension(R.styleable.BubbleSeekBar_bsb_thumb_radius, secondTrackSize + dp(2));
        thumbRadiusOnDragging = ta.getDimension(R.styleable.BubbleSeekBar_bsb_thumb_radius_on_dragging, thumbRadius * 2);
        sectionCount = Math.max(1, ta.getInt(R.styleable.BubbleSeekBar_bsb_section_count, 10));
        int accent = ContextCompat.getColor(context, R.color.colorAccent);
        trackColor = ta.getColor(R.styleable.BubbleSeekBar_bsb_track_color, ContextCompat.getColor(context, R.color.color_divider));
        secondTrackColor = ta.getColor(R.styleable.BubbleSeekBar_bsb_second_track_color, accent);
        thumbColor = ta.getColor(R.styleable.BubbleSeekBar_bsb_thumb_color, secondTrackColor);
        showSectionText = ta.getBoolean(R.styleable.BubbleSeekBar_bsb_show_section_text, false);
        showSectionMark = ta.getBoolean(R.styleable.BubbleSeekBar_bsb_show_section_mark, false);
        sectionTextPosition = ta.getInt(R.styleable.BubbleSeekBar_bsb_section_text_position, TEXT_POSITION_BELOW_SECTION_MARK);
        sectionTextInterval = Math.max(1, ta.getInt(R.styleable.BubbleSeekBar_bsb_section_text_interval, 1));
        sectionTextSize = ta.getDimension(R.styleable.BubbleSeekBar_bsb_section_text_size, sp(14));
        sectionTextColor = ta.getColor(R.styleable.BubbleSeekBar_bsb_section_text_color, trackColor);
        showThumbText = ta.getBoolean(R.styleable.BubbleSeekBar_bsb_show_thumb_text, false);
        thumbTextSize = ta.getDimension(R.styleable.BubbleSeekBar_bsb_thumb_text_size, sp(14));
        thumbTextColor = ta.getColor(R.styleable.BubbleSeekBar_bsb_thumb_text_color, secondTrackColor);
        snapToSection = ta.getBoolean(R.styleable.BubbleSeekBar_bsb_auto_adjust_section_mark, false)
                || ta.getBoolean(R.styleable.BubbleSeekBar_bsb_seek_by_section, false);
        touchToSeek = ta.getBoolean(R.styleable.BubbleSeekBar_bsb_touch_to_seek, false);
        hideBubble = ta.getBoolean(R.styleable.BubbleSeekBar_bsb_hide_bubble, false);
        bubbleColor = ta.getColor(R.styleable.BubbleSeekBar_bsb_bubble_color, secondTrackColor);
        bubbleTextSize = ta.getDimension(R.styleable.BubbleSeekBar_bsb_bubble_text_size, sp(14));
        bubbleTextColor = ta.getColor(R.styleable.BubbleSeekBar_bsb_bubble_text_color, Color.WHITE);
        setEnabled(ta.getBoolean(R.styleable.BubbleSeekBar_android_enabled, isEnabled()));
        ta.recycle();
        sectionTexts = defaultSectionTexts();
    }

    public void setProgress(float progress) {
        this.progress = clamp(progress);
        invalidate();
        if (progressListener != null) {
            progressListener.onProgressChanged(this, getProgressInt(), this.progress, false);
            progressListener.getProgressOnFinally(this, getProgressInt(), this.progress, false);
        }
    }

    public void setCustomSectionTextArray(@NonNull CustomSectionTextArray customSectionTextArray) {
        sectionTexts = customSectionTextArray.onCustomize(sectionCount, defaultSectionTexts());
        requestLayout();
        invalidate();
    }

    public void setOnProgressChangedListener(@Nullable OnProgressChangedListener listener) {
        this.progressListener = listener;
    }

    private SparseArray<String> defaultSectionTexts() {
        SparseArray<String> texts = new SparseArray<>();
        for (int i = 0; i <= sectionCount; i++) {
            texts.put(i, formatValue(min + (max - min) * i / sectionCount));
        }
        return texts;
    }

    private String formatValue(float value) {
        return floatType ? String.format(Locale.US, "%.1f", value) : String.valueOf(Math.round(value));
    }

    private int getProgressInt() {
        return Math.round(progress);
    }

    private float clamp(float value) {
        return Math.max(min, Math.min(max, value));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    private float bubbleHeight() {
        return hideBubble ? 0f : bubbleTextSize * 2f;
    }

    private boolean textsBelow() {
        return showSectionText && sectionTextPosition == TEXT_POSITION_BELOW_SECTION_MARK;
    }

    private float trackLeft() {
        return getPaddingLeft() + thumbRadiusOnDragging;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - thumbRadiusOnDragging;
    }

    private float trackY() {
        return getPaddingTop() + bubbleHeight() + thumbRadiusOnDragging;
    }

    private float progressX() {
        return trackLeft() + (trackRight() - trackLeft()) * (progress - min) / (max - min);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float height = getPaddingTop() + bubbleHeight() + thumbRadiusOnDragging * 2 + getPaddingBottom();
        if (textsBelow()) {
            height += sectionTextSize + dp(4);
        } else if (showThumbText) {
            height += thumbTextSize + dp(4);
        }
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) Math.ceil(height), heightMeasureSpec));
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        float left = trackLeft();
        float right = trackRight();
        float y = trackY();
        float x = progressX();

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(trackColor);
        paint.setStrokeWidth(trackSize);
        canvas.drawLine(x, y, right, y, paint);
        paint.setColor(secondTrackColor);
        paint.setStrokeWidth(secondTrackSize);
        canvas.drawLine(left, y, x, y, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i <= sectionCount; i++) {
            float sx = left + (right - left) * i / sectionCount;
            if (showSectionMark) {
                paint.setColor(sx <= x ? secondTrackColor : trackColor);
                canvas.drawCircle(sx, y, secondTrackSize, paint);
            }
            String text = sectionTexts.get(i);
            if (textsBelow() && i % sectionTextInterval == 0 && text != null) {
                paint.setColor(sectionTextColor);
                paint.setTextSize(sectionTextSize);
                canvas.drawText(text, sx, y + thumbRadiusOnDragging + dp(4) + sectionTextSize, paint);
            }
        }

        paint.setColor(thumbColor);
        canvas.drawCircle(x, y, dragging ? thumbRadiusOnDragging : thumbRadius, paint);

        if (showThumbText && !dragging && !textsBelow()) {
            paint.setColor(thumbTextColor);
            paint.setTextSize(thumbTextSize);
            canvas.drawText(formatValue(progress), x, y + thumbRadiusOnDragging + dp(4) + thumbTextSize, paint);
        }

        if (dragging && !hideBubble) {
            String value = formatValue(progress);
            paint.setTextSize(bubbleTextSize);
            float half = Math.max(paint.measureText(value), bubbleTextSize) / 2 + dp(6);
            bubbleRect.set(x - half, getPaddingTop(), x + half, getPaddingTop() + bubbleHeight() - dp(2));
            paint.setColor(bubbleColor);
            canvas.drawRoundRect(bubbleRect, bubbleRect.height() / 2, bubbleRect.height() / 2, paint);
            paint.setColor(bubbleTextColor);
            Paint.FontMetrics fm = paint.getFontMetrics();
            canvas.drawText(value, x, bubbleRect.centerY() - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                boolean onThumb = Math.abs(event.getX() - progressX()) <= thumbRadiusOnDragging * 1.5f
                        && Math.abs(event.getY() - trackY()) <= thumbRadiusOnDragging * 1.5f;
                if (!onThumb && !touchToSeek) {
                    return false;
                }
                dragging = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                seekTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    seekTo(event.getX());
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                if (snapToSection) {
                    float section = (max - min) / sectionCount;
                    progress = clamp(min + Math.round((progress - min) / section) * section);
                }
                invalidate();
                if (progressListener != null) {
                    progressListener.getProgressOnActionUp(this, getProgressInt(), progress);
                    progressListener.getProgressOnFinally(this, getProgressInt(), progress, true);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void seekTo(float touchX) {
        float fraction = (touchX - trackLeft()) / Math.max(1f, trackRight() - trackLeft());
        progress = clamp(min + (max - min) * fraction);
        invalidate();
        if (progressListener != null) {
            progressListener.onProgressChanged(this, getProgressInt(), progress, true);
        }
    }
}
