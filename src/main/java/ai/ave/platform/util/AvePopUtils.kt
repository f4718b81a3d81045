/*
 * Shows a PopCommonMsg popup with a title, message and confirm listener through an XPopup builder
 * for the given context.
 */
package ai.ave.platform.util

import ai.ave.platform.util.pop.PopCommonMsg
import android.content.Context
import android.view.View
import com.lxj.xpopup.XPopup

object AvePopUtils {

    fun showCommonMsg(
        context: Context,
        title: String,
        msg: String,
        confirmListener: View.OnClickListener
    ) {
        XPopup
            .Builder(context)
            .asCustom(PopCommonMsg(context, title, msg, confirmListener))
            .show()
    }
}
