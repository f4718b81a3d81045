/*
 * Makes a RecyclerView take over vertical drags that begin on it, away from both its ancestors and
 * its own children. The down position is stored once per gesture, and every move is measured from
 * it, so the choice rests on total displacement since touch-down rather than on the latest step.
 */
package ai.ave.platform.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs

class ChildScrollRecyclerView : RecyclerView {
    private var lastX = 0
    private var lastY = 0

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        ev?.let {
            when (it.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    // Lifts any ancestor lock left from an earlier gesture, so the parent may
                    // judge this one afresh.
                    parent?.requestDisallowInterceptTouchEvent(false)
                    lastX = it.x.toInt()
                    lastY = it.y.toInt()
                }
                MotionEvent.ACTION_MOVE -> {
                    val x = it.x.toInt() - lastX
                    val y = it.y.toInt() - lastY
                    // Vertical drags are kept by this list instead of the parent
                    if (abs(y) > abs(x)) {
                        // Down at (100,100) and move to (110,130): 30 beats 10, so this list
                        // intercepts; an exact tie falls through to super.
                        parent?.requestDisallowInterceptTouchEvent(true)
                        return true
                    }
                }
            }
        }

        return super.onInterceptTouchEvent(ev)
    }
}
