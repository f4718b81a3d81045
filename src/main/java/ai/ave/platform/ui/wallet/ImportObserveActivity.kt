/*
 * Collects a name and an address for a wallet entry, checks the address against the chain shown on
 * screen, and hands the result back to the calling screen. initViews wires the close, chain-picker
 * and confirm controls, and enables the confirm button only while the address field has text. The
 * chain dialog writes its choice into tvChainName and the icon, and submitWallet later reads that
 * label back as the chain to use. On a valid submit, the chosen chain is posted as a favourite and
 * an AveWalletInfo is returned under "add_wallet_info" with RESULT_OK.
 */
package ai.ave.platform.ui.wallet

import ai.ave.platform.R
import ai.ave.platform.databinding.ActivityImportObserveBinding
import ai.ave.platform.model.FavouriteChainInfo
import ai.ave.platform.ui.BaseBindingActivity
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDialogUtils
import ai.ave.platform.util.AveWalletUtils
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import java.util.ArrayList

/***
 * 关注钱包
 */
class ImportObserveActivity : BaseBindingActivity<ActivityImportObserveBinding>() {

    /**
     * 点击关闭按钮
     */
    fun finishOnClick(v: View){
        finish()
    }

    /**
     * 点击链列表选中弹框
     */
    fun showChainSelectDialog(v: View){
        val netNames = AveAppUtils.parseSameTypeChainsV2("")
        // The displayed label is turned back into a net name so the dialog can mark the current
        // chain, and the picked net name comes back through onChainSelected.
        AveDialogUtils.switchWalletChainDialog(activity, false, null, netNames,
            AveAppUtils.chainNameToNetName(binding.tvChainName.text.toString()),
            null) { chainName -> onChainSelected(chainName) }
    }

    /**
     * 选中链
     */
    fun onChainSelected(chainName: String){
        AveAppUtils.loadServerChainIcon(activity, chainName, binding.ivChain)
        // The label stores the display name, not the net name, so submitWallet must convert it
        // back with chainNameToNetName, and both conversions have to stay consistent.
        binding.tvChainName.text = AveAppUtils.netNameToChainName(chainName)
    }

    /**
     * 点击提交逻辑
     */
    fun submitWallet(v: View){
        val name = binding.edtName.text.toString()
        val address = binding.edtAddress.text.toString()
        // Returns with no message; the button is enabled only by a non-empty address, so an empty
        // name is the usual way to land here.
        if(TextUtils.isEmpty(name) || TextUtils.isEmpty(address)){
            return
        }
        val netName = AveAppUtils.chainNameToNetName(binding.tvChainName.text.toString())
        // The address is checked against the chain currently shown; on failure a toast appears and
        // the screen stays open.
        if(!AveWalletUtils.isValidAddress(netName, address)){
            AveDialogUtils.showToast(R.string.invalid_wallet_address)
            return
        }
        var wallet = AveWalletInfo()
        wallet.name = name
        wallet.address = address
        wallet.chainDefault = netName
        var chains = ArrayList<FavouriteChainInfo>()
        var chainInfo = FavouriteChainInfo()
        chainInfo.chain_id = AveAppUtils.netNameToChainId(netName)
        chainInfo.chain_name = netName
        chains.add(chainInfo)
        // Exactly one favourite chain is posted, the chosen one with its id from netNameToChainId,
        // before the result is set.
        AveWalletUtils.postFavouriteChainsV2(binding.tvChainName.context, chains)
        val intent = Intent()
        // The caller reads the wallet under this key, and putExtra only accepts it because
        // AveWalletInfo is Parcelable or Serializable.
        intent.putExtra("add_wallet_info", wallet)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.toolbar.tvPageTitle.text = getString(R.string.observe_wallet)
        binding.toolbar.tvPageClose.setOnClickListener { this.finishOnClick(it) }
        binding.llChain.setOnClickListener { v -> this.showChainSelectDialog(v) }
        binding.edtAddress.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                val text = binding.edtAddress.text
                // Only the address decides the button state; the name is checked again in
                // submitWallet.
                binding.btnConfirm.isEnabled = !(text == null || text.length == 0)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        binding.btnConfirm.setOnClickListener { v -> submitWallet(v) }
    }

    override fun getViewBinding(): ActivityImportObserveBinding {
        return ActivityImportObserveBinding.inflate(layoutInflater)
    }
}
