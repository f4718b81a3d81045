/*
 * A bottom popup holding a list that starts collapsed, grows taller on the first upward drag, and
 * then lets the list scroll. initPopupContent connects the list to the subclass adapter and sends
 * touches on the popup container to a gesture detector. onShow records where the container's first
 * child sits on screen, and the detector only accepts drags that begin inside that area.
 * expandView animates the list height, uses onTouch to swallow container touches until the
 * animation ends, and then enables list scrolling.
 */
package ai.ave.platform.ui.market.pop

import ai.ave.platform.view.DisableScrollRecycleView
import ai.ave.platform.view.ScrollListenRecycleView
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.annotation.IdRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import kotlin.math.min

/**
 * Base implementation of bottom pop with expanded support
 */
abstract class BaseExpandBottomPop<T : RecyclerView.Adapter<*>>(context: Context) : BottomPopupView(context), View.OnTouchListener {

    val mAdapter: T = createAdapter()
    /**
     * Holds the screen coordinates of the popup content, filled in onShow and compared against the
     * raw coordinates of a drag's starting point.
     */
    private val visibleRect = Rect()
    /**
     * Becomes true only when the expand animation starts, and stays false when the list is too
     * short to need expanding.
     */
    var isExpand = false

    private lateinit var recycleView: DisableScrollRecycleView

    lateinit var gestureDetector: GestureDetector

    //显示下一个item的最小个数
    private val minItemCount = 3

    override fun initPopupContent() {
        super.initPopupContent()

        // The subclass layout must contain a DisableScrollRecycleView with this id.
        recycleView = rootView.findViewById(getRecycleViewResId())
        recycleView.layoutManager = LinearLayoutManager(context)
        recycleView.adapter = mAdapter

        if (recycleView is ScrollListenRecycleView) {
            (recycleView as ScrollListenRecycleView).setMoveListener(object :
                ScrollListenRecycleView.MoveListener {
                override fun onMove() {
                    if (mAdapter.itemCount > minItemCount) {
                        expandView(recycleView)
                    }
                }
            })
        }

        gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                // distanceY is positive when the finger moves up, so expansion needs an upward
                // drag that began inside visibleRect and more than minItemCount items; a missing
                // start event is tested as the point (0, 0).
                if (!isExpand && distanceY > 0 && XPopupUtils.isInRect(e1?.rawX ?: 0f, e1?.rawY ?: 0f, visibleRect) && mAdapter.itemCount > minItemCount) {
                    expandView(recycleView)
                }
                return super.onScroll(e1, e2, distanceX, distanceY)
            }
        })
        bottomPopupContainer?.setOnTouchListener { _, event -> gestureDetector.onTouchEvent(event) }
    }

    /**
     * This listener is installed on the container only while the expand animation runs, so
     * returning true swallows every touch until onAnimationEnd removes it.
     */
    override fun onTouch(v: View?, e: MotionEvent?): Boolean {
        return true
    }

    override fun onShow() {
        super.onShow()
        if (bottomPopupContainer.childCount > 0) {
            bottomPopupContainer.getChildAt(0).getGlobalVisibleRect(visibleRect)
        }
    }

    /**
     * @return RecycleView id
     */
    @IdRes
    abstract fun getRecycleViewResId(): Int

    /**
     * recycle view中，单行item的高度
     */
    abstract fun itemHeight(): Float

    /**
     * @return create Adapter
     */
    abstract fun createAdapter(): T

    /**
     * 展开view，允许recycle view 可以上下滑动
     *
     * @param recycleView recycle view
     */
    open fun expandView(recycleView: DisableScrollRecycleView) {
        if (!isExpand) {
            // Expects the adapter to be a BaseQuickAdapter; the full list height is the item
            // height times the item count, for example 50 px × 10 items = 500.
            val viewHeight = (itemHeight() * (recycleView.adapter as BaseQuickAdapter<*, *>).data.size).toInt()
            // With less than three items' worth of height, scrolling is enabled without any
            // animation and isExpand stays false, so the next call checks again.
            if (viewHeight < itemHeight() * 3) {
                bottomPopupContainer.setOnTouchListener(null)
                //item较少时候，不做处理
                recycleView.setCanScroll(true)
                return
            } else {
                isExpand = true
                bottomPopupContainer.setOnTouchListener(this)
            }

            // The target is the full list height, capped at two fifths of the container using
            // integer division: a 1000 px container gives 1000 / 5 * 2 = 400, so the 500 px list
            // animates to 400.
            val valueAnimator = ValueAnimator.ofInt(recycleView.height, min(viewHeight, (bottomPopupContainer?.height ?: 0) / 5 * 2))
            valueAnimator.duration = 300
            valueAnimator.addUpdateListener { animation ->
                // 更新view的高度
                val h = animation.animatedValue as Int
                val lp = recycleView.layoutParams
                lp.height = h
                recycleView.layoutParams = lp
            }
            valueAnimator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // Scrolling is enabled and the touch blocker removed only once the height
                    // settles, so drags during the 300 ms animation neither scroll the list nor
                    // restart expansion.
                    recycleView.setCanScroll(true)
                    bottomPopupContainer.setOnTouchListener(null)
                }
            })
            valueAnimator.start()
        } else {
            // When the list is already expanded, this only makes sure it can scroll.
            recycleView.setCanScroll(true)
        }
    }
}
