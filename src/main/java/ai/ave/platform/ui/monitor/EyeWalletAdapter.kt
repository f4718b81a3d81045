/*
 * Shows MonitorInfo entries in a RecyclerView on top of BaseLoadMoreAdapter, handing the base
 * class two extra MonitorInfo instances that differ only in loadType. Each regular row is built by
 * getItemViewHolder from LayoutEyeWalletBinding and wrapped in EyeWalletViewHolder. A caller can
 * register an OnDeleteClickListener, which is kept in deleteListener.
 */
package ai.ave.platform.ui.monitor

import ai.ave.platform.databinding.LayoutEyeWalletBinding
import ai.ave.platform.model.BaseLoadMoreInfo
import ai.ave.platform.model.MonitorInfo
import ai.ave.platform.view.BaseLoadMoreAdapter
import ai.ave.platform.view.BaseLoadMoreViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class EyeWalletAdapter(list: List<MonitorInfo>? = null) : BaseLoadMoreAdapter<MonitorInfo>(
    list, MonitorInfo().apply {
        loadType = 1
    }, MonitorInfo().apply {
        loadType = 3
    }
) {

    private var deleteListener: OnDeleteClickListener? = null

    // Replaces any earlier listener, and passing null clears it.
    fun setListener(listener: OnDeleteClickListener?) {
        deleteListener = listener
    }

    override fun getItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because the RecyclerView attaches holder views itself.
        val eyeWalletBinding = LayoutEyeWalletBinding.inflate(inflater, parent, false)
        return EyeWalletViewHolder(eyeWalletBinding)
    }

    inner class EyeWalletViewHolder(val binding: LayoutEyeWalletBinding) :
        BaseLoadMoreViewHolder(binding) {
        override fun bindView(info: BaseLoadMoreInfo?, position: Int) {
        }
    }

    // Callbacks for removing an entry and for toggling a rule's checked state, with the adapter
    // position of the toggled row.
    interface OnDeleteClickListener {
        fun onDeleteInfo(monitorInfo: MonitorInfo)
        fun onCheckInfo(ruleInfo: MonitorInfo.RuleInfo, isChecked: Boolean, position: Int)
    }
}
