/*
 * Shows the user's monitored wallet addresses in a list and lets them pause or resume monitoring,
 * edit the push and trade settings, or open a wallet's detail page. Row clicks arrive through the
 * adapter's listener and are routed to toggleMonitor, showEditDialog or WalletHelper. Each change
 * is a POST through OkHttpClientManager, and every successful reply shows a toast and calls
 * refresh. binding is set in onCreateView and cleared in onDestroy, and init dereferences it with
 * !!, so init relies on running after onCreateView.
 */
package ai.ave.platform.ui.follow.fragment

import ai.ave.platform.R
import ai.ave.platform.databinding.FragmentFollowedMonitorBinding
import ai.ave.platform.http.HttpResponseCallback
import ai.ave.platform.http.OkHttpClientManager
import ai.ave.platform.ui.BaseFragment
import ai.ave.platform.ui.follow.adapter.FollowedMonitorAdapter
import ai.ave.platform.ui.follow.bean.WalletMonitorConfigInfo
import ai.ave.platform.ui.wallet.helper.WalletHelper
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.HardwareUtils
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class FollowedMonitorFragment : BaseFragment() {

    private var binding: FragmentFollowedMonitorBinding? = null

    private var adapter: FollowedMonitorAdapter? = null

    private var page = 1

    /**
     * Its size is what getMonitoredAddressCount reports.
     */
    private var addresses: ArrayList<WalletMonitorConfigInfo> = ArrayList()


    override fun getLayoutId(): Int {
        return R.layout.fragment_followed_monitor
    }

    override fun init(savedInstanceState: Bundle?) {
        // The adapter forwards each kind of row click to a fragment method, so the row layout does
        // not need to know about networking or dialogs.
        adapter = FollowedMonitorAdapter(mActivity).apply {
            setOperationClickedListener(object : FollowedMonitorAdapter.OnOperationClickedListener {
                override fun onMonitorClicked(info: WalletMonitorConfigInfo) {
                    toggleMonitor(info)
                }

                override fun onJumpAreaClicked(info: WalletMonitorConfigInfo) {
                    // Opens the wallet detail screen with the row's address, chain and remark,
                    // passing null for the other two arguments.
                    WalletHelper.goWalletDetainActivity(
                        this@FollowedMonitorFragment.context, info.address, info.chain, null, info.remark, null
                    )
                }

                // The delete and edit handlers are marked as needing Android O (API 26), which
                // lint enforces on their callers.
                @RequiresApi(Build.VERSION_CODES.O)
                override fun onDeleteClicked(position: Int, info: WalletMonitorConfigInfo) {
                    deleteMonitor(position, info)
                }

                @RequiresApi(Build.VERSION_CODES.O)
                override fun onEditClicked(info: WalletMonitorConfigInfo) {
                    editMonitor(info)
                }

            })
        }
        val recyclerView = binding!!.rvMonitorAddress
        recyclerView.layoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        // With no item animator, row changes redraw in place rather than fading.
        recyclerView.itemAnimator = null
        recyclerView.setEmptyView(binding!!.root.findViewById(R.id.included_view_empty_view))
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        recyclerView.adapter = adapter
    }

    private fun loadData() {
    }

    /**
     * Builds a bottom-anchored dialog for one monitor config, with the address shown read-only and
     * the four checkboxes prefilled from the current settings.
     */
    fun showEditDialog(curData: WalletMonitorConfigInfo) {
        val inflater = LayoutInflater.from(mActivity)
        val popupView: View  = inflater.inflate(R.layout.dialog_monitor_wallet_address, null)
        val editText: EditText = popupView.findViewById(R.id.edt_followed_address)
        // The address cannot be edited here, because the save request identifies the config by
        // curData's address and id.
        editText.hint = null
        editText.setText(curData.address)
        editText.focusable = View.NOT_FOCUSABLE
        editText.isClickable = false
        editText.setTextColor(mActivity.getColor(R.color.text_color_gray_light))

        val webBox : CheckBox = popupView.findViewById(R.id.cb_monitor_channel_web)
        val appBox : CheckBox = popupView.findViewById(R.id.cb_monitor_channel_app)
        val buyBox : CheckBox = popupView.findViewById(R.id.cb_monitor_type_buy)
        val sellBox : CheckBox = popupView.findViewById(R.id.cb_monitor_type_sell)
        // A null push_to or monitor_types leaves the box unchecked, so a config that has "web"
        // only in push_to opens with just the web box ticked.
        webBox.isChecked = curData.push_to?.contains("web") ?: false
        appBox.isChecked = curData.push_to?.contains("app") ?: false
        buyBox.isChecked = curData.monitor_types?.contains("buy") ?: false
        sellBox.isChecked = curData.monitor_types?.contains("sell") ?: false

        // The dialog is created first so that the close and confirm listeners can capture it, and
        // the view is attached afterwards.
        val dialog: AlertDialog = AlertDialog.Builder(mActivity).create()

        popupView.findViewById<View>(R.id.ic_dialog_close).setOnClickListener { view: View -> onDismissClicked(dialog, view) }
        popupView.findViewById<View>(R.id.btn_confirm).setOnClickListener { view: View -> onConfirmClicked(this, webBox, appBox, buyBox, sellBox, dialog, curData, view) }

        dialog.setCanceledOnTouchOutside(true)
        dialog.setView(popupView)
        val window = dialog.window
        // Removing the decor padding and setting the width to the first element of getScreenSize
        // makes the sheet span the full width at the bottom.
        window!!.decorView.setPadding(0, 0, 0, 0)
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation)
        val attrs = window.attributes
        attrs.gravity = Gravity.BOTTOM
        val screenSize = HardwareUtils.getScreenSize(mActivity)
        attrs.width = screenSize[0]
        // A transparent window background lets the inflated layout's own background and shape
        // show.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.attributes = attrs
        dialog.show()
    }

    /**
     * Saves the edited settings by posting the full config to addMonitor. If no wallet is
     * connected it returns early, and the dialog stays open.
     */
    private fun onConfirmClicked(
        owner: FollowedMonitorFragment,
        webBox: CheckBox,
        appBox: CheckBox,
        buyBox: CheckBox,
        sellBox: CheckBox,
        dialog: AlertDialog,
        curData: WalletMonitorConfigInfo,
        view: View,
    ) {
        if (!AveAppUtils.isWalletConnected(owner.mActivity, true)) {
            return
        }
        // Each checkbox becomes a 1/0 flag, because the request body uses integer flags rather
        // than booleans.
        val isWeb = if (webBox.isChecked) 1 else 0
        val isApp = if (appBox.isChecked) 1 else 0
        val isBuy = if (buyBox.isChecked) 1 else 0
        val isSell = if (sellBox.isChecked) 1 else 0


        // The body carries the existing config's uid with is_pause forced to 0 and telegram to 0.
        // For example, ticking web and buy gives website=1, app=0, buy=1 and sell=0.
        val data = java.util.HashMap<String, Any?>()
        data["chain"] = curData.chain
        data["address"] = curData.address
        data["user_address"] = AveAppUtils.getWalletAddress(owner.mActivity)
        data["is_pause"] = 0
        data["website"] = isWeb
        data["app"] = isApp
        data["telegram"] = 0
        data["buy"] = isBuy
        data["sell"] = isSell
        data["uid"] = curData.id

        owner.addMonitor(data)

        // The dialog closes as soon as the request is sent; the result arrives later as a toast.
        dialog.dismiss()
    }

    private fun onDismissClicked(dialog: AlertDialog, view: View) {
        dialog.dismiss()
    }

    fun deleteMonitor(pos: Int, data: WalletMonitorConfigInfo) {

    }



    fun editMonitor(data: WalletMonitorConfigInfo) {
        showEditDialog(data)
    }


    /**
     * Chooses the endpoint from the current state: is_pause 0 pauses and 1 resumes. Any other
     * value sends nothing. Both requests carry only uid and address.
     */
    fun toggleMonitor(data: WalletMonitorConfigInfo) {
        val params = java.util.HashMap<String, Any?>()
        params["uid"] = data.id
        params["address"] = data.address
        when(data.is_pause) {
            0 -> {
                pauseMonitor(params)
            }
            1 -> {
                resumeMonitor(params)
            }
        }

    }



    /**
     * Does nothing while the fragment is detached, so late network callbacks do not reach a
     * fragment that has been removed.
     */
    fun refresh() {
        if (!isAdded) {
            return
        }
        loadData()
    }


    fun getMonitoredAddressCount(): Int {
        return addresses.size
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        Log.d("jdoe", "---> 监控页面 onCreateView")
        // The binding must exist before init runs, because init reads the RecyclerView from it
        // with !!.
        binding = FragmentFollowedMonitorBinding.inflate(inflater, container, false)
        return binding?.getRoot()
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("jdoe", "---> 监控页面 onDestroy")
        binding = null
    }

    /**
     * Reloads only when the fragment is attached and visible, so a fragment hidden in a show/hide
     * container does not load in the background.
     */
    override fun onResume() {
        super.onResume()
        if (!isAdded) {
            return
        }
        if (isHidden) {
            return
        }
        Log.d("jdoe", "监控页面 onResume...")
        loadData()
    }

    /**
     * These callbacks check isAdded first, because getString needs an attached fragment and would
     * throw once it is detached.
     */
    private fun pauseMonitor(data: java.util.HashMap<String, Any?>) {
        OkHttpClientManager.getInstance().requestByPost(mActivity, "/v2api/fav_users/v1/user/pauseMonitor", data, object : HttpResponseCallback<String?>(){
            override fun onError(errorCode: Int, errorMessage: String) {
                if (!isAdded) return
                Toast.makeText(mActivity, "${getString(R.string.failed_to_pause_monitoring)}: ${errorMessage}", Toast.LENGTH_SHORT).show()
            }

            override fun onSuccess(response: String?) {
                if (!isAdded) return
                Toast.makeText(mActivity, getString(R.string.monitoring_paused_successfully), Toast.LENGTH_SHORT).show()
                refresh()
            }
        })
    }
    /**
     * Used by the edit dialog to save a config. On success it shows a toast and calls refresh, and
     * on failure it shows the server's error message.
     */
    private fun addMonitor(data: java.util.HashMap<String, Any?>) {
        OkHttpClientManager.getInstance().requestByPost(mActivity, "/v2api/fav_users/v1/user/addMonitor", data, object : HttpResponseCallback<String?>(){
            override fun onError(errorCode: Int, errorMessage: String) {
                Toast.makeText(mActivity, "${getString(R.string.monitoring_failed)}: ${errorMessage}", Toast.LENGTH_SHORT).show()
            }

            override fun onSuccess(response: String?) {
                Toast.makeText(mActivity, getString(R.string.monitoring_successful), Toast.LENGTH_SHORT).show()
                refresh()
            }
        })
    }
    /**
     * Mirrors pauseMonitor against the resume endpoint, and calls refresh after a successful
     * reply.
     */
    private fun resumeMonitor(data: java.util.HashMap<String, Any?>) {
        OkHttpClientManager.getInstance().requestByPost(mActivity, "/v2api/fav_users/v1/user/resumeMonitor", data, object : HttpResponseCallback<String?>(){
            override fun onError(errorCode: Int, errorMessage: String) {
                Toast.makeText(mActivity, "${getString(R.string.failed_to_resume_monitoring)}: ${errorMessage}", Toast.LENGTH_SHORT).show()
            }

            override fun onSuccess(response: String?) {
                Toast.makeText(mActivity, getString(R.string.monitoring_resumed_successfully), Toast.LENGTH_SHORT).show()
                refresh()
            }
        })
    }
}
