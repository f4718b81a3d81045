/*
 * Shows and manages Telegram push bindings. On every resume it asks NotificationModel for the
 * configuration, and onConfigInfo then sets the Telegram switch and rebuilds one row for each
 * channel whose notification_type is "telegram". Adding sends a new PushConfigInfo with an empty
 * bind_id, and onAddSuccess appends the returned row. Deleting goes through a confirm dialog,
 * after which onDeleteSuccess removes the row whose tag has the same id. Switch changes are sent
 * only when the user pressed the switch, and onChangeFail flips it back and shows a network error
 * toast.
 */
package ai.ave.platform.ui.notification

import ai.ave.platform.R
import ai.ave.platform.databinding.ActivityNotificationTelegramBinding
import ai.ave.platform.databinding.LayoutNotificationPushIdBinding
import ai.ave.platform.model.NotificationConfigInfo
import ai.ave.platform.ui.BaseBindingActivity
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDialogUtils
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.mcxtzhang.swipemenulib.SwipeMenuLayout

class PushAppActivity : BaseBindingActivity<ActivityNotificationTelegramBinding>(),NotificationModel.NotificationConfigCallback {
    /**
     * The activity passes itself as the callback on every request, so each result comes back
     * through the overrides in this class.
     */
    val notificationModel = NotificationModel()

    override fun getViewBinding() = ActivityNotificationTelegramBinding.inflate(layoutInflater)
    override fun initViews(savedInstanceState: Bundle?) {
        binding?.let { it ->

            it.llToolbar.tvPageTitle.text = resources.getString(R.string.push_telegram_text)

            it.llToolbar.tvPageClose.setOnClickListener{
                finish()
            }

            it.tvAddPushId.setOnClickListener {
                // The entry is requested with an empty bind_id; if the returned info also has
                // none, addPushIdView shows it as unbound.
                val pushConfigInfo = NotificationConfigInfo.PushConfigInfo().apply {
                    notification_type = "telegram"
                    bind_id = ""
                }
                notificationModel.addPushInfo(this,pushConfigInfo, this)
            }

            // 点击空白部分，关闭滑动菜单
            it.nsRoot.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    // 关闭滑动菜单
                    val viewCache = SwipeMenuLayout.getViewCache()
                    viewCache?.smoothClose()
                }
                // Returning false leaves the event unconsumed, so the scroll view still handles
                // the touch itself.
                false
            }

            // 开关事件监听
            it.swPushTg.setOnCheckedChangeListener { buttonView, isChecked ->
                updateConfigStatus(buttonView, "tg_push", isChecked)
            }

        }
    }

    private fun updateConfigStatus(view: View, type: String, isEnabled: Boolean) {
        // isPressed is only true for a user tap. onConfigInfo and onChangeFail set isChecked in
        // code, and this guard keeps those changes from sending another request.
        if (!view.isPressed) {
            return
        }
        // The state is sent as an int; for example, switching on sends ("tg_push", 1).
        notificationModel.setConfigStatus(this, type, if (isEnabled) 1 else 0, this)
    }

    override fun onConfigInfo(response: NotificationConfigInfo) {
        binding?.let {
            it.swPushTg.isChecked = response.is_tg_push > 0
            // The rows are cleared first so that repeated onResume loads do not duplicate them.
            it.llPushId.removeAllViews()
            val wechatList = response.channel_list?.filter {
                it.notification_type == "telegram"
            } ?: emptyList()
            for (item in wechatList) {
                addPushIdView(item)
            }
        }
    }

    override fun onAddSuccess(info: NotificationConfigInfo.PushConfigInfo) {
        addPushIdView(info)
    }

    fun addPushIdView(info: NotificationConfigInfo.PushConfigInfo) {
        binding?.let { ui ->
            val item = LayoutNotificationPushIdBinding.inflate(layoutInflater, ui.llPushId, false)
            item.pushIdCopyIcon.setOnClickListener {
                AveAppUtils.copy(this, info.notification_token ?: "")
            }

            item.deletePushIdText.setOnClickListener {
                AveDialogUtils.showDeleteConfirmDialog(activity,getString(R.string.delete_push_id_dialog_message),object :AveDialogUtils.OnConfirmListener(){
                    override fun onConfirm() {
                        super.onConfirm()
                        notificationModel.deletePushBind(this@PushAppActivity, info, this@PushAppActivity)
                    }
                })
            }

            item.pushIdValueText.text = info.notification_token ?: ""
            // An empty or null bind_id means the token is not linked yet. The badge then becomes a
            // smaller, tappable label that opens a browser link carrying the token; otherwise it
            // shows the bound icon.
            if (info.bind_id.isNullOrEmpty()) {
                item.pushIdStatusText.setBackgroundResource(R.drawable.shape_push_unbind_bg)
                item.pushIdStatusText.setCompoundDrawables(null, null, null, null)
                item.pushIdStatusText.text = resources.getString(R.string.push_unbind_text)
                item.pushIdStatusText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f)
                item.pushIdStatusText.setOnClickListener {
                    AveAppUtils.openBrowser(this@PushAppActivity, "http://t.me/example_push_bot?start=" + info.notification_token)
                }
            } else {
                item.pushIdStatusText.setBackgroundColor(Color.TRANSPARENT)
                val drawable = ContextCompat.getDrawable(activity, R.mipmap.ic_radio_button_checked)
                if (drawable != null) {
                    // setCompoundDrawables draws nothing without bounds, so they are set to the
                    // drawable's own minimum size.
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    item.pushIdStatusText.setCompoundDrawables(drawable, null, null, null)
                }

                item.pushIdStatusText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f)
                item.pushIdStatusText.text = resources.getString(R.string.push_binded_text)

            }
            // The tag keeps the info so that onDeleteSuccess can find this row by id.
            item.root.tag = info

            ui.llPushId.addView(item.root)
        }
    }

    override fun onDeleteSuccess(info: NotificationConfigInfo.PushConfigInfo) {
        binding?.let { ui ->
            val count = (ui.llPushId.childCount - 1)
            for (index in 0..count) {
                val view = ui.llPushId.getChildAt(index)
                val viewData = (view.tag as? NotificationConfigInfo.PushConfigInfo)
                if (viewData?.id == info.id) {
                    ui.llPushId.removeView(view)
                    break
                }
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // The config is fetched on each resume rather than once, so the switch and rows are
        // rebuilt whenever the screen returns to the foreground.
        notificationModel.getNotificationConfig(this, this)
    }

    override fun onChangeFail(switch: String, is_enabled: Int) {
        if (switch == "tg_push") {
            binding?.let {
                // is_enabled is the value that failed to apply, so the switch is set to its
                // opposite; for example, a failed 1 leaves it unchecked.
                it.swPushTg.isChecked = is_enabled <= 0
            }
        }
        Toast.makeText(this, resources.getString(R.string.net_exception), Toast.LENGTH_SHORT).show()
    }
}
