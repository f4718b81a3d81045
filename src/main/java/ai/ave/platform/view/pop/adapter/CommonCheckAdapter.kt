package ai.ave.platform.view.pop.adapter

import ai.ave.platform.R
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.view.pop.PopCommonCheckList
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Rows of a check list (item_pop_common_check): icon, name and a check mark selected while the
 * row is checked. The "all" row has no icon.
 */
class CommonCheckAdapter<T : PopCommonCheckList.CommonCheckData> :
    BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_pop_common_check) {

    override fun convert(holder: BaseViewHolder, item: T) {
        holder.setText(R.id.tv, item.dataName)
        holder.setGone(R.id.iv, item.isAll)
        if (!item.isAll) {
            AveAppUtils.loadImage(context, item.dataIcon, holder.getView(R.id.iv))
        }
        holder.getView<ImageView>(R.id.iv_check).isSelected = item.isChecked
    }
}
