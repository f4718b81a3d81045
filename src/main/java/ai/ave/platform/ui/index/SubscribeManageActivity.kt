/*
 * Screen that lists and manages the subscribed tokens of one subscription type, taken from the
 * launching intent. It loads items through IndexModel and receives them, plus add, delete-item and
 * delete-all results, through the three callback interfaces it implements. The list is shown by
 * SubscribeManageAdapter, and the price header cycles a three-state sort applied in place to the
 * adapter's list. After an add dialog closes or an add succeeds, the list is fetched again. A
 * successful delete of the whole type closes the screen.
 */
package ai.ave.platform.ui.index

import ai.ave.platform.R
import ai.ave.platform.databinding.ActivitySubscribeManageBinding
import ai.ave.platform.model.IndexRecommendInfo
import ai.ave.platform.model.SubscribeTabInfo
import ai.ave.platform.ui.BaseBindingActivity
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDialogUtils
import ai.ave.platform.util.PriceUtil
import ai.ave.platform.util.SharedPreferenceUtils
import android.app.Dialog
import android.os.Bundle
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

class SubscribeManageActivity : BaseBindingActivity<ActivitySubscribeManageBinding>(),
    IndexModel.SubscribeManageCallback,
    IndexModel.SubscribeResultCallback,
    IndexModel.SubscribeDeleteCallback {

    /**
     * Issues the fetch, add and delete requests; results come back to this activity through its
     * callback methods.
     */
    private val model = IndexModel()
    private var recommendInfo: IndexRecommendInfo? = null

    private val adapter = SubscribeManageAdapter()

    /**
     * Holds one of NO_SORT, ASC or DESC; updateSort compares it against ASC to pick both the icon
     * and the ordering.
     */
    private var sortState = NO_SORT
    private var dialog: Dialog? = null

    override fun getViewBinding(): ActivitySubscribeManageBinding {
        return ActivitySubscribeManageBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Without info or a non-empty paysub_type nothing can be fetched or titled, so the screen
        // closes right away.
        recommendInfo = intent.getParcelableExtra("label_subscribe_info")
        if (recommendInfo == null || recommendInfo?.paysub_type.isNullOrEmpty()) {
            finish()
            return
        }
        // Preference key scoped to the subscription type, so dismissing the tip for one type
        // leaves other types' tips visible.
        val key = "subscribe_${recommendInfo?.paysub_type}"
        binding.tvTip.text = (if (AveAppUtils.isChinese(activity)) {
            recommendInfo?.intro_cn
        } else {
            recommendInfo?.intro
        }) ?: ""

        binding.tvToolbar.tvPageTitle.text =
            IndexHelper.getIndexTitle(this, recommendInfo?.paysub_type ?: "")

        val iconDrawable = ContextCompat.getDrawable(activity, R.mipmap.ic_add_icon)
        // setCompoundDrawables draws with the drawable's current bounds, so they are set to its
        // intrinsic minimum size first or the icon would not show.
        iconDrawable?.setBounds(0, 0, iconDrawable.minimumWidth, iconDrawable.minimumHeight)

        binding.tvToolbar.tvPageRight.setCompoundDrawables(
            null, null, iconDrawable, null
        )

        binding.rvSubscribe.layoutManager = LinearLayoutManager(activity)

        binding.tvToolbar.tvPageClose.setOnClickListener {
            finish()
        }

        binding.tvToolbar.tvPageRight.setOnClickListener {
            dialog = showSubscribeDialog(
                recommendInfo!!,
                model,
                this
            )
            // Closing the add dialog, whether or not anything was saved, refetches the list so the
            // screen reflects any change made in it.
            dialog?.setOnDismissListener {
                model.getSubscribeSub(
                    activity, recommendInfo!!.paysub_type, this
                )
            }
        }

        // The tip shows until its close icon is tapped once; that stores true under the key and
        // hides it on later visits too.
        binding.rlTip.isVisible = !SharedPreferenceUtils.getInstance(this).getBoolean(key)
        binding.ivDelete.setOnClickListener {
            SharedPreferenceUtils.getInstance(this).saveBoolean(key, true)
            binding.rlTip.isVisible = false
        }

        // Mapping per tap is 0 to 1, 1 to 2 and 2 back to 0; updateSort reorders the same list
        // object, so a full refresh follows.
        binding.llPriceSort.setOnClickListener {
            // cycles: no sort -> ascending -> descending -> no sort
            sortState = if (sortState > ASC) NO_SORT else if (sortState >= ASC) DESC else ASC
            updateSort()
            adapter.notifyDataSetChanged()
        }

        binding.tvRemoveAllCoin.setOnClickListener {
            AveDialogUtils.showOperationConfirmDialog(
                activity, String.format(
                    getString(R.string.delete_subscribe_category_text),
                    IndexHelper.getIndexTitle(activity, recommendInfo?.paysub_type ?: ""),
                    IndexHelper.getIndexTitle(activity, recommendInfo?.paysub_type ?: "")
                ),
                object : AveDialogUtils.OnConfirmListener() {
                    override fun onConfirm() {
                        // Deletes the whole subscription type; onSubscribeDeleteResult reports the
                        // outcome.
                        model.deleteSubscribe(
                            activity, recommendInfo?.paysub_type ?: "",
                            this@SubscribeManageActivity
                        )
                    }
                }
            )
        }

        binding.tvPrice.text = String.format(
            getString(R.string.last_price_with_unit), PriceUtil.getCurrencySymbol()
        )

        // First fetch; results arrive in onSubscribeChain, which binds the adapter and applies the
        // current sort.
        model.getSubscribeSub(activity, recommendInfo!!.paysub_type, this)
        binding.rvSubscribe.layoutManager = LinearLayoutManager(activity)
        binding.rvSubscribe.adapter = adapter
    }

    /**
     * Sets the sort icon and reorders the adapter's list in place. NO_SORT restores the order
     * stored in each item's sort field by onSubscribeChain. Sorting runs only when the list is a
     * MutableList holding more than one item.
     */
    private fun updateSort() {
        binding.ivPriceSort.setImageResource(
            when {
                sortState < ASC -> {
                    R.mipmap.ic_sort_dir_default
                }

                sortState > ASC -> {
                    R.mipmap.ic_sort_dir_desc
                }

                else -> {
                    R.mipmap.ic_sort_dir_asc
                }
            }
        )

        (adapter.list as? MutableList<SubscribeTabInfo.SubscribeTabItemInfo>)?.apply list@{
            if (this@list.size > 1) {
                if (sortState < ASC) {
                    this@list.sortBy {
                        it.sort
                    }
                } else if (sortState > ASC) {
                    this@list.sortByDescending {
                        it.price
                    }
                } else {
                    this@list.sortBy {
                        it.price
                    }
                }
            }
        }
    }

    /**
     * Called after a single item's delete succeeds; removes that item and animates its removal
     * instead of redrawing the whole list. An item no longer in the list is ignored.
     */
    override fun onDeleteChain(bean: SubscribeTabInfo.SubscribeTabItemInfo) {
        (adapter.list as? MutableList<SubscribeTabInfo.SubscribeTabItemInfo>)?.apply {
            val index = indexOf(bean)
            // indexOf returns -1 for a missing item, and notifying a removal at -1 would point at
            // no row.
            if (index >= 0) {
                remove(bean)
                adapter.notifyItemRemoved(index)
            }
        }
    }

    /**
     * Numbering items by arrival position lets NO_SORT bring back this order later; for three
     * items sort becomes 0, 1 and 2.
     */
    override fun onSubscribeChain(list: List<SubscribeTabInfo.SubscribeTabItemInfo>) {
        list.forEachIndexed { index, selectInfo ->
            selectInfo.sort = index
        }

        adapter.bindData(list, this@SubscribeManageActivity)

        // Reapplies the sort the user picked, so a refetch keeps the current price order instead
        // of resetting it.
        updateSort()
        adapter.notifyDataSetChanged()
    }

    override fun onSubscribeDeleteResult(isSuccess: Boolean, type: String) {
        Toast.makeText(
            activity,
            getString(if (isSuccess) R.string.operate_success else R.string.request_failed),
            Toast.LENGTH_SHORT
        ).show()
        if (isSuccess) {
            // After the whole type is deleted there is nothing left to manage, so the screen
            // closes.
            finish()
        }
    }

    /**
     * Reports an add from the subscribe dialog; only on success is the list fetched again.
     */
    override fun onSubscribeResult(isSuccess: Boolean) {
        if (isSuccess) {
            model.getSubscribeSub(activity, recommendInfo?.paysub_type ?: "", this)
        }
        Toast.makeText(
            this@SubscribeManageActivity,
            getString(if (isSuccess) R.string.save_success else R.string.request_failed),
            Toast.LENGTH_SHORT
        ).show()
    }


    /**
     * Sort states, ordered so that values below ASC mean unsorted and values above it mean
     * descending.
     */
    companion object {

        private const val NO_SORT = 0

        private const val ASC = 1

        private const val DESC = 2
    }
}
