/*
 * Shows a centred XPopup dialog with a title, a message and cancel and confirm buttons. The
 * constructor stores the texts and the confirm listener, and initPopupContent puts them into the
 * view binding built from the inflated implementation layout. Both buttons dismiss the dialog.
 * Dismissing also destroys it, so each instance is shown only once. The confirm listener runs
 * after the dialog has been dismissed.
 */
package ai.ave.platform.util.pop

import ai.ave.platform.R
import ai.ave.platform.databinding.PopCommonMsgBinding
import ai.ave.platform.ext.PopViewBindingProperty
import android.content.Context
import android.view.View
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

/**
 * 功能：通用消息提示窗口
 *
 */
class PopCommonMsg : CenterPopupView {
    /**
     *  消息标题
     */
    private val title: String

    /**
     * 提示消息
     */
    private val message: String

    /**
     * 点击“确定”按钮的监听
     */
    private val confirmListener: View.OnClickListener

    /**
     * The binding wraps popupImplView, which is the view inflated from getImplLayoutId.
     */
    private val viewBinding = PopViewBindingProperty { popView: BasePopupView ->
        PopCommonMsgBinding.bind(popView.popupImplView)
    }

    /**
     * This is nullable: when it is null, initPopupContent sets no text and no click listeners.
     */
    private val vb: PopCommonMsgBinding? by viewBinding

    constructor(
        context: Context,
        title: String,
        msg: String,
        confirmListener: View.OnClickListener
    ) : super(context) {
        this.title = title
        this.message = msg
        this.confirmListener = confirmListener
    }

    private fun onCancelClick(v: View) {
        dismiss()
    }

    /**
     * Dismisses before calling the listener, so the listener may open another popup without this
     * one still on screen.
     */
    private fun onConfirmClick(v: View) {
        dismiss()
        confirmListener.onClick(v)
    }

    override fun dismiss() {
        super.dismiss()
        destroy()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_common_msg
    }

    /**
     * Runs after super, so the implementation view that the binding reads is already in place.
     */
    override fun initPopupContent() {
        super.initPopupContent()
        vb?.apply {
            tvTitle.text = title
            tvMsg.text = message
            slCancel.setOnClickListener { onCancelClick(it) }
            slConfirm.setOnClickListener { onConfirmClick(it) }
        }
    }
}
