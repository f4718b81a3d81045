/*
 * RecyclerView built on DisableScrollRecycleView that steals gestures from its children once the
 * finger moves beyond a fixed slop. When a MoveListener is set, it turns the first move it handles
 * into a hand-off. It notifies the listener, calls setCanScroll(false), frees the parent to
 * intercept and cancels its own gesture. Then it clears the listener 300 ms later. Every
 * constructor calls setCanScroll(true) first.
 */
package ai.ave.platform.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import kotlin.math.abs

class ScrollListenRecycleView : DisableScrollRecycleView {

    private var startX = 0f
    private var startY = 0f
    private var listener: MoveListener? = null
    /**
     * True from a hand-off until the gesture ends, so onTouchEvent consumes the rest of that
     * gesture's moves.
     */
    private var scrolling = false

    /**
     * Measured in raw pixels of the event coordinates, not scaled by screen density.
     */
    private val touchSlop = 20

    constructor(context: Context) : super(context) {
        setCanScroll(true)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setCanScroll(true)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setCanScroll(true)
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                scrolling = false
                startX = event.x
                startY = event.y
                super.onInterceptTouchEvent(event)
            }
            MotionEvent.ACTION_MOVE -> {
                val offsetX = abs(event.x - startX)
                val offsetY = abs(event.y - startY)
                // Down at (0,0): a move to (15,25) passes 20 on the y axis and intercepts; a move
                // to (15,15) stays with super.
                if (offsetX > touchSlop || offsetY > touchSlop) {
                    true
                } else {
                    super.onInterceptTouchEvent(event)
                }
            }
            else -> super.onInterceptTouchEvent(event)
        }

    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        return when (e.action) {
            MotionEvent.ACTION_MOVE -> {
                // Swallows the remaining moves of a gesture already handed off. The flag resets on
                // ACTION_UP or at the next ACTION_DOWN.
                if (scrolling) {
                    return true
                }
                if (listener != null) {
                    scrolling = true
                    setCanScroll(false)
                    listener?.onMove()
                    parent.requestDisallowInterceptTouchEvent(false)
                    // Cancel the ongoing gesture so the list stops handling it
                    val newEvent = MotionEvent.obtain(
                        e.downTime,
                        e.eventTime,
                        MotionEvent.ACTION_CANCEL,
                        e.x,
                        e.y,
                        e.metaState
                    )
                    // Running the cancel through this view's own dispatch lets both its children
                    // and the list's own handling reset the gesture.
                    dispatchTouchEvent(newEvent)
                    // Dispatch finished synchronously, so the obtained event can go back to the
                    // pool.
                    newEvent.recycle()

                    // Until the delay runs out, the listener is still set, so a new gesture in
                    // that window can fire it again.
                    postDelayed({
                        listener = null
                    }, 300L)
                    return true
                }
                super.onTouchEvent(e)
            }

            MotionEvent.ACTION_UP -> {
                scrolling = false
                super.onTouchEvent(e)
            }

            else -> super.onTouchEvent(e)
        }
    }

    interface MoveListener {
        fun onMove()
    }

    fun setMoveListener(listener: MoveListener) {
        this.listener = listener
    }
}
