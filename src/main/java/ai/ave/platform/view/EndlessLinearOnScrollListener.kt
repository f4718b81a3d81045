package ai.ave.platform.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Pages a linear list: onRefresh asks for page 1, and scrolling down to the last item asks for
 * the next page. One request runs at a time: the caller ends each with finishLoadMore or
 * errorLoadMore, and calls onComplete once the last page has come.
 */
abstract class EndlessLinearOnScrollListener(private val linearLayoutManager: LinearLayoutManager) :
    RecyclerView.OnScrollListener() {

    private var currentPage = 1
    private var loading = false
    private var complete = false

    abstract fun onLoadMore(current_page: Int, isRefreshFlag: Boolean)

    fun onRefresh() {
        currentPage = 1
        complete = false
        loading = true
        onLoadMore(currentPage, true)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (dy <= 0 || loading || complete) {
            return
        }
        if (linearLayoutManager.findLastVisibleItemPosition() >= linearLayoutManager.itemCount - 1) {
            currentPage++
            loading = true
            onLoadMore(currentPage, false)
        }
    }

    fun finishLoadMore() {
        loading = false
    }

    /**
     * The failed page is asked for again by the next scroll to the end.
     */
    fun errorLoadMore() {
        if (currentPage > 1) {
            currentPage--
        }
        loading = false
    }

    fun onComplete() {
        complete = true
    }
}
