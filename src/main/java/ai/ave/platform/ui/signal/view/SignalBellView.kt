/*
 * A pill-shaped badge with a bell icon that counts pushed signals. It adds itself to a host
 * FrameLayout on the first push and updates its text on each later push. setParentView must run
 * before onSignalPush. A click runs the host listener, then removes the badge and resets the
 * count.
 */
package ai.ave.platform.ui.signal.view

import ai.ave.platform.R
import ai.ave.platform.ext.dp
import ai.ave.platform.view.shape.ShapeBuilder
import ai.ave.platform.view.shape.ShapeLayout
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat

class SignalBellView(context: Context) : ShapeLayout(context, null, 0) {

    /**
     * Set only through setParentView; calling onSignalPush or removeSelf before that throws,
     * because the lateinit is still unset.
     */
    private lateinit var parentView: FrameLayout
    private val textView: TextView
    private var signalCount = 0
    private lateinit var onClickListener: OnClickListener

    init {
        background = ShapeBuilder()
            .solid(ContextCompat.getColor(context, R.color.colorAccent))
            .corners(60.dp)
            .build()
        textView = TextView(context)
        textView.setPadding(10.dp, 8.dp, 15.dp, 8.dp)
        textView.textSize = 14f
        textView.setTextColor(ContextCompat.getColor(context, R.color.white))
        textView.compoundDrawablePadding = 8.dp
        val drawable = ContextCompat.getDrawable(context, R.mipmap.ic_signal_bell)
        drawable?.setBounds(0, 0, 20.dp, 20.dp)
        textView.setCompoundDrawables(drawable, null, null, null)
        addView(textView, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
    }

    private fun refresh() {
        // Attaching only while detached keeps repeat pushes from adding the view twice; the badge
        // sits centred horizontally, 45dp below the host's top.
        if (parent == null) {
            val layoutParams = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL
            layoutParams.topMargin = 45.dp
            parentView.addView(this, layoutParams)
            setOnClickListener {
                onClickListener.onClick(it)
                removeSelf()
            }
        }
        // A count of 1 picks the singular string; any other count, for example 3, formats the
        // plural string with 3.
        textView.text = context.getString(if (signalCount == 1) R.string.signal_cnt_one else R.string.signal_cnt).format(signalCount)
    }

    fun onSignalPush() {
        signalCount++
        refresh()
    }

    fun removeSelf() {
        // Zeroing the count means the next push starts again at 1 and attaches the view again.
        signalCount = 0
        parentView.removeView(this)
        setOnClickListener(null)
    }

    fun setParentView(parent: FrameLayout, onClickListener: OnClickListener) {
        this.parentView = parent
        this.onClickListener = onClickListener
    }

}
