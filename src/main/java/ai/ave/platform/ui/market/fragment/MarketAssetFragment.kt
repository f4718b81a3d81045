/*
 * An empty fragment that only inflates its layout binding; initView sets nothing up, so the screen
 * shows just the layout.
 */
package ai.ave.platform.ui.market.fragment

import ai.ave.platform.BaseBindingFragment
import ai.ave.platform.databinding.FragmentMarketAssetBinding

import android.os.Bundle

class MarketAssetFragment : BaseBindingFragment<FragmentMarketAssetBinding>() {

    companion object {
        /**
         * The arguments Bundle is attached as given, even if null; nothing in this class reads it.
         */
        fun newInstance(args: Bundle?): MarketAssetFragment {
            val fragment = MarketAssetFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getViewBinding(): FragmentMarketAssetBinding {
        return FragmentMarketAssetBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
    }
}
