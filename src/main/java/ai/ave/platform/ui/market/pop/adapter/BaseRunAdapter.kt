/*
 * Base class for list adapters whose rows show a time either as a full timestamp or as elapsed
 * time. switchTimeFormat flips isExpand, raises isSwitching and rebinds every row, so subclass
 * convert methods can fade in the new text while isSwitching stays true for 500 ms.
 */
package ai.ave.platform.ui.market.pop.adapter

import ai.ave.platform.R
import ai.ave.platform.ext.getDp
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Description 可切换时间显示格式的列表基础类
 *
 */
abstract class BaseRunAdapter< M>(@LayoutRes resId: Int) : BaseQuickAdapter<M, BaseViewHolder>(resId) {
    private var switching = false
    private var expand = true
    private val handler = Handler(Looper.getMainLooper())
    val isSwitching get() = switching
    val isExpand get() = expand

    // 设置标题右侧图标
    fun setTitleDrawable(titleView: TextView, resId: Int) {
        val drawable = ContextCompat.getDrawable(context, resId)
        // The bounds must be set by hand because setCompoundDrawables draws the drawable at
        // exactly the bounds it is given.
        drawable?.setBounds(0, 0, getDp(12), getDp(12))
        titleView.compoundDrawablePadding = getDp(2)
        titleView.setCompoundDrawables(null, null, drawable, null)
    }

    // 渐变动画改变文本
    fun fadeInText(view: TextView, newText: String) {
        // Alpha goes to zero before the text changes, so only the new text fades in.
        view.alpha = 0f
        view.text = newText
        view.animate().alpha(1f).setDuration(300).start()
    }


    fun switchTimeFormat(titleView: TextView) {
        expand = !expand
        switching = true
        notifyDataSetChanged()
        setTitleDrawable(titleView, if (expand) R.mipmap.ic_calendar else R.mipmap.ic_ts_dialog_list_time)
        handler.postDelayed({
            switching = false
        }, 500)
    }
}
