package ai.ave.platform.view.datepicker;

import ai.ave.platform.R;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One wheel of a picker: a vertical list of texts, showSize rows tall, with the selected one in
 * the middle between two lines. Dragging scrolls it; on release it settles on the nearest row and
 * reports that row.
 */
public class SimplePickerView extends View {

    public interface OnSelectedListener {
        void onSelected(int index);
    }

    private final List<String> items = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int textColor;
    private int sideTextColor;
    private boolean fadeSides = true;
    private int showSize = 5;
    private int selectedIndex;
    /** How far the rows are dragged from the selected row's place, in pixels; up is negative. */
    private float scrollOffset;
    private float lastTouchY;
    private ValueAnimator settleAnimator;
    private OnSelectedListener listener;

    public SimplePickerView(@NonNull Context context) {
        this(context, null);
    }

    public SimplePickerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setStyle(Paint.Style.STROKE);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SimplePickerView);
        if (ta.hasValue(R.styleable.SimplePickerView_spvBackgroundColor)) {
            setBackgroundColor(ta.getColor(R.styleable.SimplePickerView_spvBackgroundColor, 0));
        }
        int primary = ContextCompat.getColor(context, R.color.text_color_primary);
        setTextColors(ta.getColor(R.styleable.SimplePickerView_spvTextColor, primary),
                ColorUtils.setAlphaComponent(primary, 0x66));
        setTextSize(ta.getDimension(R.styleable.SimplePickerView_spvTextSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics())));
        setLine(ta.getColor(R.styleable.SimplePickerView_spvLineColor, ContextCompat.getColor(context, R.color.color_divider)),
                ta.getDimension(R.styleable.SimplePickerView_spvLineWidth, getResources().getDisplayMetrics().density));
        setShowSize(ta.getInt(R.styleable.SimplePickerView_spvShowSize, 5));
        setPadding(getPaddingLeft(), ta.getDimensionPixelSize(R.styleable.SimplePickerView_spvPaddingTop, getPaddingTop()),
                getPaddingRight(), getPaddingBottom());
        ta.recycle();
    }

    void setTextColors(int selected, int side) {
        textColor = selected;
        sideTextColor = side;
        invalidate();
    }

    void setTextSize(float size) {
        textPaint.setTextSize(size);
        requestLayout();
    }

    void setLine(int color, float width) {
        linePaint.setColor(color);
        linePaint.setStrokeWidth(width);
        invalidate();
    }

    /**
     * Rows shown at once, made odd so one sits in the middle.
     */
    void setShowSize(int showSize) {
        this.showSize = Math.max(1, showSize | 1);
        requestLayout();
    }

    /**
     * Rows further from the middle are drawn fainter.
     */
    void setFadeSides(boolean fadeSides) {
        this.fadeSides = fadeSides;
        invalidate();
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the rows and selects index, held within them.
     */
    public void setData(List<String> data, int index) {
        items.clear();
        items.addAll(data);
        stopSettling();
        scrollOffset = 0;
        selectedIndex = items.isEmpty() ? 0 : Math.max(0, Math.min(index, items.size() - 1));
        invalidate();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public String getSelectedItem() {
        return items.isEmpty() ? "" : items.get(selectedIndex);
    }

    private float itemHeight() {
        return textPaint.getTextSize() * 2.2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) (itemHeight() * showSize) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        canvas.drawLine(getPaddingLeft(), centerY - itemHeight / 2, getWidth() - getPaddingRight(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(getPaddingLeft(), centerY + itemHeight / 2, getWidth() - getPaddingRight(), centerY + itemHeight / 2, linePaint);
        if (items.isEmpty()) {
            return;
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2;
        int half = showSize / 2 + 1;
        for (int i = selectedIndex - half; i <= selectedIndex + half; i++) {
            if (i < 0 || i >= items.size()) {
                continue;
            }
            float y = centerY + (i - selectedIndex) * itemHeight + scrollOffset;
            float distance = Math.abs(y - centerY) / itemHeight;
            boolean centered = distance < 0.5f;
            int color = centered ? textColor : sideTextColor;
            if (fadeSides && !centered) {
                int alpha = (int) (Color.alpha(color) * Math.max(0f, 1f - (distance - 0.5f) / (showSize / 2f + 0.5f)));
                color = ColorUtils.setAlphaComponent(color, alpha);
            }
            textPaint.setColor(color);
            canvas.drawText(items.get(i), centerX, y + baselineShift, textPaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopSettling();
                lastTouchY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollBy(event.getY() - lastTouchY);
                lastTouchY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Moves the rows by dy pixels; each whole row passed moves the selection, which stops at the
     * first and last rows.
     */
    private void scrollBy(float dy) {
        float itemHeight = itemHeight();
        scrollOffset += dy;
        while (scrollOffset > itemHeight / 2 && selectedIndex > 0) {
            selectedIndex--;
            scrollOffset -= itemHeight;
        }
        while (scrollOffset < -itemHeight / 2 && selectedIndex < items.size() - 1) {
            selectedIndex++;
            scrollOffset += itemHeight;
        }
        scrollOffset = Math.max(-itemHeight / 2, Math.min(itemHeight / 2, scrollOffset));
        invalidate();
    }

    private void settle() {
        settleAnimator = ValueAnimator.ofFloat(scrollOffset, 0f);
        settleAnimator.setDuration(150);
        settleAnimator.addUpdateListener(animation -> {
            scrollOffset = (float) animation.getAnimatedValue();
            invalidate();
        });
        settleAnimator.start();
        if (listener != null) {
            listener.onSelected(selectedIndex);
        }
    }

    private void stopSettling() {
        if (settleAnimator != null) {
            settleAnimator.cancel();
            settleAnimator = null;
        }
    }
}
