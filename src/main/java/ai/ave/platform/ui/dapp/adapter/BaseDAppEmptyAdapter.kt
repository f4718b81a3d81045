/*
 * Base adapter that shows one placeholder row from getEmptyResource while the list is null or
 * empty, and one row per item from getItemViewHolder otherwise. Subclasses supply onBindViewHolder
 * and must tolerate the placeholder holder, which has nothing to bind.
 */
package ai.ave.platform.ui.dapp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

abstract class BaseDAppEmptyAdapter<T>(var list: List<T>? = null) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    protected abstract fun getEmptyResource(): Int

    protected abstract fun getItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    /**
     * Example: a null or empty list gives 1 row of type HEAD_NO_DATA; a list of 3 gives 3 rows,
     * all HEAD_NORMAL.
     */
    override fun getItemCount(): Int {
        val size = list?.size ?: 0
        return if (size <= 0) {
            1
        } else {
            size
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (list.isNullOrEmpty()) {
            HEAD_NO_DATA
        } else {
            HEAD_NORMAL
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == HEAD_NO_DATA) {
            val inflate =
                LayoutInflater.from(parent.context).inflate(
                    getEmptyResource(),
                    parent,
                    false,
                )
            object : RecyclerView.ViewHolder(inflate) {}
        } else {
            getItemViewHolder(parent)
        }
    }

    companion object {
        const val HEAD_NO_DATA: Int = 0x01
        const val HEAD_NORMAL: Int = 0x02
    }
}
