/*
 * String helpers: detect an unset formatted number, pick a red or green circle emoji for a trade
 * side under the app's rise-color setting, and show a long, top-centered custom toast.
 */
@file:JvmName("AveExtKt")

package ai.ave.platform.ext

import ai.ave.platform.AveDexApplication
import ai.ave.platform.R
import ai.ave.platform.util.AveAppUtils
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast

fun String.checkFormatNumStringNull() = this.isEmpty() || this == "--"

/**
 * Red when the side and the setting agree: "buy" with red rise, or any other value (null included)
 * without it; otherwise green.
 */
fun String?.getCircleCodeByType(): String {
    return if (("buy" == this && AveAppUtils.isRiseRed(AveDexApplication.instance))
        || ("buy" != this && !AveAppUtils.isRiseRed(AveDexApplication.instance))
    ) {
        "\uD83D\uDD34" // red circle
    } else {
        "\uD83D\uDFE2" // green circle
    }
}

fun String.showCustomToast(mContext: Context): Toast {
    val toastView =
        LayoutInflater.from(mContext).inflate(R.layout.layout_signal_push_toast, null)
    toastView.findViewById<TextView>(R.id.tv_toast_msg).text = this
    val customToast = Toast(mContext)
    customToast.duration = Toast.LENGTH_LONG
    customToast.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, getDp(115))
    customToast.view = toastView
    customToast.show()
    return customToast
}
