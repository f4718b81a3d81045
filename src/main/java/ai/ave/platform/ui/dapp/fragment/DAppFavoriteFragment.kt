/*
 * Shows a vertical list of DApps in one of two modes chosen by the "recent_use_flag" argument.
 * With the flag set, each resume reads up to 100 locally stored DAppItemBean rows, newest Time
 * first, from the DAO session. Without it, each resume asks DAppModel for favorite data, which
 * returns through onData into the adapter. Item taps go to getDAppChainNode and more-button taps
 * open showMoreDialog, both with this fragment as callback, so a favorite change reaches
 * onFavoriteStatus and, in favorite mode, reloads the list.
 */
package ai.ave.platform.ui.dapp.fragment

import ai.ave.platform.AveDexApplication
import ai.ave.platform.databinding.FragmentDappMineCollectBinding
import ai.ave.platform.ui.dapp.DAppConfigChainBean
import ai.ave.platform.ui.dapp.DAppModel
import ai.ave.platform.ui.dapp.adapter.DAppListAdapter
import ai.ave.platform.ui.dapp.ext.showMoreDialog
import ai.ave.platform.ui.wallet.DAppItemBean
import ai.ave.platform.ui.wallet.DAppItemBeanDao
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class DAppFavoriteFragment:BaseDAppFragment<FragmentDappMineCollectBinding>(),DAppModel.DAppItemCallback {
    private var recentUseFlag=false
    companion object{
        fun newInstance(arguments:Bundle?=null):DAppFavoriteFragment{
            val fragment= DAppFavoriteFragment()
            fragment.arguments=arguments
            return fragment
        }
    }
    /**
     * The overrides read model only when a click happens, after the whole fragment, including
     * model declared below, has been constructed.
     */
    private val favoriteAdapter:DAppListAdapter= object : DAppListAdapter() {

        override fun onFavoriteClick(bean:DAppItemBean) {
            mActivity.showMoreDialog(layoutInflater,bean,model,this@DAppFavoriteFragment)
        }

        override fun onJumpClick(bean:DAppItemBean) {
            model.getDAppChainNode(mActivity,bean,this@DAppFavoriteFragment)
        }

    }

    private val model= DAppModel()
    override fun initView(savedInstanceState:Bundle?) {
        // False unless the arguments hold true under "recent_use_flag", including when there are
        // no arguments at all.
        recentUseFlag=arguments?.getBoolean("recent_use_flag")?:false
       binding.llChainFilter.visibility= View.GONE
        binding.rvMineCollect.visibility=View.VISIBLE
        binding.rvMineCollect.layoutManager= LinearLayoutManager(mActivity, RecyclerView.VERTICAL,false)
        binding.rvMineCollect.adapter=favoriteAdapter
    }

    override fun initData() {

    }

    /**
     * In recent-use mode the rows come from the local table, so a favorite change leaves the
     * displayed list as it is.
     */
    override fun onFavoriteStatus(isFavorite:Boolean,dAppId:Long) {
        //如果不操作最近使用 则刷新收藏
        if(!recentUseFlag){
            model.getFavoriteData(mActivity,this)
        }
    }

    override fun onData(list:MutableList<DAppItemBean>?) {
        favoriteAdapter.bindData(list)
    }

    override fun onChainList(list:MutableList<DAppConfigChainBean>?) {

    }

    override fun onError(errorCode:Int,errorMessage:String) {

    }

    /**
     * Reloads on every resume, so coming back to this screen shows current data rather than what
     * initView first bound.
     */
    override fun onResume() {
        super.onResume()
        if(recentUseFlag){
            val list=AveDexApplication.instance.
            daoSession.dAppItemBeanDao.queryBuilder().orderDesc(DAppItemBeanDao.Properties.Time).
            limit(100).
            list()
            favoriteAdapter.bindData(list)
        }else{
            model.getFavoriteData(mActivity,this)
        }

    }

    override fun getResourceBinding():FragmentDappMineCollectBinding =FragmentDappMineCollectBinding.inflate(layoutInflater)
}
