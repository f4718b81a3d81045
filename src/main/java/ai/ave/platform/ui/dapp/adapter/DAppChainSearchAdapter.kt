/*
 * Lists DApp search results in one of two modes chosen by showIndex. The ranked mode shows a
 * 1-based index number and no dividers or right arrow. The plain mode shows the access count, a
 * right arrow, and dividers between rows. bindData replaces the list and redraws every row.
 * Tapping a row asks a new DAppModel for the DApp's chain node, using the row's Activity.
 */
package ai.ave.platform.ui.dapp.adapter

import ai.ave.platform.R
import ai.ave.platform.databinding.LayoutSearchDappItemBinding
import ai.ave.platform.ui.dapp.DAppModel
import ai.ave.platform.ui.wallet.DAppItemBean
import ai.ave.platform.util.AveAppUtils

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

class DAppChainSearchAdapter(private var list: List<DAppItemBean>? = null, private val showIndex: Boolean = false) :
    RecyclerView.Adapter<DAppChainSearchAdapter.DAppChainViewHolder>() {

    fun bindData(list: List<DAppItemBean>? = null) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = list?.size ?: 0
    override fun onBindViewHolder(holder: DAppChainViewHolder, position: Int) {
        val bean = list?.get(position)
        holder.bindData(bean, position == itemCount - 1, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DAppChainViewHolder {
        val itemBinding = LayoutSearchDappItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DAppChainViewHolder(itemBinding)
    }

    inner class DAppChainViewHolder(itemBinding: LayoutSearchDappItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val binding: LayoutSearchDappItemBinding = itemBinding
        /**
         * Captured once per holder so a recycled holder can go back to the layout's own color
         * after it has shown a top-two rank.
         */
        private val defaultNumberColors = itemBinding.number.textColors

        fun bindData(bean: DAppItemBean?, isDivider: Boolean, position: Int) {
            bean?.let {
                AveAppUtils.loadImage(binding.root.context, bean.icon, binding.dappIcon)
                binding.number.isVisible = showIndex
                binding.searchNumber.isVisible = !showIndex
                // Positions 0 and 1 get fixed highlight colors; the else branch must reset the
                // color, because a recycled holder keeps whatever color it last had.
                if (position == 0) {
                    binding.number.setTextColor(Color.parseColor("#F82020"))
                } else if (position == 1) {
                    binding.number.setTextColor(Color.parseColor("#FB5D0C"))
                } else {
                    binding.number.setTextColor(defaultNumberColors)
                }
                binding.number.text = "${position + 1}"
                binding.dappName.text = bean.name
                binding.recommendDescription.text = bean.detail
                val number = binding.root.context.getString(R.string.view_number_tip)
                // view_number_tip is a format string whose placeholder receives access_times.
                binding.searchNumber.text = String.format(number, bean.access_times)

                // The last row never has a divider, and in ranked mode no row has one.
                binding.recommendDivider.visibility = if (isDivider || showIndex) View.GONE else View.VISIBLE
                binding.rightIcon.isVisible = !showIndex

                binding.root.setOnClickListener {
                    onItemClick(it, bean)
                }
            }
        }

        private fun onItemClick(view: View, bean: DAppItemBean) {
            val activity = view.context as Activity
            DAppModel().getDAppChainNode(activity, bean, null)
        }
    }
}
