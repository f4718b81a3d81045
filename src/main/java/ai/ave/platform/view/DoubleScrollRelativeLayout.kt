/*
 * Feeds its children a single-pointer touch stream and halts flings in nested RecyclerViews
 * whenever a new touch begins. On attach it gathers every RecyclerView in its subtree into a list
 * that stopChildScroll walks on each ACTION_DOWN. dispatchTouchEvent swallows secondary-finger
 * events and blocks ancestor interception from down until up. It rebuilds every other event from
 * pointer 0's coordinates before the normal RelativeLayout dispatch.
 */
package ai.ave.platform.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

class DoubleScrollRelativeLayout : RelativeLayout {

    /**
     * Stays null until attach, and stopChildScroll does nothing while it is null; RecyclerViews
     * added after attach are not in it.
     */
    private var recyclerViewList: List<RecyclerView>? = null

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private fun init() {

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Re-gathered on each attach, so a detach and re-attach picks up the current subtree.
        recyclerViewList = findRecyclerViews(this)
    }

    // Copies the event as a single-pointer event using the given pointer's coordinates
    private fun createNewMotionEvent(originalEvent: MotionEvent, pointerIndex: Int): MotionEvent {

        val x = originalEvent.getX(pointerIndex)
        val y = originalEvent.getY(pointerIndex)
        // The masked action carries no pointer-index bits, and the original downTime and eventTime
        // are kept, so children see consistent gesture timing.
        return MotionEvent.obtain(
            originalEvent.downTime, originalEvent.eventTime, originalEvent.actionMasked, x, y,
            originalEvent.pressure, originalEvent.size, originalEvent.metaState,
            originalEvent.xPrecision, originalEvent.yPrecision, originalEvent.deviceId,
            originalEvent.edgeFlags
        )
    }

    /**
     * Depth-first, with a view listed before its descendants, so a RecyclerView nested in another
     * comes after it.
     */
    private fun findRecyclerViews(view: View): List<RecyclerView> {
        val recyclerViews = mutableListOf<RecyclerView>()
        if (view is RecyclerView) {
            recyclerViews.add(view)
        }

        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                recyclerViews.addAll(findRecyclerViews(child))
            }
        }

        return recyclerViews
    }

    private fun stopChildScroll() {
        recyclerViewList?.forEach {
            it.stopScroll()
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // A null event is reported as consumed without being passed to any child.
        event ?: return true

        return when {
            // Returning true drops a second finger's down and up without dispatching them, so with
            // two fingers down the children keep seeing only the first finger's moves.
            event.actionMasked == MotionEvent.ACTION_POINTER_DOWN
                    || event.actionMasked == MotionEvent.ACTION_POINTER_UP -> true
            else -> {
                // Locks ancestors out for the whole gesture and stops any fling, so a new touch
                // does not fight leftover momentum.
                if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                    parent.requestDisallowInterceptTouchEvent(true)
                    stopChildScroll()
                }

                if (event.actionMasked == MotionEvent.ACTION_UP) {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
                // Only pointer 0 is copied, so any other fingers never reach the children.
                if (event.pointerCount > 0) {
                    super.dispatchTouchEvent(createNewMotionEvent(event, 0))
                } else {
                    true
                }
            }
        }
    }
}
