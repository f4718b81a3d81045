package ai.ave.platform.util

import ai.ave.platform.AveCacheData
import ai.ave.platform.R
import ai.ave.platform.databinding.DialogWalletChainBinding
import ai.ave.platform.databinding.DialogWalletDetailAddWhaleTrackingAddressBinding
import ai.ave.platform.databinding.DialogWalletDetailAddWhaleTrackingAddressForKlineBinding
import ai.ave.platform.databinding.ItemDialogWalletChainBinding
import ai.ave.platform.databinding.LayoutWalletDetailWalletNameModificationDlgBinding
import ai.ave.platform.databinding.PopTsRemarkBinding
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.doAfterTextChanged
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

/**
 * Dialogs that name a wallet: a remark for an address, and an address to trace with its chain and
 * name.
 */
object WalletDialogHelper {

    @JvmField
    val instance = this

    interface ConfirmListener {
        fun onConfirm(text: String)
    }

    interface AddressTraceConfirmListener {
        fun onConfirm(address: String, chain: String, name: String)
    }

    /**
     * Edits name in a centred dialog; confirm reports the trimmed text. showAddTrack shows the
     * layout's add-track row.
     */
    @JvmOverloads
    fun showWalletNameEditDialog(
        context: Context,
        name: String?,
        listener: ConfirmListener,
        showAddTrack: Boolean = false
    ) {
        val binding = LayoutWalletDetailWalletNameModificationDlgBinding.inflate(LayoutInflater.from(context))
        val dialog = AlertDialog.Builder(context).create()
        bindNameEdit(
            binding.edtWalletNameModificationDlgName, binding.ivWalletNameModificationDlgClear,
            binding.llAddTrack, name, showAddTrack
        )
        binding.tvWalletNameModificationDlgCancel.setOnClickListener { dialog.dismiss() }
        binding.tvWalletNameModificationDlgConfirm.setOnClickListener {
            dialog.dismiss()
            listener.onConfirm(binding.edtWalletNameModificationDlgName.text.toString().trim())
        }
        dialog.setView(binding.root)
        dialog.show()
        val window = dialog.window!!
        val lp = window.attributes
        lp.width = (HardwareUtils.getScreenSize(context)[0] * 0.85).toInt()
        window.attributes = lp
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * The same edit as showWalletNameEditDialog, shown as a popup over the current screen.
     */
    @JvmOverloads
    fun showWalletNameEditPop(
        context: Context,
        name: String?,
        listener: ConfirmListener,
        showAddTrack: Boolean = false
    ) {
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .asCustom(WalletNameEditPop(context, name, showAddTrack, listener))
            .show()
    }

    /**
     * Asks for an address to trace, its chain and a name, the address field filled with address.
     * The chain starts as the given one; tapping the chain row picks one of the chains that
     * support monitoring. forKline uses the K-line page's layout of the same dialog.
     */
    @JvmOverloads
    fun showConnectWalletDialog(
        context: Context,
        address: String?,
        chain: String?,
        forKline: Boolean = false,
        listener: AddressTraceConfirmListener
    ) {
        val inflater = LayoutInflater.from(context)
        val root: View
        val addressEdit: EditText
        val nameEdit: EditText
        val chainIcon: ImageView
        val chainText: TextView
        val chainRow: View
        val close: View
        val confirm: View
        if (forKline) {
            val binding = DialogWalletDetailAddWhaleTrackingAddressForKlineBinding.inflate(inflater)
            root = binding.root
            addressEdit = binding.addressEdit
            nameEdit = binding.nameEdit
            chainIcon = binding.monitorChainIcon
            chainText = binding.walletChainLabel
            chainRow = binding.walletChainLayout
            close = binding.closeIcon
            confirm = binding.confirmButton
        } else {
            val binding = DialogWalletDetailAddWhaleTrackingAddressBinding.inflate(inflater)
            root = binding.root
            addressEdit = binding.edtAddress
            nameEdit = binding.edtName
            chainIcon = binding.ivMonitorChain
            chainText = binding.tvWalletChain
            chainRow = binding.llWalletChain
            close = binding.icDialogClose
            confirm = binding.btnConfirm
        }
        var selectedChain = chain ?: ""
        addressEdit.setText(address)
        showChain(context, selectedChain, chainIcon, chainText)
        val dialog = AlertDialog.Builder(context).create()
        chainRow.setOnClickListener {
            showMonitorChainDialog(context) { picked ->
                selectedChain = picked
                showChain(context, picked, chainIcon, chainText)
            }
        }
        close.setOnClickListener { dialog.dismiss() }
        confirm.setOnClickListener {
            dialog.dismiss()
            listener.onConfirm(
                addressEdit.text.toString().trim(), selectedChain, nameEdit.text.toString().trim()
            )
        }
        dialog.setView(root)
        dialog.show()
        val window = dialog.window!!
        window.decorView.setPadding(0, 0, 0, 0)
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation)
        val lp = window.attributes
        lp.gravity = Gravity.BOTTOM
        lp.width = HardwareUtils.getScreenSize(context)[0]
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.attributes = lp
    }

    private fun showChain(context: Context, chain: String, icon: ImageView, name: TextView) {
        AveAppUtils.loadServerChainIcon(context, chain, icon)
        name.text = AveAppUtils.netNameToChainName(chain)
    }

    /**
     * Lists the configured chains_support_monitor; without the config nothing opens.
     */
    private fun showMonitorChainDialog(context: Context, onPicked: (String) -> Unit) {
        if (!AveCacheData.containConfigInfo(context)) {
            return
        }
        val chains: List<String> = AveCacheData.globalConfig.chains_support_monitor
        val binding = DialogWalletChainBinding.inflate(LayoutInflater.from(context))
        val dialog = AlertDialog.Builder(context).create()
        binding.lvWalletChain.adapter = object : BaseAdapter() {
            override fun getCount() = chains.size

            override fun getItem(position: Int) = chains[position]

            override fun getItemId(position: Int) = position.toLong()

            override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
                val item = if (convertView == null) {
                    ItemDialogWalletChainBinding.inflate(LayoutInflater.from(context), parent, false)
                } else {
                    ItemDialogWalletChainBinding.bind(convertView)
                }
                AveAppUtils.loadServerChainIcon(context, chains[position], item.ivChainIcon)
                item.tvChainNameBrief.text = chains[position]
                item.tvChainNameFull.text = ""
                return item.root
            }
        }
        binding.lvWalletChain.setOnItemClickListener { _, _, position, _ ->
            dialog.dismiss()
            onPicked(chains[position])
        }
        binding.tvCancel.setOnClickListener { dialog.dismiss() }
        dialog.setView(binding.root)
        dialog.show()
        val window = dialog.window!!
        window.decorView.setPadding(0, 0, 0, 0)
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation)
        val lp = window.attributes
        lp.gravity = Gravity.BOTTOM
        lp.width = HardwareUtils.getScreenSize(context)[0]
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.attributes = lp
    }

    /**
     * Fills the name field with the cursor at its end; the clear icon shows while there is text.
     */
    private fun bindNameEdit(
        edit: EditText, clear: ImageView, addTrack: View, name: String?, showAddTrack: Boolean
    ) {
        edit.setText(name)
        edit.setSelection(edit.text.length)
        clear.visibility = if (edit.text.isEmpty()) View.GONE else View.VISIBLE
        edit.doAfterTextChanged { clear.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE }
        clear.setOnClickListener { edit.setText("") }
        addTrack.visibility = if (showAddTrack) View.VISIBLE else View.GONE
    }

    private class WalletNameEditPop(
        context: Context,
        private val name: String?,
        private val showAddTrack: Boolean,
        private val listener: ConfirmListener
    ) : CenterPopupView(context) {

        override fun getImplLayoutId(): Int = R.layout.pop_ts_remark

        override fun initPopupContent() {
            super.initPopupContent()
            val binding = PopTsRemarkBinding.bind(popupImplView)
            bindNameEdit(binding.nameInput, binding.clearButton, binding.addTrackLayout, name, showAddTrack)
            binding.cancelText.setOnClickListener { dismiss() }
            binding.confirmText.setOnClickListener {
                dismiss()
                listener.onConfirm(binding.nameInput.text.toString().trim())
            }
        }
    }
}
