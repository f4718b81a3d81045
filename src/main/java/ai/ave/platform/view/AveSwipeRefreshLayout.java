/*
 * Keeps a swipe-to-refresh layout from taking sideways drags away from its children. Each gesture
 * starts on ACTION_DOWN, which records the start point and clears the flag. Once a move goes
 * farther horizontally than the touch slop and farther horizontally than vertically, the gesture
 * is flagged and interception is refused until ACTION_UP or ACTION_CANCEL. All other events go
 * through the normal refresh handling in the superclass.
 */
package ai.ave.platform.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class AveSwipeRefreshLayout extends SwipeRefreshLayout {

    private float startX,startY;

    /**
     * System touch slop in pixels, read once in the constructor; a horizontal distance at or below
     * this never counts as a sideways drag.
     */
    private final int mTouchSlop;
    /**是否X轴滑动**/
    private boolean mIsXMove = false;

    public AveSwipeRefreshLayout(@NonNull Context context) {
        this(context,null);
    }

    public AveSwipeRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context,attrs);
        ViewConfiguration vc=ViewConfiguration.get(context);
        mTouchSlop=vc.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //请空标记
                mIsXMove = false;
                //记录最开始坐标
                startX = ev.getX();
                startY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                //已经被判断为X轴滑动后，不需要处理后续的滑动事件，直接交给子控件处理
                if (mIsXMove) {
                    return false;
                }

                //获取当前坐标
                float currentX = ev.getX();
                float currentY = ev.getY();

                //获取X轴和Y轴的滑动距离
                float distanceX = Math.abs(currentX - startX);
                float distanceY = Math.abs(currentY - startY);

                //如果X轴滑动距离大于TouchSlop
                if (distanceX > mTouchSlop) {
                    //此次滑动被认为是X轴滑动
                    if (distanceX > distanceY) {
                        //做标记
                        mIsXMove = true;
                        return false;
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                //请空标记
                mIsXMove = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
