/*
 * Binds each sort option of the KOL filter popup to one list row: a localized label picked from
 * the option's sort field, plus a check mark shown only for the selected option.
 */
package ai.ave.platform.ui.home.kol.adapter

import ai.ave.platform.R
import ai.ave.platform.ui.home.kol.pop.PopKolFilter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class FilterAdapter : BaseQuickAdapter<PopKolFilter.SortFiled, BaseViewHolder>(R.layout.item_kol_filter) {
    override fun convert(
        holder: BaseViewHolder,
        item: PopKolFilter.SortFiled
    ) {
        // Only the four listed sort-field keys get a label; any other key gives an empty string,
        // so the row stays blank instead of failing.
        val tradePageString = when (item.sortField) {
            "followers" -> {context.getString(R.string.sort_by_followers)}
            "total_profit" -> {context.getString(R.string.sort_by_pnl)}
            "best_token_profit" -> {context.getString(R.string.sort_by_max_single)}
            "token_profit_rate" -> {context.getString(R.string.sort_by_win_rate)}
            else -> ""
        }
        holder.setText(R.id.tv_name,tradePageString)
        // setVisible keeps the check mark's space in the layout when hidden, so labels stay
        // aligned whether or not a row is selected.
        holder.setVisible(R.id.iv_check,item.isSelected)
    }
}
