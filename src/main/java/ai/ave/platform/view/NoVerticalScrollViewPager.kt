/*
 * ViewPager that only intercepts or handles a touch while its displacement from the down point is
 * more horizontal than vertical. Both overrides call isHorizontalSwipe, which stores the down
 * point and counts the down event itself as horizontal, so the pager still sees the start of each
 * gesture.
 */
package ai.ave.platform.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class NoVerticalScrollViewPager : ViewPager {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private var downX = 0f
    private var downY = 0f

    private fun isHorizontalSwipe(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            downX = event.x
            downY = event.y
            return true
        }
        val deltaX = Math.abs(event.x - downX)
        val deltaY = Math.abs(event.y - downY)
        // Strict comparison, so a diagonal such as (30,30) counts as vertical. Because &&
        // short-circuits, super never receives those events.
        return deltaX > deltaY
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // 如果横向滑动，则允许拦截事件，否则不拦截
        return isHorizontalSwipe(ev) && super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // 如果横向滑动，则允许处理事件，否则不处理
        return isHorizontalSwipe(ev) && super.onTouchEvent(ev)
    }
}
