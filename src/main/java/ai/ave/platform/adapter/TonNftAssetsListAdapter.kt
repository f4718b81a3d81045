/*
 * Shows a wallet's TON NFT items as a RecyclerView list, one row per TonNftItemInfo, giving each
 * row its image, "#index" label and collection name. Tapping a row starts TonNftItemDetailActivity
 * with the tapped item passed as an intent extra.
 */
package ai.ave.platform.adapter

import ai.ave.platform.R
import ai.ave.platform.databinding.ItemHomeBalanceNftAssetsBinding
import ai.ave.platform.model.TonNftItemInfo
import ai.ave.platform.ui.TonNftItemDetailActivity
import ai.ave.platform.util.AveImageUtils
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class TonNftAssetsListAdapter(val list: List<TonNftItemInfo>?) :
    RecyclerView.Adapter<TonNftAssetsListAdapter.AssetsViewHolder>() {

    override fun getItemCount(): Int {
        // A null list counts as empty, so nothing is shown.
        return list?.size ?: 0
    }

    override fun onBindViewHolder(holder: AssetsViewHolder, position: Int) {
        // A null list could only reach here with a count of zero, so get is only reached when the
        // list is non-null.
        holder.bindItem(list?.get(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssetsViewHolder {
        return AssetsViewHolder(
            ItemHomeBalanceNftAssetsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    class AssetsViewHolder(val binding: ItemHomeBalanceNftAssetsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItem(item: TonNftItemInfo?) {
            if (item == null) {
                return
            }
            // Loads metadata.image with corners rounded by 6 and uses ic_nft_content_default as
            // the placeholder.
            AveImageUtils.loadImageToRoundedCorners(
                itemView.context, item.metadata.image, binding.ivIcon,
                R.mipmap.ic_nft_content_default, 6
            )
            binding.tvItemName.text = "#" + item.index
            binding.tvCollectionName.text = item.metadata.name
            binding.root.setOnClickListener {
                openDetail(this, item, it)
            }
        }

        /**
         * The item is put under the key "nftInfo", which the detail screen must read back; passing
         * it this way requires TonNftItemInfo to be Parcelable or Serializable.
         */
        private fun openDetail(holder: AssetsViewHolder, it: TonNftItemInfo, view: View?) {
            holder.itemView.context.startActivity(
                Intent(
                    holder.itemView.context,
                    TonNftItemDetailActivity::class.java
                ).apply {
                    putExtra("nftInfo", it)
                }
            )
        }

    }
}
