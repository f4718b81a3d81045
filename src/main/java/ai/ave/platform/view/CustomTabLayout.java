/*
 * Draws its own indicator under the selected tab of a Material TabLayout, sized to the horizontal
 * span of one TextView inside that tab rather than to the whole tab. The span is recomputed on
 * every layout pass and on each tab selection, stored in indicatorLeft and indicatorRight, and
 * painted in dispatchDraw after the children so it sits on top. Callers must supply both the
 * drawable and the TextView id; without a drawable nothing is drawn.
 */
package ai.ave.platform.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;

public class CustomTabLayout extends TabLayout {
    public int indicatorHeight = 4;
    private Drawable customIndicator;
    /**
     * Pixel edges in the tab container's coordinates. They keep their previous values whenever no
     * matching tab or TextView is found.
     */
    private int indicatorLeft, indicatorRight;
    private int textViewId;

    public CustomTabLayout(Context context) {
        super(context);
        init();
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // 设置自定义指示器的默认高度
        indicatorHeight = 4;
    }

    // 定义一个函数来更新Indicator的位置
    private void updateIndicatorPosition() {
        int selectedTabPosition = getSelectedTabPosition();
        if (selectedTabPosition >= 0) {
            // 使用textViewId在选中tab的视图中找到对应的TextView
            View tabView = ((ViewGroup) getChildAt(0)).getChildAt(selectedTabPosition);
            if (tabView != null) {
                TextView textView = tabView.findViewById(textViewId);
                if (textView != null) {
                    indicatorLeft = tabView.getLeft() + textView.getLeft();
                    indicatorRight = tabView.getLeft() + textView.getRight();
                }
            }
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        // 绘制自定义指示器
        if (customIndicator != null && getSelectedTabPosition() >= 0) {
            // indicatorHeight is used directly as pixels, bottom-aligned to this view's height.
            customIndicator.setBounds(
                    indicatorLeft,
                    getHeight() - indicatorHeight,
                    indicatorRight,
                    getHeight()
            );
            customIndicator.draw(canvas);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                updateIndicatorPosition();
                // Selecting a tab need not trigger a new layout, so invalidate forces dispatchDraw
                // to repaint with the updated span.
                invalidate();
            }

            @Override
            public void onTabUnselected(Tab tab) {
                // 当tab为非选中状态时不需要进行任何动画处理
            }

            @Override
            public void onTabReselected(Tab tab) {
                // 当tab重新选中时不需要进行任何动画处理
            }
        });
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        updateIndicatorPosition();
    }

    public void setIndicatorDrawable(int drawableId) {
        customIndicator = ContextCompat.getDrawable(getContext(), drawableId);
    }

    public void setIndicatorDrawable(Drawable drawable) {
        customIndicator = drawable;
    }

    // 提供一个方法来设置TextView的ID
    public void setTextViewId(int textViewId) {
        this.textViewId = textViewId;
    }
}
