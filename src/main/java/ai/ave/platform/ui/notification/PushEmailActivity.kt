/*
 * Manages e-mail push addresses. Each resume loads the configuration, and onConfigInfo sets the
 * email switch, shows the address field and confirm button only while the switch is on, and
 * rebuilds one row for each channel of type "email". Confirm checks the typed address with
 * AveAppUtils.checkEmail and either sends it as bind_id or shows the inline tip; onAddSuccess
 * clears the field and appends the row. Deletion asks for confirmation, and onDeleteSuccess
 * removes the row with the matching id. A user toggle clears the field and sends the new state,
 * while onChangeFail reverts the switch and shows a network error toast.
 */
package ai.ave.platform.ui.notification

import ai.ave.platform.R
import ai.ave.platform.databinding.ActivityNotificationEmailBinding
import ai.ave.platform.databinding.LayoutNotificationPushIdBinding
import ai.ave.platform.model.NotificationConfigInfo
import ai.ave.platform.ui.BaseBindingActivity
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDialogUtils
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.mcxtzhang.swipemenulib.SwipeMenuLayout

class PushEmailActivity : BaseBindingActivity<ActivityNotificationEmailBinding>(),NotificationModel.NotificationConfigCallback {

    /**
     * The activity passes itself as the callback on each request, so results arrive through the
     * overrides below.
     */
    val notificationModel = NotificationModel()
    
    override fun getViewBinding() = ActivityNotificationEmailBinding.inflate(layoutInflater)
    override fun initViews(savedInstanceState: Bundle?) {
        binding?.let { ui ->

            ui.llToolbar.tvPageTitle.text = resources.getString(R.string.push_email_text)

            ui.llToolbar.tvPageClose.setOnClickListener {
                finish()
            }

            // 输入框变动事件监听
            ui.etEmailAddress.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Any edit hides the invalid-address tip that confirm shows, so the tip only
                    // stays up until the text changes.
                    binding.tvEmailAddressTip.visibility = View.GONE
                }

                override fun afterTextChanged(s: Editable?) {
                }

            })

            // 开关事件监听
            ui.swEmailApp.setOnCheckedChangeListener { buttonView, isChecked ->
                ui.rlEmailAddress.visibility = if (isChecked) View.VISIBLE else View.GONE
                // The visibility changes run on every check change, including ones set in code,
                // whereas updateConfigStatus sends a request only for user taps.
                ui.tvConfirm.visibility = if (isChecked) View.VISIBLE else View.GONE
                updateConfigStatus(buttonView, "email_push", isChecked)
            }

            ui.tvConfirm.setOnClickListener {
                val text = ui.etEmailAddress.text
                // An empty field gets a toast instead of the inline tip; the tip is kept for text
                // that fails checkEmail.
                if (text.isNullOrEmpty()) {
                    Toast.makeText(this, resources.getString(R.string.input_correct_email_address_hint), Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }

                val isValidEmail = AveAppUtils.checkEmail(text.toString())
                if (isValidEmail) {
                    val pushConfigInfo = NotificationConfigInfo.PushConfigInfo().apply {
                        notification_type = "email"
                        // Unlike the Telegram screen, the address itself is sent, in bind_id, with
                        // surrounding spaces trimmed.
                        bind_id = text.toString().trim()
                    }
                    notificationModel.addPushInfo(this,pushConfigInfo, this)
                } else {
                    ui.tvEmailAddressTip.visibility = View.VISIBLE
                }
            }

            // 点击空白部分，关闭滑动菜单
            ui.nsRoot.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    // 关闭滑动菜单
                    val viewCache = SwipeMenuLayout.getViewCache()
                    viewCache?.smoothClose()
                }
                false
            }
        }
    }

    private fun updateConfigStatus(view: View, type: String, isEnabled: Boolean) {
        if (!view.isPressed) {
            return
        }
        // The field is cleared on each user toggle, whether turning on or off, before the request
        // goes out.
        binding.etEmailAddress.setText("")
        notificationModel.setConfigStatus(this, type, if (isEnabled) 1 else 0, this)
    }

    override fun onConfigInfo(response: NotificationConfigInfo) {
        binding?.let {
            it.swEmailApp.isChecked = response.is_email_push > 0
            // Visibility is set here directly because the checked listener fires only when
            // isChecked actually changes; if the loaded value equals the current state, no
            // listener runs.
            it.rlEmailAddress.visibility = if (it.swEmailApp.isChecked) View.VISIBLE else View.GONE
            it.tvConfirm.visibility = if (it.swEmailApp.isChecked) View.VISIBLE else View.GONE

            // The rows are cleared first so each reload rebuilds the list without duplicates.
            it.llPushEmail.removeAllViews()
            val wechatList = response.channel_list?.filter {
                it.notification_type == "email"
            } ?: emptyList()
            for (item in wechatList) {
                addPushIdView(item)
            }
        }
    }

    override fun onAddSuccess(info: NotificationConfigInfo.PushConfigInfo) {
        binding?.let {
            // The field is cleared only in this success path, so the typed text stays in the field
            // unless the add succeeds.
            it.etEmailAddress.setText("")
        }
        addPushIdView(info)
    }

    private fun addPushIdView(info: NotificationConfigInfo.PushConfigInfo) {
        binding?.let { ui ->
            val item = LayoutNotificationPushIdBinding.inflate(layoutInflater, ui.llPushEmail, false)
            // Reuses the push id row layout, relabelled for an address. Every row here shows the
            // bound state; there is no unbound branch on this screen.
            item.pushIdText.text = resources.getString(R.string.push_email_address_text)
            item.pushIdCopyIcon.setOnClickListener {
                AveAppUtils.copy(this, info.bind_id ?: "")
            }
            item.deletePushIdText.setOnClickListener {
                AveDialogUtils.showDeleteConfirmDialog(activity, getString(R.string.delete_push_email_dialog_message), object : AveDialogUtils.OnConfirmListener() {
                    override fun onConfirm() {
                        super.onConfirm()
                        notificationModel.deletePushBind(this@PushEmailActivity, info, this@PushEmailActivity)
                    }
                })

            }

            // Email rows display and copy bind_id, whereas the Telegram screen uses
            // notification_token.
            item.pushIdValueText.text = info.bind_id ?: ""
            item.pushIdStatusText.setBackgroundColor(Color.TRANSPARENT)
            val drawable = ContextCompat.getDrawable(activity, R.mipmap.ic_radio_button_checked)
            if (drawable != null) {
                // Bounds are required for setCompoundDrawables to draw, so the drawable's minimum
                // size is used.
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                item.pushIdStatusText.setCompoundDrawables(drawable, null, null, null)
            }

            item.pushIdStatusText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f)
            item.pushIdStatusText.text = resources.getString(R.string.push_binded_text)

            // The tag lets onDeleteSuccess match this row to a deleted entry by id.
            item.root.tag = info

            ui.llPushEmail.addView(item.root)
        }
    }

    override fun onDeleteSuccess(info: NotificationConfigInfo.PushConfigInfo) {
        binding?.let { ui ->
            val count = (ui.llPushEmail.childCount - 1)
            for (index in 0..count) {
                val view = ui.llPushEmail.getChildAt(index)
                val viewData = (view.tag as? NotificationConfigInfo.PushConfigInfo)
                if (viewData?.id == info.id) {
                    ui.llPushEmail.removeView(view)
                    break
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume keeps the switch, field visibility and rows in line with the
        // latest configuration.
        notificationModel.getNotificationConfig(this, this)
    }

    override fun onChangeFail(switch: String, is_enabled: Int) {
        if (switch == "email_push") {
            binding?.let {
                // The switch is reverted to the opposite of the state that failed; for example, a
                // failed 0 turns it back on.
                it.swEmailApp.isChecked = is_enabled <= 0
            }
        }
        Toast.makeText(this, resources.getString(R.string.net_exception), Toast.LENGTH_SHORT).show()
    }
}
