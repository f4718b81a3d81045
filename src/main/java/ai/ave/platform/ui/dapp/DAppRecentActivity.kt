/*
 * Hosts a two-tab pager (recent use, my collect) and fills a DApp list adapter with recently used
 * DApps read from the local database. initViews builds the toolbar, pager and tab mediator first
 * and only then loads data; onDestroy detaches the mediator again. List taps go to DAppModel, and
 * this activity, as its DAppItemCallback, gets favorite changes back through onFavoriteStatus and
 * forwards them to the same adapter.
 */
package ai.ave.platform.ui.dapp

import ai.ave.platform.AveDexApplication
import ai.ave.platform.R
import ai.ave.platform.databinding.ActivityDappRecentBinding
import ai.ave.platform.ui.BaseBindingActivity
import ai.ave.platform.ui.dapp.adapter.DAppListAdapter
import ai.ave.platform.ui.dapp.adapter.DAppMainAdapter
import ai.ave.platform.ui.dapp.ext.showMoreDialog
import ai.ave.platform.ui.wallet.DAppItemBean
import ai.ave.platform.ui.wallet.DAppItemBeanDao

import android.os.Bundle

import com.google.android.material.tabs.TabLayoutMediator

class DAppRecentActivity : BaseBindingActivity<ActivityDappRecentBinding>(), DAppModel.DAppItemCallback {

    private val model = DAppModel()
    /**
     * String resources for the tab labels; the tab at position n reads tabTitles[n], so the array
     * needs one entry per tab.
     */
    private val tabTitles = intArrayOf(
        R.string.recent_use_text,
        R.string.my_collect_text
    )
    private var mainAdapter: DAppMainAdapter? = null
    private var tabMediator: TabLayoutMediator? = null
    private val listAdapter = object : DAppListAdapter() {
        override fun onFavoriteClick(bean: DAppItemBean) {
            // Passing this activity as the callback is what routes a favorite toggle made in the
            // dialog back into onFavoriteStatus.
            this@DAppRecentActivity.showMoreDialog(layoutInflater, bean, model, this@DAppRecentActivity)
        }

        override fun onJumpClick(bean: DAppItemBean) {
            model.getDAppChainNode(activity, bean, null)
        }
    }

    override fun getViewBinding(): ActivityDappRecentBinding {
        return ActivityDappRecentBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        setupViews()
        loadRecentData()
    }

    private fun setupViews() {

        binding.dappToolbar.tvPageTitle.text = resources.getString(R.string.my_dapp_title)
        // Clears a mediator left by an earlier call before a new one is built; on the first call
        // tabMediator is null and this is skipped.
        tabMediator?.let {
            if (it.isAttached) {
                binding.headFilterTabs.removeAllTabs()
                it.detach()
            }
        }
        mainAdapter = DAppMainAdapter(this, tabTitles)
        binding.contentPager.adapter = mainAdapter
        // The two true flags make the tabs rebuild when the pager adapter's data changes and make
        // tab taps scroll the pager smoothly.
        tabMediator = TabLayoutMediator(binding.headFilterTabs, binding.contentPager, true, true) {
                tab,
                position,
            ->
            tab.text = resources.getString(tabTitles[position])
        }.apply {

            attach()
        }
        binding.dappToolbar.tvPageClose.setOnClickListener {
            finish()
        }
    }

    private fun loadRecentData() {
        val dappDao = AveDexApplication.instance.daoSession.dAppItemBeanDao

        // Newest first by Time, capped at 100 rows, and read synchronously on the calling thread.
        val recent = dappDao.queryBuilder().orderDesc(DAppItemBeanDao.Properties.Time).limit(100).list()
        listAdapter.bindData(recent)
    }

    override fun onFavoriteStatus(isFavorite: Boolean, dAppId: Long) {
        // Updates is_favorite in place on rows with this id and keeps them, since isRemoveFlag
        // defaults to false.
        listAdapter.refreshData(isFavorite, dAppId)
    }

    override fun onData(list: MutableList<DAppItemBean>?) {
    }

    override fun onChainList(list: MutableList<DAppConfigChainBean>?) {
    }

    override fun onError(errorCode: Int, errorMessage: String) {
    }

    override fun onDestroy() {
        tabMediator?.detach()
        super.onDestroy()
    }
}
