/*
 * Builds a FmRankingTreasureBinding bound to the fragment's existing view; requireView throws if
 * the fragment has no view yet.
 */
package ai.ave.platform.ui.home.rankList

import ai.ave.platform.databinding.FmRankingTreasureBinding
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

class TreasureRankingBindingFactory1 : (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment): ViewBinding {
        return FmRankingTreasureBinding.bind(fragment.requireView())
    }
}
