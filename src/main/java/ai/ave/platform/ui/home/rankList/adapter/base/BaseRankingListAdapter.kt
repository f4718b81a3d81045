/*
 * Base adapter for ranking lists that always asks for sorted data and can add a sort bar above the
 * list. The bar is built from a layout id that the subclass supplies, then placed first inside the
 * header container of the given content view.
 */
package ai.ave.platform.ui.home.rankList.adapter.base

import ai.ave.platform.R
import ai.ave.platform.ui.base.adapter.BaseSortAdapter
import ai.ave.platform.util.sort.BaseSortData

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.annotation.LayoutRes

abstract class BaseRankingListAdapter<T : BaseSortData>(@LayoutRes resId: Int, private val contentView: View?) :
    BaseSortAdapter<T>(resId) {

     /**
      * Built on first access only, so the bar is inflated and inserted once. It is null when the
      * layout id is 0.
      */
     val sortView by lazy { addSortView() }

    override fun isNeedSortData() = true

    // Inflates the sort bar and inserts it at the top of the list header
    private fun addSortView(): View? {
        val sortViewResId = getSortViewResId()
        // A layout id of 0 means the subclass has no sort bar. If the content view or its header
        // is missing, the bar is still bound and returned but never attached.
        if (sortViewResId != 0){
            val sortView = View.inflate(context, sortViewResId, null)
            initSortView(sortView)
            val group: ViewGroup? = contentView?.findViewById<LinearLayout>(R.id.ll_header)
            group?.addView(sortView, 0, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            return sortView
        }
        return null
    }

    abstract fun getSortViewResId(): Int

    abstract fun initSortView(sortView: View?)

}
