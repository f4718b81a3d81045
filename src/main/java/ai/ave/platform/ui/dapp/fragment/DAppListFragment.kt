/*
 * Lists DApps for one tag passed as a Parcelable under "tag_item". initData asks DAppModel for the
 * tag's chains when hasSub is set, and otherwise for the tag's items directly. Chain results
 * arrive in onChainList, which builds one tab per chain, and selecting a tab requests that chain's
 * items, which arrive in onData. Favorite changes made through the more dialog come back in
 * onFavoriteStatus and are handed to the adapter instead of reloading.
 */
package ai.ave.platform.ui.dapp.fragment

import ai.ave.platform.R
import ai.ave.platform.databinding.FragmentDappMineCollectBinding
import ai.ave.platform.ui.dapp.DAppConfigChainBean
import ai.ave.platform.ui.dapp.DAppConfigTagBean
import ai.ave.platform.ui.dapp.DAppModel
import ai.ave.platform.ui.dapp.adapter.DAppListAdapter
import ai.ave.platform.ui.dapp.ext.showMoreDialog
import ai.ave.platform.ui.wallet.DAppItemBean
import ai.ave.platform.util.AveDialogUtils
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout

class DAppListFragment:BaseDAppFragment<FragmentDappMineCollectBinding>(),DAppModel.DAppItemCallback {
    companion object{
        fun newInstance(arguments:Bundle?=null):DAppListFragment{
            val fragment= DAppListFragment()
            fragment.arguments=arguments
            return fragment
        }
    }
    /**
     * Null when no "tag_item" argument was given; then initData requests nothing and the list
     * stays empty.
     */
    private  var tagItem:DAppConfigTagBean?=null
    private val listAdapter:DAppListAdapter= object : DAppListAdapter() {

        override fun onFavoriteClick(bean:DAppItemBean) {
            mActivity.showMoreDialog(layoutInflater,bean,model,this@DAppListFragment)
        }

        override fun onJumpClick(bean:DAppItemBean) {
            // Unlike the more-dialog path, no callback is passed here; the tag id goes along as an
            // extra argument.
            model.getDAppChainNode(mActivity,bean,null,tagItem?.tagId)
        }

    }

    private val model:DAppModel= DAppModel()


    /**
     * A null list leaves the chain filter hidden, while an empty list shows it with no tabs and
     * requests nothing. The listener is added before the tabs so that addTab with selected true
     * for index 0 fires onTabSelected and loads the first chain at once; with chains [A, B], A is
     * requested right away and B only when its tab is tapped.
     */
    private fun showChainTabs(chains:MutableList<DAppConfigChainBean>?){
        if(chains!=null){
            binding.llChainFilter.visibility= View.VISIBLE
            binding.tlChainFilter.addOnTabSelectedListener(object :TabLayout.OnTabSelectedListener{
                override fun onTabSelected(tab:TabLayout.Tab?) {
                    // A null tab or position falls back to the first chain; a missing tag id or
                    // chain id is sent as an empty string.
                    model.getTabList(mActivity,tagItem?.tagId?:"",chains[tab?.position?:0].chain_id?:"",this@DAppListFragment)
                }

                override fun onTabUnselected(tab:TabLayout.Tab?) {

                }

                override fun onTabReselected(tab:TabLayout.Tab?) {

                }
            })
            chains.forEachIndexed { index, bean ->
                binding.tlChainFilter.newTab().let {
                    it.text=bean.title
                    binding.tlChainFilter.addTab(it,index==0)
                }
            }
        }
    }

    override fun initView(savedInstanceState:Bundle?) {
        tagItem=arguments?.getParcelable("tag_item")
        binding.rvMineCollect.layoutManager= LinearLayoutManager(mActivity, RecyclerView.VERTICAL,false)
        binding.rvMineCollect.adapter=listAdapter
        // The filter starts with no tabs and stays hidden until onChainList supplies chains.
        binding.tlChainFilter.removeAllTabs()
        binding.llChainFilter.visibility= View.GONE
    }

    override fun initData() {
        tagItem?.run {
            if(hasSub){
                model.getDAppChain(mActivity,tagId?:"",this@DAppListFragment)
            }else{
                model.getTabList(mActivity,tagId?:"",this@DAppListFragment)
            }
        }
    }

    override fun onData(list:MutableList<DAppItemBean>?) {
        // The list is made visible only once a result or an error has arrived.
        binding.rvMineCollect.visibility= View.VISIBLE
        listAdapter.bindData(list)
    }

    override fun onChainList(list:MutableList<DAppConfigChainBean>?) {
        showChainTabs(list)
    }

    override fun onFavoriteStatus(isFavorite:Boolean,dAppId:Long) {
        // Passes the new state and id to the adapter rather than requesting the list again.
        listAdapter.refreshData(isFavorite,dAppId)
    }


    /**
     * Shows the list and a network toast whatever the error code or message.
     */
    override fun onError(errorCode:Int,errorMessage:String) {
        binding.rvMineCollect.visibility= View.VISIBLE
        AveDialogUtils.showToast(R.string.net_exception)
    }

    override fun getResourceBinding():FragmentDappMineCollectBinding =FragmentDappMineCollectBinding.inflate(layoutInflater)
}
