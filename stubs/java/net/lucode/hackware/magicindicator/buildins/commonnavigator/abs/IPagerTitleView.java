// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), not served here: a tab title (a View) told about
// selection and about the pager's scroll between it and its neighbour.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
  void onSelected(int index, int totalCount);

  void onDeselected(int index, int totalCount);

  /** The pager moves away from this title; leavePercent goes 0 to 1. */
  void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

  /** The pager moves toward this title; enterPercent goes 0 to 1. */
  void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
