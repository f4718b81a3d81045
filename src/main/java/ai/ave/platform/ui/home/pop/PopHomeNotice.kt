/*
 * Centered popup that shows a notice's title and HTML body over a blurred copy of the hosting
 * activity's window. The binding is created from the popup's inflated layout through
 * PopViewBindingProperty. For that reason all wiring happens in initPopupContent, after the
 * superclass call has prepared the view. The close control dismisses the popup, and links in the
 * body can be tapped.
 */
package ai.ave.platform.ui.home.pop

import ai.ave.platform.R
import ai.ave.platform.databinding.DialogHomeNoticeBinding
import ai.ave.platform.ext.PopViewBindingProperty
import ai.ave.platform.model.NoticeInfo
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Outline
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class PopHomeNotice(context: Context, val info: NoticeInfo) :
    CenterPopupView(context) {

    /**
     * Binds DialogHomeNoticeBinding to popupImplView, the view inflated for this popup.
     */
    private val vbDelegate =
        PopViewBindingProperty { popView: BasePopupView -> DialogHomeNoticeBinding.bind(popView.popupImplView) }
    private val vb by vbDelegate

    override fun getImplLayoutId() = R.layout.dialog_home_notice

    override fun initPopupContent() {
        super.initPopupContent()
        vb?.apply {
            blurView.apply {
                clipToOutline = true
                // Clips the blur view to its background drawable's outline, so the blurred content
                // takes that drawable's shape. Setting alpha to 1 keeps the outline fully opaque.
                outlineProvider = object : ViewOutlineProvider() {
                    override fun getOutline(view: View, outline: Outline) {
                        blurView.background.getOutline(outline)
                        outline.alpha = 1.0f
                    }
                }
            }
            val windowBackground = activity.window.decorView.background
            // Blurs the activity's decor view with radius 8, using the window background to clear
            // each frame before drawing.
            blurView.setupWith(activity.window.decorView as ViewGroup)
                .setFrameClearDrawable(windowBackground)
                ?.setBlurRadius(8f)
            fmDialogClose.setOnClickListener {
                dismiss()
            }
            tvTitle.text = info.title
            // The body is parsed as HTML, and LinkMovementMethod below makes its link spans
            // respond to taps.
            tvContent.text = Html.fromHtml(info.content)
            tvContent.movementMethod = LinkMovementMethod.getInstance()
            tvContent.isClickable = true
            tvContent.setLinksClickable(true)
        }
    }
}
