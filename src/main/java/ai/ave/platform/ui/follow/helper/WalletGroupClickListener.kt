/*
 * Forwards each click to FollowAddressHelper.onWalletGroupViewClicked, along with the context,
 * adapter, callback, text view and remark given at construction. Ref.ObjectRef lets the helper and
 * the creator share one mutable remark string.
 */
package ai.ave.platform.ui.follow.helper

import ai.ave.platform.adapter.WalletGroupAdapter
import ai.ave.platform.ui.follow.interfaces.IWalletGroupAdditionCallback
import android.content.Context
import android.view.View
import android.widget.TextView
import kotlin.jvm.internal.Ref

class WalletGroupClickListener(
    private val context: Context,
    private val adapter: WalletGroupAdapter,
    private val callback: IWalletGroupAdditionCallback,
    private val textView: TextView,
    private val remarkRef: Ref.ObjectRef<String>
) : View.OnClickListener {
    override fun onClick(it: View?) {
        FollowAddressHelper.onWalletGroupViewClicked(context, adapter, callback, textView, remarkRef, it)
    }
}
