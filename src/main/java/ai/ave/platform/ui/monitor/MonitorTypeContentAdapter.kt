/*
 * Shows a list of monitor rules. Each row gets the rule's trimmed name and content, a VIP label
 * when rule_vip_rank is above zero, and a click that is passed to callback. bindData swaps in the
 * rule list and the MonitorInfo together, then redraws every row. If monitorInfo has an item with
 * the same rule_id, the row's content text is replaced by that item's parameters, formatted by
 * rule_id group.
 */
package ai.ave.platform.ui.monitor

import ai.ave.platform.R
import ai.ave.platform.databinding.LayoutMonitorTypeContentBinding
import ai.ave.platform.model.MonitorInfo
import ai.ave.platform.model.MonitorTypeInfo
import ai.ave.platform.ui.dapp.adapter.BaseDAppEmptyAdapter
import ai.ave.platform.util.PriceUtil
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

/**
 * describe :监控类型适配器
 */
class MonitorTypeContentAdapter constructor(mList: List<MonitorTypeInfo.MonitorRuleInfo>? = null) : BaseDAppEmptyAdapter<MonitorTypeInfo.MonitorRuleInfo>(mList) {

    interface OnItemClickListener {
        fun onItemClick(ruleInfo: MonitorTypeInfo.MonitorRuleInfo)
    }

    /**
     * Used only to look up the user's saved parameters for each rule_id; while null, rows keep the
     * default rule_content.
     */
    private var monitorInfo: MonitorInfo? = null

    var callback: OnItemClickListener? = null

    /**
     * Sets both fields before the one full refresh, so every row redraws against the new list and
     * the new monitorInfo together.
     */
    fun bindData(list: List<MonitorTypeInfo.MonitorRuleInfo>? = null, monitorInfo: MonitorInfo?) {
        this.list = list
        this.monitorInfo = monitorInfo
        notifyDataSetChanged()
    }

    override fun getEmptyResource(): Int = R.layout.layout_empty_data

    override fun getItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val itemBinding = LayoutMonitorTypeContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TypeBinding(itemBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is TypeBinding) {
            // A list shorter than position would throw here.
            holder.bindData(list?.get(position), position)
        }
    }

    inner class TypeBinding(private val binding: LayoutMonitorTypeContentBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindData(ruleInfo: MonitorTypeInfo.MonitorRuleInfo?, position: Int) {
            ruleInfo?: return
            binding.tvTypeName.text = ruleInfo.rule_name?.trim() ?: ""
            binding.tvTypeContent.text = ruleInfo.rule_content?.trim() ?: ""
            binding.tvTypeVip.isVisible = ruleInfo.rule_vip_rank > 0
            binding.root.setOnClickListener {
                callback?.onItemClick(ruleInfo)
            }
            monitorInfo?: return
            // Takes the first item with a matching rule_id; if there is none, the trimmed
            // rule_content set above stays shown.
            val detailInfo = monitorInfo!!.all_monitor_items?.find { it.rule_id == ruleInfo.rule_id } ?: return
            when(ruleInfo.rule_id) {
                // Rule ids that fall in none of these groups keep rule_content. Ids 1 and 17 show
                // parameter_3 with a dollar prefix.
                1, 17 ->  binding.tvTypeContent.text = "\$" +  PriceUtil.formatVol(detailInfo.parameter_3)
                // Shows a range on two lines, parameter_1 as the lower bound (">$") and
                // parameter_2 as the upper bound ("<$").
                4, 6, 9, 10, 11, 12, 13, 14, 19 ->  binding.tvTypeContent.text = ">\$" +  PriceUtil.formatVol(detailInfo.parameter_1) + "\n" + "<\$" + PriceUtil.formatVol(detailInfo.parameter_2)
                // parameter_1 is multiplied by 100 through PriceUtil.toMultiplyWithBigDecimal,
                // with 2 as its last argument, then formatted and given a "%" suffix.
                2, 3, 5 ->  binding.tvTypeContent.text = PriceUtil.formatVol(PriceUtil.toMultiplyWithBigDecimal(detailInfo.parameter_1, 100.0, 2)) + "%"
                7, 8, 15, 16, 18 ->  binding.tvTypeContent.text = "\$" +  PriceUtil.formatVol(detailInfo.parameter_1)
            }
        }
    }
}
