/*
 * Hosts a tabbed pager of signal pages and shows a live pop-up for incoming signals. Socket
 * streams for signals and per-pair k-lines are subscribed only while the fragment is visible and
 * shown to the user, and only on the first tab. Every other lifecycle or tab change unsubscribes
 * them. Incoming signals build up in a shared list that drives a short-lived dialog at the top of
 * the screen. K-line updates go to the first page. A time-range dialog writes the chosen period
 * into whichever page is selected.
 */
package ai.ave.platform.ui.signal

import ai.ave.platform.BaseBindingFragment
import ai.ave.platform.R
import ai.ave.platform.control.WebSocketControl
import ai.ave.platform.control.WebSocketControl.SocketMessageCallback
import ai.ave.platform.databinding.FragmentSignalBinding
import ai.ave.platform.kline.AveKEntity
import ai.ave.platform.model.SignalInfo
import ai.ave.platform.ui.HomeDiscoveryFragment
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDialogUtils
import ai.ave.platform.util.FastJsonUtil

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.fastjson.JSON
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy

import java.util.Locale

/**
 * Acts as the socket message callback itself, so the listener added in initListeners must be
 * removed in onDestroyView or the socket keeps a reference to a dead view.
 */
class SignalFragment : BaseBindingFragment<FragmentSignalBinding>(), SocketMessageCallback {

    /**
     * Kept so onDestroyView can detach the tabs from the pager that is being destroyed.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * Indexed by pager position inside the mediator's tab strategy.
     */
    private val tabTitles = arrayOf(R.string.signal_solana_text, R.string.signal_follow_text, R.string.signal_influence_text)
    /**
     * Position-ordered page instances; code that needs k-line data casts index 0 with as?, so a
     * different page there just skips those updates.
     */
    private val pageFragments = ArrayList<Fragment>()
    /**
     * The one dialog this fragment tracks; new signals refresh it while it shows, otherwise a
     * fresh dialog replaces the reference.
     */
    private var pushDialog: AlertDialog? = null
    /**
     * Changes only in setUserVisibleHint and starts false, so until a true hint arrives, onResume
     * does not subscribe and onMessage drops everything.
     */
    private var userVisible = false
    /**
     * These slot views are rebound by each createPushDialog; refreshPushDialog writes into the
     * most recently created dialog and skips them while they are still null.
     */
    var token1Iv: ImageView? = null
    var token2Iv: ImageView? = null
    var token3Iv: ImageView? = null
    var token1Tv: TextView? = null
    var token2Tv: TextView? = null
    var token3Tv: TextView? = null
    var token1Vg: ViewGroup? = null
    var token2Vg: ViewGroup? = null
    var token3Vg: ViewGroup? = null
    var tokenCountTv: TextView? = null
    private var filterTokens: List<String> = ArrayList<String>()
    /**
     * Signals received since the last dialog dismissal; its size is the count shown, and the
     * dismiss listener empties it.
     */
    private val signalList: MutableList<SignalInfo> = ArrayList<SignalInfo>()

    override fun getViewBinding(): FragmentSignalBinding = FragmentSignalBinding.inflate(layoutInflater)

    /**
     * Must run after the pager and tabs exist, because the click handler reads the selected tab.
     */
    private fun initListeners() {
        binding.timeFilterLayout.setOnClickListener {
            val index = binding.indexFilterTabs.selectedTabPosition
            val currentTime = pageDuringTime(index)
            // Pages without a time filter report 0 (the first page does), so no dialog opens
            // there.
            if (currentTime <= 0) {
                return@setOnClickListener
            }
            AveDialogUtils.showSignalTimeDialog(fragmentActivity, currentTime) {
                // applyDuringTime re-reads the selected tab when the dialog answers, while the
                // label uses the index captured at click time.
                applyDuringTime(it.toInt())
                updateTimeLabel(index)
            }
        }
        // Paired with removeMessageListener in onDestroyView; each new view registers once.
        WebSocketControl.getInstance().addMessageListener(this)
    }

    fun updateTimeLabel(index: Int) {
        // Only 1 maps to "24h"; any other value, including 0 from the first page, shows "7d".
        binding.timeText.text = if (pageDuringTime(index) == 1) "24h" else "7d"
    }

    fun getFilterTokenList(): List<String> {
        return filterTokens
    }

    /**
     * Delegates to the selected page; returns 0 when the fragment is detached, so binding is never
     * touched then.
     */
    override fun getScrollY(): Int {
        if (!isAdded) return 0
        val index = binding.indexFilterTabs.selectedTabPosition
        return (pageFragments[index] as BaseBindingFragment<*>).getScrollY()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A recreated view keeps the pages already made, which the pager's restored state still
        // shows; a recreated fragment holds the pages the pager restored (tagged "f" + position).
        if (pageFragments.isEmpty()) {
            pageFragments.add(childFragmentManager.findFragmentByTag("f0") ?: SignalChainFragment.newInstance())
            pageFragments.add(childFragmentManager.findFragmentByTag("f1") ?: SignalFollowedFragment.newInstance())
        }
        // The default limit keeps no extra pages alive beyond what the RecyclerView inside
        // ViewPager2 caches.
        binding.contentPager.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT)
        // The adapter hands back the held instances instead of building new ones, so
        // createFragment gives the same object every time for a position.
        binding.contentPager.setAdapter(object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            override fun createFragment(position: Int): Fragment {
                return pageFragments[position]
            }

            override fun getItemCount(): Int {
                return pageFragments.size
            }
        })
        // Tab switches drive subscriptions through this callback; it is unregistered in
        // onDestroyView.
        binding.contentPager.registerOnPageChangeCallback(pageChangeListener)
        tabLayoutMediator = TabLayoutMediator(binding.indexFilterTabs, binding.contentPager, TabConfigurationStrategy { tab: TabLayout.Tab, position: Int ->
            tab.setText(fragmentActivity.getString(tabTitles[position]))
        })
        tabLayoutMediator!!.attach()
        initListeners()
    }

    /**
     * Teardown undoes every registration from initView; dismissing the dialog also clears
     * signalList through its dismiss listener.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.contentPager.unregisterOnPageChangeCallback(pageChangeListener)
        if (tabLayoutMediator != null) {
            tabLayoutMediator!!.detach()
        }
        subscribeSignals(false)
        subscribeSignalKLine(false)
        WebSocketControl.getInstance().removeMessageListener(this)
        if (pushDialog != null) {
            pushDialog!!.dismiss()
        }
    }

    /**
     * Uses the same gate as setUserVisibleHint and onResume: subscribe only when visible,
     * user-visible and on tab 0.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!isAdded()) {
            return
        }
        if (!isVisible() || !userVisible) {
            subscribeSignals(false)
            subscribeSignalKLine(false)
        } else {
            subscribeSignals(binding.indexFilterTabs.selectedTabPosition == 0)
            subscribeSignalKLine(binding.indexFilterTabs.selectedTabPosition == 0)
        }
    }

    /**
     * Called from the socket side, so list and dialog changes are posted to the UI thread; all
     * messages are dropped unless visible, user-visible and on tab 0.
     */
    override fun onMessage(eventType: String?, json: String?) {
        if (!isVisible() || !userVisible) {
            return
        }
        if (binding.indexFilterTabs.selectedTabPosition > 0) {
            return
        }
        if ("signals".equals(eventType, ignoreCase = true)) {
            val jsonObject = JSON.parseObject(json)
            // A batch carries its signals under "msgs"; a missing or empty array sends nothing to
            // the dialog.
            val signals = jsonObject.getJSONArray("msgs")
            if (signals == null || signals.isEmpty()) {
                return
            }
            val signalArray: List<SignalInfo>? = FastJsonUtil.toList(
                signals.toString(), SignalInfo::class.java)
            if (signalArray == null || signalArray.isEmpty()) {
                return
            }
            fragmentActivity.runOnUiThread {
                // Signals are added even when not resumed, so they pile up and appear in the count
                // of the next dialog; for example, batches of 3 then 2 give a count of 5.
                signalList.addAll(signalArray)
                // The tab is checked again because it may have changed between parsing and this
                // posted block.
                if (isResumed && binding.indexFilterTabs.selectedTabPosition == 0) {
                    if (pushDialog != null && pushDialog!!.isShowing()) {
                        refreshPushDialog()
                    } else {
                        pushDialog = createPushDialog(fragmentActivity, signalList)
                    }
                }
            }
            return
        }

        if ("kline".equals(eventType, ignoreCase = true)) {
            val jsonObject = JSON.parseObject(json)
            // The pair id and the USD candle are passed unchanged to the first page, which matches
            // them to its rows.
            val pair = jsonObject.getString("id")
            val kline = jsonObject.getJSONObject("kline")
            val klineEntity = kline.getObject("usd", AveKEntity::class.java)
            val chainFragment = pageFragments[0] as? SignalChainFragment
            chainFragment?.updateKLineData(pair, klineEntity)
        }
    }

    /**
     * After the socket opens, subscriptions are sent again based only on the selected tab.
     */
    override fun onOpen() {
        subscribeSignals(binding.indexFilterTabs.selectedTabPosition == 0)
        subscribeSignalKLine(binding.indexFilterTabs.selectedTabPosition == 0)
    }

    /**
     * Leaving the screen always drops both streams and the dialog; onResume restores the streams
     * only under the visibility gate.
     */
    override fun onPause() {
        super.onPause()
        subscribeSignals(false)
        subscribeSignalKLine(false)
        if (pushDialog != null) {
            pushDialog!!.dismiss()
        }
    }
    override fun onResume() {
        super.onResume()
        if (isVisible() && userVisible) {
            subscribeSignals(binding.indexFilterTabs.selectedTabPosition == 0)
            subscribeSignalKLine(binding.indexFilterTabs.selectedTabPosition == 0)
        }
    }

    /**
     * Reloads the selected page; when this fragment or that page is not attached, it ends the
     * parent's refresh indicator at once so it does not keep spinning.
     */
    fun refreshData() {
        if (!isAdded()) {
            stopRefresh()
            return
        }
        if ((pageFragments[binding.indexFilterTabs.selectedTabPosition] as BaseBindingFragment<*>).isAdded()) {
            (pageFragments[binding.indexFilterTabs.selectedTabPosition] as BaseBindingFragment<*>).initData()
        } else {
            stopRefresh()
        }
    }

    /**
     * A hint that arrives before attachment is passed to super but leaves userVisible unchanged.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (!isAdded()) {
            return
        }
        userVisible = isVisibleToUser
        if (!isVisible() || !userVisible) {
            subscribeSignals(false)
            subscribeSignalKLine(false)
        } else {
            subscribeSignals(binding.indexFilterTabs.selectedTabPosition == 0)
            subscribeSignalKLine(binding.indexFilterTabs.selectedTabPosition == 0)
        }
    }

    /**
     * Subscribe and unsubscribe send the same two arguments, so unsubscribing undoes exactly what
     * subscribing added.
     */
    fun subscribeSignals(isSubscribeFlag: Boolean) {
        var args = arrayOf<Any>("signals", "solana")
        if (isSubscribeFlag) {
            WebSocketControl.getInstance().subscribe(*args)
        } else {
            WebSocketControl.getInstance().unSubscribe(*args)
        }
    }

    /**
     * Unsubscribing sends only the stream name with no pairs; subscribing needs pairs from the
     * first page, and with none nothing is sent.
     */
    fun subscribeSignalKLine(isSubscribeFlag: Boolean) {
        var args = arrayOf<Any>("multi_kline")
        if (isSubscribeFlag) {
            val chainFragment = pageFragments[0] as? SignalChainFragment
            val pairs = chainFragment?.getAllPairData()
            if (pairs == null || pairs.isEmpty()) {
                return
            }
            pairs.forEach {
                // 每个交易对作为一个 [pair, 1] 的嵌套数组元素追加
                args = args.plus(arrayOf<Any>(it, 1) as Any)
            }
            WebSocketControl.getInstance().subscribe(*args)
        } else {
            WebSocketControl.getInstance().unSubscribe(*args)
        }
    }

    /**
     * Does nothing when the parent is not a HomeDiscoveryFragment.
     */
    fun stopRefresh() {
        val fragment = getParentFragment() as? HomeDiscoveryFragment
        fragment?.stopRefresh()
    }

    /**
     * Reads the selected period from pages that support one; any other page gives 0, which the
     * callers treat as having no time filter.
     */
    fun pageDuringTime(index: Int): Int {
        val fragment = pageFragments[index] as BaseBindingFragment<*>
        if (fragment is SignalFollowedFragment) {
            return fragment.duringTime
        }
        if (fragment is SignalInfluenceFragment) {
            return fragment.getDuringTime()
        }
        return 0
    }

    /**
     * 弹出信号推送弹窗
     */
    @SuppressLint("ClickableViewAccessibility", "InflateParams", "MissingInflatedId")
    fun createPushDialog(
        mActivity: Activity,
        list: MutableList<SignalInfo>
    ): AlertDialog {
        // Inflated without a parent, so the root's layout params are ignored; the window width is
        // set to WRAP_CONTENT below.
        val layoutView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_signal_push_data, null)
        val alertDialog = AlertDialog.Builder(mActivity, R.style.WrapContentDialog).create()
        token1Iv = layoutView.findViewById<ImageView>(R.id.iv_token_1)
        token2Iv = layoutView.findViewById<ImageView>(R.id.iv_token_2)
        token3Iv = layoutView.findViewById<ImageView>(R.id.iv_token_3)
        token1Tv = layoutView.findViewById<TextView>(R.id.tv_token_char1)
        token2Tv = layoutView.findViewById<TextView>(R.id.tv_token_char2)
        token3Tv = layoutView.findViewById<TextView>(R.id.tv_token_char3)
        token1Vg = layoutView.findViewById<ViewGroup>(R.id.ll_token_1)
        token2Vg = layoutView.findViewById<ViewGroup>(R.id.ll_token_2)
        token3Vg = layoutView.findViewById<ViewGroup>(R.id.ll_token_3)
        tokenCountTv = layoutView.findViewById<TextView>(R.id.tv_count)
        // Tapping the pop-up closes it and reloads the chain page if that page is selected.
        layoutView.setOnClickListener {
            alertDialog!!.dismiss()
            val index = binding.indexFilterTabs.selectedTabPosition
            val fragment = pageFragments[index] as BaseBindingFragment<*>
            if (fragment is SignalChainFragment) {
                fragment.initData()
            }
        }
        // Fills the count and slots from signalList before the dialog is shown.
        refreshPushDialog()
        alertDialog!!.setView(layoutView)
        alertDialog!!.show()
        // Auto-closes after 3000 ms; if the user already closed it, the second dismiss has no
        // effect.
        layoutView.postDelayed({
            if (alertDialog != null) {
                alertDialog!!.dismiss()
            }
        }, 3000L)
        val window: Window = alertDialog!!.getWindow()!!
        // Every way of closing, whether tap, timeout, pause or tab change, empties signalList, so
        // the next count starts from zero.
        alertDialog!!.setOnDismissListener { dialog: DialogInterface? ->
            signalList.clear()
        }
        val dw = window.decorView
        dw.setPadding(0, 0, 0, 0)
        // Pins the dialog near the top at an offset of dp_88, with no dimming and a transparent
        // background, so only the card shows.
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation)
        val lp = window.attributes
        lp.gravity = Gravity.TOP
        lp.y = mActivity.getResources().getDimensionPixelSize(R.dimen.dp_88)
        lp.dimAmount = 0f
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setAttributes(lp)

        return alertDialog
    }

    /**
     * Hides all three slots, then shows the first min(size, 3); with 5 signals the text shows 5
     * and slots 1 to 3 are filled.
     */
    fun refreshPushDialog() {
        if (tokenCountTv != null) {
            val content: String = java.lang.String.format(
                fragmentActivity.getString(R.string.signal_push_content_text),
                signalList.size.toString()
            )
            tokenCountTv!!.setText(content)
        }
        if (token1Vg != null) {
            token1Vg!!.setVisibility(View.GONE)
        }
        if (token2Vg != null) {
            token2Vg!!.setVisibility(View.GONE)
        }
        if (token3Vg != null) {
            token3Vg!!.setVisibility(View.GONE)
        }
        val slotCount = Math.min(signalList.size, 3)
        for (i in 0 until slotCount) {
            val info = signalList[i]!!
            if (i == 0) {
                if (token1Vg != null) {
                    token1Vg!!.setVisibility(View.VISIBLE)
                }
                if (token1Iv != null) {
                    // With a logo the icon is shown and loaded; without one, the letter view shows
                    // the first letter of the symbol in upper case, for example "sol" becomes "S",
                    // or an empty string for an empty symbol.
                    token1Iv!!.setVisibility(if (TextUtils.isEmpty(info.logoUrl)) View.GONE else View.VISIBLE)
                }
                if (token1Tv != null) {
                    token1Tv!!.setVisibility(if (TextUtils.isEmpty(info.logoUrl)) View.VISIBLE else View.GONE)
                }
                if (!TextUtils.isEmpty(info.logoUrl)) {
                    AveAppUtils.loadCoinIcon(
                        fragmentActivity,
                        info.logoUrl,
                        info.chain,
                        info.token,
                        token1Iv
                    )
                } else if (token1Tv != null) {
                    token1Tv!!.setText(info.symbol.firstOrNull()?.toString()?.uppercase(Locale.getDefault()) ?: "")
                }
            }
            if (i == 1) {
                if (token2Vg != null) {
                    token2Vg!!.setVisibility(View.VISIBLE)
                }
                if (token2Iv != null) {
                    token2Iv!!.setVisibility(if (TextUtils.isEmpty(info.logoUrl)) View.GONE else View.VISIBLE)
                }
                if (token2Tv != null) {
                    token2Tv!!.setVisibility(if (TextUtils.isEmpty(info.logoUrl)) View.VISIBLE else View.GONE)
                }
                if (!TextUtils.isEmpty(info.logoUrl)) {
                    AveAppUtils.loadCoinIcon(
                        fragmentActivity,
                        info.logoUrl,
                        info.chain,
                        info.token,
                        token2Iv
                    )
                } else if (token2Tv != null) {
                    token2Tv!!.setText(info.symbol.firstOrNull()?.toString()?.uppercase(Locale.getDefault()) ?: "")
                }
            }
            if (i == 2) {
                if (token3Vg != null) {
                    token3Vg!!.setVisibility(View.VISIBLE)
                }
                if (token3Iv != null) {
                    token3Iv!!.setVisibility(if (TextUtils.isEmpty(info.logoUrl)) View.GONE else View.VISIBLE)
                }
                if (token3Tv != null) {
                    token3Tv!!.setVisibility(if (TextUtils.isEmpty(info.logoUrl)) View.VISIBLE else View.GONE)
                }
                if (!TextUtils.isEmpty(info.logoUrl)) {
                    AveAppUtils.loadCoinIcon(
                        fragmentActivity,
                        info.logoUrl,
                        info.chain,
                        info.token,
                        token3Iv
                    )
                } else if (token3Tv != null) {
                    token3Tv!!.setText(info.symbol.firstOrNull()?.toString()?.uppercase(Locale.getDefault()) ?: "")
                }
            }
        }
    }

    /**
     * Each page change ends the parent's refresh, subscribes only on page 0, shows the time filter
     * only on other pages, closes the pop-up when leaving page 0 and refreshes the time label.
     */
    private val pageChangeListener: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                stopRefresh()
                subscribeSignals(position == 0)
                subscribeSignalKLine(position == 0)
                binding.timeFilterLayout.visibility = if (position == 0) View.GONE else View.VISIBLE
                binding.chainFilterIcon.visibility = View.GONE
                if (position != 0 && pushDialog != null && pushDialog!!.isShowing()) {
                    if (pushDialog != null) {
                        pushDialog!!.dismiss()
                    }
                }
                updateTimeLabel(position)
            }
        }

    /**
     * Only pages with a time filter take the value; on the first page the call does nothing.
     */
    fun applyDuringTime(time: Int) {
        val index: Int = binding.indexFilterTabs.selectedTabPosition
        val fragment = pageFragments[index] as BaseBindingFragment<*>
        if (fragment is SignalFollowedFragment) {
            fragment.updateDuring(time)
        }
        if (fragment is SignalInfluenceFragment) {
            fragment.updateDuring(time)
        }
    }

    companion object
}
