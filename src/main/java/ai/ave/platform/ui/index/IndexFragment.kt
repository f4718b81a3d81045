/*
 * Lists the user's subscription categories: it loads the subscribed tab list, then the recommended
 * list, marks which recommendations are already subscribed and shows them in a three-column grid.
 * Grid taps add, delete or manage subscriptions through IndexModel, whose callbacks this fragment
 * implements, and each successful change reloads data starting from the tab list. The tab list
 * must be known before recommendations are marked, so refreshData requests tabs only and
 * onSubscribeTabList moves on to recommendations. tabList and recommendList are shared by the
 * grid, the callbacks and the manage dialog.
 */
package ai.ave.platform.ui.index

import ai.ave.platform.R
import ai.ave.platform.databinding.FragmentIndexBinding
import ai.ave.platform.model.IndexRecommendInfo
import ai.ave.platform.ui.dapp.fragment.BaseDAppFragment
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDialogUtils
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator

class IndexFragment :
    BaseDAppFragment<FragmentIndexBinding>(),
    IndexModel.SubscribeCallback,
    IndexModel.SubscribeResultCallback, IndexModel.SubscribeDeleteCallback {

    override fun getResourceBinding(): FragmentIndexBinding {
        return FragmentIndexBinding.inflate(layoutInflater)
    }

    /**
     * Assigned in initView, so refreshData and the click handlers must not run before initView has
     * set it.
     */
    private lateinit var model: IndexModel

    private var tabMediator: TabLayoutMediator? = null

    private var recommendAdapter: IndexRecommendAdapter? = null

    private var tabList: List<IndexRecommendInfo> = listOf()
    private var recommendList: List<IndexRecommendInfo> = listOf()

    private val fragments: MutableList<Fragment> = mutableListOf()

    override fun initData() {
        refreshData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        recommendAdapter = object : IndexRecommendAdapter(mActivity) {
            override fun onClick(info: IndexRecommendInfo) {
                // Any tap is ignored while no wallet is connected.
                if (!AveAppUtils.isWalletConnected(mActivity, true)) {
                    return
                }

                // A subscribed category is removed after the user confirms
                if (info.is_subscribe > 0 &&
                    (
                        info.paysub_type == "deposit_withdraw" ||
                            info.paysub_type == "smart_address"
                        )
                ) {
                    AveDialogUtils.showOperationConfirmDialog(
                        mActivity,
                        String.format(
                            mActivity.getString(R.string.delete_subscribe_category_text),
                            IndexHelper.getIndexTitle(mActivity, info.paysub_type),
                            IndexHelper.getIndexTitle(mActivity, info.paysub_type)
                        ),
                        object : AveDialogUtils.OnConfirmListener() {
                            override fun onConfirm() {
                                model.deleteSubscribe(mActivity, info.paysub_type, this@IndexFragment)
                            }
                        }
                    )
                    return
                }

                // Deposit-withdraw and smart-address items reach this point only when
                // unsubscribed, so a tap subscribes directly without a dialog.
                when (info.paysub_type) {
                    "deposit_withdraw", "smart_address" -> {
                        model.addSubscribeCategory(mActivity, info.paysub_type, this@IndexFragment)
                    }

                    "dump" -> {
                        // A subscribed dump item opens the management screen with the item passed
                        // as an extra; an unsubscribed one opens the subscribe dialog instead.
                        if (info.is_subscribe > 0) {
                            val intent = Intent(mActivity, SubscribeManageActivity::class.java)
                            intent.putExtra("label_subscribe_info", info)
                            startActivity(intent)
                        } else {
                            mActivity.showSubscribeDialog(info, model, this@IndexFragment)
                        }
                    }

                    else -> {
                        // Any category type not handled above just shows a notice.
                        mActivity.showSoonComingDialog()
                    }
                }
            }
        }
        model = IndexModel()

        // Both sections stay hidden until onSubscribeRecommendList shows the recommendation
        // section.
        binding.llMsg.visibility = View.GONE
        binding.llRecommend.visibility = View.GONE
        binding.rvIndex.layoutManager = GridLayoutManager(mActivity, 3)
        binding.rvIndex.adapter = recommendAdapter
        binding.ivManage.setOnClickListener {
            // Taps are ignored until recommendations have loaded, since the dialog needs both
            // lists.
            if (recommendList.isNotEmpty()) {
                mActivity.showManageSubscribeDialog(
                    tabList,
                    recommendList,
                    model,
                    this@IndexFragment
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        tabMediator?.detach()
    }

    /**
     * A toast is shown on both success and failure, but data reloads only on success.
     */
    override fun onSubscribeDeleteResult(isSuccess: Boolean, type: String) {
        if (isSuccess) {
            refreshData()
        }
        Toast.makeText(mActivity, getString(if (isSuccess) R.string.operate_success else R.string.request_failed),
            Toast.LENGTH_SHORT).show()
    }

    override fun onSubscribeRecommendList(list: List<IndexRecommendInfo>) {
        recommendList = list
        // The incoming flags are cleared, then set only for items whose paysub_type matches a tab.
        // For example, tabs [dump] and recommendations [dump, smart_address] end as dump=1 and
        // smart_address=0. The list is changed in place, and it is the same list that is bound
        // below.
        for (e in recommendList) {
            e.is_subscribe = 0
        }
        tabList.forEach { info ->
            recommendList.find { it.paysub_type == info.paysub_type }?.is_subscribe = 1
        }
        binding.llMsg.visibility = View.GONE
        binding.llRecommend.visibility = View.VISIBLE
        recommendAdapter?.bindData(list)
    }

    override fun onSubscribeResult(isSuccess: Boolean) {
        if (isSuccess) {
            refreshData()
        }
        Toast.makeText(mActivity, getString(if (isSuccess) R.string.operate_success else R.string.request_failed),
            Toast.LENGTH_SHORT).show()
    }

    override fun onSubscribeTabList(list: List<IndexRecommendInfo>) {
        tabList = list
        // Cached recommendations are marked again against the new tabs without another request, so
        // after a subscription change only the tab list is fetched again.
        if (recommendList.isNotEmpty()) {
            onSubscribeRecommendList(recommendList)
        } else {
            model.getSubscribeRecommendList(mActivity, this@IndexFragment)
        }
    }

    /**
     * Called by initData and by the success callbacks; it starts the chain of tab list, then
     * recommendations, then grid.
     */
    fun refreshData(){
        // Callbacks can arrive after the fragment is detached, when mActivity can't be used.
        if (!isAdded) {
            return
        }
        model.getSubscribeTabList(mActivity, this@IndexFragment)
    }

    /**
     * Lets callers outside this fragment open the same dialog as the manage button, under the same
     * rule that recommendations must be loaded.
     */
    fun showManageDialog() {
        if (recommendList.isNotEmpty()) {
            mActivity.showManageSubscribeDialog(tabList, recommendList, model, this@IndexFragment)
        }
    }

    /**
     * Serves pages by position from the fragments list, so the page count always equals that
     * list's current size.
     */
    inner class MsgFragmentAdapter : FragmentStateAdapter(
        childFragmentManager,
        lifecycle
    ) {

        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }
    }
}
