/*
 * Wraps a subscribe-confirm click as a reusable View.OnClickListener. It holds the text view,
 * activity, result reference, model, recommendation info, dialog and result callback given at
 * construction, and forwards them with the clicked view to onSubscribeClick on every click.
 */
package ai.ave.platform.ui.index

import ai.ave.platform.model.IndexRecommendInfo
import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.Ref

class SubscribeConfirmClickListener(
    private val textView: TextView,
    private val activity: Activity,
    private val resultRef: Ref.ObjectRef<List<String>>,
    private val model: IndexModel,
    private val info: IndexRecommendInfo?,
    private val dialog: AlertDialog,
    private val callback: IndexModel.SubscribeResultCallback
) : View.OnClickListener {

    override fun onClick(v: View?) {
        onSubscribeClick(
            textView,
            activity,
            resultRef,
            model,
            info,
            dialog,
            callback,
            v
        )
    }

}
