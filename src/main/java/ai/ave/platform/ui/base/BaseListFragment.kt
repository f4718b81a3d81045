package ai.ave.platform.ui.base

import ai.ave.platform.R
import ai.ave.platform.ui.BaseFragment
import ai.ave.platform.ui.base.config.ListConfig
import ai.ave.platform.view.AveLoadMoreView
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Base implementation of the list fragment, providing paged list support.
 */
abstract class BaseListFragment<M> : BaseFragment() {
    lateinit var listView: RecyclerView
    lateinit var mAdapter: BaseQuickAdapter<M, BaseViewHolder>

    /**
     * This runs while the base class is being built, before subclass fields are set, so an
     * override must not read subclass state.
     */
    protected val config: ListConfig = createListConfig()

    var page = 1
        private set

    override fun getLayoutId() = R.layout.view_list_base

    override fun init(savedInstanceState: Bundle?) {
        rootView?.also {
            listView = it.findViewById<RecyclerView>(R.id.recyclerView)!!.apply {
                layoutManager = LinearLayoutManager(this@BaseListFragment.context)
                // A zero change duration makes item updates redraw without a crossfade.
                itemAnimator?.changeDuration = 0
            }

            mAdapter = createAdapter().apply {
                loadMoreModule.loadMoreView = AveLoadMoreView()
                loadMoreModule.isEnableLoadMore = config.enableLoadMore

                if (config.enableLoadMore)
                    // page always holds the next page to fetch, as set by setPageData.
                    loadMoreModule.setOnLoadMoreListener { request(page, config.pageSize) }

            }

            listView.adapter = mAdapter

            mAdapter.setEmptyView(R.layout.layout_list_empty_data)
        }

    }

    /**
     * The first page is requested on first resume, not in init.
     */
    override fun onFirstResume() {
        request(page, config.pageSize)
    }

    /**
     * Create a config class defined list configs
     *
     * @return ListConfig
     */
    open fun createListConfig(): ListConfig = ListConfig()

    /**
     * Abstract function that implemented by outside list view
     *
     * @param pageIndex Int as page number, start from 1
     * @param pageSize Int as page size. set by the config
     */
    abstract fun request(pageIndex: Int, pageSize: Int)

    /**
     * Abstract function that user have to implemented.
     * Will set to recyclerview adapter.
     *
     * @return BaseQuickAdapter<M, BaseViewHolder>
     */
    abstract fun createAdapter(): BaseQuickAdapter<M, BaseViewHolder>

    /**
     * Show load more failed UI
     *
     * @param pageIndex Int
     */
    open fun showLoadMoreFailed(pageIndex: Int) {
        // Page 1 is not loaded through the load-more footer, so its failure leaves the footer
        // alone.
        if (pageIndex != 1) {
            mAdapter.loadMoreModule.loadMoreFail()
        }
    }

    /**
     * Set list data object, auto set to recyclerview
     *
     * @param data MutableList<M>
     * @param pageIndex Int
     */
    open fun setPageData(data: MutableList<M>, pageIndex: Int) {
        if (pageIndex == 1) {
            // Page 1 replaces the whole list.
            mAdapter.setNewInstance(data)
        } else {
            // only add data when it is the page expected next
            if (pageIndex != page) return

            mAdapter.addData(data)
        }

        mAdapter.loadMoreModule.loadMoreComplete()

        // A short page is treated as the last one. With pageSize 20, a reply of 12 rows ends
        // paging.
        if (data.size < config.pageSize) {
            mAdapter.loadMoreModule.loadMoreEnd(true)
        }

        // After page 2 is stored, page becomes 3, so a late reply for page 2 is dropped.
        page = pageIndex + 1
    }

    /**
     * Trigger this function will refresh records
     *
     */
    open fun refresh() {
        page = 1
        // Load-more is set from config again before reloading from page 1.
        mAdapter.loadMoreModule.isEnableLoadMore = config.enableLoadMore
        request(page, config.pageSize)
    }

}
