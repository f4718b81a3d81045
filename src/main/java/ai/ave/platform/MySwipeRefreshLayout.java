/*
 * Lets a pull-to-refresh container pass horizontal swipes to its children. onInterceptTouchEvent
 * records the down point, decides during moves whether the gesture is horizontal, and keeps that
 * decision in isDragging until the gesture ends.
 */
package ai.ave.platform;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 横向滑动时不拦截事件，交给子View处理
 */
public class MySwipeRefreshLayout extends SwipeRefreshLayout {

    /**
     * The system's scaled touch slop, the distance a finger must travel before a move counts as a
     * scroll.
     */
    public final int touchSlop;
    public float downX, downY;
    public boolean isDragging;

    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                isDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (isDragging) {
                    return false; // 已经处理过了，交给子View
                }
                float moveX = ev.getX();
                float moveY = ev.getY();
                float dx = Math.abs(moveX - downX);
                float dy = Math.abs(moveY - downY);

                // 如果X方向移动大于touchSlop且X方向移动大于Y方向，认为是横向滑动
                if (dx > touchSlop && dx > dy) {
                    isDragging = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                isDragging = false;
                break;
        }
        return super.onInterceptTouchEvent(ev); // 否则交给父类处理
    }
}
