/*
 * Base fragment for ranking lists filtered by chain and category. It reads both from its arguments
 * in onCreate and passes the chain to a CommonRankingListAdapter. It also subscribes the rows it
 * shows to websocket "pricev2" price pushes.
 */
package ai.ave.platform.ui.home.rankList.base

import ai.ave.platform.R
import ai.ave.platform.control.WebSocketControl
import ai.ave.platform.model.CategoryConfigInfo
import ai.ave.platform.ui.base.BaseListFragment
import ai.ave.platform.ui.home.rankList.adapter.base.CommonRankingListAdapter
import ai.ave.platform.ui.home.rankList.data.PumpRankingData
import ai.ave.platform.ui.home.rankList.data.RankingData

import android.os.Bundle
import android.view.View

import kotlin.math.min

abstract class RankingListChildFragment<T : RankingData> : BaseListFragment<T>() {
    lateinit var categoryInfo: CategoryConfigInfo
    var mCurrentChain: String = "AllChains"

    override fun getLayoutId() = R.layout.fm_ranking_child

    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)

        arguments?.getString("chain_name").let {
            // A missing argument or a missing "chain_name" falls back to "AllChains".
            mCurrentChain = it ?: "AllChains"
        }

        arguments?.getSerializable("data_category_info").let {
            // The category is required: if it is absent, casting null to this non-null type
            // throws.
            categoryInfo = it as CategoryConfigInfo
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (mAdapter as? CommonRankingListAdapter<*>)?.currentChain = mCurrentChain
    }

    fun refreshData() {
        refresh()
    }

    /**
     * 页面一直处于可视状态，且socket是连接的情况下只需要订阅数据
     */
    fun subscribePushMessage() {
        // Subscription goes ahead only when the fragment is visible, the socket is connected and
        // the list has rows.
        if (!isVisible) return
        if (!WebSocketControl.getInstance().isSocketConnected){
            return
        }
        val data = mAdapter.data
        if (data.isEmpty()) return

        // At most the first 100 rows are subscribed, so 250 rows yield 100 keys of the form
        // "token-chain". PumpRankingData uses token, and all other rows use target_token.
        val subData = data.subList(0, min(data.size, 100))

        val args = ArrayList<String>()
        subData.forEach {
            if (it is PumpRankingData){
                args.add("${it.token}-${it.chain}")
            }else{
                args.add("${it.target_token}-${it.chain}")
            }
        }

        val objects =
            arrayOf<Any>("pricev2", args)
        WebSocketControl.getInstance().subscribe(*objects)
    }

    fun unsubscribePushMessage(){
        val objects =
            arrayOf<Any>("pricev2", arrayOf<Any>())
        WebSocketControl.getInstance().unSubscribe(*objects)
    }

    abstract fun onPushMsg(json : String)

    companion object

}
