/*
 * Load-more list of MonitorInfo rows. The base adapter gets two extra MonitorInfo items, built
 * with loadType 1 and loadType 3, next to the data list. Each item row inflates
 * LayoutWalletAddressMonitorItemBinding and is wrapped in a BaseLoadMoreViewHolder subclass.
 */
package ai.ave.platform.ui.monitor

import ai.ave.platform.databinding.LayoutWalletAddressMonitorItemBinding
import ai.ave.platform.model.BaseLoadMoreInfo
import ai.ave.platform.model.MonitorInfo
import ai.ave.platform.view.BaseLoadMoreAdapter
import ai.ave.platform.view.BaseLoadMoreViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * describe :钱包地址监控适配器
 */
class WalletAddressMonitorAdapter constructor(list: List<MonitorInfo>? = null) : BaseLoadMoreAdapter<MonitorInfo>(list, MonitorInfo().apply { loadType = 1 }, MonitorInfo().apply { loadType = 3 }) {

    override fun getItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row to parent itself.
        val itemBinding = LayoutWalletAddressMonitorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WalletAddressMonitorViewHolder(itemBinding)
    }

    inner class WalletAddressMonitorViewHolder(private val binding: LayoutWalletAddressMonitorItemBinding)
        : BaseLoadMoreViewHolder(binding) {

        override fun bindView(info: BaseLoadMoreInfo?, position: Int) {}
    }

}
