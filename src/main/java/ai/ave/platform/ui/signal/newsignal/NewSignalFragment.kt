/*
 * Hosts a pager of signal pages, currently one SignalPublicFragment, beneath a toolbar for chain
 * choice, filter, quick-pay amount, expand or collapse display and a reminder toggle. The display
 * settings and the filter are stored in shared preferences as JSON. loadSettings reads them, the
 * dialogs and click listeners change and save them, and updateFilterCount and updateQuickPayText
 * then pass them on to page 0. loadSettings must run before anything that reads setting or filter,
 * because both are lateinit. requestData reloads the selected page for currentChain, and
 * stopRefresh ends the pull-to-refresh of a HomeDiscoveryFragment parent whenever no reload
 * starts.
 */
package ai.ave.platform.ui.signal.newsignal

import ai.ave.platform.AveDexApplication
import ai.ave.platform.BaseBindingFragment
import ai.ave.platform.R
import ai.ave.platform.adapter.WalletChainAdapter
import ai.ave.platform.databinding.DialogSignalFilterBinding
import ai.ave.platform.model.CustomChainInfo
import ai.ave.platform.model.SignalDomainFilterInfo
import ai.ave.platform.model.SignalDomainSettingInfo
import ai.ave.platform.ui.HomeDiscoveryFragment
import ai.ave.platform.ui.signal.view.SignalBellView
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDialogUtils
import ai.ave.platform.util.AveStringUtils
import ai.ave.platform.util.FastJsonUtil
import ai.ave.platform.util.HardwareUtils
import ai.ave.platform.util.SharedPreferenceUtils
import ai.ave.platform.util.eventbus.AveEventBus

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ListView
import android.widget.RadioButton
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.fastjson.JSON
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class NewSignalFragment : BaseBindingFragment<ai.ave.platform.databinding.FragmentSignalNewBinding>()
  {

    /**
     * Holds one title per page. The tab mediator indexes it by position, so it needs at least as
     * many entries as fragments.
     */
    private val tabTitles = arrayOf(
        R.string.hub,
    )
    /**
     * Backs the pager adapter. Index 0 is the page that updateFilterCount and updateQuickPayText
     * push state into. It is filled only when empty, so it survives view recreation.
     */
    private val fragments = mutableListOf<BaseBindingFragment<*>>()
    /**
     * Holds a network name, not a display name. It is overwritten from preferences in initView and
     * changed only through updateChain.
     */
    private var currentChain: String = "solana"
    /**
     * Lists the network names offered by the chain switch dialog, each wrapped in a
     * CustomChainInfo.
     */
    private val chainOptions = arrayOf("bsc", "solana")

    /**
     * Both this and filter are assigned in loadSettings, so any read before initView throws.
     */
    private lateinit var setting: SignalDomainSettingInfo
    private lateinit var filter: SignalDomainFilterInfo
    /**
     * Reloaded from preferences on every onResume and flipped by the alert icon.
     */
    private var remindEnabled: Boolean = true

    /**
     * Assigned near the end of initView, and requestData calls removeSelf on it.
     */
    private lateinit var bellView: SignalBellView

    /**
     * Set only by setUserVisibleHint. While it stays false, every onHiddenChanged cancels the
     * page's toast.
     */
    private var isVisibleToUser = false
    /**
     * Kept so onDestroyView can detach the mediator it attached.
     */
    private var tabMediator: TabLayoutMediator? = null

    /**
     * Registered in initView and unregistered in onDestroyView. A page change moves the tab
     * indicator and ends any parent refresh.
     */
    private val pageListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            updateTabIndicators(binding.tbSignal.getTabAt(position))
            stopRefresh()
        }
    }


override     fun getViewBinding(): ai.ave.platform.databinding.FragmentSignalNewBinding {
       return ai.ave.platform.databinding.FragmentSignalNewBinding.inflate(this.layoutInflater )
    }

    /**
     * loadSettings runs first because hubArg reads setting and filter. The toolbar is filled after
     * page 0 exists, so the two update calls can push state into it.
     */
    override fun initView(savedInstanceState: android.os.Bundle?) {
        loadSettings()

        // Falls back to "solana" when no chain has been saved.
        currentChain = SharedPreferenceUtils.getInstance(fragmentActivity).getStringOrDefault("key_signal_push_chain", "solana")
        binding.tvCurrentChain.text = AveAppUtils.netNameToChainName(currentChain)
        AveAppUtils.loadServerChainIcon(fragmentActivity, currentChain, binding.ivCurrentChain)

        // Carries the saved quick-pay amount and display mode into a new page. IS_ONLY is true
        // only when a token filter is set, so a null or empty token gives false.
        val hubArg = Bundle().apply {
            putDouble("QUICK_PAY", setting.mQuickPay)
            putBoolean("IS_EXPAND", setting.isExpand)
            putBoolean("IS_ONLY", !filter.token.isNullOrEmpty())
        }
        // A recreated view keeps the page already made, which the pager's restored state still
        // shows; a recreated fragment holds the page the pager restored (tagged "f" + position).
        if (fragments.isEmpty()) fragments.add(childFragmentManager.findFragmentByTag("f0") as? SignalPublicFragment ?: SignalPublicFragment.newInstance(hubArg))

        // Runs before bindClickListeners attaches the radio group listener, so this prefill does
        // not save the setting again.
        if (setting.isExpand) binding.rbShowExpand.isChecked = true
        else binding.rbShowCollapse.isChecked = true
        updateFilterCount()
        updateQuickPayText()
        AveAppUtils.loadServerChainIcon(fragmentActivity, currentChain, binding.ivPayChain)

        binding.vpContent.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        // createFragment returns the stored instance instead of building one, so a page restored
        // under tag "f0" is the same object the toolbar pushes state into.
        binding.vpContent.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            override fun createFragment(position: Int): Fragment = fragments[position]
            override fun getItemCount(): Int = fragments.size
        }

        binding.vpContent.registerOnPageChangeCallback(pageListener)
        // Each tab gets the custom layout with its flag hidden. Its view_indicator is the view
        // that updateTabIndicators toggles later.
        tabMediator = TabLayoutMediator(binding.tbSignal, binding.vpContent) { tab, position ->
            val itemView = LayoutInflater.from(fragmentActivity).inflate(R.layout.layout_signal_tab, null)
            val flagView: TextView = itemView.findViewById(R.id.tv_flag)
            val nameView: TextView = itemView.findViewById(R.id.tv_name)
            flagView.visibility = View.GONE
            tab.customView = itemView
            nameView.text = fragmentActivity.getString(tabTitles[position])
        }.apply { attach() }

        bindClickListeners()
        // The bell is attached to the root layout. Its callback goes through requestData, which
        // removes the bell and reloads the selected page.
        bellView = SignalBellView(requireContext()).apply {
            setParentView(binding.flRoot) {
                requestData()
            }
        }
        // Each "event_on_signal_push" event received while the view lifecycle is active notifies
        // the bell.
        AveEventBus.get("event_on_signal_push").observe(viewLifecycleOwner) {
            bellView.onSignalPush()
        }
    }

    /**
     * Releases the page callback and the tab mediator set up in initView, and clears any toast the
     * page is showing.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.vpContent.unregisterOnPageChangeCallback(pageListener)
        tabMediator?.detach()
        cancelToast()
    }

    /**
     * Clears the page's toast when the fragment is not visible or is not flagged visible to the
     * user.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!isAdded) return
        if (!isVisible || !isVisibleToUser) {
            cancelToast()
        }
    }

    override fun onPause() {
        super.onPause()
        cancelToast()
    }

    /**
     * Rereads the reminder flag on every resume, so the icon always matches the saved value.
     */
    override fun onResume() {
        super.onResume()
        remindEnabled = SharedPreferenceUtils.getInstance(fragmentActivity).getBoolean("key_signal_remind_info", true)
        binding.ivSignalAlert.setImageResource(
            if (remindEnabled) ai.ave.platform.R.mipmap.ic_signal_remind_checked else ai.ave.platform.R.mipmap.ic_signal_remind_icon
        )
    }

    /**
     * Reloads only a SignalPublicFragment that is added, giving it the chain before calling
     * initData. In every other case, including when this fragment is detached, it calls
     * stopRefresh so the parent's refresh indicator is not left running.
     */
    fun requestData() {
        if (!isAdded) {
            stopRefresh()
            return
        }
        bellView.removeSelf()
        val currentFragment = fragments[binding.tbSignal.getSelectedTabPosition()]
        if (currentFragment.isAdded&& currentFragment is SignalPublicFragment) {
            currentFragment.updateChain(currentChain)
            currentFragment.initData()
        } else {
            stopRefresh()
        }
    }

    /**
     * Loads data when the fragment is both visible and flagged visible to the user. Otherwise it
     * only clears the toast.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.isVisibleToUser = isVisibleToUser
        if (isVisible() && this.isVisibleToUser) requestData()
        else cancelToast()
    }

    /**
     * An empty saved string gives default objects. Anything else is parsed by FastJson into the
     * matching type.
     */
    fun loadSettings() {
        setting = SharedPreferenceUtils.getInstance(fragmentActivity).getString("key_signal_setting_info").let { cached ->
            if (cached.isEmpty()) SignalDomainSettingInfo() else (FastJsonUtil.toObject(cached, SignalDomainSettingInfo::class.java) as SignalDomainSettingInfo)
        }
        filter = SharedPreferenceUtils.getInstance(fragmentActivity).getString("key_signal_filter_info").let { cached ->
            if (cached.isEmpty()) SignalDomainFilterInfo() else FastJsonUtil.toObject(cached, SignalDomainFilterInfo::class.java) as SignalDomainFilterInfo
        }
    }

    private fun bindClickListeners() {
        binding.llFilter.setOnClickListener {
            showFilterDialog()
        }

        // An amount that is not a double falls back to 0.01. For example, "abc" stores 0.01 and
        // "0.5" stores 0.5. The whole setting is then saved and passed on to page 0.
        binding.llQuickPay.setOnClickListener {
            AveDialogUtils.showPumpQuickBuyDialog(
                fragmentActivity,
                currentChain,
                setting.mQuickPay.toString(),
                setting.mSlippage
            ) { amount, slippage ->
                setting.mQuickPay = if (AveStringUtils.isDouble(amount)) amount.toDouble() else 0.01
                setting.mSlippage = slippage
                SharedPreferenceUtils.getInstance(fragmentActivity).saveString("key_signal_setting_info", JSON.toJSONString(setting))
                updateQuickPayText()
            }
        }

        binding.llChainSwitch.setOnClickListener {
            showChainSwitchDialog()
        }

        // Any checked id other than the collapse button means expand. updateQuickPayText is called
        // because it passes the whole setting, isExpand included, to page 0.
        binding.rgShowType.setOnCheckedChangeListener{
            group, checkedId ->
            if (checkedId == R.id.rb_show_collapse) {
               setting.isExpand = false
            } else {
                setting.isExpand = true
            }
            SharedPreferenceUtils.getInstance(fragmentActivity).saveString("key_signal_setting_info", com.alibaba.fastjson.JSON.toJSONString(setting))
            updateQuickPayText()
        }

        // Replaces the filter with defaults and saves it. updateChain also triggers this handler
        // through performClick, so changing chain clears the filter.
        binding.llReset.setOnClickListener {
            filter = SignalDomainFilterInfo()
            SharedPreferenceUtils.getInstance(fragmentActivity)
                .saveString("key_signal_filter_info", JSON.toJSONString(filter))
            updateFilterCount()
        }

        // Flips the flag, swaps the icon and saves the new value.
        binding.ivSignalAlert.setOnClickListener {
            remindEnabled = !remindEnabled
            binding.ivSignalAlert.setImageResource(
                if (remindEnabled) ai.ave.platform.R.mipmap.ic_signal_remind_checked else ai.ave.platform.R.mipmap.ic_signal_remind_icon
            )
            SharedPreferenceUtils.getInstance(fragmentActivity).saveBoolean("key_signal_remind_info", remindEnabled)
        }
    }

    private fun cancelToast() {
        if (!isAdded) return
        val currentFragment = fragments[binding.tbSignal.getSelectedTabPosition()]
        (currentFragment as? SignalPublicFragment)?.cancelToast()
    }

    /**
     * Hides the badge and the reset button when the count is 0. A count of 2, for example, shows
     * "2". The empty check covers calls made before initView has added page 0.
     */
    fun updateFilterCount() {
        val count = filter.getFilterCount()
        binding.tvFilterCount.text = count.toString()
        binding.tvFilterCount.visibility = if (count > 0) View.VISIBLE else View.GONE
        binding.llReset.visibility = if (count > 0) View.VISIBLE else View.GONE

        if (fragments.isEmpty()) return

        (fragments[0] as? SignalPublicFragment)?.run {
            updateChain(currentChain)
            updateFilter(filter)
        }
    }

    /**
     * Shows the amount with Double.toString, so 0.01 appears as "0.01", then passes the setting on
     * to page 0.
     */
    fun updateQuickPayText() {
        binding.tvPayValue.text = setting.mQuickPay.toString()

        if (fragments.isEmpty()) return
        (fragments[0] as? SignalPublicFragment)?.updateSetting(setting)
    }

    /**
     * Prefills a bottom dialog from the current filter. Only confirm writes the controls back into
     * the filter. Close discards them, and the dialog's reset replaces the filter with defaults.
     */
    private fun showFilterDialog() {
        val dialogBinding = DialogSignalFilterBinding.inflate(LayoutInflater.from(fragmentActivity))
        val dialog = AlertDialog.Builder(fragmentActivity).create().apply {
            setView(dialogBinding.root)
        }
        // Attached before setText, so the watcher also sees the prefilled token.
        val textWatcher = SignalFilterTextWatcher(dialogBinding)
        dialogBinding.etAddress.addTextChangedListener(textWatcher)

        dialogBinding.etAddress.setText(filter.token)
        dialogBinding.ivTokenClear.setOnClickListener {
            dialogBinding.etAddress.setText("")
        }
        // Maps 2, 5, 10 and 15 to the first four radio children. Any other value leaves every
        // button unchecked.
        when (filter.mSignalNumber) {
            2 -> {
                (dialogBinding.rgSignalNumber.getChildAt(0) as? RadioButton)?.isChecked = true
            }
            5 -> {
                (dialogBinding.rgSignalNumber.getChildAt(1) as? RadioButton)?.isChecked = true
            }
            10 -> {
                (dialogBinding.rgSignalNumber.getChildAt(2) as? RadioButton)?.isChecked = true
            }
            15 -> {
                (dialogBinding.rgSignalNumber.getChildAt(3) as? RadioButton)?.isChecked = true
            }
        }
        // One listener serves both market-cap groups.
        val mcLessListener = SignalFilterCheckedListener(dialogBinding)

        // Only one of the two groups is prefilled. The other group's listener is removed before
        // clearCheck so the clearing does not reach it. Both groups use the same four thresholds.
        if (filter.isCupMore) {
            dialogBinding.rgMcLess.setOnCheckedChangeListener(null)
            dialogBinding.rgMcLess.clearCheck()

            when (filter.mCurMap) {
                100000L -> {
                    (dialogBinding.rgMcMore.getChildAt(0) as? RadioButton)?.isChecked = true
                }
                500000L -> {
                    (dialogBinding.rgMcMore.getChildAt(1) as? RadioButton)?.isChecked = true
                }
                1000000L -> {
                    (dialogBinding.rgMcMore.getChildAt(2) as? RadioButton)?.isChecked = true
                }
                10000000L -> {
                    (dialogBinding.rgMcMore.getChildAt(3) as? RadioButton)?.isChecked = true
                }
            }
        } else {
            dialogBinding.rgMcMore.setOnCheckedChangeListener(null)
            dialogBinding.rgMcMore.clearCheck()

            when (filter.mCurMap) {
                100000L -> {
                    (dialogBinding.rgMcLess.getChildAt(0) as? RadioButton)?.isChecked = true
                }
                500000L -> {
                    (dialogBinding.rgMcLess.getChildAt(1) as? RadioButton)?.isChecked = true
                }
                1000000L -> {
                    (dialogBinding.rgMcLess.getChildAt(2) as? RadioButton)?.isChecked = true
                }
                10000000L -> {
                    (dialogBinding.rgMcLess.getChildAt(3) as? RadioButton)?.isChecked = true
                }
            }
        }
        // Listeners are attached only after prefilling, so the programmatic checks above do not
        // trigger them.
        dialogBinding.rgMcMore.setOnCheckedChangeListener(mcLessListener)
        dialogBinding.rgMcLess.setOnCheckedChangeListener(mcLessListener)
        dialogBinding.ivClose .setOnClickListener { dialog.dismiss() }
        // Does the same as the toolbar reset, after closing the dialog.
        dialogBinding.tvReset.setOnClickListener {
            dialog.dismiss()
            filter = SignalDomainFilterInfo()
            SharedPreferenceUtils.getInstance(fragmentActivity).saveString("key_signal_filter_info", JSON.toJSONString(filter))
            updateFilterCount()
        }

        // Rebuilds the filter from the dialog controls, then saves it and passes it on to page 0.
        dialogBinding.tvConfirm.setOnClickListener {
            dialog.dismiss()
            filter.token = dialogBinding.etAddress.text.toString()
            // With no button checked, the signal number is 0.
            filter.mSignalNumber = when (dialogBinding.rgSignalNumber.checkedRadioButtonId) {
                R.id.rb_signal_number_2 -> 2
                R.id.rb_signal_number_5 -> 5
                R.id.rb_signal_number_10 -> 10
                R.id.rb_signal_number_15 -> 15
                else -> 0
            }

            // The direction comes from whether the "more" group has a checked button. For example,
            // checking rb_mc_more_2 gives isCupMore true and mCurMap 500000. If neither group is
            // checked, the result is false and 0.
            filter.isCupMore = dialogBinding.rgMcMore.checkedRadioButtonId != -1
            filter.mCurMap = if (filter.isCupMore) {
                when (dialogBinding.rgMcMore.checkedRadioButtonId) {
                    R.id.rb_mc_more_1 -> 100000L
                    R.id.rb_mc_more_2 -> 500000L
                    R.id.rb_mc_more_3 -> 1000000L
                    R.id.rb_mc_more_4 -> 10000000L
                    else -> 0L
                }
            } else {
                when (dialogBinding.rgMcLess.checkedRadioButtonId) {
                    R.id.rb_mc_less_1 -> 100000L
                    R.id.rb_mc_less_2 -> 500000L
                    R.id.rb_mc_less_3 -> 1000000L
                    R.id.rb_mc_less_4 -> 10000000L
                    else -> 0L
                }
            }
            SharedPreferenceUtils.getInstance(fragmentActivity).saveString("key_signal_filter_info", JSON.toJSONString(filter))
            updateFilterCount()
        }

        // Position, width and animation are set on the window after show. Its width is the first
        // element of the screen size.
        dialog.show()
        dialog.window?.run {
            decorView.setPadding(0, 0, 0, 0)
            setWindowAnimations(R.style.BottomDialogInAndOutAnimation)
            attributes = attributes.apply {
                gravity = Gravity.BOTTOM
                width = HardwareUtils.getScreenSize(fragmentActivity)[0]
            }
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * Replaces only the token, keeps the other filter fields, then saves the filter and passes it
     * on.
     */
    fun updateFilterToken(token: String) {
        filter.token =token
        SharedPreferenceUtils.getInstance(fragmentActivity).saveString("key_signal_filter_info", JSON.toJSONString(filter))
        updateFilterCount()
    }

    /**
     * A pick in the list converts the display name back to a network name, applies it through
     * updateChain, then closes the dialog.
     */
    fun showChainSwitchDialog() {
        val chainInfos = chainOptions.map { CustomChainInfo().apply { net_name = it } }
        val dialog = AlertDialog.Builder(fragmentActivity).create()
        val dialogView = LayoutInflater.from(fragmentActivity).inflate(R.layout.dialog_bot_transaction_history_record_wallet_chain_list, null)
        dialog.setView(dialogView)

        val adapter = WalletChainAdapter(fragmentActivity, chainInfos, false).apply {
            setCurrentChain(currentChain)
            setListener { chain ->
                val netName = AveAppUtils.chainNameToNetName(chain)
                updateChain(netName)
                onChainChanged(netName)
                dialog.dismiss()
            }
        }
        dialogView.findViewById<ListView>(R.id.lv_wallet_chain).apply {
            layoutParams = layoutParams
            setAdapter(adapter)
        }

        // Unlike the filter dialog, this window is configured before show, and it also hides the
        // navigation bar in immersive mode.
        dialog.window!!.apply {
            decorView.setPadding(0, 0, 0, 0)
            setWindowAnimations(R.style.BottomDialogInAndOutAnimation)
            attributes = attributes.apply {
                gravity = Gravity.BOTTOM
                width = HardwareUtils.getScreenSize(fragmentActivity)[0]
            }
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        }
        dialog.show()
    }

    /**
     * Makes only the selected tab's indicator visible. Each tab must carry the custom view set by
     * the mediator, or the non-null assertion throws.
     */
    fun updateTabIndicators(selectedTab: TabLayout.Tab?) {
        for (index in 0 until binding.tbSignal.getTabCount()) {
            val tab = binding.tbSignal.getTabAt(index)
            tab?.customView!!.findViewById<View>(R.id.view_indicator).visibility = if (tab == selectedTab) View.VISIBLE else View.INVISIBLE
        }
    }

    fun onChainChanged(chain: String) {
    }

    /**
     * Ignores empty names and the chain already in use. The new chain is saved and resubscribed
     * through the application instance before the isAdded check, so that part also runs while
     * detached. Only the UI refresh and the filter reset depend on being attached.
     */
    fun updateChain(mChain: String) {
        if (mChain.isNotEmpty() && mChain!=currentChain){
            currentChain = mChain;
            SharedPreferenceUtils.getInstance(AveDexApplication.instance) .saveString("key_signal_push_chain", mChain)
            AveDexApplication.instance.homeActivity?.subscribeSignal()
            if (!isAdded) return;
            binding.tvCurrentChain.setText(AveAppUtils.netNameToChainName(mChain));
            AveAppUtils.loadServerChainIcon(fragmentActivity, currentChain, binding.ivCurrentChain);
            AveAppUtils.loadServerChainIcon(fragmentActivity, currentChain, binding.ivPayChain);
            binding.llReset .performClick()
        }
    }

    /**
     * Returns 0 while detached, otherwise the scroll offset of the selected page.
     */
    override fun getScrollY(): Int {
        if (!isAdded) return 0
        val currentFragment = fragments[binding.tbSignal.getSelectedTabPosition()]
        return currentFragment.getScrollY()
    }

    /**
     * Does nothing unless the parent is a HomeDiscoveryFragment.
     */
    fun stopRefresh() {
        val parent =parentFragment
        if (parent is HomeDiscoveryFragment) {
            parent.stopRefresh()
        }
    }
}
