// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), not served here: a tab title whose colour moves
// between normalColor and selectedColor with the pager's scroll.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.animation.ArgbEvaluator;
import android.content.Context;

public class ColorTransitionPagerTitleView extends SimplePagerTitleView {
  private static final ArgbEvaluator EVALUATOR = new ArgbEvaluator();

  public ColorTransitionPagerTitleView(Context context) {
    super(context);
  }

  /** The colour follows the scroll (onLeave/onEnter), which the navigator reports for every page change. */
  @Override
  public void onSelected(int index, int totalCount) {}

  @Override
  public void onDeselected(int index, int totalCount) {}

  @Override
  public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    setTextColor((Integer) EVALUATOR.evaluate(leavePercent, selectedColor, normalColor));
  }

  @Override
  public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    setTextColor((Integer) EVALUATOR.evaluate(enterPercent, normalColor, selectedColor));
  }
}
