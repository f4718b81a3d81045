/*
 * Shows one group of watched wallet addresses as a paged list loaded from the favourites endpoint.
 * init stores the group id from the arguments on the adapter, and request passes it to
 * loadGroupAddresses, which hands each page to setPageData or showLoadMoreFailed. Event bus
 * observers keep the list in step with other groups: a move out of this group removes the row, and
 * a move in refreshes the list. The adapter's groupId is the state that every request and observer
 * reads.
 */
package ai.ave.platform.ui.wallet.attention

import ai.ave.platform.http.HttpResponseCallback
import ai.ave.platform.http.OkHttpClientManager
import ai.ave.platform.ui.base.BaseListFragment
import ai.ave.platform.ui.wallet.attention.adapter.WalletManagerAdapter
import ai.ave.platform.ui.wallet.attention.event.GroupSeparateResultEvent
import ai.ave.platform.ui.wallet.attention.resp.WalletAttentionAddress
import ai.ave.platform.ui.wallet.attention.resp.WalletAttentionAddressInfo
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.eventbus.AveEventBus

import android.content.Context
import android.os.Bundle

class WalletManagerChildFragment : BaseListFragment<WalletAttentionAddress>() {
    override fun onViewReady() {
        super.onViewReady()

        (mAdapter as WalletManagerAdapter).run {
            // Only the fragment for group 0 listens for group deletions, and any non-null event
            // reloads it from the first page.
            if (groupId == 0) {
                // 监听分组被删除事件
                AveEventBus.get("delete_group", Int::class.java).observe(viewLifecycleOwner) {
                    it ?: return@observe
                    refresh()
                }

            }
        }

        // 监听分组间移动结果
        AveEventBus.get("move_address", GroupSeparateResultEvent::class.java)
            .observe(viewLifecycleOwner) { it ?: return@observe
                (mAdapter as WalletManagerAdapter).run {
                    // If fromId and toId both equal this group, only the removal branch runs.
                    if (groupId == it.fromId) {
                        // 移除自己就可以了
                        it.moveAddress?.let { address -> remove(address) }
                    } else if (groupId == it.toId) {
                        // 属于我的，获取最新数据就行
                        refresh()
                    }
                }
            }
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        (mAdapter as WalletManagerAdapter).run {
            // A null arguments bundle gives -1, which request treats as no group; a bundle without
            // the key gives 0, the default of getInt.
            groupId = arguments?.getInt("group_id") ?: -1
        }
    }

    fun loadGroupAddresses(groupId: Int, context: Context?, page: Int, pageSize: Int) {
        // Only address, chain, group and paging carry values, and the other filters are sent
        // empty, so page 2 of size 20 ends with pageNO=2&pageSize=20.
        val query = String.format(
            "/v2api/fav_users/v1/allusers?address=%s&user_chain=%s&group=%s&keyword=%s&last_tx_time_min=%s" +
                    "&last_tx_time_max=%s&time_interval=%s&sort=%s&sort_dir=%s&pageNO=%s&pageSize=%s",
            AveAppUtils.getWalletAddress(activity),
            "AllChains",
            groupId,
            "",
            "", "",
            "", "", "", page, pageSize
        )
        OkHttpClientManager.getInstance().requestByGet(
            context, query,
            object : HttpResponseCallback<WalletAttentionAddressInfo>() {
                override fun onError(errorCode: Int, errorMessage: String?) {
                    showLoadMoreFailed(page)
                }

                override fun onSuccess(t: WalletAttentionAddressInfo?) {
                    // A null body or null data reports neither success nor failure, so the list
                    // stays as it was.
                    t ?: return
                    t.data?.let {
                        setPageData(it.toMutableList(), page)
                    }
                }
            })
    }

    override fun request(page: Int, pageSize: Int) {
        val context = context
        val groupId = (mAdapter as WalletManagerAdapter).groupId
        if (groupId == -1) return
        loadGroupAddresses(groupId, context, page, pageSize)

    }

    override fun createAdapter(): WalletManagerAdapter {
        return WalletManagerAdapter()
    }
}
