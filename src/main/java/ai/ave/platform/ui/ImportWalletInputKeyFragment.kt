/*
 * Collects the secret for a wallet import and hands off to the host ImportWalletActivity once it
 * validates. The secret is either a private key typed in three parts or a 12- or 24-word mnemonic.
 * The radio group picks the mode and toggles which list is visible, and the list adapters write
 * every keystroke into the privateKeyParts and mnemonicWords arrays, which the next-step button
 * joins into inputText. While a mnemonic slot has focus, MnemonicInputTipsAdapter shows BIP39
 * words that start with its text, and tapping one fills the slot and moves focus to the next slot.
 * Views must be looked up before the default radio is checked, since checking it fires the mode
 * listener.
 */
package ai.ave.platform.ui

import ai.ave.platform.R
import ai.ave.platform.model.CustomChainInfo
import ai.ave.platform.model.ImportWalletChainTypeInfo
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDialogUtils
import ai.ave.platform.view.SpaceItemsDecoration
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.EditText
import android.widget.GridView
import android.widget.ImageView
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.web3j.crypto.MnemonicUtils
import org.web3j.crypto.WalletUtils
import wallet.core.jni.Mnemonic

class ImportWalletInputKeyFragment : BaseFragment() {
    /**
     * Casts on each read, so the fragment must be hosted by ImportWalletActivity whenever this is
     * used.
     */
    private val mImportWalletActivity get() = mActivity as ImportWalletActivity

    private lateinit var mInputTipsTv: TextView
    private lateinit var mInputTypeRg: RadioGroup
    private lateinit var mInputPrivateKeyLv: ListView
    private lateinit var mInputMnemonicGv: GridView
    private lateinit var mMnemonicWordInvalidTipTv: TextView
    var importChainInfo: CustomChainInfo? = null
    /**
     * Index of the chain picked in the chain-type dialog; 0 shows the bundled EVM icon and is the
     * only position whose private key gets a format check.
     */
    var mImportChainTypePosition = 0
    private lateinit var mInputTipsView: RecyclerView
    private lateinit var mInputTipsAdapter: MnemonicInputTipsAdapter

    /**
     * One string per private key field, concatenated in order on next step: "ab", "cd", "ef"
     * becomes "abcdef".
     */
    private val privateKeyParts =arrayOf("", "", "")
    /**
     * Always 24 slots; 12-word mode uses only the first 12, so words typed in slots 13 to 24 stay
     * here but are skipped by the join.
     */
    private val mnemonicWords = arrayOf(
        "", "", "", "", "", "",
        "", "", "", "", "", "",
        "", "", "", "", "", "",
        "", "", "", "", "", ""
    )
    /**
     * Filled by the grid's getView so that a tip tap can move focus to the following slot.
     */
    private val mnemonicEditTexts = arrayOfNulls<EditText>(24)
    /**
     * Holds the joined, trimmed secret after a press of next step, and is reset to empty at the
     * start of each press.
     */
    var inputText = ""

    override fun getLayoutId(): Int {
        return R.layout.fragment_import_wallet_input_key
    }

    override fun init(savedInstanceState: Bundle?) {
        mInputTipsTv = rootView.findViewById(R.id.tv_import_wallet_tips)
        mInputTipsTv.setOnClickListener { mInputTipsTv.visibility = View.GONE }
        mInputTypeRg = rootView.findViewById(R.id.rg_import_type)
        AveAppUtils.fakeText(rootView.findViewById(R.id.rb_mnemonic_12))
        // Each branch switches the visible input and shows or hides the chain picker, which only
        // private keys use. It also applies fakeText to the checked button and unfakeText to the
        // others.
        mInputTypeRg.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.rb_private_key) {
                mInputPrivateKeyLv.visibility = View.VISIBLE
                mInputMnemonicGv.visibility = View.GONE
                mMnemonicWordInvalidTipTv.visibility = View.GONE
                rootView.findViewById<View>(R.id.tv_select_chain_type_label).visibility = View.VISIBLE
                rootView.findViewById<View>(R.id.rl_select_chain_type).visibility = View.VISIBLE
                // Shown every time private key mode is picked.
                AveDialogUtils.showImportWalletSecurityTipsDialog(mActivity)
                AveAppUtils.fakeText(rootView.findViewById(R.id.rb_private_key))
                AveAppUtils.unfakeText(rootView.findViewById(R.id.rb_mnemonic_12))
                AveAppUtils.unfakeText(rootView.findViewById(R.id.rb_mnemonic_24))
            } else {
                mInputPrivateKeyLv.visibility = View.GONE
                mInputMnemonicGv.visibility = View.VISIBLE
                rootView.findViewById<View>(R.id.tv_select_chain_type_label).visibility = View.GONE
                rootView.findViewById<View>(R.id.rl_select_chain_type).visibility = View.GONE
                (mInputMnemonicGv.adapter as BaseAdapter).notifyDataSetChanged()
                AveAppUtils.unfakeText(rootView.findViewById(R.id.rb_private_key))
                if (checkedId == R.id.rb_mnemonic_12) {
                    AveAppUtils.fakeText(rootView.findViewById(R.id.rb_mnemonic_12))
                    AveAppUtils.unfakeText(rootView.findViewById(R.id.rb_mnemonic_24))
                } else {
                    AveAppUtils.unfakeText(rootView.findViewById(R.id.rb_mnemonic_12))
                    AveAppUtils.fakeText(rootView.findViewById(R.id.rb_mnemonic_24))
                }
            }
        }
        mInputPrivateKeyLv = rootView.findViewById(R.id.lv_input_private_key)
        mInputPrivateKeyLv.adapter = InputPrivateKeyAdapter(mActivity)
        mInputMnemonicGv = rootView.findViewById(R.id.gv_input_mnemonic)
        mMnemonicWordInvalidTipTv = rootView.findViewById(R.id.tv_invalid_mnemonic_word)
        mInputMnemonicGv.visibility = View.VISIBLE
        mInputMnemonicGv.adapter = InputMnemonicAdapter(mActivity)
        (mInputTypeRg.getChildAt(0) as RadioButton).isChecked = true
        mInputTipsView = rootView.findViewById(R.id.rv_mnemonic_input_tips)
        mInputTipsAdapter = MnemonicInputTipsAdapter()
        mInputTipsView.layoutManager = LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false)
        mInputTipsView.addItemDecoration(SpaceItemsDecoration(0, 8, 8, 8))
        mInputTipsView.adapter = mInputTipsAdapter
        // The dialog reports the picked index back through updateSelectedChain.
        rootView.findViewById<View>(R.id.rl_select_chain_type).setOnClickListener {
            AveDialogUtils.showImportWalletChainTypeDialog(
                mActivity, mImportChainTypePosition,
                object : AveDialogUtils.OnSwitchImportWalletChainListener {
                    override fun onSwitch(position: Int, chainTypeInfo: ImportWalletChainTypeInfo) {
                        updateSelectedChain(position, chainTypeInfo)
                    }
                })
        }
        rootView.findViewById<View>(R.id.btn_next_step).setOnClickListener {
            inputText = ""
            if (mInputTypeRg.checkedRadioButtonId == R.id.rb_private_key) {
                for (e in privateKeyParts) {
                    inputText += e
                }
                // Only chain position 0 gets the web3j private key check; other positions pass
                // this step unchecked.
                if (mImportChainTypePosition == 0 && !WalletUtils.isValidPrivateKey(inputText)) {
                    AveDialogUtils.showToast(R.string.invalid_private_key)
                    return@setOnClickListener
                }
            } else {
                // Joins the slots shown in the current mode. A space goes in only when both the
                // slot and the text so far are non-empty, so blank slots add nothing: "abandon",
                // "", "ability" gives "abandon ability".
                for (e in mnemonicWords.take(if (isImport12MnemonicWords()) 12 else 24)) {
                    if (!TextUtils.isEmpty(e.trim()) && !TextUtils.isEmpty(inputText)) {
                        inputText += " "
                    }
                    inputText += e.trim()
                }
                // Wallet Core checks the joined phrase as a whole, so a bad word or a wrong word
                // count stops here with a toast.
                if (!Mnemonic.isValid(inputText)) {
                    AveDialogUtils.showToast(R.string.mnemonic_error)
                    return@setOnClickListener
                }
            }
            // The private key join does no trimming of its own, so surrounding spaces are removed
            // here for both modes.
            inputText = inputText.trim()
            // Returns silently, with no toast, when isInputsContainEmpty reports true.
            if (AveAppUtils.isInputsContainEmpty(inputText)) {
                return@setOnClickListener
            }
            mImportWalletActivity.showSetNameFragment()
        }
        mImportWalletActivity.handleDefaultChainPosition()
    }

    fun isImport12MnemonicWords(): Boolean {
        return mInputTypeRg.checkedRadioButtonId == R.id.rb_mnemonic_12
    }

    fun isImportPrivateKey(): Boolean {
        return mInputTypeRg.checkedRadioButtonId == R.id.rb_private_key
    }

    /**
     * Stores the index used by the next dialog and by the key check. It then shows the bundled EVM
     * icon for position 0, or loads the server icon for chainTypeInfo.network otherwise.
     */
    fun updateSelectedChain(position: Int, chainTypeInfo: ImportWalletChainTypeInfo) {
        mImportChainTypePosition = position
        if (position == 0) {
            rootView.findViewById<ImageView>(R.id.iv_import_chain_icon).setImageResource(R.mipmap.ic_chain_evm)
        } else {
            AveAppUtils.loadServerChainIcon(
                mActivity,
                chainTypeInfo.network,
                rootView.findViewById(R.id.iv_import_chain_icon)
            )
        }
        rootView.findViewById<TextView>(R.id.tv_import_chain_name).text = chainTypeInfo.name
    }

    // 助记词输入界面
    inner class InputMnemonicAdapter(val context: Context) : BaseAdapter() {
        /**
         * Must be assigned before MnemonicRelativeWordClickListener dismisses it, because the
         * lateinit read fails otherwise.
         */
        lateinit var promptWordWindow: PopupWindow
        override fun getItem(position: Int): Any? {
            return null
        }

        override fun getItemId(position: Int): Long {
            return 0
        }

        override fun getCount(): Int {
            // Follows the radio group, so the grid size changes only once notifyDataSetChanged
            // runs.
            return if (isImport12MnemonicWords()) 12 else 24
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            // Inflates a fresh row on every call without reusing convertView, so each call
            // registers a new EditText and new listeners for that slot.
            val mnemonicView = LayoutInflater.from(context)
                .inflate(R.layout.item_import_wallet_mnemonic, null)
            val mnemonicIndexTv = mnemonicView.findViewById<TextView>(R.id.tv_input_key_index)
            val inputEdt = mnemonicView.findViewById<EditText>(R.id.edt_input_key)
            mnemonicIndexTv.text = (position + 1).toString()
            // Records the newest EditText for this slot, which the tips adapter uses as the
            // next-slot focus target.
            mnemonicEditTexts[position] = inputEdt
            inputEdt.hint = ""
            // Restores the saved word before the text watcher is attached, so restoring does not
            // run the filter.
            inputEdt.setText(mnemonicWords[position])
            // On losing focus, the slot's trimmed word is checked alone, and an empty slot hides
            // the tip. One TextView serves all slots, so the last slot to lose focus decides what
            // it shows.
            inputEdt.onFocusChangeListener = View.OnFocusChangeListener { v: View?, hasFocus: Boolean ->
                if (hasFocus) {
                    mInputTipsView.visibility = View.VISIBLE
                } else {
                    mInputTipsAdapter.clear()
                    mInputTipsView.visibility = View.GONE
                    val word = inputEdt.text.trim().toString()
                    if (!TextUtils.isEmpty(word) && !Mnemonic.isValidWord(word)) {
                        mMnemonicWordInvalidTipTv.visibility = View.VISIBLE
                        mMnemonicWordInvalidTipTv.text =
                            word + " " + getString(R.string.invalid_mnemonic_word_tip)
                    } else {
                        mMnemonicWordInvalidTipTv.visibility = View.GONE
                    }
                }
            }
            inputEdt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    val word = s.toString()
                    // Saves the raw text; trimming happens only at the join and in the focus
                    // check.
                    mnemonicWords[position] = word
                    val words = MnemonicUtils.getWords()
                    val filterWords = ArrayList<String>()
                    // Prefix filter over the web3j BIP39 word list: an empty slot offers the whole
                    // list, and "aban" offers "abandon".
                    if (TextUtils.isEmpty(word)) {
                        filterWords.addAll(words)
                    } else {
                        for (item in words) {
                            if (item.startsWith(word)) {
                                filterWords.add(item)
                            }
                        }
                    }
                    // In 12-word mode slot 11 is the last one, so it gets no next field. Slot 5,
                    // for example, gets mnemonicEditTexts[6].
                    val lastInputIndex = if (isImport12MnemonicWords()) 11 else 23
                    mInputTipsAdapter.setWords(
                        inputEdt,
                        if (position < lastInputIndex) mnemonicEditTexts[position + 1] else null,
                        filterWords
                    )
                    mInputTipsAdapter.notifyDataSetChanged()
                }
            })
            return mnemonicView
        }
    }

    inner class InputPrivateKeyAdapter(val context: Context) : BaseAdapter() {
        override fun getCount(): Int {
            // Three fields; the hint is chosen by position, and any position above 1 uses the
            // third hint.
            return 3
        }

        override fun getItem(position: Int): Any? {
            return null
        }

        override fun getItemId(position: Int): Long {
            return 0
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val privateKeyView = LayoutInflater.from(context)
                .inflate(R.layout.item_import_wallet_private_key, null)
            val keyEdt = privateKeyView.findViewById<EditText>(R.id.edt_input_key)
            val hintId: Int = when (position) {
                0 -> R.string.first_private_key
                1 -> R.string.second_private_key
                else -> R.string.third_private_key
            }
            keyEdt.setHint(hintId)
            keyEdt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Writes the part and clears the clipboard after every edit, pasted text
                    // included.
                    privateKeyParts[position] = s.toString()
                    AveAppUtils.clearClipboard(mActivity)
                }
            })
            return privateKeyView
        }
    }

    /**
     * Horizontal list of candidate words for the focused mnemonic slot. setWords retargets it and
     * replaces the list, and the caller must notify afterwards.
     */
    inner class MnemonicInputTipsAdapter :
        RecyclerView.Adapter<MnemonicInputTipsAdapter.ViewHolder>() {
        /**
         * Set only by setWords, which is also the only way words get filled, so a bound row always
         * has an anchor.
         */
        private lateinit var anchor: EditText
        private var nextAnchor: EditText? = null
        private val words = ArrayList<String>()
        fun clear() {
            words.clear()
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return words.size
        }

        fun setWords(anchor: EditText, nextAnchor: EditText?, words: ArrayList<String>) {
            this.anchor = anchor
            this.nextAnchor = nextAnchor
            this.words.clear()
            this.words.addAll(words)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.wordTv.text = words[position]
            holder.wordTv.setOnClickListener {
                // setText fires the anchor's watcher, which narrows the list to words starting
                // with the chosen word before focus leaves. Losing focus then clears the list.
                anchor.setText(words[position])
                // At the last slot nextAnchor is null, so focus stays on the anchor.
                if (nextAnchor != null) {
                    nextAnchor?.requestFocus()
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_mnemonic_relative_word, parent, false)
            return ViewHolder(view)
        }

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var wordTv: TextView = itemView.findViewById(R.id.tv_relative_word)
        }
    }
}
