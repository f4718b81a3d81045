/*
 * Base RecyclerView adapter that lets the user reorder rows by vertical drag, started by long
 * press or by the view with id fm_drag. When a drag starts, the row's position is stored in
 * dragStartPos and its background fades to a highlight colour. When the drag ends, a changed
 * position is sent to dragListener as start and end indices, and the background fades back. The
 * colours come from a dark or light palette chosen by isDarkMode, which reads the stored UI mode
 * once per adapter and falls back to the system night mode.
 */
package ai.ave.platform.ui.wallet.attention.adapter

import ai.ave.platform.AveDexApplication
import ai.ave.platform.R
import ai.ave.platform.util.SharedPreferenceUtils

import android.animation.ValueAnimator
import android.app.UiModeManager
import android.content.Context

import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseDragAdapter<M>(@LayoutRes resId: Int) :
    BaseQuickAdapter<M, BaseViewHolder>(resId), DraggableModule {
    /**
     * This is evaluated on the first isDarkMode call and then cached, so a later change of the
     * stored or system mode does not affect this adapter instance.
     */
    val darkModeLazy = lazy { getUiMode() == UI_MODE_NIGHT_YES }
    /**
     * A value of -1 means no drag is recorded; it is set when a drag starts and cleared only after
     * a move has been reported.
     */
    var dragStartPos = -1
    var dragListener: DragListener? = null

    init {
        draggableModule.toggleViewId = R.id.fm_drag
        draggableModule.isDragOnLongPressEnabled = true
        draggableModule.isDragEnabled = true
        draggableModule.itemTouchHelperCallback.setDragMoveFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN)
        draggableModule.setOnItemDragListener(object : OnItemDragListener {
            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder,
                from: Int,
                target: RecyclerView.ViewHolder,
                to: Int
            ) {
            }

            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                dragStartPos = pos
                val holder = viewHolder as BaseViewHolder
                // The row fades from its normal colour to the highlight colour over 300 ms, and
                // onItemDragEnd plays the same pair in reverse.
                val animator = ValueAnimator.ofArgb(
                    ContextCompat.getColor(
                        AveDexApplication.instance,
                        if (isDarkMode()) R.color.market_dark else R.color.white
                    ),
                    ContextCompat.getColor(
                        AveDexApplication.instance,
                        if (isDarkMode()) R.color.color_divider_primary else R.color.white_f5f5f5
                    )
                )
                animator.addUpdateListener {
                    updateBackgroundStart(holder, it)
                }
                animator.duration = 300
                animator.start()
            }

            private fun updateBackgroundStart(holder: BaseViewHolder, animation: ValueAnimator) {
                holder.itemView.setBackgroundColor(animation.animatedValue as Int)
            }

            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                // A drop on the start position is not reported: a drag from 1 to 3 calls onMove(1,
                // 3), while a drag from 2 back to 2 calls nothing.
                if (dragStartPos != pos) {
                    dragListener?.onMove(dragStartPos, pos)
                    dragStartPos = -1
                }
                val holder = viewHolder as BaseViewHolder
                val animator = ValueAnimator.ofArgb(
                    ContextCompat.getColor(
                        AveDexApplication.instance,
                        if (isDarkMode()) R.color.color_divider_primary else R.color.white_f5f5f5
                    ),
                    ContextCompat.getColor(
                        AveDexApplication.instance,
                        if (isDarkMode()) R.color.market_dark else R.color.white
                    )
                )
                animator.addUpdateListener {
                    updateBackgroundEnd(holder, it)
                }
                animator.duration = 300
                animator.start()
            }

            private fun updateBackgroundEnd(holder: BaseViewHolder, animation: ValueAnimator) {
                holder.itemView.apply {
                    setBackgroundColor(animation.animatedValue as Int)
                }
            }
        })
    }

    companion object {
        const val UI_MODE_NIGHT_AUTO = 0
        /**
         * These values match UiModeManager's night mode constants, so a stored mode and a system
         * mode can be compared the same way.
         */
        const val UI_MODE_NIGHT_YES = 2
    }

    // A stored mode of 0 means "follow the system setting"
    fun getUiMode(): Int {
        val index = SharedPreferenceUtils.getInstance(context).getInt("key_app_ui_mode")
        val systemMode =
            (context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager).nightMode
        // For example, a stored 0 while the system is in night mode returns the system's 2, so
        // isDarkMode is true; a stored 1 is returned unchanged and gives light colours.
        return if (index == UI_MODE_NIGHT_AUTO) systemMode else index
    }

    fun isDarkMode() = darkModeLazy.value

    interface DragListener {
        /**
         * This receives the adapter positions at drag start and at drop.
         */
        fun onMove(startPos: Int, endPos: Int)
    }
}
