/*
 * Hosts two pages, address management and group management, in a view pager with a tab indicator
 * set up by WalletHelper. Titles and fragments are paired by index. The back button closes the
 * hosting activity.
 */
package ai.ave.platform.ui.wallet.attention

import ai.ave.platform.R
import ai.ave.platform.databinding.FmWalletAttentionManagerBinding
import ai.ave.platform.ext.viewBinding
import ai.ave.platform.ui.BaseFragment
import ai.ave.platform.ui.wallet.helper.WalletHelper
import android.os.Bundle
import android.view.View

class WalletAttentionHostFragment : BaseFragment(){

    companion object

    /**
     * Built lazily because getString needs an attached fragment. Its order must match fragments.
     */
    private val titles by lazy {
        arrayListOf<String>(
            getString(R.string.manage_address),
            getString(R.string.group_management)
        )
    }
    private val fragments by lazy {
        arrayListOf<BaseFragment>(
            WalletManagerFragment(),
            WalletGroupManagerFragment()
        )
    }

    private val binding by viewBinding(FmWalletAttentionManagerBinding::bind)
    override fun getLayoutId(): Int = R.layout.fm_wallet_attention_manager



    /**
     * Finishes the whole activity rather than popping a fragment. It does nothing if the fragment
     * is detached.
     */
    private fun onBackClick(view: View) {
        activity?.finish()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            ivWalletDetailPageBackV2.setOnClickListener { view -> onBackClick(view) }
            // childFragmentManager is used because the pages are nested inside this fragment.
            WalletHelper.initPageIndicator(
                viewPager,
                indicator,
                16f,
                titles,
                fragments,
                childFragmentManager
            )
        }
    }

    override fun init(savedInstanceState: Bundle?) {

    }

}
