// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), not served here: the mark (a View) under the
// titles that follows the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {
  void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

  void onPageSelected(int position);

  void onPageScrollStateChanged(int state);

  /** The titles' bounds, by index, in the indicator's coordinates. */
  void onPositionDataProvide(List<Rect> titleBounds);
}
