/*
 * Centered dialog with two actions: cancel only dismisses it, while the confirm text dismisses it
 * and then passes the clicked view to confirmListener. The companion show builds it through XPopup
 * with destroy-on-dismiss, so each call creates a new dialog.
 */
package ai.ave.platform.ui.home.kol.pop

import ai.ave.platform.R
import ai.ave.platform.databinding.PopQuickFollowBinding
import ai.ave.platform.ext.PopViewBindingProperty
import android.content.Context
import android.view.View
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

class PopQuickFollow constructor(
    context: Context,
    val confirmListener: View.OnClickListener
) : CenterPopupView(context) {

    private val vb by PopViewBindingProperty { popView: BasePopupView ->
        PopQuickFollowBinding.bind(popView.popupImplView)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_quick_follow
    }

    override fun initPopupContent() {
        super.initPopupContent()
        vb?.run {
            cancelText.setOnClickListener {
                this@PopQuickFollow.dismiss()
            }

            // Dismissal is requested before the callback runs, and the listener receives the
            // tapped confirm view.
            gotItText.setOnClickListener {
                this@PopQuickFollow.dismiss()
                confirmListener.onClick(it)
            }
        }
    }

    companion object {
        fun show(context: Context, confirmListener: View.OnClickListener) {
            XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .asCustom(PopQuickFollow(context, confirmListener))
                .show()
        }
    }

}
