package ai.ave.platform.ui.index

import ai.ave.platform.R
import ai.ave.platform.databinding.LayoutIndexRecommendItemBinding
import ai.ave.platform.model.IndexRecommendInfo
import ai.ave.platform.util.AveAppUtils
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Grid of subscription categories. In the recommend grid (isManage false) a category shows whether
 * it is subscribed; in the manage grid (isManage true) each category carries a delete button.
 */
abstract class IndexRecommendAdapter(
    private val context: Context,
    list: List<IndexRecommendInfo>? = null,
    private val isManage: Boolean = false
) : RecyclerView.Adapter<IndexRecommendAdapter.IndexRecommendViewHolder>() {

    var list: MutableList<IndexRecommendInfo>? = list?.toMutableList()

    /**
     * paysub_types of the categories whose delete is in flight; a second tap on one is ignored
     * until clearDeleteType.
     */
    private val deleteTypes = mutableSetOf<String?>()

    abstract fun onClick(info: IndexRecommendInfo)

    open fun onDeleteClick(info: IndexRecommendInfo) {
    }

    @SuppressLint("NotifyDataSetChanged")
    fun bindData(list: List<IndexRecommendInfo>?) {
        this.list = list?.toMutableList()
        notifyDataSetChanged()
    }

    fun clearDeleteType() {
        deleteTypes.clear()
    }

    override fun getItemCount(): Int = list?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndexRecommendViewHolder {
        val itemBinding = LayoutIndexRecommendItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return IndexRecommendViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: IndexRecommendViewHolder, position: Int) {
        list?.getOrNull(position)?.let { holder.bind(it) }
    }

    inner class IndexRecommendViewHolder(private val itemBinding: LayoutIndexRecommendItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(info: IndexRecommendInfo) {
            val title = IndexHelper.getIndexTitle(context, info.paysub_type)
            itemBinding.tvRecommendTitle.text = title.ifEmpty { info.paysub_title ?: "" }
            itemBinding.tvRecommendInfo.text = (if (AveAppUtils.isChinese(context)) info.intro_cn else info.intro) ?: ""
            if (isManage) {
                itemBinding.tvFlag.visibility = View.GONE
                itemBinding.tvRecommend.visibility = View.GONE
                itemBinding.ivDelete.visibility = View.VISIBLE
                itemBinding.ivDelete.setOnClickListener {
                    if (!deleteTypes.add(info.paysub_type)) return@setOnClickListener
                    onDeleteClick(info)
                }
            } else {
                itemBinding.ivDelete.visibility = View.GONE
                val subscribed = info.is_subscribe > 0
                itemBinding.tvFlag.visibility = if (subscribed) View.VISIBLE else View.GONE
                itemBinding.tvFlag.setText(R.string.add_success)
                itemBinding.tvRecommend.visibility = if (subscribed) View.GONE else View.VISIBLE
                itemBinding.tvRecommend.setText(R.string.recommend)
            }
            itemBinding.root.setOnClickListener { onClick(info) }
        }
    }
}
