/*
 * Shows a bottom dialog for a token whose market has not opened yet, with its chain, first trading
 * pair, address, a countdown to opening and a favourite toggle. A click on the favourite label
 * goes through onFavouriteClicked. Without a connected wallet it only shows a toast; a favourited
 * token gets a delete request; otherwise a group-picker dialog opens, and its confirm posts an add
 * request. A nested dialog in the picker creates a new group and then reloads the cached group
 * list. The fields favourited, favouriteView, groupAdapter and dialog are shared between these
 * dialogs and the network callbacks, and dismissing the main dialog cancels the countdown and
 * finishes the hosting activity.
 */
package ai.ave.platform.ui

import ai.ave.platform.AveCacheData
import ai.ave.platform.R
import ai.ave.platform.adapter.FavouriteGroupAdapter
import ai.ave.platform.http.HttpResponseCallback
import ai.ave.platform.http.OkHttpClientManager
import ai.ave.platform.model.GroupInfo
import ai.ave.platform.model.MarketResponse
import ai.ave.platform.model.PairInfo
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDateUtils
import ai.ave.platform.util.AveDialogUtils
import ai.ave.platform.util.HardwareUtils
import ai.ave.platform.util.ViewOutlineProviderUtils

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import java.util.Locale

/**
 * Holds the state for one not-opened dialog at a time; request callbacks write back into these
 * fields after the dialogs that started them may already be gone.
 */
class CoinSoonOpenViewModel {

    /**
     * Seeded from isFavourite when the dialog opens and flipped only by successful add or delete
     * responses. It is passed back into onFavouriteClicked, so the next click chooses the opposite
     * action.
     */
    private var favourited: Boolean = false
    /**
     * Non-null only while the not-opened dialog is up; the dismiss listener clears it, so later
     * responses leave no label to update.
     */
    private var favouriteView: TextView? = null
    /**
     * Replaced each time the add dialog opens; addFavouriteGroup refreshes whichever adapter is
     * current once the group list is reloaded.
     */
    private var groupAdapter: FavouriteGroupAdapter? = null
    /**
     * Kept so that a second showNotOpenedDialog call while this dialog is showing returns early
     * instead of stacking another one.
     */
    private var dialog: AlertDialog? = null

    /**
     * The label names the action a click would perform: the remove text while favourited, the add
     * text otherwise.
     */
    private fun updateFavouriteText() {
        favouriteView?.let {
            it.setText(if (favourited) R.string.remove_favourite else R.string.add_favourite)
        }
    }

    /**
     * Posts the add request. On success it flips favourited, updates the label, notifies the
     * callback, shows a toast and sets AveCacheData.favouriteGroupsLoaded. On error it shows the
     * server message, or the default text when that message is empty.
     */
    private fun addFavourite(
        activity: Activity,
        groupId: Int,
        remark: String,
        token: String,
        chain: String,
        mCallback: FavouriteCallback?
    ) {
        val params = hashMapOf<String, Any>()
        params["address"] = AveAppUtils.getWalletAddress(activity)
        params["remark"] = remark
        params["group"] = groupId
        // The id joins token and chain with a hyphen; for example, token "0xabc" on chain "bsc"
        // gives "0xabc-bsc", the same form deleteFavourite sends.
        params["token_id"] = "${token}-${chain}"
        OkHttpClientManager.getInstance().requestByPost(
            activity,
            "/v3/tokens/favorite/add",
            params,
            object : HttpResponseCallback<Any>() {
                override fun onError(code: Int, msg: String) {
                    AveDialogUtils.showToast(if (TextUtils.isEmpty(msg)) activity.getString(R.string.default_error_msg) else msg)
                }

                override fun onSuccess(data: Any) {
                    favourited = true
                    updateFavouriteText()
                    mCallback?.onAddSuccess()
                    Toast.makeText(activity, R.string.operate_success, Toast.LENGTH_SHORT).show()
                    AveCacheData.favouriteGroupsLoaded = true
                }

            }
        )
    }

    /**
     * Called from the new-group dialog. After the server accepts the name, it reloads the group
     * list through AveCacheData and redraws the open picker so the new group appears.
     */
    fun addFavouriteGroup(activity: Activity, name: String) {
        val params = hashMapOf<String, Any>()
        params["address"] = AveAppUtils.getWalletAddress(activity)
        params["name"] = name
        OkHttpClientManager.getInstance().requestByPost(
            activity,
            "/v3/tokens/favorite/group/add",
            params,
            object : HttpResponseCallback<String>() {
                override fun onError(code: Int, msg: String) {
                    AveDialogUtils.showToast(if (TextUtils.isEmpty(msg)) activity.getString(R.string.default_error_msg) else msg)
                }

                override fun onSuccess(data: String) {
                    AveCacheData.favouriteGroupsLoaded = true
                    AveCacheData.requestFavouriteGroup(
                        activity,
                        object : HttpResponseCallback<ArrayList<GroupInfo>>() {
                            // A failed reload is ignored; the picker keeps showing the previous
                            // list.
                            override fun onError(code: Int, msg: String) {
                            }

                            override fun onSuccess(data: ArrayList<GroupInfo>) {
                                groupAdapter?.notifyDataSetChanged()
                            }

                        }
                    )
                }

            }
        )
    }

    /**
     * Branches three ways: no wallet shows a toast and sends nothing, a favourited token is
     * deleted at once, and anything else opens the group picker first.
     */
    fun onFavouriteClicked(
        mActivity: Activity,
        isFavourite: Boolean,
        token: String,
        chain: String,
        mCallback: FavouriteCallback?
    ) {
        if (!AveAppUtils.isWalletConnected(mActivity)) {
            val msg = mActivity.getString(R.string.please_connect_your_wallet_first)
            Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show()
        } else if (isFavourite) {
            deleteFavourite(mActivity, token, chain, mCallback)
        } else {
            showAddFavouriteDialog(mActivity, token, chain, mCallback)
        }
    }

    /**
     * Uses the same token-chain id as addFavourite but posts to the v4 delete path. Here the
     * callback is told before the local state flips, the reverse of the order in addFavourite.
     */
    private fun deleteFavourite(
        activity: Activity,
        token: String,
        chain: String,
        mCallback: FavouriteCallback?
    ) {
        val params = hashMapOf<String, Any>()
        params["address"] = AveAppUtils.getWalletAddress(activity)
        params["token_id"] = "${token}-${chain}"

        OkHttpClientManager.getInstance().requestByPost(
            activity,
            "/v4/tokens/favorite/delete",
            params,
            object : HttpResponseCallback<Any>() {
                override fun onError(code: Int, msg: String) {
                    AveDialogUtils.showToast(
                        if (TextUtils.isEmpty(msg))
                            activity.getString(R.string.default_error_msg)
                        else
                            msg
                    )
                }

                override fun onSuccess(data: Any) {
                    mCallback?.onDeleteSuccess()
                    favourited = false
                    updateFavouriteText()
                    Toast.makeText(activity, R.string.operate_success, Toast.LENGTH_SHORT).show()
                    AveCacheData.favouriteGroupsLoaded = true
                }
            }
        )
    }

    /**
     * The picker lists AveCacheData.tokenGroups. The adapter's checked index selects the group
     * sent on confirm, and the new-group link opens a second dialog on top of this one.
     */
    private fun showAddFavouriteDialog(
        activity: Activity,
        token: String,
        chain: String,
        mCallback: FavouriteCallback?
    ) {
        val layoutInflater = LayoutInflater.from(activity)
        val dialogLayout = layoutInflater.inflate(R.layout.dialog_favourite_add_token, null)
        dialogLayout.findViewById<View>(R.id.tv_new_group).setOnClickListener {
            showNewGroupDialog(activity)
        }

        val builder = AlertDialog.Builder(activity)
        val favouriteDialog = builder.create()
        groupAdapter = FavouriteGroupAdapter(activity)
        groupAdapter?.setGroupInfos(AveCacheData.tokenGroups)

        val lvGroup = dialogLayout.findViewById<ListView>(R.id.lv_group)
        lvGroup.setAdapter(groupAdapter)
        // Only a change of position redraws the list; tapping the already checked row does
        // nothing.
        lvGroup.setOnItemClickListener { parent, view, position, id ->
            groupAdapter?.run {
                if (checked != position) {
                    checked = position
                    notifyDataSetInvalidated()
                }
            }

        }
        dialogLayout.findViewById<View>(R.id.iv_close).setOnClickListener {
            favouriteDialog.dismiss()
        }
        dialogLayout.findViewById<View>(R.id.btn_confirm).setOnClickListener {
            // With no cached groups, confirm does nothing and the dialog stays open. Otherwise the
            // checked index, or 0 when there is no adapter, is read against the same tokenGroups
            // list the adapter was given.
            if (AveCacheData.tokenGroups.isNotEmpty()) {
                val groupId = AveCacheData.tokenGroups[groupAdapter?.checked ?: 0].group_id
                val edtRemark = dialogLayout.findViewById<EditText>(R.id.edt_remark)
                val remark = edtRemark.text.toString()
                addFavourite(activity, groupId, remark, token, chain, mCallback)
                // The dialog closes right after the request is posted; the outcome appears later
                // as a toast.
                favouriteDialog.dismiss()
            }

        }

        // The window is anchored to the bottom at full screen width, with no decor padding and a
        // transparent background, so only the inflated layout is visible.
        favouriteDialog.setView(dialogLayout)
        favouriteDialog.show()
        favouriteDialog.window?.let {
            it.decorView.setPadding(0, 0, 0, 0)
            it.setWindowAnimations(R.style.BottomDialogInAndOutAnimation)
            it.attributes.run {
                gravity = Gravity.BOTTOM
                width = HardwareUtils.getScreenSize(activity)[0]
                it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                it.attributes = this
            }
        }
    }

    /**
     * Fills the not-opened sheet from the market response. It wires the favourite, address-copy,
     * safety-check and back actions, and starts a countdown only when the opening time lies ahead.
     */
    fun showNotOpenedDialog(
        mActivity: Activity,
        marketResponse: MarketResponse,
        isFavourite: Boolean,
        mCallback: FavouriteCallback?
    ) {
        // An already showing dialog wins; the new call changes nothing, including the favourite
        // state.
        if (dialog != null && dialog?.isShowing == true)
            return

        val layoutInflater = LayoutInflater.from(mActivity)
        val dialogLayout = layoutInflater.inflate(R.layout.dialog_market_not_opened, null)
        dialog = AlertDialog.Builder(mActivity).create()
        // A positive value means opening is still ahead. It selects the "opening soon" text and
        // the countdown block, and it is later multiplied by 1000, so it is taken as seconds.
        val openingTime = AveDateUtils.calculateCountdownTime(marketResponse.token.opening_at)
        val openFlag = openingTime > 0
        dialogLayout.findViewById<TextView>(R.id.tv_open_text)
            .setText(mActivity.getString(if (openFlag) R.string.opening_soon else R.string.not_transacted))
        dialogLayout.findViewById<ViewGroup>(R.id.ll_soon_open).visibility =
            if (openFlag) View.VISIBLE else View.GONE

        // The dp_8 dimension serves as the corner radius of the countdown background, drawn in the
        // count_down_time_bg colour.
        val paddingHorizontal = mActivity.resources.getDimension(R.dimen.dp_8)
        val colorId = ContextCompat.getColor(mActivity, R.color.count_down_time_bg)
        ViewOutlineProviderUtils.setRoundRadius(
            dialogLayout.findViewById<View>(R.id.ll_soon_open_bg),
            paddingHorizontal,
            colorId
        )
        dialogLayout.findViewById<TextView>(R.id.tv_chain_name).text = marketResponse.token.chain

        // Only the first pair is shown; with null or empty pairs, the pool and swap views keep
        // their layout defaults.
        marketResponse.pairs?.run {
            if (isNotEmpty()) {
                var poolSymbol: String
                val pairInfo = marketResponse.pairs[0]
                // When the target is token0, the pool reads "token0/token1". Otherwise trimIndent
                // drops the blank first and last lines and the shared five-space indent. For
                // example, token0 WBNB and token1 XYZ give "XYZ\nWBNB", two lines with token1
                // first.
                poolSymbol = if (pairInfo.target_token == pairInfo.token0_address) {
                    "${pairInfo.token0_symbol}/${pairInfo.token1_symbol}"
                } else {
                    ("\n     ${pairInfo.token1_symbol}" +
                            "\n     ${pairInfo.token0_symbol}" +
                            "\n     ").trimIndent()
                }
                dialogLayout.findViewById<TextView>(R.id.tv_pool_name).text = poolSymbol
                val ivSwapIcon = dialogLayout.findViewById<ImageView>(R.id.iv_swap_icon)
                ivSwapIcon.visibility = View.VISIBLE
                AveAppUtils.loadSwapIcon(
                    mActivity, pairInfo.amm, ivSwapIcon
                )
                val tvSwapId = dialogLayout.findViewById<TextView>(R.id.tv_swap_name)
                tvSwapId.text = pairInfo.amm
                (ivSwapIcon.parent as ViewGroup).setOnClickListener {
                    onPairSelected(
                        mCallback,
                        pairInfo,
                        mActivity,
                        this@CoinSoonOpenViewModel,
                        marketResponse,
                        it
                    )
                }
            }
        }
        dialogLayout.findViewById<TextView>(R.id.tv_token_address).text =
            AveAppUtils.formatTokenAddress(marketResponse.token.token)
        dialogLayout.findViewById<TextView>(R.id.tv_block_browser).text =
            AveAppUtils.parseBlockBrowsersUrl(marketResponse.token.chain)
        // The label shows the formatted address, but a tap copies the full raw token address.
        dialogLayout.findViewById<View>(R.id.tv_token_address).setOnClickListener {
            AveAppUtils.copy(mActivity, marketResponse.token.token)
        }

        favouriteView = dialogLayout.findViewById<TextView>(R.id.tv_favourite)
        favourited = isFavourite
        updateFavouriteText()

        // Reads the field at click time rather than the isFavourite argument, so each successful
        // response changes what the next click does.
        favouriteView?.setOnClickListener {
            onFavouriteClicked(
                mActivity,
                favourited,
                marketResponse.token.token,
                marketResponse.token.chain,
                mCallback
            )
        }

        dialogLayout.findViewById<View>(R.id.tv_check).setOnClickListener {
            AveAppUtils.openSafetyCheckPage(
                mActivity,
                marketResponse.token.token,
                marketResponse.token.chain
            )
        }
        dialogLayout.findViewById<View>(R.id.tv_back).setOnClickListener {
            dialog?.dismiss()
        }

        // Outside touches and the back key cannot close the sheet, so tv_back is the visible way
        // out, and leaving it also finishes the activity.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        dialog?.setView(dialogLayout)
        dialog?.show()
        // The timer runs for openingTime seconds and ticks each second. Each tick recomputes from
        // opening_at instead of using millisUntilFinished, so the digits follow the clock;
        // onFinish is empty, so the last values stay shown.
        var timer: CountDownTimer? = null
        if (openFlag) {
            val tvCountdownDay = dialogLayout.findViewById<TextView>(R.id.tv_countdown_day)
            val tvCountdownHour = dialogLayout.findViewById<TextView>(R.id.tv_countdown_hour)
            val tvCountdownMinute = dialogLayout.findViewById<TextView>(R.id.tv_countdown_minute)
            val tvCountdownSecond = dialogLayout.findViewById<TextView>(R.id.tv_countdown_second)
            timer = object : CountDownTimer(openingTime * 1000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    val countdown = AveDateUtils.calculateCountdown(marketResponse.token.opening_at)
                    // The countdown array holds day, hour, minute and second in that order.
                    tvCountdownDay.text = countdown[0]
                    tvCountdownHour.text = countdown[1]
                    tvCountdownMinute.text = countdown[2]
                    tvCountdownSecond.text = countdown[3]
                }

                override fun onFinish() {
                }
            }
            timer.start()
        }

        // Closing the dialog also closes the hosting activity
        dialog?.setOnDismissListener {
            // Stops ticks from writing to views that are gone, and clears the label so late
            // favourite responses skip it.
            timer?.cancel()
            favouriteView = null
            mActivity.finish()
        }
        // Same bottom, full-width, transparent window setup as the group picker.
        dialog?.window?.let {
            it.decorView.setPadding(0, 0, 0, 0)
            it.setWindowAnimations(R.style.BottomDialogInAndOutAnimation)
            it.attributes.run {
                gravity = Gravity.BOTTOM
                width = HardwareUtils.getScreenSize(mActivity)[0]
                it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                it.attributes = this
            }
        }
    }

    /**
     * Returns an empty string when there are no pairs, no pair info or no amm name. An amm equal
     * to "xfswap", ignoring case under the default locale, gives the pair's own address; any other
     * amm gives the token address.
     */
    fun parseSwapAddress(marketResponse: MarketResponse, pairInfo: PairInfo?): String? =
        if (marketResponse.pairs.isEmpty() || pairInfo == null || TextUtils.isEmpty(pairInfo.amm))
            ""
        else {
            val swapName = pairInfo.amm.lowercase(Locale.getDefault())
            if ("xfswap" == swapName) pairInfo.address else marketResponse.token.token
        }

    /**
     * Tells the callback which pair was chosen, then opens the swap-type dialog with the address
     * resolved by the given view model's parseSwapAddress.
     */
    fun onPairSelected(
        callback: FavouriteCallback?,
        pairInfo: PairInfo,
        activity: Activity,
        mFavouriteViewModel: CoinSoonOpenViewModel,
        marketResponse: MarketResponse,
        view: View
    ) {
        callback?.selectPair(pairInfo)
        AveDialogUtils.showSwapTypeDialog(
            activity,
            pairInfo.amm,
            pairInfo.show_name,
            pairInfo.swap_url,
            mFavouriteViewModel.parseSwapAddress(marketResponse, pairInfo),
            marketResponse.token.chain,
            false
        )
    }

    /**
     * Confirm accepts only a non-empty name; an empty one shows a toast and keeps the dialog open
     * for another try.
     */
    private fun showNewGroupDialog(activity: Activity) {
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_favourite_new_group, null)
        val edtGroupName = view.findViewById<EditText>(R.id.edt_group_name)
        val builder = AlertDialog.Builder(activity)
        val newGroupDialog = builder.create()
        view.findViewById<View>(R.id.iv_close).setOnClickListener {
            newGroupDialog.dismiss()
        }
        view.findViewById<View>(R.id.btn_cancel).setOnClickListener {
            newGroupDialog.dismiss()
        }
        view.findViewById<View>(R.id.btn_confirm).setOnClickListener {
            val groupName = edtGroupName.text.toString()
            if (!TextUtils.isEmpty(groupName)) {
                addFavouriteGroup(activity, groupName)
                newGroupDialog.dismiss()
            } else {
                val msg = activity.getString(R.string.please_enter_group_name)
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
            }
        }

        newGroupDialog.setView(view)
        newGroupDialog.show()
        newGroupDialog.window!!.let {
            // The dialog takes 85% of the screen width; for example, a 1080-pixel-wide screen
            // gives 918.
            val width = (HardwareUtils.getScreenSize(activity)[0] * 0.85).toInt()
            val lp = it.attributes
            lp.width = width
            it.attributes = lp
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * The host is told about successful adds and deletes and about pair taps; the add and delete
     * calls arrive from request callbacks, not right at click time.
     */
    interface FavouriteCallback {
        fun onAddSuccess()
        fun onDeleteSuccess()
        fun selectPair(pairInfo: PairInfo)
    }
}
