/*
 * Shows the wallet groups as a single non-paged list. request ignores the page arguments and asks
 * WalletAttentionVM for all groups. The LiveData allGroupData then delivers them to
 * onGroupsChanged, which replaces the list as page 1. The plus button opens PopWalletAddGroup.
 * Groups posted on the "add_group" event bus are appended to the adapter directly, without a new
 * request.
 */
package ai.ave.platform.ui.wallet.attention

import ai.ave.platform.R
import ai.ave.platform.ui.base.BaseListFragment
import ai.ave.platform.ui.base.config.ListConfig
import ai.ave.platform.ui.wallet.attention.adapter.WalletGroupManagerAdapter
import ai.ave.platform.ui.wallet.attention.pop.PopWalletAddGroup
import ai.ave.platform.ui.wallet.attention.resp.WalletGroupData
import ai.ave.platform.ui.wallet.attention.vm.WalletAttentionVM
import ai.ave.platform.util.eventbus.AveEventBus
import ai.ave.platform.view.shape.ShapeLayout
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider

class WalletGroupManagerFragment : BaseListFragment<WalletGroupData>() {

    override fun getLayoutId(): Int = R.layout.fm_wallet_groups_manager

    override fun createAdapter(): WalletGroupManagerAdapter {
        return WalletGroupManagerAdapter()
    }

    override fun createListConfig(): ListConfig {
        val listConfig = super.createListConfig()
        // All groups arrive in one response, so there is no next page to load.
        listConfig.enableLoadMore = false
        return listConfig
    }

    var viewModel: WalletAttentionVM? = null
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // Scoped to this fragment, so it is not shared with the sibling address page.
        viewModel = ViewModelProvider(this).get(WalletAttentionVM::class.java)
        rootView.findViewById<TextView>(R.id.tv_add).apply {
            text = "+${this@WalletGroupManagerFragment.context?.getString(R.string.new_group)}"
        }
        rootView.findViewById<ShapeLayout>(R.id.sl_add).setOnClickListener {
            it?.let { view ->
                PopWalletAddGroup.show(view.context)
            }
        }
    }

    override fun onViewReady() {
        super.onViewReady()
        // If viewModel is still null here, the safe call registers no observer and the list never
        // fills.
        viewModel?.allGroupData?.observe(viewLifecycleOwner) {
            onGroupsChanged(it)
        }

        //之后可以进行监听，刷新列表
        AveEventBus.get("add_group", WalletGroupData::class.java)
            .observe(viewLifecycleOwner) {
                it?.let {
                    // Appending locally keeps the current list and adds the new group at the end.
                    mAdapter.addData(it)
                }
            }
    }

    override fun request(page: Int, pageSize: Int) {
        viewModel?.getAllGroup(context)
    }

    private fun onGroupsChanged(list: List<WalletGroupData>?) {
        list?.toMutableList()?.let {
            // The whole result is one page, so it is always passed as page 1. A null list leaves
            // the adapter unchanged.
            setPageData(it, 1)
        }
    }


}
