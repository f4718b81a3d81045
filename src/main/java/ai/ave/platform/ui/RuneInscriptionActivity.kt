package ai.ave.platform.ui

import ai.ave.platform.R
import ai.ave.platform.databinding.ActivityRuneInscriptionBinding
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Inscriptions and runes in two tabs (InscriptionFragment, RuneFragment), opened from the
 * personal centre.
 */
class RuneInscriptionActivity : BaseBindingActivity<ActivityRuneInscriptionBinding>() {

    private val tabTitleIds = arrayOf(R.string.inscription_tab_title, R.string.rune_tab_title)

    private var mediator: TabLayoutMediator? = null

    override fun getViewBinding(): ActivityRuneInscriptionBinding {
        return ActivityRuneInscriptionBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.toolbar.tvPageTitle.text = getString(R.string.inscription_tab_title) + " & " + getString(R.string.rune_tab_title)
        binding.toolbar.tvPageLeft.setOnClickListener { finish() }
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = tabTitleIds.size

            override fun createFragment(position: Int): Fragment {
                return if (position == 0) InscriptionFragment() else RuneFragment()
            }
        }
        mediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = getString(tabTitleIds[position])
        }
        mediator?.attach()
    }

    override fun onDestroy() {
        mediator?.detach()
        super.onDestroy()
    }
}
