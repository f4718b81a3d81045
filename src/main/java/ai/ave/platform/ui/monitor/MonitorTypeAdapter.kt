/*
 * Lists the rule categories, where each row shows a category name and a nested list of its rules.
 * bindData replaces the categories and setMonitorInfo replaces the saved settings, and both redraw
 * every row. Each row hands its rules and the current saved settings to a nested
 * MonitorTypeContentAdapter. Rule taps in a nested list are passed up through callback to the
 * owning screen.
 */
package ai.ave.platform.ui.monitor

import ai.ave.platform.R
import ai.ave.platform.databinding.LayoutMonitorTypeBinding
import ai.ave.platform.model.MonitorInfo
import ai.ave.platform.model.MonitorTypeInfo
import ai.ave.platform.ui.dapp.adapter.BaseDAppEmptyAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class MonitorTypeAdapter(list: List<MonitorTypeInfo>? = null) : BaseDAppEmptyAdapter<MonitorTypeInfo>(
    list) {
        
    /**
     * Set by the owning screen. While it is null, rule taps are dropped.
     */
    var callback: OnItemClickListener? = null

    private var monitorInfo: MonitorInfo? = null

    fun bindData(list: List<MonitorTypeInfo>? = null) {
        this.list = list
        notifyDataSetChanged()
    }


    override fun getEmptyResource(): Int {
        return R.layout.layout_empty_data
    }

    override fun getItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = LayoutMonitorTypeBinding.inflate(LayoutInflater.from(parent.context),
            parent, false)
        return TypeBinding(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TypeBinding) {
            // The position indexes straight into list, and a null list gives a null item, which
            // shows an empty name.
            holder.bindData(list?.get(position), position)
        }
    }

    fun setMonitorInfo(monitorInfo: MonitorInfo?) {
        this.monitorInfo = monitorInfo
        notifyDataSetChanged()
    }


    inner class TypeBinding(val binding: LayoutMonitorTypeBinding) : RecyclerView.ViewHolder(
        binding.root) {
        fun bindData(ruleInfo: MonitorTypeInfo?, position: Int) {
            binding.typeName.text = ruleInfo?.category_name ?: ""

            binding.typeContent.layoutManager = LinearLayoutManager(binding.root.context)
            val contentAdapter: MonitorTypeContentAdapter
            // A recycled holder keeps its nested adapter, so one is created only on a holder's
            // first bind. Its listener reads callback when a tap happens, so a callback assigned
            // later still receives the tap.
            if (binding.typeContent.adapter == null) {
                contentAdapter = MonitorTypeContentAdapter(null)
                contentAdapter.callback = object : MonitorTypeContentAdapter.OnItemClickListener {
                    override fun onItemClick(ruleInfo: MonitorTypeInfo.MonitorRuleInfo) {
                        callback?.onItemClick(ruleInfo)
                    }
                }
            } else {
                contentAdapter = binding.typeContent.adapter as MonitorTypeContentAdapter
            }
            binding.typeContent.adapter = contentAdapter
            // Every bind pushes this row's rules and the latest saved settings, so a
            // setMonitorInfo call also refreshes the nested lists.
            contentAdapter.bindData(ruleInfo?.all_rules, monitorInfo)
        }


    }

    interface OnItemClickListener {
        fun onItemClick(ruleInfo: MonitorTypeInfo.MonitorRuleInfo)
    }
}
