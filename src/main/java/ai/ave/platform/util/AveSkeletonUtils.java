/*
 * Creates shimmering skeleton placeholders from a layout resource, over either a RecyclerView or a
 * single View. Both kinds use the same highlight color, 45-degree angle, half-width shine and 2000
 * ms cycle.
 */
package ai.ave.platform.util;

import ai.ave.platform.R;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ave.skeleton.RecyclerViewSkeletonScreen;
import com.ave.skeleton.Skeleton;
import com.ave.skeleton.ViewSkeletonScreen;

public class AveSkeletonUtils {

    /**
     * count sets how many skeleton items the list shows, and the real adapter is passed along with
     * the layout. With isAutoShow false, the screen is returned without show() being called, so
     * the caller shows it later.
     */
    public static RecyclerViewSkeletonScreen createRecycleViewSkeleton(RecyclerView recyclerView, RecyclerView.Adapter adapter, int layoutId, int count, boolean isAutoShow) {
        RecyclerViewSkeletonScreen skeletonScreen = Skeleton.bind(recyclerView)
                .adapter(adapter)
                .count(count)
                .shimmer(true)
                .color(R.color.skeleton_high_light_color)
                .angle(45)
                .width(0.5f)
                .duration(2000)
                .load(layoutId)
                .frozen(false)
                .build();
        if (isAutoShow) {
            skeletonScreen.show();
        }
        return skeletonScreen;
    }

    /**
     * Same shimmer settings as the list version, without an item count or adapter; show() is
     * called only when isAutoShow is true.
     */
    public static ViewSkeletonScreen createSkeleton(View view, int layoutId, boolean isAutoShow) {
        ViewSkeletonScreen skeletonScreen = Skeleton.bind(view)
                .shimmer(true)
                .color(R.color.skeleton_high_light_color)
                .angle(45)
                .width(0.5f)
                .duration(2000)
                .load(layoutId)
                .build();
        if (isAutoShow) {
            skeletonScreen.show();
        }
        return skeletonScreen;
    }
}
