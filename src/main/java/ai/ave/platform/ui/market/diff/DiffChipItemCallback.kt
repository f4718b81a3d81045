package ai.ave.platform.ui.market.diff

import ai.ave.platform.model.TokenPositionInfo

import androidx.recyclerview.widget.DiffUtil

class DiffChipItemCallback : DiffUtil.ItemCallback<TokenPositionInfo>() {

    override fun areContentsTheSame(oldItem: TokenPositionInfo, newItem: TokenPositionInfo): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: TokenPositionInfo, newItem: TokenPositionInfo): Boolean {
        // a holder row stands for one wallet address
        return oldItem.address == newItem.address
    }
}
