/*
 * Swipe-refresh container that decides, per gesture, whether its parent may intercept horizontal
 * drags. Down locks the parent and records the start point. Once any move is vertical-dominant,
 * beginScrolll latches and keeps the parent locked for the rest of the gesture, even if later
 * moves turn horizontal. Up or cancel releases the lock and clears the latch.
 */
package ai.ave.platform.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class MySwipeRefreshLayout : SwipeRefreshLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attes: AttributeSet) : super(context, attes)

    private var startX = 0
    private var startY = 0
    /**
     * Latch set by the first vertical-dominant move; only up or cancel resets it.
     */
    private var beginScrolll = false

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x.toInt()
                startY = ev.y.toInt()
                parent.requestDisallowInterceptTouchEvent(true)

            }

            MotionEvent.ACTION_MOVE -> {
                val endX = ev.x.toInt()
                val endY = ev.y.toInt()
                val disX = Math.abs(endX - startX)
                val disY = Math.abs(endY - startY)
                // Down at (0,0): a move to (5,20) latches vertical; a later move to (60,25) is
                // horizontal but stays locked. An equal split counts as vertical.
                if (disX > disY) {
                    if (!beginScrolll) {
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                } else {
                    beginScrolll = true
                    parent.requestDisallowInterceptTouchEvent(true)
                }
            }

            MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(false)
                beginScrolll = false
            }

            MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
                beginScrolll = false
            }
        }
        return super.dispatchTouchEvent(ev)


    }

}
