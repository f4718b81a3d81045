/*
 * Bottom popup with a single line of text: initPopupContent calls super, then updateTipText
 * formats the bonding_complete_consumed_time string resource with tip into bondingTimeInfoText.
 */
package ai.ave.platform.ui.pump.popup

import ai.ave.platform.R
import ai.ave.platform.databinding.LayoutPumpBondingTimeInfoPopupBinding
import ai.ave.platform.ext.PopViewBindingProperty

import android.annotation.SuppressLint
import android.content.Context

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView

@SuppressLint("ViewConstructor")
class BondingTimeInfoPopup(context: Context, private val tip: String) : BottomPopupView(context) {

    private val vbProperty = PopViewBindingProperty { popView: BasePopupView ->
        LayoutPumpBondingTimeInfoPopupBinding.bind(
            popView.popupImplView
        )
    }
    /**
     * Nullable binding over popupImplView; updateTipText does nothing while it is null, and
     * because tip is fixed, calling it again rewrites the same text.
     */
    private val vb: LayoutPumpBondingTimeInfoPopupBinding? by vbProperty

    override fun getImplLayoutId(): Int {
        return R.layout.layout_pump_bonding_time_info_popup
    }

    override fun initPopupContent() {
        super.initPopupContent()
        updateTipText()
    }

    fun updateTipText() {
        vb?.bondingTimeInfoText?.text = String.format(context.getString(R.string.bonding_complete_consumed_time), tip)
    }
}
