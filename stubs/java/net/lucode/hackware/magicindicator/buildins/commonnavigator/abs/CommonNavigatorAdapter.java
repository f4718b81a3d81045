// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), not served here: supplies a CommonNavigator's
// titles and indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {
  public abstract int getCount();

  /** The title view (a View implementing IPagerTitleView) for tab {@code index}. */
  public abstract IPagerTitleView getTitleView(Context context, int index);

  /** The indicator view (a View implementing IPagerIndicator), or null for none. */
  public abstract IPagerIndicator getIndicator(Context context);

  /**
   * Share of the width for tab {@code index} when titles are stretched to fill the strip. This navigator always
   * lays titles at their own width, so it does not read the weight.
   */
  public float getTitleWeight(Context context, int index) {
    return 1f;
  }
}
