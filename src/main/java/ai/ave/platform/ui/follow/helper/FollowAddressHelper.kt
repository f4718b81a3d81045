/*
 * Builds and drives the bottom-sheet dialogs used to follow, unfollow and monitor a wallet
 * address, and sends the HTTP requests behind them. It also handles picking a chain, picking or
 * creating a wallet group, and subscribing to the trace socket channel. showFollowAddressDialog is
 * the entry point. It fills the form, starts two async status queries and keeps its mutable state
 * in Ref holders that its click handlers share. On confirm, confirmFollowAddress checks the input,
 * sends a follow request if any field changed, and then adds or deletes a monitor by comparing the
 * first monitor state with the final switch state. Results reach callers only through the optional
 * callback interfaces and toasts.
 */
package ai.ave.platform.ui.follow.helper

import ai.ave.platform.AveCacheData
import ai.ave.platform.R
import ai.ave.platform.adapter.WalletGroupAdapter
import ai.ave.platform.control.WebSocketControl
import ai.ave.platform.http.HttpResponseCallback
import ai.ave.platform.http.OkHttpClientManager
import ai.ave.platform.model.MonitorInfo
import ai.ave.platform.model.WalletGroupInfo
import ai.ave.platform.ui.follow.bean.WalletFollowStatusInfo
import ai.ave.platform.ui.follow.bean.WalletMonitorStatusInfo
import ai.ave.platform.ui.follow.interfaces.IWalletAddressDeleteMonitorCallback
import ai.ave.platform.ui.follow.interfaces.IWalletAddressFollowCallback
import ai.ave.platform.ui.follow.interfaces.IWalletAddressMonitorCallback
import ai.ave.platform.ui.follow.interfaces.IWalletAddressMonitorStatusQueryCallback
import ai.ave.platform.ui.follow.interfaces.IWalletAddressUnfollowCallback
import ai.ave.platform.ui.follow.interfaces.IWalletGroupAdditionCallback
import ai.ave.platform.ui.follow.interfaces.IWalletGroupSelectedCallback
import ai.ave.platform.ui.wallet.WalletConfig
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDialogUtils
import ai.ave.platform.util.AveWalletUtils
import ai.ave.platform.util.HardwareUtils
import ai.ave.platform.util.SharedPreferenceUtils
import ai.ave.platform.util.eventbus.AveEventBus

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.alibaba.fastjson.JSON

import kotlin.jvm.internal.Ref

/**
 * Stateless singleton: each dialog call inflates its own views, and the only shared state is read
 * from AveCacheData, SharedPreferenceUtils and the singleton HTTP and socket managers.
 */
object FollowAddressHelper {

    /**
     * Receives the chain string picked in showWalletChainDialog; it is called once per pick, just
     * before that dialog is dismissed.
     */
    interface IOnChainSelectedCallback {
        fun onChainSelected(chainSelected: String)
    }

    /**
     * Result of queryAddressFollowStatus; exactly one of the two methods runs per query, and
     * neither runs if the caller passed a null callback.
     */
    interface IQueryFollowStatusCallback {
        fun onSucceed(response: WalletFollowStatusInfo)

        fun onFailed()
    }

    /**
     * Shows a bottom sheet listing AveCacheData.globalConfig.chains_support_monitor and reports
     * the tapped chain. Cancel and outside dismissal report nothing, so callers must keep their
     * previous chain in that case.
     */
    fun showWalletChainDialog(context: Context, callback: IOnChainSelectedCallback) {
        // The list reads globalConfig directly, so without cached config info the dialog is
        // skipped silently and the callback never fires.
        if (!AveCacheData.containConfigInfo(context)) {
            return
        }
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_wallet_chain, null)
        val alertDialog = AlertDialog.Builder(context).create()
        val listView = dialogView.findViewById<ListView>(R.id.lv_wallet_chain)
        listView.adapter = object : BaseAdapter() {
            // The row count and each row are read live from the config list, so the list must not
            // shrink while the dialog is open or getView and the click handler would index past
            // its end.
            override fun getCount(): Int = AveCacheData.globalConfig.chains_support_monitor.size
            override fun getItem(position: Int): Any? = null
            override fun getItemId(position: Int): Long = 0
            @SuppressLint("ViewHolder")
            override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
                val view = LayoutInflater.from(context).inflate(R.layout.item_dialog_wallet_chain, null)
                AveAppUtils.loadServerChainIcon(
                    context,
                    AveCacheData.globalConfig.chains_support_monitor[position],
                    view.findViewById<ImageView>(R.id.iv_chain_icon)
                )
                view.findViewById<TextView>(R.id.tv_chain_name_brief).text =
                    AveAppUtils.walletChainToName(AveCacheData.globalConfig.chains_support_monitor[position])
                // The full-name line is always blanked here; only the short name from
                // walletChainToName is shown.
                view.findViewById<TextView>(R.id.tv_chain_name_full).text = ""
                return view
            }
        }
        // The position maps straight into the same config list the adapter uses, and the non-null
        // assertion makes a null entry throw instead of reaching the callback.
        listView.setOnItemClickListener { _, _, position, _ ->
            val chain = AveCacheData.globalConfig.chains_support_monitor[position]!!
            callback.onChainSelected(chain)
            alertDialog.dismiss()
        }
        dialogView.findViewById<View>(R.id.tv_cancel).setOnClickListener { alertDialog.dismiss() }
        alertDialog.setView(dialogView)
        alertDialog.show()
        // Window settings are applied after show(), when the window exists. They pin the sheet to
        // the bottom at full screen width, remove decor padding and clear the background so the
        // layout's own shape shows.
        alertDialog.window!!.apply {
            decorView.setPadding(0, 0, 0, 0)
            setWindowAnimations(R.style.BottomDialogInAndOutAnimation)
            val attrs = attributes
            attrs.gravity = Gravity.BOTTOM
            attrs.width = HardwareUtils.getScreenSize(context)[0]
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes = attrs
        }
    }

    /**
     * Bottom sheet for choosing one wallet group from walletGroupAdapter. Row taps only move the
     * adapter's checkedPosition. The choice is committed to callback only by the confirm button,
     * so closing discards it while the adapter keeps the moved position.
     */
    fun showWalletGroupSelectionDialog(
        context: Context,
        walletGroupAdapter: WalletGroupAdapter,
        callback: IWalletGroupSelectedCallback,
        walletGroupAdditionCallback: IWalletGroupAdditionCallback?
    ) {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_wallet_group_selection, null)
        // Nested flow: the new-group dialog opens on top of this one, and a successful add is
        // appended to the cached group list before the adapter refreshes, so the new row appears
        // in this still-open list.
        dialogView.findViewById<View>(R.id.tv_new_group).setOnClickListener { v: View ->
            showNewGroupDialog(context, object : IWalletGroupAdditionCallback {
                override fun onAddSucceed(walletGroupInfo: WalletGroupInfo) {
                    // The cache is mutated before the outer walletGroupAdditionCallback runs, so
                    // that callback already sees the new group in AveCacheData.walletGroups.
                    AveCacheData.walletGroups.add(walletGroupInfo)
                    walletGroupAdapter.notifyDataSetChanged()
                    walletGroupAdditionCallback?.onAddSucceed(walletGroupInfo)
                }

                override fun onAddFailed() {
                    // Do nothing
                }
            })
        }
        val alertDialog = AlertDialog.Builder(context).create()
        val listView = dialogView.findViewById<ListView>(R.id.lv_wallet_group)
        listView.adapter = walletGroupAdapter
        // The refresh picks up groups added to the cache since the adapter was last drawn.
        walletGroupAdapter.notifyDataSetChanged()
        // Tapping the row that is already checked does nothing; any other row moves
        // checkedPosition, and notifyDataSetInvalidated forces every visible row to redraw its
        // check mark.
        listView.setOnItemClickListener { _: AdapterView<*>?, _: View?, position: Int, _: Long ->
            if (walletGroupAdapter.checkedPosition != position) {
                walletGroupAdapter.checkedPosition = position
                walletGroupAdapter.notifyDataSetInvalidated()
            }
        }
        dialogView.findViewById<View>(R.id.iv_close).setOnClickListener { alertDialog.dismiss() }
        // Whatever getCheckedWalletGroupInfo returns for the current checkedPosition is passed on;
        // the dialog does no check of its own that a row is selected.
        dialogView.findViewById<View>(R.id.btn_confirm).setOnClickListener { v: View? ->
            val walletGroupInfo = walletGroupAdapter.getCheckedWalletGroupInfo()
            callback.onWalletGroupSelected(walletGroupInfo)
            alertDialog.dismiss()
        }
        alertDialog.setView(dialogView)
        alertDialog.show()
        // Unlike the chain dialog this uses a safe call, so a missing window just skips the
        // bottom-sheet styling.
        alertDialog.window?.apply {
            decorView.setPadding(0, 0, 0, 0)
            setWindowAnimations(R.style.BottomDialogInAndOutAnimation)
            val attrs = attributes
            attrs.gravity = Gravity.BOTTOM
            attrs.width = HardwareUtils.getScreenSize(context)[0]
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes = attrs
        }
    }

    /**
     * Small centered dialog that asks for a group name. A blank name keeps the dialog open with a
     * toast. Any other name starts postAddWalletNewGroup and closes the dialog at once, so the
     * result reaches the caller only later, through callback.
     */
    fun showNewGroupDialog(context: Context, callback: IWalletGroupAdditionCallback) {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_wallet_new_group, null)
        val groupNameEt = dialogView.findViewById<EditText>(R.id.edt_group_name)
        val alertDialog = AlertDialog.Builder(context).create()
        dialogView.findViewById<View>(R.id.iv_close).setOnClickListener { alertDialog.dismiss() }
        dialogView.findViewById<View>(R.id.btn_cancel).setOnClickListener { alertDialog.dismiss() }
        dialogView.findViewById<View>(R.id.btn_confirm).setOnClickListener { v: View? ->
            val groupName = groupNameEt.text.toString()
            // TextUtils.isEmpty treats only a zero-length string as empty, so a name made only of
            // spaces is still sent.
            if (!TextUtils.isEmpty(groupName)) {
                postAddWalletNewGroup(context, groupName, callback)
                alertDialog.dismiss()
            } else {
                Toast.makeText(context, context.getString(R.string.please_enter_group_name), Toast.LENGTH_SHORT)
                    .show()
            }
        }
        alertDialog.setView(dialogView)
        alertDialog.show()
        alertDialog.window!!.apply {
            // The dialog is 85% of the screen width; on a 1080 px wide screen that is (1080 *
            // 0.85).toInt() = 918 px.
            val width = (HardwareUtils.getScreenSize(context)[0] * 0.85).toInt()
            val layoutParams = attributes
            layoutParams.width = width
            attributes = layoutParams
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * 根据类型更新监控switch状态
     */
    fun updateMonitorSwitchState(swSwitch: Switch, chain: String) {
        // An unsupported chain makes the switch unclickable and forces it off. Turning it off
        // fires any attached checked-change listener, which in the follow dialog resets the
        // operation to follow-only. A supported chain only makes it clickable again and leaves the
        // checked state as it was.
        val isSupport = WalletConfig.isSupportMonitor(chain)
        swSwitch.isClickable = isSupport
        if (!isSupport) {
            swSwitch.isChecked = false
        }
    }

    /**
     * Deletes one monitor rule by its server id for the current wallet. Only success reaches
     * deleteMonitorCallback, with isFromEdit passed through; a failure shows a toast and does not
     * call the callback at all.
     */
    fun deleteMonitor(
        context: Context?,
        monitoredId: Int,
        isFromEdit: Boolean,
        deleteMonitorCallback: IWalletAddressDeleteMonitorCallback?
    ) {
        // The map allows a null value because getWalletAddress may return null for a nullable
        // context.
        val requestData = HashMap<String, Any?>()
        requestData["user_address"] = AveAppUtils.getWalletAddress(context)
        requestData["id"] = monitoredId
        Log.d("wxr", "即将删除监控的id = $monitoredId")
        OkHttpClientManager.getInstance().requestByPost(
            context,
            "/v3/monitor/items/delete",
            requestData,
            object : HttpResponseCallback<Any?>() {
                override fun onSuccess(response: Any?) {
                    Toast.makeText(
                        context,
                        context?.getString(R.string.monitoring_deleted_successfully),
                        Toast.LENGTH_SHORT
                    ).show()
                    // isFromEdit is not used here; it is only forwarded so the caller can tell
                    // which dialog mode caused the deletion.
                    deleteMonitorCallback?.onSuccess(isFromEdit)
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    Toast.makeText(
                        context,
                        context?.getString(R.string.failed_to_delete_monitoring),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })
    }

    /**
     * Builds the toast for a failed group creation. It starts from the generic message and appends
     * the group-exists text only when a JSON object inside errorMessage has code 40002.
     */
    fun handleAddGroupFailed(context: Context, errorCode: Int, errorMessage: String) {
        var errorMsg = context.getString(R.string.add_group_failed)
        if (!TextUtils.isEmpty(errorMessage)) {
            // The JSON span runs from the first '{' to the last '}'. For example, "400
            // {\"code\":40002,\"msg\":\"x\"}" yields the substring starting at index 4 and ending
            // at the final brace, which parses to code 40002.
            val start = errorMessage.indexOf('{')
            val end = errorMessage.lastIndexOf('}')
            // 错误信息中不含JSON时不解析
            if (start >= 0 && end > start) {
                // end + 1 is needed because substring excludes its end index and the closing brace
                // must be kept.
                val jsonString = errorMessage.substring(start, end + 1)
                // Malformed JSON is swallowed and treated as no code, so the generic message is
                // still shown instead of throwing.
                val jsonObject = try {
                    JSON.parseObject(jsonString)
                } catch (e: Exception) {
                    null
                }
                // getInteger returns null when the key is missing, which also falls back to the
                // generic message; any code other than 40002 adds nothing.
                val code = jsonObject?.getInteger("code")
                if (code != null) {
                    if (code == 40002) {
                        errorMsg += ": " + context.getString(R.string.wallet_group_exists_already)
                    }
                }
            }
        }
        AveDialogUtils.showToast(errorMsg)
    }

    /**
     * Asks the server whether selfAddress already follows targetAddress on targetChain. The three
     * values are placed into the query string in order as address, user_address and user_chain.
     */
    fun queryAddressFollowStatus(
        context: Context,
        selfAddress: String,
        targetAddress: String,
        targetChain: String,
        callback: IQueryFollowStatusCallback?
    ) {
        // The values are inserted as given by String.format, with no encoding, so the callers'
        // strings appear in the URL unchanged.
        val url = String.format(
            "/v2api/fav_users/v1/checkFavoriteUser?address=%s&user_address=%s&user_chain=%s",
            selfAddress, targetAddress, targetChain
        )
        OkHttpClientManager.getInstance()
            .requestByGet(context, url, object : HttpResponseCallback<WalletFollowStatusInfo>() {
                override fun onSuccess(response: WalletFollowStatusInfo) {
                    Log.d("wxr", "查询钱包地址是否关注成功")
                    callback?.onSucceed(response)
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    Log.d("wxr", "查询钱包地址是否关注失败: $errorMessage")
                    callback?.onFailed()
                }
            }
            )
    }

    /**
     * Posts a prepared follow request map unchanged. actualOperationType only decides the toasts:
     * 0 (follow only) shows them, while 1 stays silent because addMonitor shows its own toast for
     * the same confirm.
     */
    fun addFollow(
        context: Context,
        requestData: HashMap<String, Any?>,
        actualOperationType: Int,
        followAddressCallback: IWalletAddressFollowCallback?
    ) {
        OkHttpClientManager.getInstance().requestByPost(
            context,
            "/v2api/fav_users/v1/user/add",
            requestData,
            object : HttpResponseCallback<String?>() {
                override fun onSuccess(response: String?) {
                    // toString on a missing key gives the text "null" rather than failing, so
                    // callers should always put a remark into the map.
                    val remark = requestData["remark"].toString()
                    Log.d("wxr", "关注成功，备注名称 = $remark")
                    followAddressCallback?.let {
                        // The group id defaults to -1 when the map has no "group" key. The cast
                        // assumes the stored value is an Int, which confirmFollowAddress ensures
                        // by storing group_id.
                        var groupId = -1
                        if (requestData.containsKey("group")) {
                            groupId = requestData["group"] as Int
                        }
                        it.onSuccess(remark, groupId)
                    }
                    // Follow-only confirmations get a toast here; monitor confirmations rely on
                    // addMonitor's toast so the user does not see two toasts for one confirm.
                    if (actualOperationType == 0) {
                        Toast.makeText(
                            context,
                            context.getString(R.string.followed_successfully),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                }

                // The failure callback runs for every operation type; only the toast depends on
                // it.
                override fun onError(errorCode: Int, errorMessage: String) {
                    followAddressCallback?.onFailure()
                    if (actualOperationType == 0) {
                        Toast.makeText(
                            context,
                            context.getString(R.string.follow_failed),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            })
    }

    /**
     * Wired to the clear button's click; the View argument only matches the listener signature.
     */
    private fun clearAddressText(addressEdt: EditText, unused: View) {
        addressEdt.setText("")
    }

    /**
     * Posted to run after the text is set and laid out; the length must not exceed the EditText's
     * text, which holds because the same string was just set.
     */
    private fun moveCursorToAddressEnd(addressEdt: EditText, address: String) {
        addressEdt.setSelection(address.length)
    }

    /**
     * Opens the chain picker for the follow dialog. On a pick it updates the label and icon, then
     * writes the shared Ref that confirmFollowAddress and handleUnfollowClick read later, and then
     * re-checks whether the monitor switch may be used on the new chain.
     */
    private fun onChainFieldClicked(
        context: Context,
        chainNameTv: TextView,
        chainIconIv: ImageView,
        currentChain: Ref.ObjectRef<String>,
        followMonitorView: Switch,
        unused: View
    ) {
        showWalletChainDialog(context, object : IOnChainSelectedCallback {
            override fun onChainSelected(chainSelected: String) {
                updateChainDisplay(context, chainSelected, chainNameTv, chainIconIv)
                // The Ref is written before updateMonitorSwitchState so that the check runs on the
                // chain just picked.
                currentChain.element = chainSelected
                updateMonitorSwitchState(followMonitorView, currentChain.element)
            }
        })
    }

    /**
     * Shows a chain's display name and server icon in the given views; the chain string itself is
     * not stored anywhere.
     */
    fun updateChainDisplay(
        context: Context,
        selectedChain: String,
        chainNameTv: TextView,
        chainIconIv: ImageView
    ) {
        chainNameTv.text = AveAppUtils.walletChainToName(selectedChain)
        AveAppUtils.loadServerChainIcon(context, selectedChain, chainIconIv)
    }

    /**
     * Clears the remark field; the remark TextWatcher then hides the clear icon because the text
     * becomes empty.
     */
    private fun clearRemarkText(remarkInput: EditText, unused: View) {
        remarkInput.setText("")
    }

    private fun moveCursorToRemarkEnd(remarkInput: EditText, remark: String) {
        remarkInput.setSelection(remark.length)
    }

    /**
     * @socketio trace_monitor_address_v2
     */
    fun subscribeWalletDynamicMessage(context: Context) {
        // The preference defaults to true, so a user who never changed the setting is subscribed.
        val isWalletAddressMonitorPush =
            SharedPreferenceUtils.getInstance(context).getBoolean("wallet_address_monitor_push", true)
        // Nothing is subscribed when pushes are off or no app wallet is stored, and no error is
        // reported in either case.
        if (isWalletAddressMonitorPush) {
            val walletInfo = AveAppUtils.getAppWalletInfo(context)
            if (walletInfo != null) {
                WebSocketControl.getInstance().subscribe("trace", walletInfo.address, "trace_monitor_address_v2")
            }
        }
    }

    /**
     * Removes the "trace" subscription by channel name alone, so it undoes
     * subscribeWalletDynamicMessage whichever wallet address was used.
     */
    fun unsubscribeWalletDynamicMessage() {
        WebSocketControl.getInstance().unSubscribe("trace")
    }

    /**
     * Creates an address monitor rule for address on currentChain under the current wallet.
     * Success passes remarkName to the callback. Failure shows a limit message for server code
     * 40001, a generic message otherwise, and then calls onFailure.
     */
    fun addMonitor(
        context: Context,
        address: String,
        currentChain: String,
        remarkName: String,
        monitorAddressCallback: IWalletAddressMonitorCallback?
    ) {
        // Monitor type, rule id, notify type and the three zero parameters are fixed values; only
        // the wallet, address and chain change per call.
        val parameter = HashMap<String, Any?>()
        parameter["monitor_type"] = "address_monitor"
        parameter["rule_id"] = 98
        parameter["notify_type"] = 3
        // 添加三个参数
        parameter["parameter_1"] = 0.0f
        parameter["parameter_2"] = 0.0f
        parameter["parameter_3"] = 0.0f
        // A missing wallet address is sent as an empty string instead of null.
        parameter["user_address"] = AveAppUtils.getWalletAddress(context) ?: ""
        parameter["monitored_content"] = address
        parameter["monitored_chain"] = currentChain
        OkHttpClientManager.getInstance().requestByPost(context,
            "/v4/monitor/items/add",
            parameter,
            object : HttpResponseCallback<MonitorInfo.RuleInfo>() {
                override fun onSuccess(response: MonitorInfo.RuleInfo) {
                    Toast.makeText(context, context.getString(R.string.monitoring_successful), Toast.LENGTH_SHORT)
                        .show()
                    monitorAddressCallback?.onSuccess(remarkName)
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    val message: String?
                    if (errorCode == 40001) {
                        message = context.getString(R.string.msg_monitor_address_limit_reached)
                    } else {
                        message = context.getString(R.string.monitoring_failed)
                    }
                    // Both branches assign message, so the non-null assertion cannot fail here.
                    Toast.makeText(context, message!!, Toast.LENGTH_SHORT).show()
                    monitorAddressCallback?.onFailure()
                }
            })
    }

    /**
     * Sends a new group name for the current wallet. On success the response body is parsed into a
     * WalletGroupInfo that goes to callback, and a follow-page refresh event is then posted. On
     * failure handleAddGroupFailed builds the toast and callback is not called.
     */
    fun postAddWalletNewGroup(
        context: Context,
        groupName: String,
        callback: IWalletGroupAdditionCallback
    ) {
        val requestData = HashMap<String, Any>()
        requestData["address"] = AveAppUtils.getWalletAddress(context)
        requestData["name"] = groupName
        OkHttpClientManager.getInstance().requestByPost(
            context,
            "/v2api/fav_users/v1/user/group/add",
            requestData,
            object : HttpResponseCallback<String>() {
                // The success toast is shown before parsing, so it still appears if the body later
                // fails to parse or convert.
                override fun onSuccess(response: String?) {
                    Toast.makeText(context, context.getString(R.string.add_group_succeed), Toast.LENGTH_SHORT)
                        .show()
                    // The response body is expected to be a JSON object that fastjson can map onto
                    // WalletGroupInfo; the non-null assertion below throws if the conversion
                    // yields null.
                    val jsonObject = JSON.parseObject(response)
                    val walletGroupInfo = jsonObject.toJavaObject(WalletGroupInfo::class.java)
                    callback.onAddSucceed(walletGroupInfo!!)
                    // Posted after the callback, so the caller's cache update in
                    // showWalletGroupSelectionDialog is done by the time refresh listeners run.
                    AveEventBus.get("event_follow_page_refresh").post(Unit)
                }

                // errorCode is passed along, but handleAddGroupFailed reads only the JSON inside
                // errorMessage.
                override fun onError(errorCode: Int, errorMessage: String) {
                    handleAddGroupFailed(context, errorCode, errorMessage)
                }
            })
    }

    /**
     * Removes address on chain from the current wallet's follow list, then toasts and calls the
     * matching optional callback for success or failure.
     */
    fun unfollowAddress(
        context: Context?,
        address: String,
        chain: String,
        unfollowCallback: IWalletAddressUnfollowCallback?
    ) {
        val requestData = HashMap<String, Any?>()
        requestData["address"] = AveAppUtils.getWalletAddress(context)
        requestData["user_chain"] = chain
        requestData["user_address"] = address
        OkHttpClientManager.getInstance().requestByPost(context, "/v2api/fav_users/v1/user/delete", requestData,
            object : HttpResponseCallback<String>() {
                override fun onSuccess(response: String?) {
                    Toast.makeText(
                        context,
                        context?.getString(R.string.unfollowed_successfully),
                        Toast.LENGTH_SHORT
                    ).show()
                    unfollowCallback?.onSuccess()
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    Toast.makeText(
                        context,
                        context?.getString(R.string.failed_to_unfollow),
                        Toast.LENGTH_SHORT
                    ).show()
                    unfollowCallback?.onFailure()
                }
            })
    }

    /**
     * Asks whether the current wallet monitors localAddress on chain. Unlike
     * queryAddressFollowStatus, the callback is required and receives the server info, including
     * the monitor id that deleteMonitor later needs.
     */
    fun queryAddressMonitorStatus(
        context: Context,
        localAddress: String,
        chain: String,
        callback: IWalletAddressMonitorStatusQueryCallback
    ) {
        val url = String.format(
            "/v2api/fav_users/v1/user/isMonitored?self_address=%s&monitor_address=%s&monitor_chain=%s",
            AveAppUtils.getWalletAddress(context),
            localAddress,
            chain
        )
        OkHttpClientManager.getInstance()
            .requestByGet(context, url, object : HttpResponseCallback<WalletMonitorStatusInfo>() {
                override fun onSuccess(response: WalletMonitorStatusInfo) {
                    callback.onSuccess(response)
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    callback.onFailure()
                }
            })
    }

    /**
     * Main follow/monitor form. An empty targetAddress means a new follow: the address and chain
     * can be edited and the monitor switch starts on. A non-empty one is read-only and starts two
     * async queries that set the switch and the unfollow button. All values the handlers share are
     * kept in Ref holders, so confirm and unfollow read them as they are at click time.
     */
    @SuppressLint("UseSwitchCompatOrMaterialCode", "ClickableViewAccessibility")
    @JvmOverloads
    fun showFollowAddressDialog(
        context: Context,
        targetAddress: String,
        targetChain: String,
        targetRemarkName: String,
        isFromKline: Boolean,
        isFromEdit: Boolean,
        targetGroupName: String = "",
        isChainSelectable: Boolean,
        followCallback: IWalletAddressFollowCallback?,
        monitorCallback: IWalletAddressMonitorCallback?,
        groupAdditionCallback: IWalletGroupAdditionCallback? = null,
        unfollowCallback: IWalletAddressUnfollowCallback? = null,
        isFromSkyMonitor: Boolean = false,
        deleteMonitorCallback: IWalletAddressDeleteMonitorCallback? = null
    ) {
        // 没有创建或者导入当前钱包
        if (!AveAppUtils.isWalletConnected(context)) {
            Toast.makeText(context, context.getString(R.string.please_import_or_create_wallet), Toast.LENGTH_SHORT).show()
            return
        }
        val acceptTextFieldBackground: Int
        val disableTextFieldBackground: Int
        val viewResId: Int
        // isFromKline only swaps the layout and the two field backgrounds; the rest of the logic
        // is the same.
        if (isFromKline) {
            viewResId = R.layout.dialog_follow_or_monitor_wallet_address_kline
            acceptTextFieldBackground =
                R.drawable.shape_round_8dp_border_ececec_353945_bg_transparent_transparent_kline
            disableTextFieldBackground =
                R.drawable.shape_round_8dp_border_ececec_353945_bg_f6f6f6_2c323d_kline
        } else {
            viewResId = R.layout.dialog_follow_or_monitor_wallet_address
            acceptTextFieldBackground = R.drawable.shape_round_8dp_border_ececec_353945_bg_transparent_transparent
            disableTextFieldBackground = R.drawable.shape_round_8dp_border_ececec_353945_bg_f6f6f6_2c323d
        }
        // The drop-down arrow is shown only when isChainSelectable; whether the chain row really
        // responds to taps is decided separately, by followAddress.
        var rightImg: Drawable? = null
        if (isChainSelectable) {
            rightImg = ContextCompat.getDrawable(context, R.mipmap.ic_transfer_coin_select_down)
        }
        val dialogView = LayoutInflater.from(context).inflate(viewResId, null)
        val followMonitorView = dialogView.findViewById<Switch>(R.id.sw_monitor_address)
        val walletAddressLinearLayout = dialogView.findViewById<LinearLayout>(R.id.ll_wallet_address)
        val addressInput = dialogView.findViewById<EditText>(R.id.edt_followed_address)
        val addressClearLayout = dialogView.findViewById<FrameLayout>(R.id.fl_input_clear)
        val tvChainName = dialogView.findViewById<TextView>(R.id.tv_wallet_address_chain)
        val ivChainIcon = dialogView.findViewById<ImageView>(R.id.iv_monitor_chain)
        val remarkInputEdt = dialogView.findViewById<EditText>(R.id.edt_wallet_address_remark_name)
        val remarkInputClearLayout = dialogView.findViewById<FrameLayout>(R.id.fl_remark_input_clear)
        val ivRemarkInputClear = dialogView.findViewById<ImageView>(R.id.iv_remark_input_clear)
        val orderConfirmLayout = dialogView.findViewById<LinearLayout>(R.id.ll_follow_button)
        val cancelOrderBtn = dialogView.findViewById<Button>(R.id.btn_unfollow)
        // Shared by the chain picker, which writes it, and by confirm and unfollow, which read it.
        val currentChain = Ref.ObjectRef<String>()
        currentChain.element = targetChain
        // An empty chain falls back to "solana" for display and for later requests; the monitor
        // status query below still receives the original targetChain.
        if (targetChain.length == 0) {
            currentChain.element = "solana"
        }
        AveAppUtils.loadServerChainIcon(context, currentChain.element, ivChainIcon)
        tvChainName.text = AveAppUtils.walletChainToName(currentChain.element)
        val ivPullDownToSelect = dialogView.findViewById<ImageView>(R.id.iv_pull_down_to_select)
        ivPullDownToSelect.setImageDrawable(rightImg)

        addressClearLayout.visibility = View.GONE
        // This flag chooses between new-follow mode (true) and existing-address mode (false) for
        // every view set up below.
        val followAddress = targetAddress.isEmpty()
        if (followAddress) {
            walletAddressLinearLayout.setBackgroundResource(acceptTextFieldBackground)
        } else {
            addressClearLayout.visibility = View.GONE
            walletAddressLinearLayout.setBackgroundResource(disableTextFieldBackground)
            addressInput.setText(targetAddress)
            addressInput.post { moveCursorToAddressEnd(addressInput, targetAddress) }
            addressInput.isCursorVisible = false
            addressInput.isFocusable = false
            addressInput.isFocusableInTouchMode = false
            addressInput.isClickable = false
            addressInput.isLongClickable = false
        }
        // Only the editable address field gets a watcher, which shows the clear button whenever
        // the text is not empty.
        if (followAddress) {
            addressInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    val address: String = addressInput.text.toString()
                    addressClearLayout.visibility = if (address.isEmpty()) View.GONE else View.VISIBLE
                }
            })
        }
        addressClearLayout.setOnClickListener { view: View -> clearAddressText(addressInput, view) }
        val chainSelectLayout = dialogView.findViewById<View>(R.id.ll_wallet_chain)
        chainSelectLayout.setOnClickListener { view ->
            onChainFieldClicked(
                context,
                tvChainName,
                ivChainIcon,
                currentChain,
                followMonitorView,
                view
            )
        }
        // isClickable is set after setOnClickListener because setting a click listener makes the
        // view clickable again.
        chainSelectLayout.isClickable = followAddress
        chainSelectLayout.setBackgroundResource(
            if (chainSelectLayout.isClickable) acceptTextFieldBackground else disableTextFieldBackground
        )
        // The cursor move is posted so it runs after the text is laid out, leaving the cursor
        // after the preset remark.
        if (!TextUtils.isEmpty(targetRemarkName)) {
            remarkInputEdt.setText(targetRemarkName)
            remarkInputEdt.post { moveCursorToRemarkEnd(remarkInputEdt, targetRemarkName) }
        }

        remarkInputEdt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val remark: String = remarkInputEdt.text.toString()
                ivRemarkInputClear.visibility = if (remark.isEmpty()) View.GONE else View.VISIBLE
            }
        })
        // Sets the first icon state, since the watcher only reacts to later edits such as the
        // preset remark set above.
        ivRemarkInputClear.visibility =
            if (remarkInputEdt.text.toString().isEmpty()) View.GONE else View.VISIBLE
        remarkInputClearLayout.setOnClickListener { view: View -> clearRemarkText(remarkInputEdt, view) }
        val tvWalletGroupName = dialogView.findViewById<TextView>(R.id.tv_wallet_group_name)
        // This holds the group that confirm sends; it can be replaced later by
        // selectWalletGroupFromField.
        val currentWalletGroupInfo = Ref.ObjectRef<WalletGroupInfo?>()
        if (isFromEdit) {
            if (tvWalletGroupName != null) {
                tvWalletGroupName.text = targetGroupName
            }
            // In edit mode the group is matched by name. It falls back to the default group when
            // no cached group has that name.
            currentWalletGroupInfo.element =
                AveCacheData.walletGroups.find { walletGroupInfo -> walletGroupInfo.name == targetGroupName }
                    ?: AveCacheData.getDefaultWalletGroup()
        } else {
            // In new-follow mode the last group picked in any earlier dialog is reused, but only
            // if a group with the same group_id is still in the cache.
            currentWalletGroupInfo.element =
                SharedPreferenceUtils.getInstance(context).lastSelectedWalletGroupInfo
            // Any failed check (no saved group, empty cache, or saved id no longer cached) falls
            // back to the default group.
            if (currentWalletGroupInfo.element == null || AveCacheData.walletGroups.isEmpty() || AveCacheData.walletGroups.find { walletGroupInfo -> walletGroupInfo.group_id == currentWalletGroupInfo.element?.group_id } == null) {
                currentWalletGroupInfo.element = AveCacheData.getDefaultWalletGroup()
            }
            if (tvWalletGroupName != null) {
                tvWalletGroupName.text =
                    if (currentWalletGroupInfo.element != null) currentWalletGroupInfo.element!!.name else null
            }
        }
        val walletGroupAdapter = WalletGroupAdapter(context)
        walletGroupAdapter.walletGroupList = AveCacheData.walletGroups
        // In new-follow mode this assumes the default group is not null, otherwise the assertion
        // throws while the dialog is opening.
        val walletGroupName = if (isFromEdit) {
            targetGroupName
        } else {
            currentWalletGroupInfo.element!!.name
        }
        // The check mark is matched by name, not id; if no cached group has that name, -1 leaves
        // no row checked.
        var checkedPosition = -1
        for (i in walletGroupAdapter.walletGroupList.indices) {
            if (walletGroupAdapter.walletGroupList[i].name == walletGroupName) {
                checkedPosition = i
                break
            }
        }
        walletGroupAdapter.checkedPosition = checkedPosition

        val selectGroupLayout = dialogView.findViewById<View>(R.id.ll_wallet_group)
        val selectWalletGroupListener = View.OnClickListener { view ->
            selectWalletGroupFromField(
                context,
                walletGroupAdapter,
                groupAdditionCallback,
                tvWalletGroupName,
                currentWalletGroupInfo,
                view
            )
        }

        selectGroupLayout.setOnClickListener(selectWalletGroupListener)

        /*
         * 关注监控开关切换
         */
        val actualOperationType = Ref.IntRef()
        // Setting isChecked in code also fires this listener, so the programmatic changes below,
        // and those from updateMonitorSwitchState, update actualOperationType too.
        val onCheckedChangeListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            onMonitorSwitchChanged(
                actualOperationType,
                buttonView,
                isChecked
            )
        }
        followMonitorView.setOnCheckedChangeListener(onCheckedChangeListener)

        // 初始状态
        val isInitiallyMonitored = Ref.BooleanRef()
        // Holds the server record with the monitor id; it stays null until the query succeeds, so
        // deleting a monitor is possible only after that.
        val monitorStatusInfo: Ref.ObjectRef<WalletMonitorStatusInfo?> = Ref.ObjectRef()

        // Skipped in new-follow mode, so isInitiallyMonitored keeps its default of false there.
        if (!TextUtils.isEmpty(targetAddress)) {
            queryAddressMonitorStatus(
                context, targetAddress, targetChain, object : IWalletAddressMonitorStatusQueryCallback {
                    override fun onSuccess(info: WalletMonitorStatusInfo) {
                        // From the sky-monitor entry the address counts as monitored whatever the
                        // server answered; the returned info is still stored, so its id can be
                        // used for deletion.
                        if (isFromSkyMonitor) {
                            /**
                             * 如果是从小飞行中进入，则显示为监控状态
                             */
                            followMonitorView.isChecked = true
                            isInitiallyMonitored.element = true
                        } else {
                            followMonitorView.isChecked = info.is_monitored
                            isInitiallyMonitored.element = info.is_monitored
                        }
                        monitorStatusInfo.element = info
                    }

                    // A failed query is treated as not monitored, so a confirm with the switch off
                    // then deletes nothing.
                    override fun onFailure() {
                        followMonitorView.isChecked = false
                        isInitiallyMonitored.element = false
                        monitorStatusInfo.element = null
                    }
                })
        }

        // A new address cannot already be followed, so the unfollow button is hidden and the
        // switch defaults to on, meaning follow plus monitor.
        if (followAddress) {
            cancelOrderBtn.visibility = View.GONE
            followMonitorView.isChecked = true
        } else {
            // 初始时，判断一下地址是否已经被当前账户关注
            val self = AveAppUtils.getWalletAddress(context)
            // The unfollow button's visibility is set only when this async reply arrives; until
            // then it keeps its layout value.
            queryAddressFollowStatus(context, self, targetAddress, targetChain, object : IQueryFollowStatusCallback {
                override fun onSucceed(response: WalletFollowStatusInfo) {
                    Log.d("wxr", "查询关注状态成功: ${response.is_wallet_address_fav}")
                    // Only the value 1 counts as followed; any other value hides the button.
                    if (response.is_wallet_address_fav == 1) {
                        cancelOrderBtn.visibility = View.VISIBLE
                    } else {
                        cancelOrderBtn.visibility = View.GONE
                    }
                }

                override fun onFailed() {
                    // 认为是取消了对他的关注
                    Log.d("wxr", "查询关注状态失败")
                    cancelOrderBtn.visibility = View.GONE
                }
            })
        }

        orderConfirmLayout.visibility = View.VISIBLE

        // Created before the listeners so confirm and unfollow can dismiss it; it is shown only at
        // the end.
        val alertDialog = AlertDialog.Builder(context).create()
        // Reads all shared Refs at click time, so the chain, group, switch state and monitor
        // status in effect at that moment are the ones sent.
        val confirmAddressListener = View.OnClickListener { view ->
            confirmFollowAddress(
                addressInput,
                remarkInputEdt,
                context,
                currentChain,
                targetAddress,
                targetChain,
                currentWalletGroupInfo,
                targetGroupName,
                targetRemarkName,
                actualOperationType,
                followCallback,
                isInitiallyMonitored,
                monitorStatusInfo,
                monitorCallback,
                alertDialog,
                isFromEdit,
                deleteMonitorCallback,
                view
            )
        }
        dialogView.findViewById<View>(R.id.btn_confirm).setOnClickListener(confirmAddressListener)
        // Unfollows whatever address text and chain are current, not the original arguments.
        cancelOrderBtn.setOnClickListener { view: View ->
            handleUnfollowClick(
                addressInput,
                context,
                currentChain,
                unfollowCallback,
                alertDialog,
                view
            )
        }
        alertDialog.setCanceledOnTouchOutside(true)
        alertDialog.setView(dialogView)
        // Here the window is styled before show(), unlike the other dialogs, so the same
        // bottom-sheet layout is in place when it first appears.
        alertDialog.window!!.apply {
            decorView.setPadding(0, 0, 0, 0)
            setWindowAnimations(R.style.BottomDialogInAndOutAnimation)
            val attrs = attributes
            attrs.gravity = Gravity.BOTTOM
            attrs.width = HardwareUtils.getScreenSize(context)[0]
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes = attrs
        }
        alertDialog.show()
    }

    /**
     * Keeps the switch state in the shared IntRef that addFollow and confirmFollowAddress read;
     * the button argument is unused.
     */
    private fun onMonitorSwitchChanged(
        actualOperationType: Ref.IntRef,
        take: CompoundButton?,
        isChecked: Boolean
    ) {
        // 1 表示监控，0 表示仅关注
        actualOperationType.element = if (isChecked) {
            1
        } else {
            0
        }
    }

    /**
     * Opens the group picker for the follow form. A confirmed pick updates the label, the shared
     * group Ref and the saved preference, so later new-follow dialogs start with this group.
     */
    private fun selectWalletGroupFromField(
        context: Context,
        walletGroupAdapter: WalletGroupAdapter,
        addGroupCallback: IWalletGroupAdditionCallback?,
        tvWalletGroupName: TextView?,
        currentWalletGroupInfo: Ref.ObjectRef<WalletGroupInfo?>,
        view: View
    ) {
        showWalletGroupSelectionDialog(context, walletGroupAdapter, object : IWalletGroupSelectedCallback {
            override fun onWalletGroupSelected(walletGroupInfo: WalletGroupInfo) {
                tvWalletGroupName?.text = walletGroupInfo.name
                currentWalletGroupInfo.element = walletGroupInfo
                // Saved at once on selection, even if the follow dialog is then closed without
                // confirming.
                SharedPreferenceUtils.getInstance(context).setLastSelectedWalletGroupInfo(walletGroupInfo)
            }
        }, addGroupCallback)
    }

    /**
     * Sends the unfollow and closes the dialog at once; the result is shown only through the
     * request's toasts and unfollowCallback.
     */
    private fun handleUnfollowClick(
        addressInput: EditText,
        context: Context,
        currentChain: Ref.ObjectRef<String>,
        unfollowCallback: IWalletAddressUnfollowCallback?,
        dialog: AlertDialog,
        unused2: View
    ) {
        val followedAddress: String = addressInput.text.toString()
        unfollowAddress(context, followedAddress, currentChain.element, unfollowCallback)
        dialog.dismiss()
    }

    /**
     * Confirm handler. A failed check returns early and leaves the dialog open. Otherwise it sends
     * a follow or update request if any field changed, then adjusts monitoring and always closes
     * the dialog without waiting for the async requests.
     */
    private fun confirmFollowAddress(
        addressInput: EditText,
        remarkInput: EditText,
        context: Context,
        currentChain: Ref.ObjectRef<String>,
        address: String,
        chain: String,
        currentWalletGroupInfo: Ref.ObjectRef<WalletGroupInfo?>,
        groupName: String,
        remarkName: String,
        actualOperationType: Ref.IntRef,
        followAddressCallback: IWalletAddressFollowCallback?,
        isInitiallyMonitored: Ref.BooleanRef,
        monitorStatusInfo: Ref.ObjectRef<WalletMonitorStatusInfo?>,
        monitorAddressCallback: IWalletAddressMonitorCallback?,
        dialog: AlertDialog,
        isEdit: Boolean,
        callback: IWalletAddressDeleteMonitorCallback?,
        unused2: View
    ) {
        // The same text is read again below, so the checks and the request use one value.
        val followedAddress = addressInput.text.toString()
        // 没有创建或者导入当前钱包
        if (!AveAppUtils.isWalletConnected(context, true)) {
            return
        }
        // Order of checks: wallet connected, then address not empty, then address valid for the
        // current chain; only the first failure is reported.
        if (TextUtils.isEmpty(followedAddress)) {
            Toast.makeText(
                context,
                context.getString(R.string.input_wallet_address_tips),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        if (!AveWalletUtils.isValidAddress(currentChain.element, followedAddress)) {
            AveDialogUtils.showToast(R.string.invalid_wallet_address)
            return
        }
        // The follow request is skipped only when the address, chain, group name and remark all
        // equal the values the dialog opened with. In new-follow mode the original address is
        // empty, so a valid entry always differs and a request is always sent.
        if (!(addressInput.text.toString() == address && currentChain.element == chain && currentWalletGroupInfo.element!!.name == groupName && remarkInput.text.toString() == remarkName)) {
            // The same endpoint both adds a follow and updates an existing follow's remark, chain
            // or group.
            val requestData = HashMap<String, Any?>()
            requestData["address"] = AveAppUtils.getWalletAddress(context)
            requestData["user_address"] = addressInput.text.toString()
            requestData["user_chain"] = currentChain.element
            requestData["remark"] = remarkInput.text.toString()
            // currentWalletGroupInfo不能空，必须由一个分组，就算为最后一个默认分组
            requestData["group"] = currentWalletGroupInfo.element!!.group_id
            // The follow record is always sent as not monitored; monitoring is handled only by the
            // separate monitor requests below.
            requestData["is_monitored"] = 0
            requestData["website"] = 0
            requestData["app"] = 1
            requestData["telegram"] = 0
            requestData["buy"] = 0
            requestData["sell"] = 0
            // 发送关注请求
            addFollow(context, requestData, actualOperationType.element, followAddressCallback)
        }
        Log.d("wxr", "初始状态: ${if (isInitiallyMonitored.element) "监控" else "关注"}")
        // Compares the first monitor state with the final switch value. Monitored then off deletes
        // the monitor, but only if its status record was loaded. Any case ending with the switch
        // on calls addMonitor, whatever the first state was. Not monitored and off does nothing.
        if (isInitiallyMonitored.element && actualOperationType.element == 0) {
            val statusInfo = monitorStatusInfo.element
            if (statusInfo != null) {
                Log.d("wxr", "实际操作：取消监控")
                deleteMonitor(context, statusInfo.id, isEdit, callback)
            }
        } else if (isInitiallyMonitored.element && actualOperationType.element == 1) {
            Log.d("wxr", "实际操作：添加监控")
            addMonitor(context, addressInput.text.toString(), currentChain.element, remarkInput.text.toString(), monitorAddressCallback)
        } else if (!isInitiallyMonitored.element && actualOperationType.element == 1) {
            Log.d("wxr", "实际操作：添加监控")
            addMonitor(context, addressInput.text.toString(), currentChain.element, remarkInput.text.toString(), monitorAddressCallback)
        } else {
            Log.d("wxr", "实际操作：无变更，无需处理")
        }
        // Runs after every branch, including the case where nothing changed, so a confirm without
        // changes simply closes the dialog.
        dialog.dismiss()
    }

}
