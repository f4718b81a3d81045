/*
 * Shows recommended tokens in a two-column grid and lets the user add the checked ones to
 * favourites. init loads the list from the recommend endpoint. The result tells a ZonesFragment
 * parent to stop refreshing, with a success flag, and on success feeds the adapter. Tapping
 * recommendTv posts the checked tokens as "token-chain" ids together with the wallet address. On
 * success, a ZoneFavouriteFragment parent reloads its groups. The parent type checks let the same
 * fragment sit under either parent and skip the callbacks under any other.
 */
package ai.ave.platform.ui

import ai.ave.platform.R
import ai.ave.platform.adapter.FavouriteRecommendAdapter
import ai.ave.platform.http.HttpResponseCallback
import ai.ave.platform.http.OkHttpClientManager
import ai.ave.platform.model.CoinInfo
import ai.ave.platform.util.AveAppUtils
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class FavouriteRecommendFragment : BaseFragment() {
    lateinit var recommendContainer: ViewGroup
    lateinit var recommendRv: RecyclerView
    lateinit var recommendTv: TextView
    lateinit var recommendCoinTv: TextView
    /**
     * Nullable, but initialised at once, so the `?.` calls below always reach it unless it is set
     * to null.
     */
    var adapter: FavouriteRecommendAdapter? = FavouriteRecommendAdapter()

    val gridDecoration: RecyclerView.ItemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // The position modulo 2 matches the grid's two spans. Positions 0 and 2 lose their
            // left offset, and 1 and 3 lose their right offset, so the gap between columns is
            // twice dp_6. NO_POSITION (-1) gives -1 and keeps all four offsets.
            val column = parent.getChildAdapterPosition(view) % 2
            outRect.left = mActivity.resources.getDimensionPixelSize(R.dimen.dp_6)
            outRect.right = mActivity.resources.getDimensionPixelSize(R.dimen.dp_6)
            outRect.top = mActivity.resources.getDimensionPixelSize(R.dimen.dp_6)
            outRect.bottom = mActivity.resources.getDimensionPixelSize(R.dimen.dp_6)
            if (column == 0) {
                outRect.left = 0
            }
            if (column == 1) {
                outRect.right = 0
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_favourite_recommend

    override fun init(savedInstanceState: Bundle?) {
        recommendContainer = mRootView.findViewById(R.id.ll_recommend)
        recommendRv = recommendContainer.findViewById(R.id.rv_zone_recommend)
        recommendTv = recommendContainer.findViewById(R.id.tv_zone_recommend)
        recommendCoinTv = mRootView.findViewById(R.id.tv_recommend_coin)
        recommendRv.layoutManager = GridLayoutManager(mActivity, 2)
        recommendRv.addItemDecoration(gridDecoration)
        recommendRv.adapter = adapter
        loadRecommendCoins()
        bindRecommendClick()
    }

    fun loadRecommendCoins() {
        OkHttpClientManager.getInstance().requestByGet(
            mActivity, "/v3/tokens/favorite/recommend",
            object : HttpResponseCallback<ArrayList<CoinInfo>>() {
                // The parent's refresh indicator is stopped before binding, so it ends even if
                // binding fails.
                override fun onSuccess(response: ArrayList<CoinInfo>) {
                    val parentFragment: Fragment? = parentFragment
                    if (parentFragment is ZonesFragment) {
                        parentFragment.stopRefresh(true)
                    }
                    adapter?.bindData(response)
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    val parentFragment: Fragment? = parentFragment
                    if (parentFragment is ZonesFragment) {
                        parentFragment.stopRefresh(false)
                    }
                }
            })
    }

    private fun bindRecommendClick() {
        recommendTv.setOnClickListener { view: View -> onRecommendClicked(view) }
    }

    private fun onRecommendClicked(view: View) {
        // If nothing is checked, or the adapter is null, no request is sent.
        val checkItems = adapter?.checkList
        if (!checkItems.isNullOrEmpty()) {
            // Each id joins token and chain with a dash, e.g. token "t1" on chain "c1" becomes
            // "t1-c1".
            val list = checkItems.map { it.token + "-" + it.chain }.toMutableList()
            addRecommendTokens(list)
        }
    }

    fun addRecommendTokens(checkTokenList: MutableList<String>) {
        val params: MutableMap<String, Any> = HashMap()
        val address = AveAppUtils.getWalletAddress(mActivity)
        // Tokens are added to the favourites of the wallet currently selected in the app.
        params["address"] = address
        params["token_ids"] = checkTokenList
        OkHttpClientManager.getInstance().requestByPost(
            mActivity, "/v3/tokens/favorite/recommend/add",
            params,
            object : HttpResponseCallback<Any>() {
                override fun onSuccess(response: Any) {
                    val parentFragment: Fragment? = parentFragment
                    if (parentFragment is ZoneFavouriteFragment) {
                        // Reloads the parent's favourite groups only after the server accepts the
                        // list.
                        parentFragment.requestFavouriteGroups()
                    }

                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    val parentFragment: Fragment? = parentFragment
                    if (parentFragment is ZonesFragment) {
                        parentFragment.stopRefresh(false)
                    }
                }
            })
    }
}
