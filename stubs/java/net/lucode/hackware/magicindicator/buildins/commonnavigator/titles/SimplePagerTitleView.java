// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), not served here: a text tab title shown in
// selectedColor when selected and normalColor otherwise.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class SimplePagerTitleView extends TextView implements IPagerTitleView {
  protected int normalColor;
  protected int selectedColor;

  public SimplePagerTitleView(Context context) {
    super(context);
    setGravity(Gravity.CENTER);
    setSingleLine();
    int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
    setPadding(padding, 0, padding, 0);
  }

  public int getNormalColor() {
    return normalColor;
  }

  public void setNormalColor(int normalColor) {
    this.normalColor = normalColor;
  }

  public int getSelectedColor() {
    return selectedColor;
  }

  public void setSelectedColor(int selectedColor) {
    this.selectedColor = selectedColor;
  }

  @Override
  public void onSelected(int index, int totalCount) {
    setTextColor(selectedColor);
  }

  @Override
  public void onDeselected(int index, int totalCount) {
    setTextColor(normalColor);
  }

  @Override
  public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {}

  @Override
  public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {}
}
