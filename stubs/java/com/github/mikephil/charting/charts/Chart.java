// Stand-in for MPAndroidChart's Chart (with the axis parts of its bar/line base): a view holding data and settings, drawing axes, data and marker simply.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/**
 * Holds the data and settings its callers give, draws axes, data and the highlighted entry's marker simply, pans
 * when zoomed and highlights the entry nearest a tap.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected T mData;
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private MarkerView mMarker;
    private Highlight mHighlight;
    private String mNoDataText = "No chart data available.";
    private int mNoDataTextColor = Color.rgb(247, 189, 51);
    private boolean mDrawGridBackground;
    private boolean mTouchEnabled = true;
    private boolean mScaleEnabled = true;
    private float mMinOffset = 15f;
    private float mViewLeftX;
    private float mVisibleMin, mVisibleMax;
    private float mPhaseX = 1f;
    private final RectF mContent = new RectF();
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueFormatter mValueFormatter = new ValueFormatter() { };
    private float mDownX;
    private float mDownLeftX;
    private boolean mDragging;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Draws the data sets inside the content rect (already clipped). */
    protected abstract void drawData(Canvas canvas);

    /** Room in x units kept before the first and after the last x value (e.g. half a bar). */
    protected float getXSpace() {
        return 0f;
    }

    public void setData(T data) {
        mData = data;
        mHighlight = null;
        if (data != null) {
            data.notifyDataChanged();
            mViewLeftX = data.getXMin();
        }
        invalidate();
    }

    public T getData() { return mData; }

    public void clear() {
        mData = null;
        mHighlight = null;
        invalidate();
    }

    public Description getDescription() { return mDescription; }

    public Legend getLegend() { return mLegend; }

    public XAxis getXAxis() { return mXAxis; }

    public YAxis getAxisLeft() { return mAxisLeft; }

    public YAxis getAxisRight() { return mAxisRight; }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    public void setNoDataText(String text) { mNoDataText = text; }

    public void setNoDataTextColor(int color) { mNoDataTextColor = color; }

    public void setDrawGridBackground(boolean enabled) { mDrawGridBackground = enabled; }

    public void setTouchEnabled(boolean enabled) { mTouchEnabled = enabled; }

    public void setScaleEnabled(boolean enabled) { mScaleEnabled = enabled; }

    /** Minimum space around the content, in dp. */
    public float getMinOffset() { return mMinOffset; }

    public void setMinOffset(float minOffset) { mMinOffset = minOffset; }

    public MarkerView getMarker() { return mMarker; }

    public void setMarker(MarkerView marker) { mMarker = marker; }

    public ViewPortHandler getViewPortHandler() { return mViewPortHandler; }

    /** Scrolls so that xValue is the left edge of the visible range (as far as the data allows). */
    public void moveViewToX(float xValue) {
        mViewLeftX = xValue;
        invalidate();
    }

    /** Draws the data from left to right over durationMillis. */
    public void animateX(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            mPhaseX = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public float getPhaseX() { return mPhaseX; }

    /** Highlights the given entry (null clears it); the marker then shows it. */
    public void highlightValue(Highlight highlight) {
        mHighlight = highlight;
        invalidate();
    }

    public RectF getContentRect() { return mContent; }

    public float getPixelX(float x) {
        if (mVisibleMax <= mVisibleMin) return mContent.centerX();
        return mContent.left + (x - mVisibleMin) / (mVisibleMax - mVisibleMin) * mContent.width();
    }

    public float getPixelY(float y, YAxis.AxisDependency axisDependency) {
        YAxis axis = getAxis(axisDependency);
        float range = axis.mAxisMaximum - axis.mAxisMinimum;
        if (range == 0f) return mContent.centerY();
        return mContent.bottom - (y - axis.mAxisMinimum) / range * mContent.height();
    }

    protected float dp(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            if (mNoDataText != null && !mNoDataText.isEmpty()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(mNoDataTextColor);
                mPaint.setTextSize(dp(12f));
                mPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            }
            return;
        }
        computeRanges();
        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(mContent, mPaint);
        }
        drawYAxis(canvas, mAxisLeft);
        drawYAxis(canvas, mAxisRight);
        drawXAxis(canvas);
        int save = canvas.save();
        canvas.clipRect(mContent);
        drawData(canvas);
        Entry highlighted = drawHighlight(canvas);
        canvas.restoreToCount(save);
        if (highlighted != null && mMarker != null) {
            mMarker.refreshContent(highlighted, mHighlight);
            mMarker.draw(canvas, mHighlight.getDrawX(), mHighlight.getDrawY());
        }
    }

    private void computeRanges() {
        mAxisLeft.calculate(mData.getYMin(YAxis.AxisDependency.LEFT), mData.getYMax(YAxis.AxisDependency.LEFT));
        mAxisRight.calculate(mData.getYMin(YAxis.AxisDependency.RIGHT), mData.getYMax(YAxis.AxisDependency.RIGHT));
        float xMin = mData.getXMin() - getXSpace();
        float xMax = mData.getXMax() + getXSpace();
        float visible = (xMax - xMin) / mViewPortHandler.getScaleX();
        mViewLeftX = Math.max(xMin, Math.min(mViewLeftX, xMax - visible));
        mVisibleMin = mViewLeftX;
        mVisibleMax = mViewLeftX + visible;
        mXAxis.mAxisMinimum = mVisibleMin;
        mXAxis.mAxisMaximum = mVisibleMax;
        float offset = dp(mMinOffset);
        float xLabelHeight = mXAxis.isEnabled() ? mXAxis.getTextSize() + dp(4f) : 0f;
        boolean xTop = mXAxis.getPosition() == XAxis.XAxisPosition.TOP || mXAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED;
        boolean xBottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM || mXAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED;
        mContent.set(offset + labelWidth(mAxisLeft), offset + (xTop ? xLabelHeight : 0f),
                getWidth() - offset - labelWidth(mAxisRight), getHeight() - offset - (xBottom ? xLabelHeight : 0f));
    }

    private float labelWidth(YAxis axis) {
        if (!axis.isEnabled()) return 0f;
        mPaint.setTextSize(axis.getTextSize());
        float width = 0f;
        for (float v : axis.labelValues(axis.mAxisMinimum, axis.mAxisMaximum)) {
            width = Math.max(width, mPaint.measureText(axis.getFormattedLabel(v)));
        }
        return width + dp(4f);
    }

    private void prepareLinePaint(AxisBase axis, boolean grid) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(grid ? 0.5f : 1f));
        mPaint.setColor(grid ? axis.getGridColor() : axis.getAxisLineColor());
        mPaint.setPathEffect(grid ? axis.getGridDashPathEffect() : null);
    }

    private void prepareTextPaint(AxisBase axis, Paint.Align align) {
        mPaint.setPathEffect(null);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(axis.getTextColor());
        mPaint.setTextSize(axis.getTextSize());
        mPaint.setTextAlign(align);
    }

    private void drawYAxis(Canvas canvas, YAxis axis) {
        if (!axis.isEnabled()) return;
        boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        float[] values = axis.labelValues(axis.mAxisMinimum, axis.mAxisMaximum);
        if (axis.isDrawGridLinesEnabled()) {
            prepareLinePaint(axis, true);
            for (float v : values) {
                float y = getPixelY(v, axis.getAxisDependency());
                canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            prepareLinePaint(axis, false);
            float x = left ? mContent.left : mContent.right;
            canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
        }
        prepareTextPaint(axis, left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        for (float v : values) {
            if (v > axis.mAxisMaximum + 1e-6f) break;
            float y = getPixelY(v, axis.getAxisDependency()) + axis.getTextSize() / 3f;
            canvas.drawText(axis.getFormattedLabel(v), left ? mContent.left - dp(2f) : mContent.right + dp(2f), y, mPaint);
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!mXAxis.isEnabled()) return;
        float[] values = mXAxis.labelValues(mVisibleMin, mVisibleMax);
        boolean top = mXAxis.getPosition() == XAxis.XAxisPosition.TOP || mXAxis.getPosition() == XAxis.XAxisPosition.TOP_INSIDE;
        if (mXAxis.isDrawGridLinesEnabled()) {
            prepareLinePaint(mXAxis, true);
            for (float v : values) {
                float x = getPixelX(v);
                canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
            }
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            prepareLinePaint(mXAxis, false);
            float y = top ? mContent.top : mContent.bottom;
            canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
        }
        prepareTextPaint(mXAxis, Paint.Align.CENTER);
        float y = top ? mContent.top - dp(4f) : mContent.bottom + mXAxis.getTextSize() + dp(2f);
        for (float v : values) {
            if (v > mVisibleMax + 1e-6f) break;
            String label = mXAxis.getFormattedLabel(v);
            float half = mPaint.measureText(label) / 2f;
            float x = Math.max(half, Math.min(getWidth() - half, getPixelX(v)));
            canvas.drawText(label, x, y, mPaint);
        }
    }

    /** Draws the highlight lines and returns the highlighted entry, or null when nothing (valid) is highlighted. */
    private Entry drawHighlight(Canvas canvas) {
        if (mHighlight == null) return null;
        List<? extends IDataSet<? extends Entry>> sets = mData.getAllDataSets();
        if (mHighlight.getDataSetIndex() >= sets.size()) return null;
        IDataSet<? extends Entry> set = sets.get(mHighlight.getDataSetIndex());
        Entry entry = null;
        for (int i = 0; i < set.getEntryCount() && entry == null; i++) {
            Entry e = set.getEntryForIndex(i);
            if (e.getX() == mHighlight.getX()) entry = e;
        }
        if (entry == null) return null;
        float px = getPixelX(entry.getX());
        float py = getPixelY(entry.getY(), set.getAxisDependency());
        mHighlight.setDraw(px, py);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(set.getHighLightColor());
        mPaint.setStrokeWidth(dp(set.getHighlightLineWidth()));
        mPaint.setPathEffect(set instanceof DataSet ? ((DataSet<?>) set).getDashPathEffectHighlight() : null);
        canvas.drawLine(px, mContent.top, px, mContent.bottom, mPaint);
        if (!(set instanceof ILineDataSet) || ((ILineDataSet) set).isHorizontalHighlightIndicatorEnabled()) {
            canvas.drawLine(mContent.left, py, mContent.right, py, mPaint);
        }
        mPaint.setPathEffect(null);
        return entry;
    }

    /** The entry of a highlight-enabled set nearest to the touch point (by x first, then y). */
    private Highlight findHighlight(float touchX, float touchY) {
        if (mData == null) return null;
        Highlight best = null;
        float bestDx = Float.MAX_VALUE, bestDy = Float.MAX_VALUE;
        List<? extends IDataSet<? extends Entry>> sets = mData.getAllDataSets();
        for (int s = 0; s < sets.size(); s++) {
            IDataSet<? extends Entry> set = sets.get(s);
            if (!set.isHighlightEnabled()) continue;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float dx = Math.abs(getPixelX(e.getX()) - touchX);
                float dy = Math.abs(getPixelY(e.getY(), set.getAxisDependency()) - touchY);
                if (dx < bestDx || (dx == bestDx && dy < bestDy)) {
                    bestDx = dx;
                    bestDy = dy;
                    best = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return best;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownLeftX = mViewLeftX;
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - mDownX;
                if (!mDragging && Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    mDragging = true;
                    if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (mDragging) {
                    if (mViewPortHandler.getScaleX() > 1f && mContent.width() > 0) {
                        mViewLeftX = mDownLeftX - dx / mContent.width() * (mVisibleMax - mVisibleMin);
                    } else {
                        mHighlight = findHighlight(event.getX(), event.getY());
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!mDragging) {
                    Highlight h = findHighlight(event.getX(), event.getY());
                    boolean same = h != null && mHighlight != null && h.getX() == mHighlight.getX()
                            && h.getDataSetIndex() == mHighlight.getDataSetIndex();
                    highlightValue(same ? null : h);
                    performClick();
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Draws the y value of each entry above it when the set draws values. */
    protected void drawValues(Canvas canvas, IDataSet<? extends Entry> set) {
        if (!set.isDrawValuesEnabled()) return;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(dp(set.getValueTextSize()));
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            mPaint.setColor(set.getColor(i));
            canvas.drawText(mValueFormatter.getFormattedValue(e.getY()), getPixelX(e.getX()),
                    getPixelY(e.getY(), set.getAxisDependency()) - dp(4f), mPaint);
        }
    }
}
