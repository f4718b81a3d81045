/*
 * A bottom-sheet popup for editing a transaction-list filter: a type tab, a start and end
 * date-time, and minimum and highlight amount thresholds. All edits go to a working copy,
 * cacheFilterModel, built from the caller's model when the popup content is set up. Confirm copies
 * the working copy's fields into the caller's model and checks the date order, then calls the
 * listener. The date picker writes into whichever date field is selected, and updateDateViews
 * redraws both date fields from those selection flags and the cached strings. The two thresholds
 * are not part of the model: they are read from AveCacheData on open and saved to
 * SharedPreferences on confirm.
 */
package ai.ave.platform.ui.market.pop

import ai.ave.platform.AveCacheData
import ai.ave.platform.R
import ai.ave.platform.databinding.PopKTxsFilterBinding
import ai.ave.platform.ext.PopViewBindingProperty
import ai.ave.platform.ext.dp
import ai.ave.platform.ext.setDrawableIcon
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDateUtils
import ai.ave.platform.util.SharedPreferenceUtils
import ai.ave.platform.util.ToastUtils
import ai.ave.platform.view.shape.ShapeBuilder
import ai.ave.platform.view.shape.Stroke
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * createTime is passed to formatBySecond, so it is read as seconds. It becomes the earliest date
 * the picker offers.
 */
class PopTxsFilter(
    context: Context,
    private val createTime: Long,
    private val filterModel: TxsFilterModel,
    private val listener: FilterListener
) : BottomPopupView(context) {

    companion object {
        /**
         * isDestroyOnDismiss(true) means each call builds a fresh popup, so filterViews and
         * cacheFilterModel start empty every time.
         */
        fun show(
            context: Context,
            createTime: Long,
            filterModel: TxsFilterModel,
            listener: FilterListener
        ) {
            XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .asCustom(PopTxsFilter(context, createTime, filterModel, listener))
                .show()
        }
    }

    /**
     * The binding is nullable, so every vb?. call is skipped while the popup view does not exist.
     */
    private val vb by PopViewBindingProperty<BasePopupView, PopKTxsFilterBinding> { popView ->
        PopKTxsFilterBinding.bind(popView.popupImplView)
    }

    /**
     * Assigned in initPopupContent; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cacheFilterModel: TxsFilterModel

    /**
     * Holds the five type tabs, filled once by setupTypeTabs. clearTabSelection walks this list so
     * that only one tab is selected at a time.
     */
    private val filterViews = ArrayList<TextView>()

    /**
     * Copies the picker's current value into the start field first, so tapping the field commits
     * the shown value even if the picker was never scrolled. It then makes start the field that
     * later picker changes edit.
     */
    private fun onStartDateClick(view: View) {
        vb?.datePickerVv?.result?.run {
            cacheFilterModel.startDateString = formatDateResult(this)
        }
        vb?.tvStartDate?.isSelected = true
        vb?.tvEndDate?.isSelected = false
        updateDateViews()
    }

    private fun onEndDateClick(view: View) {
        vb?.datePickerVv?.result?.run {
            cacheFilterModel.endDateString = formatDateResult(this)
        }
        vb?.tvEndDate?.isSelected = true
        vb?.tvStartDate?.isSelected = false
        updateDateViews()
    }

    /**
     * Field copies happen before validation, and the listener fires only if the date-order check
     * passes.
     */
    private fun onConfirmClick(view: View) {
        vb?.let { binding ->
            filterModel.apply {
                startDateString = cacheFilterModel.startDateString
                endDateString = cacheFilterModel.endDateString
                txsType = cacheFilterModel.txsType
            }
            // A string that fails to parse counts as 0 ms. Only a start strictly later than the
            // end shows the hint and keeps the popup open; equal times pass.
            if (filterModel.startDateString.isNotEmpty()
                && filterModel.endDateString.isNotEmpty()
                && (filterModel.sdf.parse(filterModel.startDateString)?.time
                    ?: 0L) > (filterModel.sdf.parse(filterModel.endDateString)?.time
                    ?: 0L)
            ) {
                ToastUtils.toast(R.string.txs_filter_date_hint)
                return
            }

            // An empty box stores 0f, which initFilterData treats as off because it only restores
            // values above 0. Text such as "abc" makes toFloat throw; the failure is only printed
            // and the earlier stored value stays.
            val filterMin = binding.etFilterMin.text.toString()
            if (filterMin.isNotEmpty()) {
                runCatching {
                    SharedPreferenceUtils.getInstance(context)
                        .saveFloat("filter_txs_small_transaction", filterMin.toFloat())
                }.onFailure {
                    it.printStackTrace()
                }
            } else {
                SharedPreferenceUtils.getInstance(context)
                    .saveFloat("filter_txs_small_transaction", 0f)
            }

            // Same rules as the minimum threshold, stored under its own key.
            val highlightMax = binding.etHighlightMax.text.toString()
            if (highlightMax.isNotEmpty()) {
                runCatching {
                    SharedPreferenceUtils.getInstance(context)
                        .saveFloat("filter_txs_high_transaction", highlightMax.toFloat())
                }.onFailure {
                    it.printStackTrace()
                }
            } else {
                SharedPreferenceUtils.getInstance(context)
                    .saveFloat("filter_txs_high_transaction", 0f)
            }
        }
        // The listener gets the caller's own model object, already updated in place.
        listener.onFilter(filterModel)
        dismiss()
    }

    private fun onResetClick(view: View) {
        resetFilter()
    }

    /**
     * Clears all tabs, then selects the clicked one. An id outside the five tabs selects the view
     * but leaves txsType unchanged.
     */
    private fun onTypeTabClick(view: View?) {
        clearTabSelection()
        view?.isSelected = true
        when (view?.id) {
            R.id.tv_all -> cacheFilterModel.txsType = TxsFilterModel.TYPE_ALL
            R.id.tv_buy -> cacheFilterModel.txsType = TxsFilterModel.TYPE_BUY
            R.id.tv_sell -> cacheFilterModel.txsType = TxsFilterModel.TYPE_SELL
            R.id.tv_add_pool -> cacheFilterModel.txsType = TxsFilterModel.TYPE_ADD_POOL
            R.id.tv_remove_pool -> cacheFilterModel.txsType = TxsFilterModel.TYPE_REMOVE_POOL
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_k_txs_filter
    }

    // Picker result parts: date, hour, minute, second.
    private fun formatDateResult(result: List<String>): String {
        // The list needs at least four entries; a shorter list throws IndexOutOfBoundsException.
        // For example, ["d", "10", "05", "00"] gives "d 10:05:00".
        return "${result[0]} ${result[1]}:${result[2]}:${result[3]}"
    }

    override fun initPopupContent() {
        super.initPopupContent()
        // The copy is made here so that closing the popup without confirming discards every edit.
        cacheFilterModel = TxsFilterModel(filterModel)
        initFilterData()
    }

    /**
     * Selected: an accent-colored 1dp outline with no fill. Unselected: a theme-attribute fill
     * with no outline. Both use 8dp corners.
     */
    private fun buildTabBackground(isSelected: Boolean): Drawable? {
        return if (isSelected) {
            ShapeBuilder()
                .corners(8.dp)
                .stroke(
                    Stroke.newBuilder()
                        .width(1.dp)
                        .color(ContextCompat.getColor(context, R.color.colorAccent))
                        .build()
                )
                .build()
        } else {
            ShapeBuilder()
                .corners(8.dp)
                .solid(AveAppUtils.getAttrResourceValue(context, R.attr.color_f6f6f6_2c323d))
                .build()
        }
    }

    private fun initFilterData() = vb?.let { binding ->
        setupTypeTabs(binding)
        // A stored 0 means no threshold, so the box stays empty rather than showing "0.0".
        if (AveCacheData.getTxsSmallTransaction() > 0) {
            binding.etFilterMin.setText(AveCacheData.getTxsSmallTransaction().toString())
            binding.etFilterMin.setSelection(binding.etFilterMin.text.length)
        }
        if (AveCacheData.getTxsHighlightTransaction() > 0) {
            binding.etHighlightMax.setText(AveCacheData.getTxsHighlightTransaction().toString())
            binding.etHighlightMax.setSelection(binding.etHighlightMax.text.length)
        }
        if (cacheFilterModel.startDateString.isNotEmpty()) {
            binding.tvStartDate.text = cacheFilterModel.startDateString
        }
        if (cacheFilterModel.endDateString.isNotEmpty()) {
            binding.tvEndDate.text = cacheFilterModel.endDateString
        }
        updateDateViews()
        // The picker range runs from the pair's createTime to now.
        val startTime = AveDateUtils.formatBySecond(createTime, "yyyy-MM-dd HH:mm:ss")
        val curTime =
            AveDateUtils.formatByMilliSecond(Calendar.getInstance().timeInMillis, "yyyy-MM-dd HH:mm:ss")
        // When an end date exists, getTime turns it into epoch seconds as text, and formatBySecond
        // renders that back in the picker's pattern so the picker opens on it. Otherwise the
        // picker opens on the current time.
        val defaultDate = if (cacheFilterModel.endDateString.isNotEmpty()) {
            AveDateUtils.formatBySecond(
                cacheFilterModel.getTime(cacheFilterModel.endDateString).toLong(),
                "yyyy-MM-dd HH:mm:ss"
            )
        } else {
            curTime
        }
        binding.datePickerVv.apply {
            setDate(startTime!!, curTime!!, defaultDate!!)
            // Each picker change goes only to the selected date field. If neither field is
            // selected, changes are ignored and nothing is redrawn.
            setListener {
                if (binding.tvStartDate.isSelected) {
                    cacheFilterModel.startDateString = formatDateResult(it)
                }
                if (binding.tvEndDate.isSelected) {
                    cacheFilterModel.endDateString = formatDateResult(it)
                }
                if (binding.tvStartDate.isSelected || binding.tvEndDate.isSelected) {
                    updateDateViews()
                }
            }
        }
        // Click handlers are attached after the picker is set up, because the date handlers read
        // the picker's result.
        binding.slStartDate.setOnClickListener { onStartDateClick(it) }
        binding.slEndDate.setOnClickListener { onEndDateClick(it) }
        binding.slConfirm.setOnClickListener { onConfirmClick(it) }
        binding.slReset.setOnClickListener { onResetClick(it) }
    }

    override fun onShow() {
        super.onShow()
        vb?.etFilterMin?.apply {
            isEnabled = true
        }
        vb?.etHighlightMax?.apply {
            isEnabled = true
        }
    }

    private fun setupTypeTabs(binding: PopKTxsFilterBinding) {
        filterViews.add(binding.tvAll)
        filterViews.add(binding.tvBuy)
        filterViews.add(binding.tvSell)
        filterViews.add(binding.tvAddPool)
        filterViews.add(binding.tvRemovePool)
        for (tab in filterViews) {
            tab.setOnClickListener {
                onTypeTabClick(it)
            }
        }
        // performClick runs onTypeTabClick, so the highlighted tab and txsType are set through the
        // same path. An unknown type leaves no tab selected.
        val initView = when (cacheFilterModel.txsType) {
            TxsFilterModel.TYPE_ADD_POOL -> binding.tvAddPool
            TxsFilterModel.TYPE_REMOVE_POOL -> binding.tvRemovePool
            TxsFilterModel.TYPE_ALL -> binding.tvAll
            TxsFilterModel.TYPE_BUY -> binding.tvBuy
            TxsFilterModel.TYPE_SELL -> binding.tvSell
            else -> null
        }
        initView?.performClick()
    }

    /**
     * Only the working copy and the inputs are cleared. The saved thresholds change only when
     * confirm stores 0f for the now-empty boxes.
     */
    private fun resetFilter() {
        cacheFilterModel.reset()
        vb?.let { binding ->
            binding.tvAll.performClick()
            binding.etFilterMin.setText("")
            binding.etHighlightMax.setText("")
            binding.tvStartDate.isSelected = false
            binding.tvEndDate.isSelected = false
            updateDateViews()
        }
    }

    private fun clearTabSelection() {
        for (tab in filterViews) {
            tab.isSelected = false
        }
    }

    /**
     * Each date field has three states. Selected: accent color, selected icon, and either the
     * value or the placeholder. Unselected and empty: hint color, theme icon, and the placeholder.
     * Unselected with a value: accent color and selected icon, with the text left as it was. The
     * background only follows the selection flag.
     */
    private fun updateDateViews() = vb?.let { binding ->
        if (binding.tvStartDate.isSelected) {
            binding.tvStartDate.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
            binding.tvStartDate.setDrawableIcon(
                R.mipmap.ic_calendar_selected,
                12.dp,
                4.dp
            )
            if (cacheFilterModel.startDateString.isEmpty()) {
                binding.tvStartDate.setText(R.string.txs_filter_start_date)
            } else {
                binding.tvStartDate.text = cacheFilterModel.startDateString
            }
        } else {
            if (cacheFilterModel.startDateString.isEmpty()) {
                binding.tvStartDate.setTextColor(
                    AveAppUtils.getAttrResourceValue(
                        context,
                        R.attr.hint_text_color
                    )
                )
                binding.tvStartDate.setDrawableIcon(
                    AveAppUtils.getAttrResourceDrawableValue(
                        context,
                        R.attr.ic_txs_calendar
                    ),
                    12.dp,
                    4.dp
                )
                binding.tvStartDate.setText(R.string.txs_filter_start_date)
            } else {
                binding.tvStartDate.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
                binding.tvStartDate.setDrawableIcon(
                    R.mipmap.ic_calendar_selected,
                    12.dp,
                    4.dp
                )
            }
        }
        binding.slStartDate.background = buildTabBackground(binding.tvStartDate.isSelected)
        if (binding.tvEndDate.isSelected) {
            binding.tvEndDate.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
            binding.tvEndDate.setDrawableIcon(R.mipmap.ic_calendar_selected, 12.dp, 4.dp)
            if (cacheFilterModel.endDateString.isEmpty()) {
                binding.tvEndDate.setText(R.string.txs_filter_end_date)
            } else {
                binding.tvEndDate.text = cacheFilterModel.endDateString
            }
        } else {
            if (cacheFilterModel.endDateString.isEmpty()) {
                binding.tvEndDate.setText(R.string.txs_filter_end_date)
                binding.tvEndDate.setTextColor(
                    AveAppUtils.getAttrResourceValue(
                        context,
                        R.attr.hint_text_color
                    )
                )
                binding.tvEndDate.setDrawableIcon(
                    AveAppUtils.getAttrResourceDrawableValue(context, R.attr.ic_txs_calendar),
                    12.dp,
                    4.dp
                )
            } else {
                binding.tvEndDate.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
                binding.tvEndDate.setDrawableIcon(
                    R.mipmap.ic_calendar_selected,
                    12.dp,
                    4.dp
                )
            }
        }
        binding.slEndDate.background = buildTabBackground(binding.tvEndDate.isSelected)
    }

    /**
     * Dates are held as text in the "yyyy/MM/dd HH:mm:ss" pattern of sdf. Each instance, including
     * each copy, builds its own formatter.
     */
    class TxsFilterModel {
        val sdf = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.CHINA)

        var txsType: String = TYPE_ALL
        var startDateString = ""
        var endDateString = ""

        constructor()

        /**
         * Copies only the three filter fields; this is how the popup gets a working copy that is
         * separate from the caller's model.
         */
        constructor(model: TxsFilterModel) {
            txsType = model.txsType
            startDateString = model.startDateString
            endDateString = model.endDateString
        }

        /**
         * Parses the string with sdf and returns whole epoch seconds as text; for example, 5,500
         * ms gives "5". A null or unparseable string returns "".
         */
        fun getTime(dateString: String?): String {
            return kotlin.runCatching {
                val date = sdf.parse(dateString ?: return "")
                (date.time / 1000).toString()
            }.getOrNull() ?: ""
        }

        /**
         * True when any setting differs from the default. Only the minimum-amount threshold counts
         * here; the highlight threshold does not.
         */
        fun isFilter(): Boolean = txsType != TYPE_ALL
            || startDateString.isNotEmpty()
            || endDateString.isNotEmpty()
            || AveCacheData.getTxsSmallTransaction() > 0

        /**
         * Restores the type and both dates only; the stored amount thresholds are untouched.
         */
        fun reset() {
            txsType = TYPE_ALL
            startDateString = ""
            endDateString = ""
        }

        companion object {
            const val TYPE_BUY = "buy"
            const val TYPE_SELL = "sell"
            const val TYPE_ADD_POOL = "add_pool"
            const val TYPE_REMOVE_POOL = "remove_pool"
            const val TYPE_ALL = "all"
        }
    }

    /**
     * Called once per successful confirm, just before the popup dismisses.
     */
    interface FilterListener {
        fun onFilter(result: TxsFilterModel)
    }
}
