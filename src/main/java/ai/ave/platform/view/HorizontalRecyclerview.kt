/*
 * Lets a horizontally scrolling list sit inside a vertically scrolling parent by toggling the
 * parent's interception before normal dispatch. Down locks the parent so the list sees the gesture
 * start. Each move compares total displacement from the down point and either keeps the lock or
 * releases it, so the parent may intercept the following events.
 */
package ai.ave.platform.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs

class HorizontalRecyclerview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Down coordinates for the current gesture, overwritten only on ACTION_DOWN.
     */
    private var startX = 0f
    private var startY = 0f


    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // 记录初始触摸点的坐标
                startX = ev.x
                startY = ev.y
                // 请求父视图不要拦截触摸事件
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                // 计算移动的方向
                val endX = ev.x
                val endY = ev.y
                // Down at (0,0) and move to (40,10): 40 beats 10, so the lock stays; at (10,40) it
                // is released. An exact tie also releases to the parent.
                if (abs(endX - startX) > abs(endY - startY)) {
                    // 当前更趋向于水平滑动，允许水平滚动的RecyclerView处理
                    parent.requestDisallowInterceptTouchEvent(true)
                } else {
                    // 当前更趋向于垂直滑动，请求父视图处理这次的触摸事件
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
