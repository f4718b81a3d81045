package ai.ave.platform.ui.wallet

import ai.ave.platform.R
import ai.ave.platform.adapter.MultiSigKeyAdapter
import ai.ave.platform.databinding.ActivityCreateMultisigWalletBinding
import ai.ave.platform.ext.toRound
import ai.ave.platform.model.MultiSigKeyInfo
import ai.ave.platform.ui.BaseBindingActivity
import ai.ave.platform.ui.wallet.multisig.BtcAccountUtils
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDialogUtils
import ai.ave.platform.util.MultiSigDialogUtils
import ai.ave.platform.util.SharedPreferenceUtils
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Creates a BTC M-of-N multisig wallet from the co-signers' public keys. Keys come from the
 * user's own BTC wallets (ChooseWalletActivity), a scan, or paste. The new wallet goes back to the
 * caller under "add_wallet_info", as ImportMultiSigWalletActivity returns its wallet.
 */
class CreateMultiSigWalletActivity : BaseBindingActivity<ActivityCreateMultisigWalletBinding>() {

    companion object {
        /** Request code for WalletScanActivity started from the add-key dialog. */
        const val REQUEST_SCAN_KEY = 201

        /** Request code for ChooseWalletActivity started from the add-key dialog. */
        const val REQUEST_CHOOSE_WALLET = 202
    }

    /**
     * Falls back to "brc20" when the launch intent has no "chain" extra.
     */
    var chain: String = "brc20"

    /**
     * The recommend label is shown only while this stays "P2WSH".
     */
    var scriptType = "P2WSH"

    /**
     * Signatures a transfer needs (M). The total (N) is the number of keys.
     */
    var minRequest = 1

    private val keys: MutableList<MultiSigKeyInfo> = mutableListOf()

    private val adapter: MultiSigKeyAdapter = MultiSigKeyAdapter(keys, true)

    /**
     * The key field of the open add-key dialog; scan and wallet results are written into it.
     */
    private var keyEdit: EditText? = null

    override fun getViewBinding(): ActivityCreateMultisigWalletBinding {
        return ActivityCreateMultisigWalletBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        chain = intent?.getStringExtra("chain") ?: "brc20"

        binding.toolBar.tvPageTitle.text = getString(R.string.wallet_create_multisig_guid_title)
        binding.toolBar.tvPageLeft.setOnClickListener { finish() }

        setupViews()
        setupKeys()
        setupClickListeners()
    }

    private fun setupViews() {
        binding.tvTip.toRound(resources.getDimension(R.dimen.dp_8))
        AveAppUtils.loadServerChainIcon(activity, chain, binding.ivChain)
        binding.tvChain.text = AveAppUtils.netNameToChainName(chain)
        binding.ivClear.setOnClickListener { binding.etName.setText("") }
        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding.ivClear.visibility = if (binding.etName.text.trim().isNotEmpty()) View.VISIBLE else View.GONE
            }
        })
        // The default name is the stored counter plus one, as on the import screen. Storing the
        // wallet advances the counter.
        val index = SharedPreferenceUtils.getInstance(activity).getLong("key_multisig_wallet_num")
        binding.etName.setText("Multisig Wallet ${index + 1}")
        refreshScriptType()
        // Confirm follows the agreement checkbox. It is enabled only while the box is checked.
        binding.btnConfirm.isEnabled = binding.cbUserAgreement.isChecked
        binding.cbUserAgreement.setOnCheckedChangeListener { _, isChecked ->
            binding.btnConfirm.isEnabled = isChecked
        }
    }

    private fun setupKeys() {
        binding.rvKeys.layoutManager = LinearLayoutManager(activity)
        binding.rvKeys.adapter = adapter
        adapter.setListener(object : MultiSigKeyAdapter.OnKeyListener {
            override fun onDelete(item: MultiSigKeyInfo) {
                keys.remove(item)
                refreshKeys()
            }

            override fun onEdit(position: Int, item: MultiSigKeyInfo, name: String) {
                AveDialogUtils.showModifyWalletNameDialog(activity, name) {
                    item.remark = it
                    adapter.notifyItemChanged(position)
                }
            }
        })
        refreshKeys()
    }

    private fun setupClickListeners() {
        binding.llAddKey.setOnClickListener { onAddKeyClick() }
        binding.ivAdd.setOnClickListener { onChangeMinRequest(1) }
        binding.ivRemove.setOnClickListener { onChangeMinRequest(-1) }
        binding.rlWalletType.setOnClickListener { onMultiSigTypeClick() }
        binding.tvWalletNameTitle.setOnClickListener {
            AveDialogUtils.showCommonTipsDialog(activity, getString(R.string.wallet_create_multisig_setting_name_text), getString(R.string.wallet_create_multisig_name_tip_text), null)
        }
        binding.tvWalletAddressTitle.setOnClickListener { MultiSigDialogUtils.showAddressTypeTipsDialog(activity) }
        binding.tvWalletKeysTitle.setOnClickListener {
            AveDialogUtils.showCommonTipsDialog(activity, getString(R.string.wallet_create_multisig_manage_text), getString(R.string.wallet_create_multisig_manage_tip_text), null)
        }
        binding.tvWalletSignTitle.setOnClickListener {
            AveDialogUtils.showCommonTipsDialog(activity, getString(R.string.wallet_create_multisig_request_text), getString(R.string.wallet_create_multisig_request_tip_text), null)
        }
        binding.tvUserAgreement.setOnClickListener {
            AveAppUtils.openBrowser(activity, "https://wallet-app.example/terms-of-service.html")
        }
        binding.tvUserPrivacy.setOnClickListener {
            AveAppUtils.openBrowser(activity, "https://wallet-app.example/privacy")
        }
        binding.btnConfirm.setOnClickListener { onCreateClick() }
    }

    private fun refreshScriptType() {
        binding.tvWalletType.text = scriptType
        binding.tvRecommend.visibility = if (scriptType == "P2WSH") View.VISIBLE else View.GONE
    }

    /**
     * Keeps M within 1..N after the key list changed and shows M and N.
     */
    private fun refreshKeys() {
        if (minRequest > keys.size) {
            minRequest = keys.size
        }
        if (minRequest < 1) {
            minRequest = 1
        }
        adapter.setKeys(keys)
        binding.tvUsersMin.text = minRequest.toString()
        binding.tvUsersSum.text = keys.size.toString()
    }

    private fun onChangeMinRequest(delta: Int) {
        val value = minRequest + delta
        if (value < 1 || value > keys.size) {
            return
        }
        minRequest = value
        binding.tvUsersMin.text = minRequest.toString()
    }

    private fun onMultiSigTypeClick() {
        MultiSigDialogUtils.showMultiSigTypeDialog(activity, scriptType) { type ->
            scriptType = type
            refreshScriptType()
        }
    }

    private fun onAddKeyClick() {
        keyEdit = MultiSigDialogUtils.showMultiSigKeyDialog(activity, REQUEST_SCAN_KEY, REQUEST_CHOOSE_WALLET,
            object : MultiSigDialogUtils.OnPubKeyListener {
                // A key already in the list is rejected.
                override fun checkKey(key: String): Boolean {
                    return keys.any { it.key.equals(key, true) }
                }

                override fun onKey(multiSigKey: MultiSigKeyInfo) {
                    keys.add(multiSigKey)
                    refreshKeys()
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK || data == null) {
            return
        }
        when (requestCode) {
            REQUEST_SCAN_KEY -> keyEdit?.setText(data.getStringExtra("result") ?: "")
            REQUEST_CHOOSE_WALLET -> {
                // The chosen BTC wallet's public key is derived from its WIF private key.
                val walletInfo = data.getSerializableExtra("wallet_info_key") as AveWalletInfo? ?: return
                keyEdit?.setText(BtcAccountUtils.getAccountPubKeyByPriKey(walletInfo.privateKey))
            }
        }
    }

    /**
     * Checks run in order: name present, then at least one key. The redeem script and address
     * are built from the keys in the order they were added.
     */
    private fun onCreateClick() {
        val name = binding.etName.text.toString().trim()
        if (name.isEmpty()) {
            Toast.makeText(activity, getString(R.string.wallet_create_multisig_hint_name_text), Toast.LENGTH_SHORT).show()
            return
        }
        if (keys.isEmpty()) {
            Toast.makeText(activity, getString(R.string.input_or_paste_wallet_public_key), Toast.LENGTH_SHORT).show()
            return
        }
        BtcAccountUtils.createAccount(scriptType, keys, name, minRequest)?.let {
            setResult(Activity.RESULT_OK, Intent().apply {
                putExtra("add_wallet_info", it)
            })
            finish()
        }
    }
}
