package ai.ave.platform.kline;

import ai.ave.platform.R;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.PriceUtil;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * K-line of the NFT market page: candles with MA5/MA10/MA30 over a volume panel with its MA5/MA10,
 * time labels between the two, labels at the highest and lowest price on screen, and on tap a
 * cross-hair with a detail box. Dragging scrolls through the candles. Colours and text sizes come
 * from the KLineView attributes. The list handed in is kept, not copied, so the caller's later
 * changes show on the next reset.
 */
public class KLineView extends View {
    /** Candle slots across the width. */
    private static final int VISIBLE_COUNT = 40;

    private List<KData> dataList = new ArrayList<>();
    private int startIndex;
    private SimpleDateFormat timeFormat;
    private int crossHairMoveMode;
    private boolean needReduceNoise;
    private int crossIndex = -1;
    private float crossY;
    private float downX;
    private int downStart;
    private boolean moved;

    private final int increaseCol, fallCol, ma5Col, ma10Col, ma30Col, volumeMa5Col, volumeMa10Col, tickMarkCol;
    private final int abscissaTextCol, ordinateTextCol, crossHairCol, rightLabelCol, rightLabelTextCol;
    private final int bottomLabelCol, bottomLabelTextCol, detailBgCol, detailFrameCol, detailLabelCol, detailTextCol;
    private final int maxLabelCol, maxLabelTextCol, minLabelCol, minLabelTextCol, volumeTextCol;
    private final float abscissaTextSize, ordinateTextSize, rightLabelTextSize, bottomLabelTextSize, detailTextSize;
    private final float maxLabelTextSize, minLabelTextSize, topMaTextSize, volumeTextSize;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    // Panel edges, set on each draw.
    private float priceTop, priceBottom, timeBottom, volumeTop;
    private double priceMin, priceMax;

    public KLineView(Context context) {
        this(context, null);
    }

    public KLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.KLineView, defStyleAttr, 0);
        float sp9 = 9 * getResources().getDisplayMetrics().scaledDensity;
        increaseCol = a.getColor(R.styleable.KLineView_klPriceIncreaseCol, AveAppUtils.getRiseColor(context));
        fallCol = a.getColor(R.styleable.KLineView_klPriceFallCol, AveAppUtils.getFallColor(context));
        ma5Col = a.getColor(R.styleable.KLineView_klPriceMa5LineCol, Color.parseColor("#F7D01A"));
        ma10Col = a.getColor(R.styleable.KLineView_klPriceMa10LineCol, Color.parseColor("#E26BD8"));
        ma30Col = a.getColor(R.styleable.KLineView_klPriceMa30LineCol, Color.parseColor("#30E0A1"));
        volumeMa5Col = a.getColor(R.styleable.KLineView_klVolumeMa5LineCol, ma5Col);
        volumeMa10Col = a.getColor(R.styleable.KLineView_klVolumeMa10LineCol, ma10Col);
        tickMarkCol = a.getColor(R.styleable.KLineView_klTickMarkLineCol, Color.parseColor("#33828EA2"));
        abscissaTextCol = a.getColor(R.styleable.KLineView_klAbscissaTextCol, Color.GRAY);
        abscissaTextSize = a.getDimension(R.styleable.KLineView_klAbscissaTextSize, sp9);
        ordinateTextCol = a.getColor(R.styleable.KLineView_klOrdinateTextCol, Color.GRAY);
        ordinateTextSize = a.getDimension(R.styleable.KLineView_klOrdinateTextSize, sp9);
        crossHairCol = a.getColor(R.styleable.KLineView_klCrossHairCol, Color.parseColor("#828EA2"));
        rightLabelCol = a.getColor(R.styleable.KLineView_klCrossHairRightLabelCol, Color.DKGRAY);
        rightLabelTextCol = a.getColor(R.styleable.KLineView_klCrossHairRightLabelTextCol, Color.WHITE);
        rightLabelTextSize = a.getDimension(R.styleable.KLineView_klCrossHairRightLabelTextSize, sp9);
        bottomLabelCol = a.getColor(R.styleable.KLineView_klCrossHairBottomLabelCol, Color.DKGRAY);
        bottomLabelTextCol = a.getColor(R.styleable.KLineView_klCrossHairBottomLabelTextCol, Color.WHITE);
        bottomLabelTextSize = a.getDimension(R.styleable.KLineView_klCrossHairBottomLabelTextSize, sp9);
        detailBgCol = a.getColor(R.styleable.KLineView_klDetailBgCol, Color.parseColor("#E6222630"));
        detailFrameCol = a.getColor(R.styleable.KLineView_klDetailFrameCol, Color.GRAY);
        detailLabelCol = a.getColor(R.styleable.KLineView_klDetailLabelCol, Color.GRAY);
        detailTextCol = a.getColor(R.styleable.KLineView_klDetailTextCol, Color.WHITE);
        detailTextSize = a.getDimension(R.styleable.KLineView_klDetailTextSize, sp9);
        maxLabelCol = a.getColor(R.styleable.KLineView_klPriceMaxLabelCol, Color.DKGRAY);
        maxLabelTextCol = a.getColor(R.styleable.KLineView_klPriceMaxLabelTextCol, Color.WHITE);
        maxLabelTextSize = a.getDimension(R.styleable.KLineView_klPriceMaxLabelTextSize, sp9);
        minLabelCol = a.getColor(R.styleable.KLineView_klPriceMinLabelCol, Color.DKGRAY);
        minLabelTextCol = a.getColor(R.styleable.KLineView_klPriceMinLabelTextCol, Color.WHITE);
        minLabelTextSize = a.getDimension(R.styleable.KLineView_klPriceMinLabelTextSize, sp9);
        topMaTextSize = a.getDimension(R.styleable.KLineView_klTopMaTextSize, sp9);
        volumeTextCol = a.getColor(R.styleable.KLineView_klVolumeTextCol, Color.GRAY);
        volumeTextSize = a.getDimension(R.styleable.KLineView_klVolumeTextSize, sp9);
        a.recycle();
    }

    /** Shows list from its newest candle; the cross-hair is removed. */
    public void initKDataList(List<KData> list) {
        dataList = list;
        crossIndex = -1;
        startIndex = Math.max(0, list.size() - VISIBLE_COUNT);
        invalidate();
    }

    public void resetDataList(List<KData> list) {
        resetDataList(list, false);
    }

    /** Takes list; keepPosition leaves the view on the candles it shows, otherwise it moves to the newest. */
    public void resetDataList(List<KData> list, boolean keepPosition) {
        dataList = list;
        int lastStart = Math.max(0, list.size() - VISIBLE_COUNT);
        startIndex = keepPosition ? Math.min(startIndex, lastStart) : lastStart;
        if (crossIndex >= list.size()) crossIndex = -1;
        invalidate();
    }

    /** Whether the newest candle is on screen. */
    public boolean isLatestDataShow() {
        return startIndex + VISIBLE_COUNT >= dataList.size();
    }

    /** Date pattern of the time labels; an empty one hides them. */
    public void setTimeFormat(String format) {
        timeFormat = format == null || format.isEmpty() ? null : new SimpleDateFormat(format, Locale.getDefault());
        invalidate();
    }

    /** 0: the cross-hair's horizontal line follows the finger; 1: it sits on the close of the touched candle. */
    public void setCrossHairMoveMode(int mode) {
        crossHairMoveMode = mode;
        invalidate();
    }

    /** When on, the price scale covers only the candle bodies, so lone extreme wicks are cut at the edge. */
    public void setNeedReduceNoise(boolean needReduceNoise) {
        this.needReduceNoise = needReduceNoise;
        invalidate();
    }

    private float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    private int endIndex() {
        return Math.min(dataList.size(), startIndex + VISIBLE_COUNT) - 1;
    }

    private float slot() {
        return getWidth() / (float) VISIBLE_COUNT;
    }

    private float centerX(int index) {
        return (index - startIndex + 0.5f) * slot();
    }

    private float priceY(double v) {
        return (float) (priceBottom - (v - priceMin) / (priceMax - priceMin) * (priceBottom - priceTop));
    }

    private String formatTime(long seconds) {
        return timeFormat == null ? "" : timeFormat.format(new Date(seconds * 1000));
    }

    /** Moving average of n candles (volume or close); NaN before the n-th candle. */
    private double[] movingAverage(int n, boolean volume) {
        double[] out = new double[dataList.size()];
        double sum = 0;
        for (int i = 0; i < out.length; i++) {
            sum += volume ? dataList.get(i).volume : dataList.get(i).close;
            if (i >= n) sum -= volume ? dataList.get(i - n).volume : dataList.get(i - n).close;
            out[i] = i >= n - 1 ? sum / n : Double.NaN;
        }
        return out;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int end = endIndex();
        if (end < startIndex) return;
        float w = getWidth();
        priceTop = topMaTextSize * 1.8f;
        priceBottom = getHeight() * 0.7f;
        timeBottom = priceBottom + abscissaTextSize * 1.8f;
        volumeTop = timeBottom + volumeTextSize * 1.8f;
        priceMin = Double.MAX_VALUE;
        priceMax = -Double.MAX_VALUE;
        double volumeMax = 0;
        int maxIndex = startIndex, minIndex = startIndex;
        for (int i = startIndex; i <= end; i++) {
            KData d = dataList.get(i);
            double hi = needReduceNoise ? Math.max(d.open, d.close) : d.high;
            double lo = needReduceNoise ? Math.min(d.open, d.close) : d.low;
            if (hi > priceMax) {
                priceMax = hi;
                maxIndex = i;
            }
            if (lo < priceMin) {
                priceMin = lo;
                minIndex = i;
            }
            volumeMax = Math.max(volumeMax, d.volume);
        }
        if (priceMax <= priceMin) {
            priceMax += Math.max(Math.abs(priceMax) * 0.05, 1e-8);
            priceMin -= Math.max(Math.abs(priceMin) * 0.05, 1e-8);
        }
        double maxLabelPrice = priceMax, minLabelPrice = priceMin;
        double pad = (priceMax - priceMin) * 0.08;
        priceMax += pad;
        priceMin -= pad;

        // Tick lines and price scale.
        paint.setStrokeWidth(1f);
        paint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i <= 4; i++) {
            float y = priceTop + (priceBottom - priceTop) * i / 4f;
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(tickMarkCol);
            canvas.drawLine(0, y, w, y, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(ordinateTextCol);
            paint.setTextSize(ordinateTextSize);
            double value = priceMax - (priceMax - priceMin) * i / 4;
            canvas.drawText(PriceUtil.formatPrice(value), w - dp(2), i == 0 ? y + ordinateTextSize : y - dp(2), paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(tickMarkCol);
        canvas.drawLine(0, volumeTop, w, volumeTop, paint);
        canvas.drawLine(0, getHeight() - 1, w, getHeight() - 1, paint);

        // Candles and volume bars.
        float half = slot() * 0.35f;
        float volumeHeight = getHeight() - volumeTop;
        canvas.save();
        canvas.clipRect(0, priceTop, w, priceBottom);
        for (int i = startIndex; i <= end; i++) {
            KData d = dataList.get(i);
            float x = centerX(i);
            paint.setColor(d.close >= d.open ? increaseCol : fallCol);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawLine(x, priceY(d.high), x, priceY(d.low), paint);
            paint.setStyle(Paint.Style.FILL);
            float top = priceY(Math.max(d.open, d.close));
            canvas.drawRect(x - half, top, x + half, Math.max(top + 1, priceY(Math.min(d.open, d.close))), paint);
        }
        drawLine(canvas, movingAverage(5, false), ma5Col, false, 0);
        drawLine(canvas, movingAverage(10, false), ma10Col, false, 0);
        drawLine(canvas, movingAverage(30, false), ma30Col, false, 0);
        canvas.restore();
        if (volumeMax > 0) {
            paint.setStyle(Paint.Style.FILL);
            for (int i = startIndex; i <= end; i++) {
                KData d = dataList.get(i);
                float x = centerX(i);
                paint.setColor(d.close >= d.open ? increaseCol : fallCol);
                canvas.drawRect(x - half, (float) (getHeight() - d.volume / volumeMax * volumeHeight), x + half, getHeight(), paint);
            }
            drawLine(canvas, movingAverage(5, true), volumeMa5Col, true, volumeMax);
            drawLine(canvas, movingAverage(10, true), volumeMa10Col, true, volumeMax);
        }

        // Highest and lowest price labels.
        drawPriceLabel(canvas, maxIndex, maxLabelPrice, maxLabelCol, maxLabelTextCol, maxLabelTextSize);
        drawPriceLabel(canvas, minIndex, minLabelPrice, minLabelCol, minLabelTextCol, minLabelTextSize);

        // Time labels at the first, middle and last candle on screen.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(abscissaTextCol);
        paint.setTextSize(abscissaTextSize);
        float timeY = priceBottom + abscissaTextSize * 1.3f;
        int[] labelIndexes = {startIndex, (startIndex + end) / 2, end};
        Paint.Align[] aligns = {Paint.Align.LEFT, Paint.Align.CENTER, Paint.Align.RIGHT};
        for (int i = 0; i < 3; i++) {
            paint.setTextAlign(aligns[i]);
            float x = i == 0 ? 0 : i == 2 ? Math.min(w, centerX(end) + half) : centerX(labelIndexes[i]);
            canvas.drawText(formatTime(dataList.get(labelIndexes[i]).getTime()), x, timeY, paint);
        }

        int shown = crossIndex >= startIndex && crossIndex <= end ? crossIndex : end;
        drawMaTexts(canvas, shown);
        if (crossIndex >= startIndex && crossIndex <= end) drawCrossHair(canvas, crossIndex);
    }

    /** Polyline of the visible values of series; volume ones are scaled into the volume panel. */
    private void drawLine(Canvas canvas, double[] series, int color, boolean volume, double volumeMax) {
        Path path = new Path();
        boolean started = false;
        for (int i = startIndex; i <= endIndex(); i++) {
            if (Double.isNaN(series[i])) continue;
            float y = volume ? (float) (getHeight() - series[i] / volumeMax * (getHeight() - volumeTop)) : priceY(series[i]);
            if (started) {
                path.lineTo(centerX(i), y);
            } else {
                path.moveTo(centerX(i), y);
                started = true;
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        canvas.drawPath(path, paint);
    }

    private void drawPriceLabel(Canvas canvas, int index, double price, int bgColor, int textColor, float textSize) {
        String text = PriceUtil.formatPrice(price);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.LEFT);
        float textWidth = paint.measureText(text);
        float x = centerX(index);
        float y = Math.max(priceTop + textSize, Math.min(priceBottom, priceY(price)));
        boolean toLeft = x > getWidth() / 2f;
        float lineEnd = toLeft ? x - dp(12) : x + dp(12);
        float left = toLeft ? lineEnd - textWidth - dp(6) : lineEnd;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(bgColor);
        canvas.drawLine(x, y, lineEnd, y, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(left, y - textSize * 0.8f, left + textWidth + dp(6), y + textSize * 0.4f, paint);
        paint.setColor(textColor);
        canvas.drawText(text, left + dp(3), y + textSize * 0.2f, paint);
    }

    private void drawMaTexts(Canvas canvas, int index) {
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(topMaTextSize);
        float x = dp(2);
        int[] periods = {5, 10, 30};
        int[] colors = {ma5Col, ma10Col, ma30Col};
        for (int i = 0; i < 3; i++) {
            double v = movingAverage(periods[i], false)[index];
            if (Double.isNaN(v)) continue;
            String text = "MA" + periods[i] + ":" + PriceUtil.formatPrice(v) + "  ";
            paint.setColor(colors[i]);
            canvas.drawText(text, x, topMaTextSize * 1.2f, paint);
            x += paint.measureText(text);
        }
        paint.setTextSize(volumeTextSize);
        paint.setColor(volumeTextCol);
        double ma5 = movingAverage(5, true)[index];
        double ma10 = movingAverage(10, true)[index];
        String text = "VOL:" + PriceUtil.formatVol(dataList.get(index).volume)
                + (Double.isNaN(ma5) ? "" : "  MA5:" + PriceUtil.formatVol(ma5))
                + (Double.isNaN(ma10) ? "" : "  MA10:" + PriceUtil.formatVol(ma10));
        canvas.drawText(text, dp(2), volumeTop - volumeTextSize * 0.4f, paint);
    }

    private void drawCrossHair(Canvas canvas, int index) {
        KData d = dataList.get(index);
        float x = centerX(index);
        float y = crossHairMoveMode == 1 ? priceY(d.close) : Math.max(priceTop, Math.min(priceBottom, crossY));
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(crossHairCol);
        canvas.drawLine(x, priceTop, x, getHeight(), paint);
        canvas.drawLine(0, y, getWidth(), y, paint);
        // Price at the horizontal line, on the right edge.
        String price = PriceUtil.formatPrice(priceMin + (priceBottom - y) / (priceBottom - priceTop) * (priceMax - priceMin));
        paint.setTextSize(rightLabelTextSize);
        paint.setTextAlign(Paint.Align.RIGHT);
        float pw = paint.measureText(price) + dp(6);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(rightLabelCol);
        canvas.drawRect(getWidth() - pw, y - rightLabelTextSize * 0.8f, getWidth(), y + rightLabelTextSize * 0.5f, paint);
        paint.setColor(rightLabelTextCol);
        canvas.drawText(price, getWidth() - dp(3), y + rightLabelTextSize * 0.3f, paint);
        // Time of the candle in the time row.
        String time = formatTime(d.getTime());
        if (!time.isEmpty()) {
            paint.setTextSize(bottomLabelTextSize);
            paint.setTextAlign(Paint.Align.CENTER);
            float tw = paint.measureText(time) / 2 + dp(3);
            float tx = Math.max(tw, Math.min(getWidth() - tw, x));
            paint.setColor(bottomLabelCol);
            canvas.drawRect(tx - tw, priceBottom, tx + tw, timeBottom, paint);
            paint.setColor(bottomLabelTextCol);
            canvas.drawText(time, tx, priceBottom + bottomLabelTextSize * 1.3f, paint);
        }
        // Detail box on the side away from the touched candle.
        Context c = getContext();
        String change = d.open == 0 ? "0.00%" : String.format(Locale.US, "%+.2f%%", (d.close - d.open) / d.open * 100);
        String[][] rows = {
                {c.getString(R.string.time), formatTime(d.getTime())},
                {c.getString(R.string.kline_open), PriceUtil.formatPrice(d.open)},
                {c.getString(R.string.kline_high), PriceUtil.formatPrice(d.high)},
                {c.getString(R.string.kline_low), PriceUtil.formatPrice(d.low)},
                {c.getString(R.string.kline_close), PriceUtil.formatPrice(d.close)},
                {c.getString(R.string.kline_change), change},
                {c.getString(R.string.kline_volume), PriceUtil.formatVol(d.volume)}};
        paint.setTextSize(detailTextSize);
        paint.setTextAlign(Paint.Align.LEFT);
        float labelWidth = 0, valueWidth = 0;
        for (String[] row : rows) {
            labelWidth = Math.max(labelWidth, paint.measureText(row[0]));
            valueWidth = Math.max(valueWidth, paint.measureText(row[1]));
        }
        float boxWidth = labelWidth + valueWidth + dp(16);
        float lineHeight = detailTextSize * 1.4f;
        float left = x > getWidth() / 2f ? dp(4) : getWidth() - boxWidth - dp(4);
        float top = priceTop + dp(4);
        float bottom = top + lineHeight * rows.length + dp(6);
        paint.setColor(detailBgCol);
        canvas.drawRect(left, top, left + boxWidth, bottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(detailFrameCol);
        canvas.drawRect(left, top, left + boxWidth, bottom, paint);
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < rows.length; i++) {
            float ty = top + dp(3) + lineHeight * (i + 1) - detailTextSize * 0.3f;
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setColor(detailLabelCol);
            canvas.drawText(rows[i][0], left + dp(5), ty, paint);
            paint.setTextAlign(Paint.Align.RIGHT);
            paint.setColor(detailTextCol);
            canvas.drawText(rows[i][1], left + boxWidth - dp(5), ty, paint);
        }
    }

    private void showCrossHair(float x, float y) {
        int end = endIndex();
        if (end < startIndex) return;
        crossIndex = Math.max(startIndex, Math.min(end, startIndex + (int) (x / slot())));
        crossY = y;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downStart = startIndex;
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                if (!moved && Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    moved = true;
                    if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (moved) {
                    if (crossIndex >= 0) {
                        showCrossHair(event.getX(), event.getY());
                    } else {
                        int lastStart = Math.max(0, dataList.size() - VISIBLE_COUNT);
                        startIndex = Math.max(0, Math.min(lastStart, downStart - (int) (dx / slot())));
                        invalidate();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    if (crossIndex >= 0) {
                        crossIndex = -1;
                        invalidate();
                    } else {
                        showCrossHair(event.getX(), event.getY());
                    }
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
}
