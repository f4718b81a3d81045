/*
 * Lets a JS-bridge web view share touch gestures with a scrolling container that holds it. On each
 * ACTION_DOWN the view finds the nearest ancestor that is a ViewPager, list, grid or scroll view
 * and asks it not to intercept, so the page receives the gesture. When a horizontal over-scroll is
 * clamped, that ancestor is allowed to intercept again so it can take over the swipe.
 */
package ai.ave.platform.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.github.lzyzsd.jsbridge.BridgeWebView;

public class AveBridgeWebView extends BridgeWebView {

    public AveBridgeWebView(@NonNull Context context) {
        super(context);
    }

    public AveBridgeWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AveBridgeWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        // clampedX means the page already sits at a horizontal edge, and only then is the gesture
        // handed back; vertical clamping is ignored.
        if (clampedX) {
            ViewParent viewParent = findViewParentIfNeeds(this);
            if (viewParent != null) {
                viewParent.requestDisallowInterceptTouchEvent(false);
            }
        }
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ViewParent viewParent = findViewParentIfNeeds(this);
            viewParent.requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(event);
    }

    /**
     * Walks up the parents recursively and stops at the first ViewPager, AbsListView, ScrollView,
     * HorizontalScrollView or GridView. It returns null if a View on the way has no parent. If no
     * such container is found, the walk ends at the first parent that is not a View, and that
     * parent is returned instead.
     */
    private ViewParent findViewParentIfNeeds(View webView) {
        ViewParent viewParent = webView.getParent();
        if (viewParent == null) {
            return null;
        }
        if (viewParent instanceof ViewPager || viewParent instanceof AbsListView || viewParent instanceof ScrollView
                || viewParent instanceof HorizontalScrollView || viewParent instanceof GridView) {
            return viewParent;
        } else if (viewParent instanceof View) {
            return findViewParentIfNeeds((View) viewParent);
        } else {
            return viewParent;
        }
    }
}
