// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), not served here: a horizontally scrolling tab
// strip built from a CommonNavigatorAdapter's title views, with its indicator drawn over them.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout implements IPagerNavigator {
  private final HorizontalScrollView scrollView;
  private final LinearLayout titleContainer;
  private final FrameLayout indicatorContainer;
  private CommonNavigatorAdapter adapter;
  private IPagerIndicator indicator;
  private int selected;

  public CommonNavigator(Context context) {
    super(context);
    scrollView = new HorizontalScrollView(context);
    scrollView.setHorizontalScrollBarEnabled(false);
    scrollView.setFillViewport(true);
    FrameLayout content = new FrameLayout(context);
    titleContainer = new LinearLayout(context);
    titleContainer.setOrientation(LinearLayout.HORIZONTAL);
    content.addView(titleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    indicatorContainer = new FrameLayout(context);
    content.addView(indicatorContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    scrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    titleContainer.addOnLayoutChangeListener(
        (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> provideTitleBounds());
  }

  public CommonNavigatorAdapter getAdapter() {
    return adapter;
  }

  public void setAdapter(CommonNavigatorAdapter adapter) {
    this.adapter = adapter;
    notifyDataSetChanged();
  }

  @Override
  public void notifyDataSetChanged() {
    titleContainer.removeAllViews();
    indicatorContainer.removeAllViews();
    indicator = null;
    int count = adapter == null ? 0 : adapter.getCount();
    for (int i = 0; i < count; i++) {
      View title = (View) adapter.getTitleView(getContext(), i);
      titleContainer.addView(title,
          new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
    if (adapter != null) {
      indicator = adapter.getIndicator(getContext());
      if (indicator instanceof View) {
        indicatorContainer.addView((View) indicator,
            new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
      }
    }
    selected = Math.max(0, Math.min(selected, count - 1));
    if (count > 0) {
      onPageSelected(selected);
      onPageScrolled(selected, 0f, 0);
    }
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    int count = titleContainer.getChildCount();
    for (int i = 0; i < count; i++) {
      IPagerTitleView title = (IPagerTitleView) titleContainer.getChildAt(i);
      if (i == position) {
        title.onLeave(i, count, positionOffset, true);
      } else if (i == position + 1) {
        title.onEnter(i, count, positionOffset, true);
      } else {
        title.onLeave(i, count, 1f, true);
      }
    }
    if (indicator != null) {
      indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }
  }

  @Override
  public void onPageSelected(int position) {
    int count = titleContainer.getChildCount();
    if (position < 0 || position >= count) {
      return;
    }
    selected = position;
    for (int i = 0; i < count; i++) {
      IPagerTitleView title = (IPagerTitleView) titleContainer.getChildAt(i);
      if (i == position) {
        title.onSelected(i, count);
      } else {
        title.onDeselected(i, count);
      }
    }
    if (indicator != null) {
      indicator.onPageSelected(position);
    }
    scrollToSelected(true);
  }

  @Override
  public void onPageScrollStateChanged(int state) {
    if (indicator != null) {
      indicator.onPageScrollStateChanged(state);
    }
  }

  private void provideTitleBounds() {
    List<Rect> bounds = new ArrayList<>();
    for (int i = 0; i < titleContainer.getChildCount(); i++) {
      View title = titleContainer.getChildAt(i);
      bounds.add(new Rect(title.getLeft(), title.getTop(), title.getRight(), title.getBottom()));
    }
    if (indicator != null) {
      indicator.onPositionDataProvide(bounds);
    }
    scrollToSelected(false);
  }

  /** Scrolls the strip so the selected title is centred, as far as the strip allows. */
  private void scrollToSelected(boolean smooth) {
    if (selected >= titleContainer.getChildCount() || scrollView.getWidth() == 0) {
      return;
    }
    View title = titleContainer.getChildAt(selected);
    int x = (title.getLeft() + title.getRight()) / 2 - scrollView.getWidth() / 2;
    if (smooth) {
      scrollView.smoothScrollTo(x, 0);
    } else {
      scrollView.scrollTo(x, 0);
    }
  }
}
