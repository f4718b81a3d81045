package ai.ave.platform.ui.signal.newsignal

import ai.ave.platform.databinding.DialogSignalFilterBinding
import android.widget.RadioGroup

/**
 * Keeps the two market-cap groups of the filter dialog mutually exclusive: a check in one group
 * clears the other. The listener is taken off the other group while it is cleared, so the clear
 * does not come back here.
 */
class SignalFilterCheckedListener(private val dialogBinding: DialogSignalFilterBinding) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        if (checkedId == -1) return
        val other = if (group === dialogBinding.rgMcMore) dialogBinding.rgMcLess else dialogBinding.rgMcMore
        other.setOnCheckedChangeListener(null)
        other.clearCheck()
        other.setOnCheckedChangeListener(this)
    }
}
