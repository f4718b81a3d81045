/*
 * Hosts the featured DApp fragment in one container and a search fragment in a second container
 * that is shown or hidden on request. initViews fills the main container, while showSearch and
 * cancelSearch toggle the search view.
 */
package ai.ave.platform.ui.dapp

import ai.ave.platform.R
import ai.ave.platform.databinding.ActivityDappContentBinding
import ai.ave.platform.ui.BaseBindingActivity
import ai.ave.platform.ui.search.SearchFragment
import ai.ave.platform.util.AveAppUtils
import android.content.Context
import android.os.Bundle
import android.view.View

class DAppFeaturedActivity : BaseBindingActivity<ActivityDappContentBinding>() {

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(AveAppUtils.switchLanguage(newBase))
    }

    fun cancelSearch() {
        // Only hides the container; the SearchFragment stays attached until showSearch replaces
        // it.
        binding.rootViewSearch.visibility = View.GONE
    }

    override fun initViews(savedInstanceState: Bundle?) {
        supportFragmentManager.beginTransaction().apply {
            replace(
                R.id.root_view_dapp,
                DAppFeaturedFragment.newInstance(null),
            )
            commitAllowingStateLoss()
            // Runs the commit now so the fragment is attached before initViews returns.
            supportFragmentManager.executePendingTransactions()
        }
    }

    override fun getViewBinding(): ActivityDappContentBinding {
        return ActivityDappContentBinding.inflate(layoutInflater)
    }

    fun showSearch() {
        binding.rootViewSearch.visibility = View.VISIBLE
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.root_view_search, SearchFragment())
            commitAllowingStateLoss()
            supportFragmentManager.executePendingTransactions()
        }
    }
}
