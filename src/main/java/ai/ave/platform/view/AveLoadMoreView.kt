package ai.ave.platform.view

import ai.ave.platform.R
import ai.ave.platform.databinding.ViewLoadMoreLoadingBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The load-more footer of the lists, from view_load_more_loading: loading, complete, end and
 * fail states, one shown at a time by the adapter's load-more module.
 */
class AveLoadMoreView : BaseLoadMoreView() {

    override fun getRootView(parent: ViewGroup): View =
        ViewLoadMoreLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false).root

    override fun getLoadingView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_loading_view)

    override fun getLoadComplete(holder: BaseViewHolder): View = holder.getView(R.id.load_more_load_complete_view)

    override fun getLoadEndView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_load_end_view)

    override fun getLoadFailView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_load_fail_view)
}
