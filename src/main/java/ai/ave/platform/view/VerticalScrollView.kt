/*
 * A NestedScrollView with the same touch rule as VerticalRecyclerview: vertical movement stays
 * here, while mainly horizontal movement may be taken by an ancestor.
 */
package ai.ave.platform.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

class VerticalScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : NestedScrollView(context, attrs, defStyleAttr) {

    private var startX = 0f
    private var startY = 0f
    /**
     * Distances are measured from the down position, not from the previous move. A drag that
     * starts vertical but drifts sideways, say dx 40 against dy 25, therefore releases the block.
     * The event is always passed on to NestedScrollView afterwards, so scrolling itself works as
     * usual.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val endX = ev.x
                val endY = ev.y
                val disX = Math.abs(endX - startX)
                val disY = Math.abs(endY - startY)
                if (disX > disY) {
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    parent.requestDisallowInterceptTouchEvent(true)

                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
