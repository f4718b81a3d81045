/*
 * Lists preset prices as selectable rows, followed by one trailing row where the user types a
 * custom price. priceNumber holds the single selection and starts as the first preset. Tapping a
 * preset row selects it and redraws every row, so exactly the matching price shows the check icon.
 * The custom row clears its label on focus and watches global layout passes while attached. After
 * it has seen the keyboard open and then close, it either appends and selects a new positive price
 * or restores the label.
 */
package ai.ave.platform.ui.monitor

import ai.ave.platform.R
import ai.ave.platform.databinding.LayoutMonitorPriceCustomItemBinding
import ai.ave.platform.databinding.LayoutMonitorPriceItemBinding
import ai.ave.platform.util.MoneyInputFilter
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import java.text.DecimalFormat

class MonitorPriceAdapter(var list: List<Double>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only the normal type is ever compared in onCreateViewHolder; any other value inflates the
     * custom layout.
     */
    private var normalViewType = 0
    private val customViewType = 1
    var priceNumber: Double = 0.0

    init {
        // An empty list yields 0.0, so no preset row starts checked.
        priceNumber = list.firstOrNull() ?: 0.0
    }

    override fun getItemCount(): Int {
        // With three prices the count is 4, and position 3 is the custom row.
        return list.size + 1//custom item
    }

    override fun getItemViewType(position: Int): Int {
        if (position >= list.size) {
            return customViewType
        }
        return normalViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is NormalViewHolder -> {
                // getItemViewType only gives this holder positions below list.size, so the index
                // is in range.
                holder.bindItem(list[position])
            }

            is CustomViewHolder -> {
                holder.bindItem()
            }

            else -> {}
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        if (viewType == normalViewType) {
            val binding = LayoutMonitorPriceItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return NormalViewHolder(binding)
        }
        val binding = LayoutMonitorPriceCustomItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CustomViewHolder(binding)
    }

    //自定义
    inner class CustomViewHolder(val binding: LayoutMonitorPriceCustomItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Runs on every layout pass of the window. commitCustomPrice ignores passes while the
         * field lacks focus.
         */
        private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            // 在这里处理键盘关闭事件
            commitCustomPrice(this, this@MonitorPriceAdapter)
        }

        /**
         * Set once a layout pass sees the keyboard open after the field took focus, so a pass that
         * comes before the keyboard appears does not count as a close.
         */
        private var keyboardShown = false

        init {
            // The listener is tied to the field's current ViewTreeObserver and is added and
            // removed with each attach and detach, so a recycled holder registers again on its
            // next attach.
            binding.customPrice.addOnAttachStateChangeListener(object :
                View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    v.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
                }

                override fun onViewDetachedFromWindow(v: View) {
                    v.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
                }
            })
        }

        private fun onCustomFocusChange(
            holder: CustomViewHolder,
            v: View?,
            hasFocus: Boolean
        ) {
            if (hasFocus) {
                //如果是自定义获取焦点，则去掉custom文字
                holder.binding.customPrice.setText("")
                // Forces a new open-then-close cycle before a commit, even if an earlier cycle had
                // already set the flag.
                holder.keyboardShown = false
            } else {
                //软键盘隐藏
                val manager = holder.binding.root.context.getSystemService(
                    Context.INPUT_METHOD_SERVICE
                ) as InputMethodManager
                // Hides the keyboard whenever the field loses focus, including the clearFocus call
                // inside commitCustomPrice.
                manager.hideSoftInputFromWindow(
                    holder.binding.customPrice.windowToken,
                    0
                )
            }
        }


        private fun commitCustomPrice(holder: CustomViewHolder, adapter: MonitorPriceAdapter) {
            if (!holder.binding.customPrice.hasFocus()) {
                return
            }
            val r = Rect()
            val ctx = holder.binding.root.context
            (ctx as? Activity)?.window?.decorView?.getWindowVisibleDisplayFrame(r)
            // Outside an Activity the height is 0, and r stays empty.
            val height = (ctx as? Activity)?.window?.decorView?.height ?: 0

            // The keyboard counts as closed when the hidden strip is at most a third of the decor
            // height, e.g. 1800 tall with r.bottom 1200 gives 600 <= 600. Outside an Activity both
            // sides are 0, so it counts as closed. Only a close after the keyboard was seen open
            // commits.
            val isKeyboardClosed = height - r.bottom <= height / 3
            if (!isKeyboardClosed) {
                holder.keyboardShown = true
            }
            if (isKeyboardClosed && holder.keyboardShown) {
                // Clearing focus first makes later layout passes return at the hasFocus check, so
                // one entry commits only once.
                holder.binding.customPrice.clearFocus()
                // Empty text becomes 0.0, which fails the positive check. For example, typing 12.5
                // with list [10.0, 20.0] appends it, selects 12.5 and redraws. Typing 10 restores
                // the label and leaves the selection unchanged.
                val amount = holder.binding.customPrice.text?.toString() ?: "0.0"
                val enteredPrice = amount.ifEmpty {
                    "0.0"
                }.toDouble()
                if (enteredPrice > 0 && !adapter.list.contains(enteredPrice)) {
                    (adapter.list as MutableList).add(enteredPrice)
                    adapter.priceNumber = enteredPrice
                    adapter.notifyDataSetChanged()
                } else {
                    holder.binding.customPrice.setText(
                        holder.binding.root.context.resources.getString(
                            R.string.monitor_customize_text
                        )
                    )
                }
            }
        }


        fun bindItem() {
            binding.customPrice.setText(
                binding.root.context.resources.getString(
                    R.string.monitor_customize_text
                )
            )
            // Assigning filters replaces any filters already on the field.
            binding.customPrice.filters = arrayOf(
                MoneyInputFilter()
            )
            // Each bind replaces the previous focus listener, so only one is active.
            binding.customPrice.onFocusChangeListener =
                (View.OnFocusChangeListener { v, hasFocus ->
                    onCustomFocusChange(this, v, hasFocus)
                })
        }
    }

    //正常
    inner class NormalViewHolder(val binding: LayoutMonitorPriceItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private fun selectPrice(adapter: MonitorPriceAdapter, price: Double, view: View) {
            // The full refresh only happens when the selection actually changes, and it redraws
            // check icons in every row.
            if (adapter.priceNumber != price) {
                adapter.priceNumber = price
                adapter.notifyDataSetChanged()
            }
        }

        fun bindItem(price: Double) {
            // The pattern has no grouping and drops trailing zeros, so 12.50 shows as $12.5 and
            // 100.0 as $100.
            val format = DecimalFormat("###################.###########")
            binding.price.setText("$" + format.format(price))
            // An exact Double comparison, so a row is checked only if its value equals
            // priceNumber.
            val res = if (priceNumber == price) {
                ContextCompat.getDrawable(
                    binding.root.context,
                    R.mipmap.ic_monitor_check
                )
            } else {
                ContextCompat.getDrawable(
                    binding.root.context,
                    R.mipmap.ic_monitor_uncheck
                )
            }
            // setCompoundDrawables draws using the drawable's bounds, so without setting them the
            // icon would have zero size.
            res?.setBounds(0, 0, res.minimumWidth, res.minimumHeight)
            binding.price.setCompoundDrawables(res, null, null, null)
            // The listener is set again on each bind, so it uses the price this row currently
            // shows.
            binding.price.setOnClickListener(View.OnClickListener {
                selectPrice(
                    this@MonitorPriceAdapter,
                    price,
                    it
                )
            })
        }
    }
}
