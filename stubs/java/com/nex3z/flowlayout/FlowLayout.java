// Stand-in for FlowLayout (com.nex3z.flowlayout), not served here: lays its children left to right and starts a new
// row when the next one does not fit.
package com.nex3z.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class FlowLayout extends ViewGroup {
  public FlowLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int available = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
        ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
    int rowWidth = 0;
    int rowHeight = 0;
    int maxWidth = 0;
    int totalHeight = 0;
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (child.getVisibility() == GONE) {
        continue;
      }
      measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
      MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
      int width = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
      int height = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
      if (rowWidth > 0 && rowWidth + width > available) {
        maxWidth = Math.max(maxWidth, rowWidth);
        totalHeight += rowHeight;
        rowWidth = 0;
        rowHeight = 0;
      }
      rowWidth += width;
      rowHeight = Math.max(rowHeight, height);
    }
    maxWidth = Math.max(maxWidth, rowWidth);
    totalHeight += rowHeight;
    setMeasuredDimension(
        resolveSize(maxWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
        resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    int right = r - l - getPaddingRight();
    int x = getPaddingLeft();
    int y = getPaddingTop();
    int rowHeight = 0;
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (child.getVisibility() == GONE) {
        continue;
      }
      MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
      int width = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
      int height = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
      if (x > getPaddingLeft() && x + width > right) {
        x = getPaddingLeft();
        y += rowHeight;
        rowHeight = 0;
      }
      int left = x + lp.leftMargin;
      int top = y + lp.topMargin;
      child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
      x += width;
      rowHeight = Math.max(rowHeight, height);
    }
  }

  @Override
  protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
    return p instanceof MarginLayoutParams;
  }

  @Override
  protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
    return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
  }

  @Override
  public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
    return new MarginLayoutParams(getContext(), attrs);
  }

  @Override
  protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
    return new MarginLayoutParams(p);
  }
}
