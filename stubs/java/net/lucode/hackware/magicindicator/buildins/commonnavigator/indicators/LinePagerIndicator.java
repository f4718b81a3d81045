// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), not served here: a line under the titles that
// slides from title to title with the pager's scroll.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
  /** The line spans the title, less xOffset at each end. */
  public static final int MODE_MATCH_EDGE = 0;
  /** The line is lineWidth long, centred under the title. */
  public static final int MODE_EXACTLY = 2;

  private static final ArgbEvaluator EVALUATOR = new ArgbEvaluator();

  private int mode = MODE_MATCH_EDGE;
  private float lineWidth;
  private float lineHeight;
  private float roundRadius;
  private float xOffset;
  private float yOffset;
  private List<Integer> colors = new ArrayList<>();
  private List<Rect> titleBounds = new ArrayList<>();
  private int position;
  private float positionOffset;
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final RectF line = new RectF();

  public LinePagerIndicator(Context context) {
    super(context);
    lineHeight = 3 * context.getResources().getDisplayMetrics().density;
  }

  public int getMode() {
    return mode;
  }

  public void setMode(int mode) {
    this.mode = mode;
  }

  public float getLineWidth() {
    return lineWidth;
  }

  public void setLineWidth(float lineWidth) {
    this.lineWidth = lineWidth;
  }

  public float getLineHeight() {
    return lineHeight;
  }

  public void setLineHeight(float lineHeight) {
    this.lineHeight = lineHeight;
  }

  public float getRoundRadius() {
    return roundRadius;
  }

  public void setRoundRadius(float roundRadius) {
    this.roundRadius = roundRadius;
  }

  public float getXOffset() {
    return xOffset;
  }

  public void setXOffset(float xOffset) {
    this.xOffset = xOffset;
  }

  public float getYOffset() {
    return yOffset;
  }

  public void setYOffset(float yOffset) {
    this.yOffset = yOffset;
  }

  /** Line colours by page, repeating; the colour blends between pages while scrolling. */
  public void setColors(Integer... colors) {
    this.colors = Arrays.asList(colors);
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    this.position = position;
    this.positionOffset = positionOffset;
    invalidate();
  }

  @Override
  public void onPageSelected(int position) {}

  @Override
  public void onPageScrollStateChanged(int state) {}

  @Override
  public void onPositionDataProvide(List<Rect> titleBounds) {
    this.titleBounds = titleBounds;
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    if (titleBounds.isEmpty()) {
      return;
    }
    int last = titleBounds.size() - 1;
    Rect current = titleBounds.get(Math.max(0, Math.min(position, last)));
    Rect next = titleBounds.get(Math.max(0, Math.min(position + 1, last)));
    float currentLeft = left(current);
    float nextLeft = left(next);
    float currentRight = right(current);
    float nextRight = right(next);
    line.left = currentLeft + (nextLeft - currentLeft) * positionOffset;
    line.right = currentRight + (nextRight - currentRight) * positionOffset;
    line.bottom = getHeight() - yOffset;
    line.top = line.bottom - lineHeight;
    if (!colors.isEmpty()) {
      int currentColor = colors.get(Math.abs(position) % colors.size());
      int nextColor = colors.get(Math.abs(position + 1) % colors.size());
      paint.setColor((Integer) EVALUATOR.evaluate(positionOffset, currentColor, nextColor));
    }
    canvas.drawRoundRect(line, roundRadius, roundRadius, paint);
  }

  private float left(Rect title) {
    return mode == MODE_EXACTLY ? title.exactCenterX() - lineWidth / 2 : title.left + xOffset;
  }

  private float right(Rect title) {
    return mode == MODE_EXACTLY ? title.exactCenterX() + lineWidth / 2 : title.right - xOffset;
  }
}
