/*
 * Reports soft keyboard visibility for a view by comparing the window's visible frame bottom with
 * the display height on every global layout pass, then passing the result to a listener.
 * setFloatView registers the layout listener and clearFloatView removes it. The two calls share
 * the floatView and layoutListener fields, so clearing removes only the most recently set
 * listener.
 */
package ai.ave.platform.ui;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;

public class FloatBtnUtils {
    public Activity activity;
    /**
     * Static and shared by all instances; measured again on each layout pass.
     */
    public static int screenHeight;
    public View floatView;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public interface OnKeyboardVisibilityChanged {
        void onVisibilityChanged(boolean visible);
    }

    public FloatBtnUtils(Activity activity) {
        this.activity = activity;

        // Only the first instance created while the value is still 0 measures it here.
        if (screenHeight == 0) {
            Display display = activity.getWindowManager().getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);
            screenHeight = point.y;
        }
    }

    public void clearFloatView() {
        if (layoutListener != null && floatView != null) {
            floatView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }

    /**
     * Calling this again replaces both fields, so the earlier listener stays registered and can no
     * longer be removed through clearFloatView.
     */
    public void setFloatView(View view, OnKeyboardVisibilityChanged listener) {
        this.floatView = view;
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                Point point = new Point();
                activity.getWindowManager().getDefaultDisplay().getSize(point);
                screenHeight = point.y;
                // For example, screen 2000 with a visible frame ending at 1200 gives 800, so the
                // keyboard counts as visible. Any positive difference counts.
                int heightDiff = screenHeight - r.bottom;
                boolean isVisible = heightDiff > 0;
                listener.onVisibilityChanged(isVisible);
            }
        };
        view.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

}
