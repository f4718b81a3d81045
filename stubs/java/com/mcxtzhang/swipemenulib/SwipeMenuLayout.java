// Stand-in for SwipeDelMenuLayout (com.mcxtzhang.swipemenulib), not served here: a row whose first child is the
// content and whose other children form a menu to its right, revealed by swiping left.
package com.mcxtzhang.swipemenulib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SwipeMenuLayout extends ViewGroup {
  /** The layout whose menu is open (or opening), if any. */
  private static SwipeMenuLayout viewCache;

  private final int touchSlop;
  private int menuWidth;
  private float downX;
  private float downY;
  private float lastX;
  private ValueAnimator animator;

  public SwipeMenuLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
  }

  public static SwipeMenuLayout getViewCache() {
    return viewCache;
  }

  /** Closes the menu at once. */
  public void quickClose() {
    if (animator != null) {
      animator.cancel();
    }
    scrollTo(0, 0);
    if (viewCache == this) {
      viewCache = null;
    }
  }

  /** Closes the menu with a short slide. */
  public void smoothClose() {
    smoothScrollTo(0);
    if (viewCache == this) {
      viewCache = null;
    }
  }

  private void smoothExpand() {
    viewCache = this;
    smoothScrollTo(menuWidth);
  }

  private void smoothScrollTo(int x) {
    if (animator != null) {
      animator.cancel();
    }
    animator = ValueAnimator.ofInt(getScrollX(), x);
    animator.setDuration(200);
    animator.addUpdateListener(a -> scrollTo((Integer) a.getAnimatedValue(), 0));
    animator.start();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int contentWidth = 0;
    int contentHeight = 0;
    View content = getChildCount() > 0 ? getChildAt(0) : null;
    if (content != null && content.getVisibility() != GONE) {
      measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
      MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
      contentWidth = content.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
      contentHeight = content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
    }
    menuWidth = 0;
    for (int i = 1; i < getChildCount(); i++) {
      View menu = getChildAt(i);
      if (menu.getVisibility() == GONE) {
        continue;
      }
      MarginLayoutParams lp = (MarginLayoutParams) menu.getLayoutParams();
      int widthSpec = lp.width >= 0
          ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
          : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
      int heightSpec = MeasureSpec.makeMeasureSpec(
          Math.max(0, contentHeight - lp.topMargin - lp.bottomMargin), MeasureSpec.EXACTLY);
      menu.measure(widthSpec, heightSpec);
      menuWidth += menu.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
    }
    setMeasuredDimension(
        resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
        resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    int x = getPaddingLeft();
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (child.getVisibility() == GONE) {
        continue;
      }
      MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
      int left = x + lp.leftMargin;
      int top = getPaddingTop() + lp.topMargin;
      child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
      x = left + child.getMeasuredWidth() + lp.rightMargin;
    }
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    switch (ev.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downX = lastX = ev.getRawX();
        downY = ev.getRawY();
        return false;
      case MotionEvent.ACTION_MOVE:
        float dx = Math.abs(ev.getRawX() - downX);
        if (menuWidth > 0 && dx > touchSlop && dx > Math.abs(ev.getRawY() - downY)) {
          lastX = ev.getRawX();
          getParent().requestDisallowInterceptTouchEvent(true);
          return true;
        }
        return false;
      default:
        return false;
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    switch (ev.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downX = lastX = ev.getRawX();
        downY = ev.getRawY();
        return true;
      case MotionEvent.ACTION_MOVE:
        int x = (int) (getScrollX() + lastX - ev.getRawX());
        scrollTo(Math.max(0, Math.min(menuWidth, x)), 0);
        lastX = ev.getRawX();
        if (Math.abs(ev.getRawX() - downX) > touchSlop) {
          getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        if (getScrollX() > menuWidth / 2) {
          smoothExpand();
        } else {
          smoothClose();
        }
        return true;
      default:
        return true;
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    if (viewCache == this) {
      quickClose();
    }
    super.onDetachedFromWindow();
  }

  @Override
  protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
    return p instanceof MarginLayoutParams;
  }

  @Override
  protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
    return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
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
