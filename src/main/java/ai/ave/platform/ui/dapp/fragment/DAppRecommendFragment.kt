/*
 * Shows the hot recommended DApps in a vertical list. initData asks DAppModel for them with this
 * fragment as the callback, and onData makes the list visible and fills the adapter. Tapping
 * favorite opens the more-options dialog, which gets the same model and this fragment as callback;
 * onFavoriteStatus passes the new state and id to the adapter.
 */
package ai.ave.platform.ui.dapp.fragment

import ai.ave.platform.databinding.FragmentDappRecommendBinding
import ai.ave.platform.ui.dapp.DAppConfigChainBean
import ai.ave.platform.ui.dapp.DAppModel
import ai.ave.platform.ui.dapp.adapter.DAppListAdapter
import ai.ave.platform.ui.dapp.ext.showMoreDialog
import ai.ave.platform.ui.wallet.DAppItemBean

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

/**
 * tab推荐的DApp
 */
class DAppRecommendFragment : BaseDAppFragment<FragmentDappRecommendBinding>(), DAppModel.DAppItemCallback {

    override fun getResourceBinding(): FragmentDappRecommendBinding {
        return FragmentDappRecommendBinding.inflate(layoutInflater)
    }

    /**
     * This adapter is built before dAppModel in field order, but its handlers only read dAppModel
     * when an item is clicked, after construction finishes.
     */
    private val recommendAdapter = object : DAppListAdapter() {
        override fun onFavoriteClick(bean: DAppItemBean) {
            requireActivity().showMoreDialog(layoutInflater, bean, dAppModel, this@DAppRecommendFragment)
        }

        override fun onJumpClick(bean: DAppItemBean) {
            dAppModel.getDAppChainNode(requireActivity(), bean, null)
        }
    }

    private val dAppModel = DAppModel()

    override fun initData() {
        //获取热门DApp
        dAppModel.getHotRecommend(requireActivity(), this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.rvRecommendTabContent.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        binding.rvRecommendTabContent.adapter = recommendAdapter
    }

    override fun onData(list: MutableList<DAppItemBean>?) {
        binding.rvRecommendTabContent.visibility = View.VISIBLE
        // A null list is passed through to bindData unchanged.
        recommendAdapter.bindData(list)
    }

    /**
     * On failure the list is still shown, so items from an earlier load stay visible.
     */
    override fun onError(errorCode: Int, errorMessage: String) {
        // TODO: 空页面
        binding.rvRecommendTabContent.visibility = View.VISIBLE
    }

    override fun onChainList(list: MutableList<DAppConfigChainBean>?) {

    }

    override fun onFavoriteStatus(isFavorite: Boolean, dAppId: Long) {
        recommendAdapter.refreshData(isFavorite, dAppId)
    }

    companion object {

        /**
         * The arguments are set before the fragment is attached.
         */
        fun newInstance(arguments: Bundle? = null): DAppRecommendFragment {
            return DAppRecommendFragment().apply {
                this.arguments = arguments
            }
        }
    }

}
