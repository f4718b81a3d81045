/*
 * Shows a list of token strings in a RecyclerView, one row each with a formatted label and a clear
 * button. bindData swaps in a new list and redraws every row. A tap on a row's clear button goes
 * to the OnClickListener with the raw string and its position, so the caller does the actual
 * removal.
 */
package ai.ave.platform.ui.signal.adapter

import ai.ave.platform.databinding.LayoutSignalTokenItemBinding
import ai.ave.platform.util.AveAppUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表视图适配器
 *
 */
class SignalTokenAdapter(private var tokens: List<String>? = null, private val mListener: OnClickListener) : RecyclerView.Adapter<SignalTokenAdapter.SignalTokenHolder>() {

  /**
   * Keeps the given list reference rather than a copy, then redraws every row.
   */
  fun bindData(list: List<String>) {
    this.tokens = list
    notifyDataSetChanged()
  }

  override fun getItemCount(): Int {
    // A null list counts as zero rows.
    return this.tokens?.size ?: 0
  }

  override fun onBindViewHolder(holder: SignalTokenHolder, position: Int) {
    val bean = this.tokens?.get(position) ?: ""
    holder.bindView(bean, position)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SignalTokenHolder {
    val binding = LayoutSignalTokenItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return SignalTokenHolder(binding)
  }

  interface OnClickListener {

    fun onRemoveToken(token: String, position: Int)
  }

  inner class SignalTokenHolder(private val binding: LayoutSignalTokenItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindView(info: String, position: Int) {
      val tokenAddress = AveAppUtils.formatTokenAddressEnd2(info)
      this.binding.token.text = tokenAddress
      this.binding.clear.setOnClickListener { mListener.onRemoveToken(info, position) }
    }
  }
}
