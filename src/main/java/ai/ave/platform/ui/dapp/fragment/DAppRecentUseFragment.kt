/*
 * Fills three lists on one screen: recently opened DApps read from the local DAO table, and
 * frequently used DApps and hot recommendations, both fetched through DAppModel. The fragment
 * serves as the callback for both requests, so onData feeds only the recommendation list while
 * onFrequentUseData feeds the frequent list. Only recommendation rows offer the more dialog, and
 * its favorite changes return in onFavoriteStatus to update that list.
 */
package ai.ave.platform.ui.dapp.fragment

import ai.ave.platform.AveDexApplication
import ai.ave.platform.R
import ai.ave.platform.databinding.FragmentDappMineRecentBinding
import ai.ave.platform.ui.dapp.DAppConfigChainBean
import ai.ave.platform.ui.dapp.DAppModel
import ai.ave.platform.ui.dapp.adapter.DAppListAdapter
import ai.ave.platform.ui.dapp.adapter.DAppMineUseAdapter
import ai.ave.platform.ui.dapp.ext.showMoreDialog
import ai.ave.platform.ui.wallet.DAppItemBean
import ai.ave.platform.ui.wallet.DAppItemBeanDao
import ai.ave.platform.util.AveDialogUtils
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class DAppRecentUseFragment:BaseDAppFragment<FragmentDappMineRecentBinding>(),DAppModel.DAppItemCallback,DAppModel.FrequentUseCallback {

    companion object{
        fun newInstance(arguments:Bundle?=null):DAppRecentUseFragment{
            val fragment= DAppRecentUseFragment()
            fragment.arguments=arguments
            return fragment
        }
    }

    /**
     * The recent and frequent adapters use the same jump handling and pass no callback to
     * getDAppChainNode.
     */
    private val recentAdapter:DAppMineUseAdapter= object : DAppMineUseAdapter() {

        override fun onJumpClick(bean:DAppItemBean) {
            model.getDAppChainNode(mActivity,bean,null)
        }

    }

    private val frequentUseAdapter:DAppMineUseAdapter= object : DAppMineUseAdapter() {


        override fun onJumpClick(bean:DAppItemBean) {
            model.getDAppChainNode(mActivity,bean,null)
        }

    }


    private val recommendAdapter:DAppListAdapter= object : DAppListAdapter() {

        override fun onFavoriteClick(bean:DAppItemBean) {
            mActivity.showMoreDialog(layoutInflater,bean,model,this@DAppRecentUseFragment)
        }

        override fun onJumpClick(bean:DAppItemBean) {
            model.getDAppChainNode(mActivity,bean,null)
        }
    }

    val model:DAppModel = DAppModel()

    override fun initView(savedInstanceState:Bundle?) {
        // Recent and frequent rows scroll horizontally, and recommendations scroll vertically.
        binding.rvMineRecent.layoutManager=LinearLayoutManager(mActivity,RecyclerView.HORIZONTAL,false)
        binding.rvFrequentUse.layoutManager=LinearLayoutManager(mActivity,RecyclerView.HORIZONTAL,false)
        binding.rvMineRecommend.layoutManager=LinearLayoutManager(mActivity,RecyclerView.VERTICAL,false)
        binding.rvMineRecent.adapter=recentAdapter
        binding.rvFrequentUse.adapter=frequentUseAdapter
        binding.rvMineRecommend.adapter=recommendAdapter

    }

    override fun initData() {
        model.getHotRecommend(mActivity,this)
        // The fragment is passed twice, once as the item callback and once as the frequent-use
        // callback.
        model.getFrequentUseData(mActivity,this,this)
        // Newest Time first, capped at five rows; unlike the favorites screen, this runs once in
        // initData and not on every resume.
        val list=AveDexApplication.instance.
        daoSession.dAppItemBeanDao.queryBuilder().orderDesc(DAppItemBeanDao.Properties.Time).
        limit(5).
        list()
        recentAdapter.bindData(list)
    }

    override fun onData(list:MutableList<DAppItemBean>?) {
        recommendAdapter.bindData(list)
    }

    /**
     * Any error reported to this callback shows the same network toast and leaves the lists
     * unchanged.
     */
    override fun onError(errorCode:Int,errorMessage:String) {
        AveDialogUtils.showToast(R.string.net_exception)
    }

    override fun onFavoriteStatus(isFavorite:Boolean,dAppId:Long) {
        recommendAdapter.refreshData(isFavorite,dAppId)
    }

    override fun onChainList(list:MutableList<DAppConfigChainBean>?) {

    }

    override fun getResourceBinding():FragmentDappMineRecentBinding =FragmentDappMineRecentBinding.inflate(layoutInflater)

    /**
     * Only the frequent list is bound here; the recent list is filled from local storage in
     * initData.
     */
    override fun onFrequentUseData(list:MutableList<DAppItemBean>?) {
        frequentUseAdapter.bindData(list)
    }
}
