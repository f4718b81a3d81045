/*
 * Turns feed items, subscription alerts, watch records and wallet asset events into Android system
 * notifications, each with a title, a text and a tap target. The parse and trace methods pick a
 * case by the runtime type of the incoming object, format strings from resources and price
 * helpers, build an Intent and pass it to the seven-argument showNotification. That method
 * registers the channel on API 26 and later, derives a per-post id and posts. The only state kept
 * outside a call is the "feed_new_time" preference. The overload that returns a Notification
 * registers no channel, so its channel must be created first.
 */
package ai.ave.platform.util

import ai.ave.platform.HomeActivity
import ai.ave.platform.R
import ai.ave.platform.model.AssetsLiqInfo
import ai.ave.platform.model.AssetsTradeInfo
import ai.ave.platform.model.AssetsTransferInfo
import ai.ave.platform.model.CoinInfo
import ai.ave.platform.model.FeedInfo
import ai.ave.platform.model.IndexDumpMsgInfo
import ai.ave.platform.model.IndexSmartMsgInfo
import ai.ave.platform.model.IndexSubscribeMsgInfo
import ai.ave.platform.model.WatchAddressInfo
import ai.ave.platform.model.WatchContractInfo
import ai.ave.platform.model.WatchMarketInfo
import ai.ave.platform.ui.MarketActivity
import ai.ave.platform.ui.NotificationActivity
import ai.ave.platform.ui.monitor.ListTabModel

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Message
import android.text.TextUtils
import android.widget.RemoteViews

import androidx.annotation.RequiresApi

import java.io.Serializable

object NotificationHelper {
    /**
     * Used inside showNotification and showWalletMonitorNotification on every post. Returning the
     * same id lets callers feed this call straight into Notification.Builder. For an id the system
     * already knows, the system keeps the existing user-facing settings, so edits here only reach
     * new channel ids or fresh installs.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    fun createNotificationChannel(
        manager: NotificationManager,
        channelId: String,
        channelName: String
    ): String? {
        val mChannel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
        mChannel.setBypassDnd(true)
        mChannel.enableLights(true)
        mChannel.setShowBadge(true)
        //锁屏显示通知
        mChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        manager.createNotificationChannel(mChannel)
        return channelId
    }

    /**
     * Walks the list in order and posts at most one notice per call: the first content item whose
     * title, or else full text, is non-empty. The first valid item with a positive created_at is
     * stored as "feed_new_time" before its texts are checked. So the stored time can come from an
     * item that produced no notice. An empty list does nothing.
     */
    fun parseFeedNotification(mActivity: Activity, list: List<FeedInfo.FeedDetailInfo>) {
        val titleStr = mActivity.resources.getString(R.string.discovery_news_title)
        val contentStr = mActivity.resources.getString(R.string.feed_observe_text)
        var maxTime: Long = 0
        for (mItem in list) {
            val isValid = mItem.content?.items?.isNotEmpty() == true
            // maxTime only acts as a once-flag here. If the first valid item has created_at 0, a
            // later valid item still gets to save its time.
            if (isValid && maxTime == 0L) {
                if (mItem.created_at > 0) {
                    maxTime = mItem.created_at
                    SharedPreferenceUtils.getInstance(mActivity)
                        .saveLong("feed_new_time", mItem.created_at)
                }
            }
            if (isValid) {
                mItem.content?.items?.forEach { contentItem ->
                    var notificationStr = contentItem.legacy?.title
                    // Only a null title falls back to full_text. An empty title is kept, fails the
                    // check below, and the loop moves on to the next content item.
                    if (notificationStr == null) {
                        notificationStr = contentItem.legacy?.full_text ?: ""
                    }
                    if (notificationStr.isNotEmpty()) {
                        val intent = Intent(mActivity, HomeActivity::class.java)
                        // CLEAR_TOP with SINGLE_TOP brings an existing HomeActivity forward with
                        // the new intent rather than stacking a new copy.
                        intent.flags =
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                        intent.putExtra("switch_type", "feed")
                        intent.putExtra("feed_id", mItem._id)
                        // The channel is "feedNew", named with feed_observe_text. The notice title
                        // is discovery_news_title and its text is the feed text. The empty type
                        // only feeds the id hash.
                        showNotification(
                            mActivity,
                            "feedNew",
                            contentStr,
                            "",
                            titleStr,
                            notificationStr,
                            intent
                        )
                        // forEach is inline, so this return leaves parseFeedNotification itself,
                        // not just the lambda, and stops both loops.
                        return
                    }
                }
            }
        }
    }

    //支付智能关注订阅
    fun paySubscribe(mActivity: Activity, obj: Any) {
        // The three type checks are independent ifs. An object of any other type leaves title
        // empty and is dropped by the guards below.
        val totalTitle = mActivity.resources.getString(R.string.target_text)
        var title = ""
        var content = ""
        var chain = ""
        var target = ""
        var type = ""
        if (obj is IndexSubscribeMsgInfo) {
            title = mActivity.getString(R.string.deposit_withdraw_title)
            // A positive type picks the out template. Zero or a negative type picks the into
            // template.
            val formatStr =
                if (obj.type > 0) R.string.subscribe_msg_push_out else R.string.subscribe_msg_push_into
            // The template gets, in order: the formatted amount, the token name, the exchange, and
            // the rate-converted volume with the currency symbol. A null amount or volume formats
            // as 0.0.
            content = String.format(
                mActivity.getString(formatStr),
                PriceUtil.formatVol(obj.amount?.toDouble() ?: 0.0),
                obj.token_name ?: "",
                obj.exchange ?: "",
                PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate(
                    obj.volumn?.toDouble() ?: 0.0
                )
            )
            target = obj.token
            chain = obj.chain
            type = "deposit_withdraw"
        }
        if (obj is IndexDumpMsgInfo) {
            title = mActivity.getString(R.string.subscribe_dump_title)
            content = String.format(
                mActivity.getString(R.string.subscribe_dump_notification_content),
                obj.token_name ?: "",
                PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate(
                    obj.volumn?.toDouble() ?: 0.0
                )
            )
            target = obj.token
            chain = obj.chain
            type = "dump"
        }
        if (obj is IndexSmartMsgInfo) {
            title = mActivity.getString(R.string.smart_address_text)
            content = String.format(
                mActivity.getString(R.string.smart_address_msg_text),
                AveAppUtils.formatTokenAddressEnd2(obj.token),
                obj.amount ?: "0",
                obj.token_name ?: "",
                PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate(
                    obj.volumn?.toDouble() ?: 0.0
                )
            )
            target = obj.token
            chain = obj.chain
            type = "smart"
        }
        // A notice is posted only when title, content, token and chain are all non-empty. For
        // example, a dump message with an empty chain posts nothing.
        if (title.isEmpty()) {
            return
        }
        if (content.isEmpty()) {
            return
        }
        if (target.isEmpty()) {
            return
        }
        if (chain.isEmpty()) {
            return
        }
        // The market screen receives a CoinInfo that carries only token and chain, passed as a
        // Serializable under "coinInfo".
        val intent = Intent(mActivity, MarketActivity::class.java)
        val mCoinInfo = CoinInfo()
        mCoinInfo.token = target
        mCoinInfo.chain = chain
        intent.putExtra("coinInfo", mCoinInfo as Serializable)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        // The channel id "pay_sub" is shared by all three kinds, while type only changes the
        // hashed notification id.
        showNotification(mActivity, "pay_sub", totalTitle, type, title, content, intent)
    }

    fun showNotification(
        mActivity: Context,
        channelId: String,
        channelName: String,
        type: String,
        title: String,
        content: String,
        intent: Intent?
    ) {
        try {
            // Any failure below, including the cast or the build, is caught and printed, so the
            // caller sees no error and no notice appears.
            val mManager = mActivity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val mBuilder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Notification.Builder(mActivity, createNotificationChannel(mManager, channelId, channelName))
            } else {
                Notification.Builder(mActivity)
            }
            // The id hashes channel id, type, content and the clock in milliseconds, so each notice
            // stands on its own, also several posted in the same millisecond.
            val notifestId = (channelId + type + content + System.currentTimeMillis()).hashCode()
            // On API 26 and later, setDefaults and setPriority are replaced by the channel's
            // settings; they shape the notice only on older releases.
            mBuilder.setSmallIcon(R.mipmap.ic_launcher)
            mBuilder.setDefaults(Notification.DEFAULT_ALL)
            mBuilder.setContentTitle(title)
            mBuilder.setContentText(content)
            mBuilder.setPriority(Notification.PRIORITY_MAX)
            mBuilder.setVisibility(Notification.VISIBILITY_PUBLIC)
            if (intent != null) {
                // The request code is the notification id. Two pending intents for the same
                // activity differ only in extras, so sharing a request code would let
                // FLAG_UPDATE_CURRENT overwrite the extras of an earlier notice. FLAG_IMMUTABLE is
                // required for pending intents from API 31 on.
                val mPendingIntent = PendingIntent.getActivity(
                    mActivity,
                    notifestId,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                mBuilder.setContentIntent(mPendingIntent)
            }
            // Tapping the notice removes it.
            mBuilder.setAutoCancel(true)
            mManager.notify(notifestId, mBuilder.build())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Posts one grouped notice, then a summary for its group. It is only called on API 26 or later
     * because it always passes a channel id to the builder.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    fun showWalletMonitorNotification(
        context: Context?,
        channelId: String,
        channelName: String,
        mainContentHtml: CharSequence,
        minorContentHtml: CharSequence,
        remoteView: RemoteViews?,
        groupKey: String,
        pendingIntent: PendingIntent?
    ) {
        // This id does not include the content, unlike the one in showNotification.
        val notifestId = (channelId + System.currentTimeMillis()).hashCode()
        //独立通知，声音，震动等处理
        val mNotifyManager =
            context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val mBuilder = Notification.Builder(context, createNotificationChannel(mNotifyManager, channelId, channelName))
        val mNotification = mBuilder
            .setSmallIcon(R.mipmap.ic_launcher)
            .setDefaults(Notification.DEFAULT_ALL)
            .setContentTitle(mainContentHtml)
            .setContentText(minorContentHtml)
            .setCustomContentView(remoteView)
            .setPriority(Notification.PRIORITY_MAX)
            .setVisibility(Notification.VISIBILITY_PUBLIC)
            .setAutoCancel(true)
            .setOngoing(false)
            .setGroup(groupKey)
            .setContentIntent(pendingIntent)
            .build()
        mNotifyManager.notify(notifestId, mNotification)
        // The summary reuses the same mutable builder, so it keeps the title, texts, custom view
        // and content intent set above, with only the summary flag added. The child was already
        // built and posted, so these changes do not touch it.
        val summaryNotification = mBuilder
            .setSmallIcon(R.mipmap.ic_launcher)
            .setGroup(groupKey)
            .setGroupSummary(true)
            .build()
        // The summary id comes from the group key, so each group keeps its own summary.
        mNotifyManager.notify(groupKey.hashCode(), summaryNotification)
    }

    /**
     * Picks a case by the type of msg.obj, then posts through showNotification. The channel is
     * type ("trace" or "asset"), named with tabType, and typeId goes into the id hash. token is
     * the wallet address used for the name lookup and passed as the "wallet_address" extra.
     */
    fun traceNotification(mActivity: Activity, msg: Message, token: String) {
        var title = ""
        var content = ""
        var tabType = ""
        var typeId = ""
        var type = ""
        var intent: Intent? = null
        val mListTabModel = ListTabModel()
        if (msg.obj is WatchAddressInfo) {
            val mData = msg.obj as WatchAddressInfo
            // The first value of the pair is a label used in the title. type is then overwritten
            // with "trace" at the end of the branch.
            val mPair: Pair<String, String> = mListTabModel.parseAddress(mData)
            type = mPair.first
            content = mPair.second
            // With alias "Main" and label "Buy", the title reads "Main(" plus the short address
            // plus ") Buy". Without an alias, it is a longer-shortened address, a space and "Buy".
            title = if (mData.wallet_alias?.isNotEmpty() == true) {
                mData.wallet_alias.toString() + "(" + AveAppUtils.formatTokenAddressEnd2(mData.user_address) + ") " + type
            } else {
                AveAppUtils.formatTokenAddressEnd3(mData.user_address) + " " + type
            }
            tabType = mActivity.resources.getString(R.string.favourite_monitor_title)
            typeId = mData.rule_id.toString()
            intent = Intent(mActivity, HomeActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("switch_type", "favourite_trade")
            intent.putExtra("page_type", "monitor")
            type = "trace"
        }
        // The market branch leaves content empty and still posts, because content is not among the
        // guards below.
        if (msg.obj is WatchMarketInfo) {
            val mData = msg.obj as WatchMarketInfo
            title = mListTabModel.parseMarketInfo(mData)
            tabType = mActivity.resources.getString(R.string.favourite_monitor_title)
            typeId = "market"
            intent = Intent(mActivity, HomeActivity::class.java)
            intent.putExtra("switch_type", "favourite_trade")
            intent.putExtra("page_type", "monitor")
            type = "trace"
        }
        if (msg.obj is WatchContractInfo) {
            val mData = msg.obj as WatchContractInfo
            val mPair: Pair<String, String> = mListTabModel.parseContractInfo(mData)
            title = mPair.first
            content = mPair.second
            tabType = mActivity.resources.getString(R.string.favourite_monitor_title)
            typeId = mData.rule_id.toString()
            intent = Intent(mActivity, HomeActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("switch_type", "favourite_trade")
            intent.putExtra("page_type", "monitor")
            type = "trace"
        }
        if (msg.obj is AssetsTransferInfo) {
            val mData = msg.obj as AssetsTransferInfo
            val walletInfo = AveAppUtils.filterWalletInfo(token)
            val walletName = (walletInfo?.name ?: "")?.toString() ?: ""
            // Type 0 means incoming. Any other value uses the outgoing strings.
            val typeStr = mActivity.getString(if (mData.type == 0) R.string.notification_transfer_title_into_text else R.string.notification_transfer_title_out_text)
            // The second argument is the shortened address only when the wallet has no stored
            // name, so the title shows either the name or the address.
            title = String.format(
                typeStr,
                walletName,
                if (walletName.isNotEmpty()) "" else AveAppUtils.formatTokenAddressEnd3(token)
            )
            tabType = mActivity.resources.getString(R.string.balances)
            if (TextUtils.isEmpty(mData.amount)) {
                mData.amount = "0"
            }
            val targetInfo = AveAppUtils.filterWalletInfo(mData.address)
            val targetName = (targetInfo?.name ?: "")?.toString() ?: ""
            // The counterparty shows as its name plus the short address in parentheses when it is
            // a known wallet, otherwise as the longer-shortened address alone.
            content = String.format(
                mActivity.getString(if (mData.type == 0) R.string.notification_transfer_into_text else R.string.notification_transfer_out_text),
                PriceUtil.formatVol(mData.amount.toDouble()), mData.token_name ?: "",
                targetName,
                if (targetName.isNotEmpty()) "(" + AveAppUtils.formatTokenAddressEnd2(mData.address) + ")" else AveAppUtils.formatTokenAddressEnd3(
                    mData.address
                )
            )
            intent = Intent(mActivity, NotificationActivity::class.java)
            intent.putExtra("wallet_address", token)
            typeId = "transfer"
            type = "asset"
        }
        if (msg.obj is AssetsTradeInfo) {
            val mData = msg.obj as AssetsTradeInfo
            if (TextUtils.isEmpty(mData.amount)) {
                mData.amount = "0"
            }
            if (TextUtils.isEmpty(mData.price)) {
                mData.price = "0"
            }
            // For example, amount "2" and price "1.5" give a value of 3.0. That value is converted
            // by rate and shown with the currency symbol.
            val vol = mData.amount.toDouble()
            val usdPrice = mData.price.toDouble()
            val walletInfo = AveAppUtils.filterWalletInfo(token)
            val walletName = (walletInfo?.name ?: "")?.toString() ?: ""
            title = String.format(
                mActivity.getString(if (mData.type == 0) R.string.notification_trade_title_into_text else R.string.notification_trade_title_out_text),
                walletName,
                if (walletName.isNotEmpty()) "" else AveAppUtils.formatTokenAddressEnd3(token)
            )
            content = String.format(
                mActivity.getString(if (mData.type == 0) R.string.notification_trade_into_text else R.string.notification_trade_out_text), PriceUtil.formatVol(
                    vol
                ), mData.token_name ?: "",
                PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate(vol * usdPrice)
            )
            tabType = mActivity.resources.getString(R.string.balances)
            intent = Intent(mActivity, NotificationActivity::class.java)
            intent.putExtra("wallet_address", token)
            typeId = "trade"
            type = "asset"
        }
        if (msg.obj is AssetsLiqInfo) {
            val mData = msg.obj as AssetsLiqInfo
            // Needs both pair strings, plus at least one of the add amount (parameter_1) or the
            // remove amount (parameter_2).
            if (mData.parameter_3.isNullOrEmpty()) {
                return
            }
            if (mData.parameter_4.isNullOrEmpty()) {
                return
            }
            if (mData.parameter_1.isNullOrEmpty() && mData.parameter_2.isNullOrEmpty()) {
                return
            }
            // The second dash-separated segment of each pair is shown. For example, "a-b-c" splits
            // into three parts and shows "b". A string without a dash has one part and returns
            // below.
            val pairToken = mData.parameter_3!!.split("-")
            val pairTokenNext = mData.parameter_4!!.split("-")
            if (pairToken.size < 2) {
                return
            }
            if (pairTokenNext.size < 2) {
                return
            }
            // When both amounts are present, parameter_1 wins and the event counts as an add.
            val isAdd = !mData.parameter_1.isNullOrEmpty()
            val walletInfo = AveAppUtils.filterWalletInfo(token)
            val walletName = (walletInfo?.name ?: "")?.toString() ?: ""
            val typeStr = mActivity.getString(if (isAdd) R.string.notification_liq_title_into_text else R.string.notification_liq_title_out_text)
            title = String.format(
                typeStr,
                walletName,
                if (walletName.isNotEmpty()) "" else AveAppUtils.formatTokenAddressEnd3(
                    token
                )
            )
            val contentStrByParameter =
                if (isAdd) mData.parameter_1!!.toDouble() else mData.parameter_2!!.toDouble()
            content = String.format(
                mActivity.getString(if (isAdd) R.string.notification_liq_add_text else R.string.notification_liq_remove_text), pairToken[1], pairTokenNext[1],
                PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate(contentStrByParameter)
            )
            tabType = mActivity.resources.getString(R.string.balances)
            intent = Intent(mActivity, NotificationActivity::class.java)
            intent.putExtra("wallet_address", token)
            typeId = "liq"
            type = "asset"
        }
        // The guards apply to all six branches. A message of any other type leaves title empty and
        // ends here.
        if (title.isEmpty()) {
            return
        }
        if (tabType.isEmpty()) {
            return
        }
        if (type.isEmpty()) {
            return
        }
        // Only branches that set an intent reach showNotification.
        if (intent != null) {
            // Plain assignment replaces any flags set in a branch, so every trace notice opens
            // with CLEAR_TOP only.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            showNotification(mActivity, type, tabType, typeId, title, content, intent)
        }
    }

    //系统通知
    fun showNotification(
        context: Context,
        channelId: String,
        title: String,
        content: String,
        ongoing: Boolean,
        autoCancel: Boolean,
        mRemoteView: RemoteViews?
    ): Notification? {
        try {
            val n: Notification
            val mBuilder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Notification.Builder(context, channelId)
            } else {
                Notification.Builder(context)
            }
            mBuilder.setSmallIcon(R.mipmap.ic_app_launcher)
            //设置默认的三色灯与振动器
            mBuilder.setDefaults(Notification.DEFAULT_ALL)
            if (mRemoteView != null) {
                mBuilder.setCustomContentView(mRemoteView)
            } else {
                mBuilder.setContentTitle(title)
                mBuilder.setContentText(content)
            }
            mBuilder.setOngoing(ongoing)
            mBuilder.setAutoCancel(autoCancel)
            mBuilder.setPriority(Notification.PRIORITY_MAX)
            mBuilder.setVisibility(Notification.VISIBILITY_PUBLIC)
            mBuilder.setCategory(Notification.CATEGORY_SERVICE)
            n = mBuilder.build()
            return n
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
