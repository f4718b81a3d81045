/*
 * Shows wallet groups as a single-choice list, where tapping a row makes its group the checked one
 * and moves the check mark to it.
 */
package ai.ave.platform.ui.wallet.attention.adapter

import ai.ave.platform.R
import ai.ave.platform.ui.wallet.attention.resp.WalletGroupData
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class WalletGroupSeparateAdapter :
    BaseQuickAdapter<WalletGroupData, BaseViewHolder>(R.layout.item_wallet_group_separate) {
    /**
     * Group id of the checked row. The initial -1 leaves no row checked unless some group has that
     * id.
     */
    var checkGroupId = -1
    override fun convert(holder: BaseViewHolder, item: WalletGroupData) {
        holder.getView<ImageView>(R.id.iv_check).isSelected = item.group_id == checkGroupId
        holder.setText(R.id.tv_name, item.name)
        holder.getView<View>(R.id.root).setOnClickListener {
            // Tapping the row that is already checked does nothing, which avoids a needless full
            // rebind.
            if (item.group_id == checkGroupId) {
                return@setOnClickListener
            }
            checkGroupId = item.group_id
            // Every row is rebound because the previously checked row, wherever it is, must clear
            // its check mark.
            notifyDataSetChanged()
        }
    }
}
