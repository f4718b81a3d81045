/*
 * Adapts a list of SignalInfo to private-signal rows, following the same pattern as the influence
 * list. bindData replaces the list and redraws, getItemViewHolder inflates the private item layout
 * into SignalPrivateHolder, and onBindViewHolder hands each item and its position to that holder.
 * getEmptyResource gives the base adapter the shared empty-data layout.
 */
package ai.ave.platform.ui.signal.adapter

import ai.ave.platform.R
import ai.ave.platform.databinding.LayoutSignalPrivateItemBinding
import ai.ave.platform.model.SignalInfo
import ai.ave.platform.ui.dapp.adapter.BaseDAppEmptyAdapter
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class SignalPrivateAdapter @JvmOverloads constructor(list: MutableList<SignalInfo>? = null) :
    BaseDAppEmptyAdapter<SignalInfo>(list) {
    @SuppressLint("NotifyDataSetChanged")
    fun bindData(list: MutableList<SignalInfo>?) {
        // The whole list is swapped at once, and null is accepted, so a full redraw is needed.
        this.list = list
        notifyDataSetChanged()
    }

    override fun getItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = LayoutSignalPrivateItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)

        return SignalPrivateHolder(binding)
    }

    inner class SignalPrivateHolder(val binding: LayoutSignalPrivateItemBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        fun bindView(info: SignalInfo?, position: Int) {
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Other holder types are skipped, and a null list passes a null item to the holder.
        if (holder is SignalPrivateHolder) {
            holder.bindView(list?.get(position), position)
        }
    }

    override fun getEmptyResource(): Int {
        // Same empty layout as the influence adapter.
        return R.layout.layout_empty_data
    }
}
