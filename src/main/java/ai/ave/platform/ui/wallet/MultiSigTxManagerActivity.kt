/*
 * Shows the stored multisig transaction records whose sender is one wallet address, and lets the
 * user delete them. The address comes from the PARAM_WALLET_ADDRESS intent extra; without it the
 * screen closes before any view is set up. loadData is the only path that fills the list. It runs
 * on every onResume and after each delete, so the list matches the database whenever the screen is
 * in front.
 */
package ai.ave.platform.ui.wallet

import ai.ave.platform.AveDexApplication
import ai.ave.platform.R
import ai.ave.platform.adapter.MultiSigTxAdapter
import ai.ave.platform.databinding.ActivityMultisigTxManageBinding
import ai.ave.platform.ext.toRound
import ai.ave.platform.ui.BaseBindingActivity

import android.os.Bundle
import android.view.View

class MultiSigTxManagerActivity: BaseBindingActivity<ActivityMultisigTxManageBinding>() {

    companion object {
        const val PARAM_WALLET_ADDRESS = "wallet_address"
    }

    private var walletAddress: String = ""
    private var adapter: MultiSigTxAdapter? = null

    override fun initViews(savedInstanceState: Bundle?) {
        // A missing extra and an empty string both count as no address, and either one closes the
        // screen.
        walletAddress = intent?.getStringExtra(PARAM_WALLET_ADDRESS) ?: ""
        if (walletAddress.isEmpty()) {
            finish()
            return
        }
        binding.toolBarVg.tvPageTitle.text = getString(R.string.wallet_multisig_tx_manage_title)
        binding.toolBarVg.tvPageClose.setOnClickListener(::onBackClick)
        binding.tvTip.toRound(resources.getDimension(R.dimen.dp_8))
        adapter = MultiSigTxAdapter(null).apply {
            setListener {
                val id = it.id
                // Removes the stored record by its primary key, then queries again so the visible
                // list changes at once.
                AveDexApplication.instance.daoSession.multiSigTxInfoDao.deleteByKey(id)
                loadData()
            }
        }
        binding.rvItem.adapter = adapter
    }

    private fun onBackClick(v: View) = finish()

    override fun getViewBinding(): ActivityMultisigTxManageBinding {
        return ActivityMultisigTxManageBinding.inflate(layoutInflater)
    }

    /**
     * Reloading here, rather than once in initViews, picks up records added or removed while
     * another screen was in front.
     */
    override fun onResume() {
        super.onResume()
        loadData()
    }

    private fun loadData() {
        // Queries only records whose FromAddress equals walletAddress, newest CreateTime first,
        // capped at 100 rows; older records past the cap stay stored but are not shown.
        val data = AveDexApplication.instance.daoSession.multiSigTxInfoDao.queryBuilder()
            .where(
                MultiSigTxInfoDao.Properties.FromAddress.eq(
                    walletAddress
                )
            ).orderDesc(MultiSigTxInfoDao.Properties.CreateTime).limit(100).list()
        // adapter stays null when initViews returned early, so the safe call skips the update in
        // that case.
        adapter?.updateData(data)
    }
}
