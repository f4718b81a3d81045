package ai.ave.platform.ui.wallet.detail.helper;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Build;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 处理彩色柱状图切换时的圆角效果
 * </pre>
 */
public class RoundCornerColorfulBarHelper {
    /**
     * 创建圆角 Drawable
     *
     * @param backgroundColor 背景色
     * @param isStart         是否是左侧（开始）View
     * @param isEnd           是否是右侧（结束）View
     * @param isOnly          是否是唯一的 View
     * @return 带圆角的 Drawable
     */
    public static GradientDrawable createRoundCornerDrawable(int backgroundColor, boolean isStart, boolean isEnd, boolean isOnly) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(backgroundColor); // 设置背景色
        float radius = dpToPx(16); // 圆角半径
        float[] radii; // 定义四个角的圆角半径

        if (isOnly) {
            // 如果只有一个子 View，则四个角都设置为圆角
            radii = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
        } else {
            // radii holds an x and y radius for each corner, in the order top-left, top-right,
            // bottom-right, bottom-left, so both entries of a corner must be set together.
            radii = new float[8];
            radii[0] = isStart ? radius : 0; // 左上角
            radii[1] = isStart ? radius : 0;
            radii[2] = isEnd ? radius : 0;   // 右上角
            radii[3] = isEnd ? radius : 0;
            radii[4] = isEnd ? radius : 0;   // 右下角
            radii[5] = isEnd ? radius : 0;
            radii[6] = isStart ? radius : 0; // 左下角
            radii[7] = isStart ? radius : 0;
        }

        drawable.setCornerRadii(radii);
        return drawable;
    }

    /**
     * 将 dp 转换为像素
     *
     * @param dp dp 值
     * @return 像素值
     */
    public static float dpToPx(float dp) {
        // The 0.5f rounding offset is added but the result stays a float, so it is never
        // truncated: 16dp at density 2.0 gives 32.5px. System density is used, not the app
        // context's.
        return dp * Resources.getSystem().getDisplayMetrics().density + 0.5f;
    }

    /**
     * 获取 View 的背景颜色
     *
     * @param view 要获取背景颜色的 View
     * @return 背景颜色
     */
    public static int getBackgroundColor(View view) {
        Drawable background = view.getBackground();
        if (background instanceof ColorDrawable) {
            return ((ColorDrawable) background).getColor();
        }
        if (background instanceof GradientDrawable && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ColorStateList colors = ((GradientDrawable) background).getColor();
            if (colors != null) {
                return colors.getDefaultColor();
            }
        }
        // Any other background type gives 0, which is fully transparent.
        return 0; // 默认颜色
    }

    /**
     * 为水平 LinearLayout 内的所有子 View 设置左右圆角
     *
     * @param layout 水平 LinearLayout
     */
    public static void setupRoundCorners(LinearLayout layout) {
        List<View> visibleChildren = new ArrayList<>();
        // 构建所有 layout weight > 0 的 子 View 列表
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            // Every child must carry LinearLayout.LayoutParams, or this cast throws
            // ClassCastException.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
            // Children with weight 0 keep their background untouched and do not count as first or
            // last, so rounding goes to the outermost weighted children.
            if (params.weight > 0) {
                visibleChildren.add(child);
            }
        }
        for (int i = 0; i < visibleChildren.size(); i++) {
            View child = visibleChildren.get(i);
            int backgroundColor = getBackgroundColor(child); // 获取原背景颜色
            boolean isFirstVisible = (i == 0);
            boolean isLastVisible = (i == visibleChildren.size() - 1);
            boolean isOnlyVisible = visibleChildren.size() == 1;
            GradientDrawable drawable = createRoundCornerDrawable(backgroundColor, isFirstVisible, isLastVisible, isOnlyVisible);
            child.setBackground(drawable);
            // 去掉间隙
            child.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * 批量更新所有子 View 的权重
     *
     * @param layout  水平 LinearLayout
     * @param weights 权重数组，长度必须等于子 View 数量
     */
    public static void updateAllWeights(LinearLayout layout, float[] weights) {
        // The length check runs before any weight is written, so a mismatch leaves the layout
        // unchanged.
        if (layout.getChildCount() != weights.length) {
            throw new IllegalArgumentException("子View数量与权重数组长度不匹配");
        }

        // 更新每个子 View 的权重
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
            // A weight of 0 removes this child from the rounding pass below.
            params.weight = weights[i];
            child.setLayoutParams(params);
        }
        // 更新后重新设置圆角
        setupRoundCorners(layout);
        layout.requestLayout(); // 请求重新布局
    }
}
