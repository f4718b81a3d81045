/*
 * Shows two server-fed sections, opening projects and listed tokens, and sends the user on to
 * market pages, detail dialogs and full-list activities. Each onResume calls refreshData, which
 * fires both GET requests and restarts a one-second timer; each request refills its backing list
 * in place, notifies its adapter and hides its section when the list is empty. Tapping a running
 * project opens a bottom dialog whose countdown the timer rewrites while the dialog is showing.
 * onPause stops the timer, and onDestroyView stops the adapter's timers and dismisses the dialog.
 * Click handlers live in the companion object and take the fragment as a parameter.
 */
package ai.ave.platform.ui

import ai.ave.platform.R
import ai.ave.platform.adapter.OpeningProjectAdapter
import ai.ave.platform.adapter.SupermarketTokenListAdapter
import ai.ave.platform.http.HttpResponseCallback
import ai.ave.platform.http.OkHttpClientManager
import ai.ave.platform.model.CoinInfo
import ai.ave.platform.model.OpeningProjectInfo
import ai.ave.platform.model.PutOnSupermarketInfo
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDateUtils
import ai.ave.platform.util.AveDialogUtils
import ai.ave.platform.util.HardwareUtils
import ai.ave.platform.util.timer.LifeTimer
import ai.ave.platform.util.timer.LifeTimerTask

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import java.util.Calendar

class ZoneChoiceFragment : BaseFragment() {

    private var openingList: RecyclerView? = null
    private var openingAdapter: OpeningProjectAdapter? = null
    private var tokenListView: ListView? = null
    private var tokenAdapter: SupermarketTokenListAdapter? = null
    private var tokenCountView: TextView? = null
    /**
     * Points into the most recently built dialog's layout and carries that dialog's project as its
     * tag, which updateCountdown reads on every tick.
     */
    private var openingTimeView: TextView? = null
    /**
     * lifeTimer and timerTask are created together in startTimer and cleared together in
     * cancelTimers, so both are null while the fragment is paused.
     */
    private var lifeTimer: LifeTimer? = null
    private var timerTask: LifeTimerTask? = null
    /**
     * The latest project dialog; updateCountdown checks it first, so a null or hidden dialog makes
     * each tick a no-op.
     */
    private var dialog: AlertDialog? = null
    /**
     * The adapters hold these same list instances, so the requests clear and refill them rather
     * than replacing them; the "more" handlers also pass them to other activities as extras.
     */
    private val openingProjects = ArrayList<OpeningProjectInfo>()
    private val tokens = ArrayList<PutOnSupermarketInfo>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_zone_choice
    }

    /**
     * Wires views, adapters and listeners only; no data is fetched here, since onResume triggers
     * the first load.
     */
    override fun init(savedInstanceState: Bundle?) {
        initView()
        openingAdapter = OpeningProjectAdapter(activity, openingProjects)
        openingList?.adapter = openingAdapter
        openingAdapter?.setListener { position -> onOpeningProjectClick(this@ZoneChoiceFragment, position) }
        tokenCountView?.setOnClickListener { v -> onSupermarketMoreClick(this@ZoneChoiceFragment, v) }
        tokenListView?.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id -> onSupermarketItemClick(this@ZoneChoiceFragment, parent, view, position, id) }
        tokenAdapter = SupermarketTokenListAdapter(activity, true, tokens)
        tokenListView?.setAdapter(tokenAdapter)
        val openingProjectLabel = rootView.findViewById<View>(R.id.tv_opening_project_label)
        openingProjectLabel.setOnClickListener { v -> onOpeningMoreClick(this@ZoneChoiceFragment, v) }
    }

    /**
     * Stops the adapter's own timers and dismisses the dialog; nulling the field also makes any
     * later updateCountdown call return early.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        openingAdapter?.cancelAllTimer()
        dialog?.dismiss()
        dialog = null
    }

    /**
     * Together with onResume, this keeps the countdown ticking only while the fragment is resumed.
     */
    override fun onPause() {
        super.onPause()
        cancelTimers()
    }

    override fun onResume() {
        super.onResume()
        refreshData()
    }

    private fun initView() {
        openingList = rootView.findViewById(R.id.lv_opening_project)
        tokenCountView = rootView.findViewById(R.id.tv_supermarket_token_count)
        tokenListView = rootView.findViewById(R.id.lv_token_list)
    }

    /**
     * Each half checks for null first, so a second call in a row does nothing.
     */
    private fun cancelTimers() {
        if (timerTask != null) {
            timerTask?.cancel()
            timerTask = null
        }
        if (lifeTimer != null) {
            lifeTimer?.cancel()
            lifeTimer = null
        }
    }

    /**
     * On success the list is replaced wholesale and the section is hidden when the response is
     * empty; on error nothing changes, so the previous items and visibility stay as they were.
     */
    fun loadOpeningProjects() {
        OkHttpClientManager.getInstance().requestByGet(activity, "/v2/discover/ido", object : HttpResponseCallback<ArrayList<OpeningProjectInfo>>() {
            override fun onSuccess(response: ArrayList<OpeningProjectInfo>) {
                openingProjects.clear()
                openingProjects.addAll(response)
                openingAdapter!!.notifyDataSetChanged()
                val layout = rootView.findViewById<View>(R.id.ll_opening_project)
                layout.visibility = if (openingProjects.isEmpty()) View.GONE else View.VISIBLE
            }

            override fun onError(errorCode: Int, errorMessage: String) {}
        })
    }

    /**
     * Builds a new dialog on every call and overwrites the dialog and openingTimeView fields, so
     * the timer only ever updates the latest dialog.
     */
    private fun showProjectDialog(projectInfo: OpeningProjectInfo) {
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_discovery_opening_market, null)
        dialog = AlertDialog.Builder(activity!!)
                .create()
        val symbol = view.findViewById<TextView>(R.id.tv_token_name)
        symbol.text = projectInfo.symbol
        var image = view.findViewById<ImageView>(R.id.iv_token_icon)
        AveAppUtils.loadImage(activity, projectInfo.logo, image)
        image = view.findViewById(R.id.iv_chain_icon)
        AveAppUtils.loadServerChainIcon(activity, projectInfo.chain, image)
        val chain = view.findViewById<TextView>(R.id.tv_chain_name)
        chain.text = projectInfo.chain
        val platform = view.findViewById<TextView>(R.id.tv_platform_name)
        platform.text = projectInfo.platform
        openingTimeView = view.findViewById(R.id.tv_opening_time)
        val timeLabel = view.findViewById<View>(R.id.tv_opening_time_label)
        openingTimeView?.tag = projectInfo
        // Whole seconds since the epoch, which is the unit end_at is compared in; for example
        // 5,250 ms becomes 5.
        val currentTime = Calendar.getInstance().timeInMillis / 1000
        // A project whose end_at equals the current second already counts as opened, so the label
        // is hidden and the fixed string is shown instead of a countdown.
        if (projectInfo.end_at <= currentTime) {
            timeLabel.visibility = View.GONE
            openingTimeView?.setText(R.string.opened)
        } else {
            // Joins the first four entries returned by calculateCountdown with colons, so entries
            // a, b, c, d give "a:b:c:d"; updateCountdown builds the same format.
            val remain = AveDateUtils.calculateCountdown(projectInfo.end_at)
            val builder = StringBuilder()
                    .append(remain[0]).append(":")
                    .append(remain[1]).append(":")
                    .append(remain[2]).append(":")
                    .append(remain[3])
            openingTimeView?.text = builder.toString()
        }
        val description = view.findViewById<TextView>(R.id.tv_description)
        description.text = projectInfo.description
        val onlineTime = view.findViewById<TextView>(R.id.tv_online_time)
        // Shows end_at again as a formatted date, using the same timestamp that drives the
        // countdown.
        onlineTime.text = AveDateUtils.formatBySecond(projectInfo.end_at, "yyyy-MM-dd HH:mm")
        val tokenAddress = view.findViewById<TextView>(R.id.tv_token_address)
        tokenAddress.text = AveAppUtils.formatTokenAddress(projectInfo.address)
        tokenAddress.setOnClickListener { v -> onCopyAddressClick(this@ZoneChoiceFragment, projectInfo, v) }
        val publicChain = view.findViewById<TextView>(R.id.tv_public_chain)
        publicChain.text = projectInfo.chain
        val platformName = view.findViewById<TextView>(R.id.tv_translation_platform)
        platformName.text = projectInfo.platform
        val swap = view.findViewById<View>(R.id.btn_swap)
        swap.setOnClickListener { v -> onSwapClick(this@ZoneChoiceFragment, projectInfo, v) }
        val website = view.findViewById<TextView>(R.id.tv_project_website)
        // An empty link only hides the view; the click listener below is still attached, but it
        // cannot be tapped while the view is gone.
        if (TextUtils.isEmpty(projectInfo.website)) {
            website.visibility = View.GONE
        }
        website.setOnClickListener { v -> onWebsiteClick(this@ZoneChoiceFragment, projectInfo, v) }
        val whitePaper = view.findViewById<TextView>(R.id.tv_project_white_paper)
        if (TextUtils.isEmpty(projectInfo.white_paper)) {
            whitePaper.visibility = View.GONE
        }
        whitePaper.setOnClickListener { v -> onWhitePaperClick(this@ZoneChoiceFragment, projectInfo, v) }
        // The view is attached before show, and the window is adjusted after it: padding is
        // removed, the dialog sits at the bottom and it is widened to the first value from
        // getScreenSize.
        dialog?.setView(view)
        dialog?.show()
        val window = dialog?.window
        val decor = window?.decorView
        decor?.setPadding(0, 0, 0, 0)
        window?.setWindowAnimations(R.style.BottomDialogInAndOutAnimation)
        var params = window?.attributes
        params?.gravity = Gravity.BOTTOM
        params?.width = HardwareUtils.getScreenSize(activity)[0]
        //设置背景透明度
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.attributes = params
    }

    /**
     * Follows the same refill, notify and hide-when-empty pattern as loadOpeningProjects, and also
     * writes the list size into tokenCountView, so 12 tokens show "12".
     */
    private fun requestTokenList() {
        OkHttpClientManager.getInstance().requestByGet(activity, "/v2/cex/token_list_notify", object : HttpResponseCallback<ArrayList<PutOnSupermarketInfo>>() {
            override fun onSuccess(response: ArrayList<PutOnSupermarketInfo>) {
                tokens.clear()
                tokens.addAll(response)
                tokenCountView?.text = tokens.size.toString()
                tokenAdapter?.notifyDataSetChanged()
                val layout = rootView.findViewById<View>(R.id.ll_supermarket_token)
                layout.visibility = if (tokens.isEmpty()) View.GONE else View.VISIBLE
            }

            override fun onError(errorCode: Int, errorMessage: String) {}
        })
    }

    /**
     * Cancelling first stops repeated onResume calls from stacking timers. Both objects are bound
     * to viewLifecycleOwner, and the task runs with no delay and then every 1000 ms.
     */
    private fun startTimer() {
        cancelTimers()
        lifeTimer = LifeTimer(viewLifecycleOwner)
        timerTask = object : LifeTimerTask(viewLifecycleOwner) {
            // Timer callbacks may run off the main thread, so the view update is posted to the UI
            // thread.
            override fun actualRun() {
                val fragment = this@ZoneChoiceFragment
                fragment.activity!!.runOnUiThread { updateCountdown(this@ZoneChoiceFragment) }
            }
        }
        lifeTimer?.schedule(timerTask, 0, 1000)
    }

    /**
     * Returns early when the fragment has no activity, since the requests need it as their
     * context.
     */
    fun refreshData() {
        if (activity == null) {
            return
        }
        loadOpeningProjects()
        requestTokenList()
        startTimer()
    }

    companion object {
        /**
         * Does nothing unless a dialog exists and is showing; otherwise it recomputes the
         * countdown for the project stored in openingTimeView's tag.
         */
        private fun updateCountdown(fragment: ZoneChoiceFragment) {
            if (fragment.dialog == null) {
                return
            }
            if (!fragment.dialog!!.isShowing) {
                return
            }
            val info = fragment.openingTimeView!!.tag as OpeningProjectInfo
            val remain = AveDateUtils.calculateCountdown(info.end_at)
            val builder = StringBuilder()
                    .append(remain[0]).append(":")
                    .append(remain[1]).append(":")
                    .append(remain[2]).append(":")
                    .append(remain[3])
            fragment.openingTimeView!!.text = builder.toString()
        }

        /**
         * Uses the same seconds comparison as the dialog: with end_at 100 and a current time of
         * 100, the market page opens for the project's address and chain; with end_at 101, the
         * detail dialog opens instead.
         */
        private fun onOpeningProjectClick(fragment: ZoneChoiceFragment, index: Int) {
            val info = fragment.openingProjects[index]
            val currentTime = Calendar.getInstance().timeInMillis / 1000
            if (info.end_at <= currentTime) {
                val coinInfo = CoinInfo()
                coinInfo.token = info.address
                coinInfo.chain = info.chain
                AveAppUtils.openMarketPage(fragment.activity, coinInfo)
            } else {
                fragment.showProjectDialog(info)
            }
        }

        /**
         * Passes the list as it stands at tap time under "token_list", so a tap before the first
         * response arrives sends an empty list.
         */
        private fun onSupermarketMoreClick(fragment: ZoneChoiceFragment, v: View?) {
            val intent = Intent(fragment.activity, SupermarketTokenActivity::class.java)
            intent.putExtra("token_list", fragment.tokens)
            fragment.startActivity(intent)
        }

        /**
         * Tokens missing a contract or a chain are ignored, because the market page is keyed by
         * both.
         */
        private fun onSupermarketItemClick(fragment: ZoneChoiceFragment, parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            val info = fragment.tokens[position]
            if (TextUtils.isEmpty(info.contract)) {
                return
            }
            if (TextUtils.isEmpty(info.chain)) {
                return
            }
            val coinInfo = CoinInfo()
            coinInfo.token = info.contract
            coinInfo.chain = info.chain
            AveAppUtils.openMarketPage(fragment.activity, coinInfo)
        }

        /**
         * Uses the same "token_list" extra key as the token activity, but here it carries opening
         * projects.
         */
        private fun onOpeningMoreClick(fragment: ZoneChoiceFragment, v: View?) {
            val intent = Intent(fragment.activity, OpeningProjectActivity::class.java)
            intent.putExtra("token_list", fragment.openingProjects)
            fragment.startActivity(intent)
        }

        private fun onCopyAddressClick(fragment: ZoneChoiceFragment, projectInfo: OpeningProjectInfo, v: View?) {
            AveAppUtils.copy(fragment.activity, projectInfo.address)
        }

        private fun onSwapClick(fragment: ZoneChoiceFragment, projectInfo: OpeningProjectInfo, v: View?) {
            // Passes the project's platform, address and chain to the swap dialog, with two empty
            // strings in the slots between the platform and the address.
            AveDialogUtils.showSwapTypeDialog(fragment.activity, projectInfo.platform, "", "", projectInfo.address, projectInfo.chain, false)
        }

        private fun onWebsiteClick(fragment: ZoneChoiceFragment, projectInfo: OpeningProjectInfo, v: View?) {
            AveAppUtils.openBrowser(fragment.activity, projectInfo.website)
        }

        private fun onWhitePaperClick(fragment: ZoneChoiceFragment, projectInfo: OpeningProjectInfo, v: View?) {
            AveAppUtils.openBrowser(fragment.activity, projectInfo.white_paper)
        }
    }
}
