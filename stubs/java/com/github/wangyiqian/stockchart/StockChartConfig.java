// Stand-in for StockChart's StockChartConfig: the candles, the visible window, the child charts and the look of a StockChart.
package com.github.wangyiqian.stockchart;

import android.graphics.Color;

import com.github.wangyiqian.stockchart.childchart.base.AbsChildChartFactory;
import com.github.wangyiqian.stockchart.entities.IKEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StockChartConfig {
    private List<IKEntity> kEntities = new ArrayList<>();
    private int showStartIndex;
    private int showEndIndex = -1;
    private final List<AbsChildChartFactory<?>> childChartFactories = new ArrayList<>();

    private boolean scrollAble = true;
    private boolean scaleAble = true;
    private boolean overScrollAble;
    private boolean scrollSmoothly = true;
    private float scaleFactorMax = 2f;
    private float scaleFactorMin = 0.5f;
    private int gridVerticalLineCount;
    private int gridHorizontalLineCount;
    private int bottomLineColor = Color.LTGRAY;
    private int gridLineColor = Color.LTGRAY;
    private float valueTendToZero;
    private int highlightHorizontalLineColor = Color.GRAY;
    private int highlightVerticalLineColor = Color.GRAY;
    private int riseColor = Color.GREEN;
    private int downColor = Color.RED;
    private int backgroundColor = Color.TRANSPARENT;
    private int pointTextSize;
    private boolean showPoint;

    /** Prices are stored multiplied by 10^power and by mSupportNum (when above 1). */
    private int power;
    private float mSupportNum;

    /** Line at the user's average position price, tagged comment + positionAveragePriceString. */
    private boolean positionAveragePriceEnabled;
    private float positionAveragePrice;
    private String positionAveragePriceString = "";
    private String positionAveragePriceComment = "";
    /** "#AARRGGBB" */
    private String positionAveragePriceBgColor = "#00000000";
    private int positionAveragePriceBorderColor = Color.GRAY;
    private int positionAveragePriceTextColor = Color.GRAY;

    public List<IKEntity> getKEntities() { return kEntities; }

    /** Replaces the candles and shows showStartIndex..showEndIndex (clamped to the list). */
    public void setKEntities(List<IKEntity> list, int showStartIndex, int showEndIndex) {
        kEntities = list;
        int last = Math.max(0, list.size() - 1);
        this.showStartIndex = Math.max(0, Math.min(showStartIndex, last));
        this.showEndIndex = Math.max(this.showStartIndex, Math.min(showEndIndex, last));
    }

    public void modifyKEntity(int index, IKEntity kEntity) { kEntities.set(index, kEntity); }

    /** Puts older candles before the current ones; the same candles stay on screen. */
    public void appendLeftKEntities(List<? extends IKEntity> list) {
        kEntities.addAll(0, list);
        showStartIndex += list.size();
        showEndIndex += list.size();
    }

    /** Puts newer candles after the current ones; a window that showed the newest candle moves on with it. */
    public void appendRightKEntities(List<? extends IKEntity> list) {
        boolean showsNewest = showEndIndex >= kEntities.size() - 1;
        kEntities.addAll(list);
        if (showsNewest && !list.isEmpty()) {
            showEndIndex += list.size();
            showStartIndex = Math.min(showStartIndex + list.size(), showEndIndex);
        }
    }

    public int getShowStartIndex() { return showStartIndex; }

    public int getShowEndIndex() { return showEndIndex; }

    /** Moves the visible window. */
    public void setShowRange(int start, int end) {
        showStartIndex = start;
        showEndIndex = end;
    }

    /** The child charts from top to bottom. */
    public List<AbsChildChartFactory<?>> getChildChartFactories() { return childChartFactories; }

    public void addChildCharts(AbsChildChartFactory<?>... factories) { childChartFactories.addAll(Arrays.asList(factories)); }

    public void removeChildCharts(AbsChildChartFactory<?>... factories) { childChartFactories.removeAll(Arrays.asList(factories)); }

    public boolean getScrollAble() { return scrollAble; }

    public void setScrollAble(boolean scrollAble) { this.scrollAble = scrollAble; }

    public boolean getScaleAble() { return scaleAble; }

    public void setScaleAble(boolean scaleAble) { this.scaleAble = scaleAble; }

    public boolean getOverScrollAble() { return overScrollAble; }

    public void setOverScrollAble(boolean overScrollAble) { this.overScrollAble = overScrollAble; }

    public boolean getScrollSmoothly() { return scrollSmoothly; }

    public void setScrollSmoothly(boolean scrollSmoothly) { this.scrollSmoothly = scrollSmoothly; }

    public float getScaleFactorMax() { return scaleFactorMax; }

    public void setScaleFactorMax(float scaleFactorMax) { this.scaleFactorMax = scaleFactorMax; }

    public float getScaleFactorMin() { return scaleFactorMin; }

    public void setScaleFactorMin(float scaleFactorMin) { this.scaleFactorMin = scaleFactorMin; }

    public int getGridVerticalLineCount() { return gridVerticalLineCount; }

    public void setGridVerticalLineCount(int count) { gridVerticalLineCount = count; }

    public int getGridHorizontalLineCount() { return gridHorizontalLineCount; }

    public void setGridHorizontalLineCount(int count) { gridHorizontalLineCount = count; }

    public int getBottomLineColor() { return bottomLineColor; }

    public void setBottomLineColor(int color) { bottomLineColor = color; }

    public int getGridLineColor() { return gridLineColor; }

    public void setGridLineColor(int color) { gridLineColor = color; }

    public float getValueTendToZero() { return valueTendToZero; }

    public void setValueTendToZero(float value) { valueTendToZero = value; }

    public int getHighlightHorizontalLineColor() { return highlightHorizontalLineColor; }

    public void setHighlightHorizontalLineColor(int color) { highlightHorizontalLineColor = color; }

    public int getHighlightVerticalLineColor() { return highlightVerticalLineColor; }

    public void setHighlightVerticalLineColor(int color) { highlightVerticalLineColor = color; }

    public int getRiseColor() { return riseColor; }

    public void setRiseColor(int color) { riseColor = color; }

    public int getDownColor() { return downColor; }

    public void setDownColor(int color) { downColor = color; }

    public int getBackgroundColor() { return backgroundColor; }

    public void setBackgroundColor(int color) { backgroundColor = color; }

    public int getPointTextSize() { return pointTextSize; }

    public void setPointTextSize(int size) { pointTextSize = size; }

    public boolean isShowPoint() { return showPoint; }

    public void setShowPoint(boolean showPoint) { this.showPoint = showPoint; }

    public int getPower() { return power; }

    public void setPower(int power) { this.power = power; }

    public float getMSupportNum() { return mSupportNum; }

    public void setMSupportNum(float supportNum) { mSupportNum = supportNum; }

    public boolean getPositionAveragePriceEnabled() { return positionAveragePriceEnabled; }

    public void setPositionAveragePriceEnabled(boolean enabled) { positionAveragePriceEnabled = enabled; }

    public float getPositionAveragePrice() { return positionAveragePrice; }

    public void setPositionAveragePrice(float price) { positionAveragePrice = price; }

    public String getPositionAveragePriceString() { return positionAveragePriceString; }

    public void setPositionAveragePriceString(String text) { positionAveragePriceString = text; }

    public String getPositionAveragePriceComment() { return positionAveragePriceComment; }

    public void setPositionAveragePriceComment(String comment) { positionAveragePriceComment = comment; }

    public String getPositionAveragePriceBgColor() { return positionAveragePriceBgColor; }

    public void setPositionAveragePriceBgColor(String color) { positionAveragePriceBgColor = color; }

    public int getPositionAveragePriceBorderColor() { return positionAveragePriceBorderColor; }

    public void setPositionAveragePriceBorderColor(int color) { positionAveragePriceBorderColor = color; }

    public int getPositionAveragePriceTextColor() { return positionAveragePriceTextColor; }

    public void setPositionAveragePriceTextColor(int color) { positionAveragePriceTextColor = color; }
}
