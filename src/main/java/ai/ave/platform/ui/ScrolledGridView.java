/*
 * Grid view that measures to the full height of its content instead of a bounded, scrolling
 * height.
 */
package ai.ave.platform.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class ScrolledGridView extends GridView {
  public ScrolledGridView(Context context) {
    super(context);
  }

  public ScrolledGridView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ScrolledGridView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // 重新计算高度测量规格值，令View的高度为View自身动态计算的高度值
    heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
      MeasureSpec.AT_MOST);
    // The size is Integer.MAX_VALUE >> 2 because a measure spec keeps its mode in the top two
    // bits, leaving 30 bits for the size.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }
}
