/*
 * Switches between a recent-use child and a favorites child. The radio group's checked id picks
 * which child fills fl_mine_content, and the "more" text opens DAppRecentActivity. Both children
 * are created once with this fragment and reused on every switch.
 */
package ai.ave.platform.ui.dapp.fragment

import ai.ave.platform.R
import ai.ave.platform.databinding.FragmentDappMineBinding
import ai.ave.platform.ui.dapp.DAppRecentActivity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup

class DAppMineFragment:BaseDAppFragment<FragmentDappMineBinding>() {
    companion object{
        fun newInstance(arguments:Bundle?=null):DAppMineFragment{
            val fragment= DAppMineFragment()
            fragment.arguments=arguments
            return fragment
        }
    }

    private var recentUseFragment:DAppRecentUseFragment = DAppRecentUseFragment.newInstance()
    private var favoriteFragment:DAppFavoriteFragment = DAppFavoriteFragment.newInstance()

    private fun handleRadioChecked(group:RadioGroup,checkedId:Int) {
        showChildFragment(checkedId)
    }

    private fun openRecentActivity(view:View) {
        startActivity(Intent(mActivity,DAppRecentActivity::class.java))
    }

    override fun initView(savedInstanceState:Bundle?) {
        binding.rgMineHeadFilter.setOnCheckedChangeListener { group, checkedId ->
            handleRadioChecked(group, checkedId)
        }
        // The listener is set first, so checking rb_mine_use here runs showChildFragment and the
        // recent-use child appears at start.
        binding.rbMineUse.isChecked=true
        binding.tvMineMore.setOnClickListener(::openRecentActivity)
    }

    override fun initData() {

    }

    /**
     * Any checked id other than rb_mine_use shows favorites. replace swaps out the current child,
     * and executePendingTransactions applies the change at once rather than on a later pass.
     */
    private fun showChildFragment(checkedId:Int) {
        val beginTransaction=childFragmentManager.beginTransaction()
        val showFragment=if (checkedId==R.id.rb_mine_use)
           recentUseFragment else  favoriteFragment
        beginTransaction.replace(R.id.fl_mine_content,showFragment)
        beginTransaction.commitAllowingStateLoss()
        childFragmentManager.executePendingTransactions()
    }



    override fun getResourceBinding():FragmentDappMineBinding =FragmentDappMineBinding.inflate(layoutInflater)
}
