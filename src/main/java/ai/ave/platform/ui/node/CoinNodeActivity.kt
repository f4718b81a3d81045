/*
 * A single-tab screen of coin node lists. A ViewPager2 holds CoinNodeListFragment pages and a
 * TabLayoutMediator links it to the TabLayout. Each page tells its fragment which list to load
 * through the "label_type" bundle key. The adapter must be set on the pager before the mediator
 * attaches, and the mediator is detached when the activity is destroyed.
 */
package ai.ave.platform.ui.node

import ai.ave.platform.R
import ai.ave.platform.databinding.ActivityCoinNodeBinding
import ai.ave.platform.ui.BaseBindingActivity
import android.os.Bundle
import android.view.View
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class CoinNodeActivity  : BaseBindingActivity<ActivityCoinNodeBinding>() {

    private lateinit var mediator: TabLayoutMediator

    /**
     * Created at construction with the activity as owner, so its pages follow the activity's
     * lifecycle.
     */
    private val adapter = object : FragmentStateAdapter(this) {
        override fun createFragment(position: Int): CoinNodeListFragment {
            val bundle = Bundle()
            // Position 0 maps to "node_list", position 1 to "custom_list", and any other position
            // to "node_list".
            val fragment = when (position) {
                0 -> {
                    bundle.putString("label_type", "node_list")
                    CoinNodeListFragment.newInstance(bundle)
                }

                1 -> {
                    bundle.putString("label_type", "custom_list")
                    CoinNodeListFragment.newInstance(bundle)
                }

                else -> {
                    bundle.putString("label_type", "node_list")
                    CoinNodeListFragment.newInstance(bundle)
                }
            }
            return fragment
        }

        // One page, so only position 0 is ever requested and the tab strip shows one tab.
        override fun getItemCount() = 1
    }

    private fun onBackButtonClick(v: View) {
        finish()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.toolbar.tvPageRight.visibility = View.GONE
        binding.toolbar.tvPageClose.setOnClickListener(::onBackButtonClick)
        binding.viewPager.adapter = adapter
        // TabLayoutMediator.attach throws if the ViewPager2 has no adapter yet, so the adapter
        // must be set on the line above first.
        mediator = TabLayoutMediator(binding.tabLayout, binding.viewPager, ::configureTab)
        mediator.attach()
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        when (position) {
            0 -> tab.text = resources.getString(R.string.node_setting_text)
            else -> tab.text = resources.getString(R.string.node_setting_text)
        }
    }

    override fun onDestroy() {
        // Removes the listeners the mediator placed on the tab layout and the pager before the
        // activity is torn down.
        mediator.detach()
        super.onDestroy()
    }

    override fun getViewBinding(): ActivityCoinNodeBinding = ActivityCoinNodeBinding.inflate(layoutInflater)
}
