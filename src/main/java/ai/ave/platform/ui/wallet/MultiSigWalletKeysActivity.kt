/*
 * Shows the participant public keys of one multisig wallet and its required and total signer
 * counts, and lets the user rename each key. The wallet is found in AveCacheData.walletList by the
 * wallet_address extra and must be a multisig wallet, otherwise the screen closes. initKeys parses
 * the keys from the wallet's keystore JSON and puts them in the order the multisig script lists
 * them. It then fills in missing addresses and remarks and binds the keys to the adapter. Any
 * change to a key is saved by serialising the whole key list into keystoreJson and storing it
 * through AveWalletUtils.updateMultiSignInfo under the wallet id.
 */
package ai.ave.platform.ui.wallet

import ai.ave.platform.AveCacheData
import ai.ave.platform.R
import ai.ave.platform.adapter.MultiSigKeyAdapter
import ai.ave.platform.databinding.ActivityMultisigWalletKeysBinding
import ai.ave.platform.model.MultiSigKeyInfo
import ai.ave.platform.ui.BaseBindingActivity
import ai.ave.platform.ui.wallet.multisig.BtcAccountUtils
import ai.ave.platform.util.AveDialogUtils
import ai.ave.platform.util.AveWalletUtils
import ai.ave.platform.util.FastJsonUtil

import android.os.Bundle
import android.view.View

import com.alibaba.fastjson.JSON

import org.bitcoinj.base.internal.ByteUtils
import org.bitcoinj.script.Script

class MultiSigWalletKeysActivity: BaseBindingActivity<ActivityMultisigWalletKeysBinding>() {

    companion object {}

    /**
     * Assigned in initViews before initKeys runs; initKeys and both save paths read it, so it must
     * be set first.
     */
    private var walletInfo: AveWalletInfo? = null
    /**
     * Parsed from walletInfo.keystoreJson; edits change these objects in place, and the whole list
     * is serialised again on save.
     */
    private var keys: MutableList<MultiSigKeyInfo>? = null

    private val adapter: MultiSigKeyAdapter = MultiSigKeyAdapter(null, false)

    private fun initClickListeners() {
        binding.tvWalletKeysTitle.setOnClickListener(::showManageTips)
        binding.tvWalletSignTitle.setOnClickListener(::showRequestTips)
    }

    private fun showManageTips(v: View) {
        AveDialogUtils.showCommonTipsDialog(activity,
            getString(R.string.wallet_create_multisig_manage_text),
            getString(R.string.wallet_create_multisig_manage_tip_text),
            null
        )
    }

    private fun showRequestTips(v: View) {
        AveDialogUtils.showCommonTipsDialog(activity,
            getString(R.string.wallet_create_multisig_request_text),
            getString(R.string.wallet_create_multisig_request_tip_text),
            null
        )
    }

    private fun initKeys() {
        // Public keys in the order the multisig script holds them; an absent script becomes an
        // empty hex string.
        val addrList = BtcAccountUtils.getPubKeys(Script.parse(ByteUtils.parseHex(walletInfo?.multiSigScript ?: "")))
        keys = FastJsonUtil.toList(walletInfo?.keystoreJson, MultiSigKeyInfo::class.java)
        if (keys != null && keys!!.size > 1) {
            // Sorts by each key's position in the script's key list, and a key not found gets
            // index -1, so it comes before all found keys. For example, script keys [A, B, C] and
            // stored [C, A] become [A, C].
            keys!!.sortBy { addrList.indexOf(it.key) }
        }

        updateWalletInfo()

        // Both counts come from the hex script text in walletInfo, not from keys.size.
        binding.tvUsersMin.text =
            BtcAccountUtils.getMinSigNumber(walletInfo?.multiSigScript ?: "").toString()
        binding.tvUsersSum.text =
            BtcAccountUtils.getMaxSigNumber(walletInfo?.multiSigScript ?: "").toString()
        adapter.setListener(object : MultiSigKeyAdapter.OnKeyListener {
            override fun onEdit(position: Int, key: MultiSigKeyInfo, remark: String) {
                // The dialog opens with the row's current remark; on confirm the remark is saved
                // first, then only that row is redrawn.
                AveDialogUtils.showModifyWalletNameDialog(activity, remark) {
                    updateRemark(key, it)
                    adapter.notifyItemChanged(position)
                }
            }

            override fun onDelete(key: MultiSigKeyInfo) {
            }
        })
        adapter.setKeys(keys)
        binding.rvKeys.adapter = adapter
    }

    // 更新多签地址跟备注名
    private fun updateWalletInfo(){
        // Set once any key gets a field filled in, so the wallet is written at most once and only
        // when something changed.
        var needSave = false
        keys?.let {
            for (keyInfo in it) {
                // 没有地址和备注名补全地址和备注名
                if (keyInfo.address.isNullOrEmpty() || keyInfo.remark.isNullOrEmpty()) {
                    // Looks up a local account for this public key with the fixed type brc20; when
                    // none is found, the key keeps its empty fields and causes no save.
                    val subAccount = BtcAccountUtils.getWalletInfoByPubKey(keyInfo.key, "brc20")

                    // Fields that already have a value are never overwritten; only empty ones are
                    // filled.
                    if (subAccount != null && (keyInfo.address.isNullOrEmpty())) {
                        keyInfo.address = subAccount.address
                        needSave = true
                    }

                    if (subAccount != null && keyInfo.remark.isNullOrEmpty()) {
                        keyInfo.remark = subAccount.name
                        needSave = true
                    }
                }
            }
        }
        if (needSave) {
            walletInfo?.let {
                it.keystoreJson = JSON.toJSONString(keys)
                AveWalletUtils.updateMultiSignInfo(it.id.toLong(), it.keystoreJson)
            }
        }
    }

    private fun onBackClick(v: View) = finish()

    override fun initViews(savedInstanceState: Bundle?) {
        // The extra name is the same text as MultiSigTxManagerActivity.PARAM_WALLET_ADDRESS,
        // written out here.
        val address = intent.getStringExtra("wallet_address")
        if (address.isNullOrEmpty()) {
            finish()
            return
        }
        // The wallet must already be in the in-memory wallet list, and the first entry with a
        // matching address is used.
        val walletInfo = AveCacheData.walletList.firstOrNull { address == it.address }
        this.walletInfo = walletInfo
        if (walletInfo == null || WalletConfig.isMultiSigWallet(walletInfo).not()) {
            finish()
            return
        }
        binding.toolBarVg.tvPageTitle.text = getString(R.string.watch_wallet_multisig_address)
        binding.toolBarVg.tvPageClose.setOnClickListener(::onBackClick)
        // 子key初始化
        initKeys()
        initClickListeners()
    }

    override fun getViewBinding(): ActivityMultisigWalletKeysBinding {
        return ActivityMultisigWalletKeysBinding.inflate(layoutInflater)
    }

    /**
     * Writes the new remark into the entry whose key matches sub.key, but only while sub's remark
     * differs from it, so renaming a key to its current text saves nothing.
     */
    fun updateRemark(sub: MultiSigKeyInfo, remark: String) {
        var needSave = false ;
        keys?.forEach {
            if (it.key == sub.key && sub.remark != remark) {
                it.remark = remark
                needSave = true
            }
        }
        if (needSave) {
            walletInfo?.let {
                it.keystoreJson = JSON.toJSONString(keys)
                AveWalletUtils.updateMultiSignInfo(it.id.toLong(), it.keystoreJson)
            }
        }
    }

}
