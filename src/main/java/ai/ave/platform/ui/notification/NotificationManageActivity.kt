/*
 * Shows the push notification settings screen, where the feed, wallet monitor and signal switches
 * are kept only in local SharedPreferences, while the app, price and market switches are stored on
 * the server through NotificationModel. onResume asks the model for the current server config, and
 * onConfigInfo copies it into those switches and into the email and Telegram status labels. User
 * taps on the server-backed switches go through updateConfigStatus to setConfigStatus, and a
 * failed request returns through onChangeFail, which flips the switch back. The email and Telegram
 * rows open their own screens and pass along the last fetched enabled flag.
 */
package ai.ave.platform.ui.notification

import ai.ave.platform.R
import ai.ave.platform.databinding.ActivityNotificationManageBinding
import ai.ave.platform.model.NotificationConfigInfo
import ai.ave.platform.ui.BaseBindingActivity
import ai.ave.platform.ui.follow.helper.FollowAddressHelper
import ai.ave.platform.util.SharedPreferenceUtils
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast

class NotificationManageActivity : BaseBindingActivity<ActivityNotificationManageBinding>(),NotificationModel.NotificationConfigCallback {
    /**
     * Holds the last fetched config, which the email and Telegram row listeners read; it is null
     * until the first fetch started in onResume succeeds.
     */
    val notificationModel = NotificationModel()
    override fun initViews(savedInstanceState: Bundle?) {
        binding.llToolbar.tvPageTitle.setText(resources.getString(R.string.push_notification_title_text))
        binding.llToolbar.tvPageClose.setOnClickListener {
            finish()
        }
        // The local switches default to on when nothing has been saved yet. They are set before
        // their listeners are attached, so this first assignment neither saves nor subscribes.
        var isFeedPush = SharedPreferenceUtils.getInstance(activity).getBoolean("feed_push_switch", true)
        binding.swPushFeed.isChecked = isFeedPush
        var isWalletMontorPush = SharedPreferenceUtils.getInstance(activity).getBoolean("wallet_address_monitor_push", true)
        binding.swWalletMonitor.isChecked = isWalletMontorPush
        var isSignalPush = SharedPreferenceUtils.getInstance(activity).getBoolean("key_signal_remind_info", true)
        binding.swPushSignal.isChecked = isSignalPush

        binding.rlPushEmail.setOnClickListener {
            val intent = Intent(this@NotificationManageActivity, PushEmailActivity::class.java)
            // Sends 0 when no config has been fetched yet.
            intent.putExtra("is_enabled", notificationModel.configInfo?.is_email_push ?: 0)
            startActivity(intent)
        }
        binding.rlPushApp.setOnClickListener {
            val intent = Intent(this@NotificationManageActivity, PushAppActivity::class.java)
            intent.putExtra("is_enabled", notificationModel.configInfo?.is_tg_push ?: 0)
            startActivity(intent)
        }
        // The server-backed switches each pass the key the server expects for that switch, and the
        // server setting is updated only from these three.
        binding.swPushApp.setOnCheckedChangeListener { compoundButton, isChecked ->
            updateConfigStatus(compoundButton,"app_push", isChecked)
        }

        binding.swPushPrice.setOnCheckedChangeListener { compoundButton, isChecked ->
            updateConfigStatus(compoundButton,"contractmonitor", isChecked)
        }

        // Saves the flag and then subscribes or unsubscribes wallet dynamic pushes to match it.
        binding.swWalletMonitor.setOnCheckedChangeListener { compoundButton, isChecked ->
            SharedPreferenceUtils.getInstance(activity).saveBoolean("wallet_address_monitor_push", isChecked)
            // 钱包动态开关改变了，订阅或者取消订阅动态推送
            if (isChecked) {
                Log.d("notify", "钱包监控开关开启，订阅钱包监控推送")
                FollowAddressHelper.subscribeWalletDynamicMessage(activity)
            } else {
                Log.d("notify", "钱包监控开关关闭，取消订阅钱包监控推送")
                FollowAddressHelper.unsubscribeWalletDynamicMessage()
            }
        }
        binding.swPushFeed.setOnCheckedChangeListener { compoundButton, isChecked ->
            SharedPreferenceUtils.getInstance(activity).saveBoolean("feed_push_switch", isChecked)
        }
        binding.swPushMarket.setOnCheckedChangeListener { compoundButton, isChecked ->
            updateConfigStatus(compoundButton,"trace_push", isChecked)
        }
        binding.swPushSignal.setOnCheckedChangeListener { compoundButton, isChecked ->
            SharedPreferenceUtils.getInstance(activity).saveBoolean("key_signal_remind_info", isChecked)
        }

    }
    // 设置开关状态
    fun updateConfigStatus(view: View,switchName: String, isChecked:Boolean){
       // Only real user presses reach the server. When onConfigInfo or onChangeFail sets isChecked
       // in code, isPressed is false, so the change stops here and is not sent back, which avoids
       // a request loop.
       if(!view.isPressed){
           return
       }
        // 调用接口，更新推送业务开关状态
        notificationModel.setConfigStatus(this,switchName, if (isChecked) 1 else 0,this)
    }

    override fun getViewBinding(): ActivityNotificationManageBinding {
        return ActivityNotificationManageBinding.inflate(layoutInflater)
    }

    override fun onResume() {
        super.onResume()
        // 接口调用
        notificationModel.getNotificationConfig(this, this)
    }

    override fun onAddSuccess(info: NotificationConfigInfo.PushConfigInfo) {
        TODO("Not yet implemented")
    }

    override fun onChangeFail(switch:String,is_enabled:Int) {
        // is_enabled is the value that was requested, so each switch is set to its opposite: a
        // failed request with 1 leaves the switch off, and one with 0 turns it back on. Names not
        // listed here change no switch, but the toast below is still shown.
        when (switch) {
            "app_push" -> binding.swPushApp.isChecked = if (is_enabled > 0) false else true
            "trace_push" -> binding.swPushMarket.isChecked = if (is_enabled > 0) false else true
            "contractmonitor" -> binding.swPushPrice.isChecked = if (is_enabled > 0) false else true
        }
        Toast.makeText(this@NotificationManageActivity, resources.getString(R.string.net_exception), Toast.LENGTH_SHORT).show()
    }

    override fun onConfigInfo(response: NotificationConfigInfo) {
        // Any value above 0 counts as on. Setting these switches from code does not resend them to
        // the server, because updateConfigStatus checks isPressed.
        binding.swPushApp.isChecked = response.is_app_push>0
        binding.pushEmailStatus.setText(resources.getString( if (response.is_email_push>0) R.string.push_open_text else R.string.push_close_text))
        binding.pushTelegramStatus.setText(resources.getString(if (response.is_tg_push>0) R.string.push_open_text else R.string.push_close_text))
        binding.swPushPrice.isChecked = response.is_contractmonitor_concerned>0
        binding.swPushMarket.isChecked = response.is_trace_push>0
    }

    override fun onDeleteSuccess(info: NotificationConfigInfo.PushConfigInfo) {
        TODO("Not yet implemented")
    }

    companion object
}
