/*
 * Shows one TON NFT from the "nftInfo" intent extra, with a Project tab of basic and trait
 * properties and a History tab of a price chart and a transfer list that can be filtered by event
 * type. initViews fills the static views, and the radio listeners attached there switch tabs and
 * redraw the chart. onResume loads the transfer history through WalletNftHelper into transferList,
 * and updateHistoryList and the event-type dialog both read that list together with
 * selectedFilter. The bottom button either opens a transfer screen or removes a locally stored NFT
 * record, depending on the item's count.
 */
package ai.ave.platform.ui

import ai.ave.platform.AveCacheData
import ai.ave.platform.AveDexApplication
import ai.ave.platform.R
import ai.ave.platform.adapter.TonNftHistoryAdapter
import ai.ave.platform.adapter.TonNftPropertyAdapter
import ai.ave.platform.adapter.TonNftPropertyInfo
import ai.ave.platform.chart.marker.WhaleTrackingNetInflowView
import ai.ave.platform.databinding.ActivityTonNftDetailsBinding
import ai.ave.platform.model.TonNftItemInfo
import ai.ave.platform.model.TonNftTransferInfo
import ai.ave.platform.ui.wallet.ReceiveNftActivity
import ai.ave.platform.ui.wallet.TransferNftActivity
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDialogUtils
import ai.ave.platform.util.AveImageUtils
import ai.ave.platform.view.RecycleGridDivider
import ai.ave.platform.wallet.chain.ton.WalletNftHelper

import android.content.Intent
import android.graphics.Matrix
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet

import kotlin.math.min

import org.ton.ton4j.address.Address
import org.web3j.utils.Convert

/**
 * Every method reads itemInfo, so initViews must finish the activity before any view is filled
 * when the extra is missing.
 */
class TonNftItemDetailActivity : BaseBindingActivity<ActivityTonNftDetailsBinding>() {

    var itemInfo: TonNftItemInfo? = null
    /**
     * Stays null until the first history query succeeds, and each onResume replaces it with the
     * latest response.
     */
    var transferList: List<TonNftTransferInfo>? = null
    /**
     * "all" is a marker that disables filtering; any other value must match an action.type
     * exactly, and the same value is handed back to the dialog as the current choice.
     */
    var selectedFilter: String = "all"

    override fun getViewBinding(): ActivityTonNftDetailsBinding = ActivityTonNftDetailsBinding.inflate(layoutInflater)

    override fun initViews(savedInstanceState: Bundle?) {
        itemInfo = intent.getParcelableExtra("nftInfo")
        if (itemInfo == null) {
            finish()
            return
        }

        binding.toolBarVg.tvPageTitle.text = itemInfo?.metadata?.name ?: ""
        binding.toolBarVg.tvPageClose.setOnClickListener { finish() }

        AveImageUtils.loadImage(activity, itemInfo?.metadata?.image, binding.ivNftImage)
        binding.tvNftName.text = itemInfo?.metadata?.name ?: ""

        // The price row is shown only when the item has a sale price.
        if (itemInfo?.sale?.price != null) {
            binding.llNftPrice.visibility = View.VISIBLE
            AveAppUtils.loadServerChainIcon(
                activity,
                AveAppUtils.getWalletChain(activity),
                binding.ivNftChain
            )
            // Convert.fromWei with GWEI divides the raw value by 10^9, so a value of 2500000000 is
            // shown as 2.5 followed by the token name.
            binding.tvNftPrice.text = "${
                Convert.fromWei(
                    itemInfo?.sale?.price?.value,
                    Convert.Unit.GWEI
                ).toPlainString()
            } ${itemInfo?.sale?.price?.token_name}"
        }

        // The listener is attached before rbProject is checked below, so checking it fires this
        // listener and sets the first visibility of both tabs.
        binding.rgNft.setOnCheckedChangeListener { _, checkedId ->
            val isProject = checkedId == R.id.rb_project
            binding.vgDetail.root.visibility =
                if (isProject) View.VISIBLE else View.GONE
            binding.vgHistory.root.visibility =
                if (isProject) View.GONE else View.VISIBLE
        }

        binding.rbProject.isChecked = true

        // Each time range change redraws the chart from a new empty list, and checking rbHistory7d
        // right after attaching it triggers the first draw.
        binding.vgHistory.rgHistoryTime.setOnCheckedChangeListener { _, checkedId ->
            drawPriceChart(ArrayList())
        }
        binding.vgHistory.rbHistory7d.isChecked = true

        // With a count above zero the button is a blue Transfer button; at zero or with no count
        // it becomes a red Delete button, which matches the branch in the click handler.
        val resId = if ((itemInfo?.count ?: 0) > 0) {
            R.drawable.selector_button_blue_round_corner
        } else {
            R.drawable.selector_button_red_round_corner
        }
        val textRes = if ((itemInfo?.count ?: 0) > 0) {
            R.string.transfer
        } else {
            R.string.delete
        }
        binding.btTransfer.setBackgroundResource(resId)
        binding.btTransfer.text = getString(textRes)
        showBasicProperties()
        showAttributeProperties()
        bindClickListeners()
    }


    /**
     * The history is queried on every resume, so returning from another screen refreshes
     * transferList and the shown list. Errors leave the current list as it is.
     */
    override fun onResume() {
        super.onResume()
        val nftHelper: WalletNftHelper = WalletNftHelper
        nftHelper.queryNftTransferList(
            activity,
            itemInfo?.address ?: "",
            object : WalletNftHelper.OnTransferHistoryCallback {
                override fun onResult(response: List<TonNftTransferInfo>) {
                    transferList = response
                    updateHistoryList()
                }

                override fun onError(errorCode: Int, errorMessage: String) {

                }
            })
    }

    private fun bindClickListeners() {
        binding.btAccept.setOnClickListener {
            val intent = Intent(activity, ReceiveNftActivity::class.java)
            intent.putExtra(ReceiveNftActivity.nftNameExtra,
                itemInfo?.metadata?.name ?: "")
            intent.putExtra(ReceiveNftActivity.nftLogoExtra,
                itemInfo?.metadata?.image ?: "")
            startActivity(intent)
        }

        binding.btTransfer.setOnClickListener {
            // The count decides the action the same way as the button styling in initViews.
            val goCount = itemInfo?.count ?: 0
            if (goCount > 0) {
                val intent = Intent(activity, TransferNftActivity::class.java)
                intent.putExtra("ton_nft_info", itemInfo)
                startActivity(intent)
            } else {
                // The record is removed from customNftItemBeanDao, keyed by the item's address,
                // and AveCacheData.walletsLoaded is set to true before the screen closes.
                AveDexApplication.instance.daoSession.customNftItemBeanDao.deleteByKey(
                    itemInfo?.address ?: ""
                )
                AveCacheData.walletsLoaded = true
                finish()
            }
        }

        binding.vgHistory.tvEventType.setOnClickListener {
            // The filter options are the distinct action types in arrival order with "all" added
            // at the front, so [transfer, sale, transfer] becomes [all, transfer, sale]. No dialog
            // opens while transferList is null or empty.
            var filterTypes: MutableList<String>? =
                transferList?.map { it.action.type }?.distinct()?.toMutableList()
            if (!filterTypes.isNullOrEmpty()) {
                filterTypes.add(0, "all")
                AveDialogUtils.showNftEventDialog(
                    activity, filterTypes,
                    selectedFilter
                ) { selectedType ->
                    if (selectedType == "all") {
                        // The "all" marker is shown as the localized label, while real types are
                        // shown as their raw strings.
                        binding.vgHistory.tvEventType.text =
                            activity.getString(R.string.all)
                    } else {
                        binding.vgHistory.tvEventType.text = selectedType
                    }
                    selectedFilter = selectedType
                    updateHistoryList()
                }
            }
        }

    }

    /**
     * Applies selectedFilter to transferList and sends the result to the history RecyclerView. The
     * result is null when no history has arrived yet.
     */
    fun updateHistoryList() {
        val filteredList = if (selectedFilter == "all") {
            transferList
        } else {
            transferList?.filter { it.action.type == selectedFilter }?.toMutableList()
        }
        val adapter: RecyclerView.Adapter<*>? = binding.vgHistory.nftTransferRv.adapter
        // The layout manager and adapter are created on the first call; later calls only replace
        // the adapter's list.
        if (adapter == null) {
            binding.vgHistory.nftTransferRv.setLayoutManager(LinearLayoutManager(activity))
            binding.vgHistory.nftTransferRv.setAdapter(TonNftHistoryAdapter(filteredList))
        } else {
            (adapter as? TonNftHistoryAdapter)?.setList(filteredList)
        }
    }


    /**
     * Sets up chart styling, axes and marker, then plots one entry per element of list, with the
     * element's index as x, a y of 0 and the element itself as the entry's data for the marker.
     */
    fun drawPriceChart(list: MutableList<Any?>) {
        val chart = binding.vgHistory.chartNetInflow
        chart.description.isEnabled = false
        chart.setDrawGridBackground(false)
        chart.legend.isEnabled = false
        chart.setNoDataText(getString(R.string.no_data))
        chart.setNoDataTextColor(
            ContextCompat.getColor(
                activity,
                R.color.text_color_gray
            )
        )
        chart.setScaleEnabled(false)
        chart.legend.isEnabled = false
        chart.axisRight.isEnabled = false
        // The list is emptied before any entries are built from it.
        list.clear()
        val xAxis = binding.vgHistory.chartNetInflow.xAxis
        xAxis?.apply {
            this.isEnabled = true
            // The x-axis shows at most six labels, and the second argument forces evenly spaced
            // labels.
            this.setLabelCount(min(6, list.size), true)
            this.textColor = ContextCompat.getColor(
                activity,
                R.color.text_color_gray_light
            )
            this.textSize = 10f
            this.setDrawGridLines(false)
            this.position = XAxis.XAxisPosition.BOTTOM
        }
        val yAxis = binding.vgHistory.chartNetInflow.axisLeft
        yAxis?.apply {
            this.axisMinimum = 0f
            this.textSize = 10f
            this.setDrawAxisLine(false)
            this.axisLineColor = ContextCompat.getColor(
                activity,
                R.color.color_divider
            )
            this.gridColor = ContextCompat.getColor(
                activity,
                R.color.color_divider
            )
            this.textColor = ContextCompat.getColor(
                activity,
                R.color.text_color_gray_light
            )
            this.isGranularityEnabled = true
            this.setStartAtZero(false)
        }
        // The marker needs a reference back to the chart so it can place itself when an entry is
        // highlighted.
        val whaleView = WhaleTrackingNetInflowView(
            activity,
            R.layout.chart_marker_whale_tracking_inflow
        )
        whaleView.chartView = binding.vgHistory.chartNetInflow
        binding.vgHistory.chartNetInflow.marker = whaleView
        val values = ArrayList<Entry>()
        for (i in list.indices) {
            val date = list[i]
            val entry = Entry(i.toFloat(), 0f, date)
            values.add(entry)
        }
        // With no entries the chart gets null data, which makes it show the no-data text and color
        // set above.
        val data = if (values.isEmpty()) null else {
            val set1 = createLineDataSet(values, R.color.colorAccent)
            LineData(set1)
        }
        data?.setValueTextSize(9f)
        data?.setDrawValues(false)
        binding.vgHistory.chartNetInflow.data = data
        // Zoom horizontally so that about eight entries are visible at once
        val m = Matrix()
        m.postScale((values.size / 8).toFloat(), 1f)
        binding.vgHistory.chartNetInflow.viewPortHandler.refresh(
            m,
            binding.vgHistory.chartNetInflow, false
        )
        // Scrolls so that the last entry is in view.
        binding.vgHistory.chartNetInflow.moveViewToX(values.size.toFloat() - 1)
    }

    /**
     * Builds a filled cubic line drawn on the left axis, with dots at each point. The line and
     * fill share the given color, and the fill is drawn at alpha 50 out of 255.
     */
    private fun createLineDataSet(
        values: ArrayList<Entry>,
        color: Int,
    ): LineDataSet {
        val set1 = LineDataSet(values, "Top")
        set1.axisDependency = YAxis.AxisDependency.LEFT
        set1.mode = LineDataSet.Mode.CUBIC_BEZIER
        set1.cubicIntensity = 0.2f
        set1.setDrawCircles(true)
        set1.setDrawFilled(true)
        set1.lineWidth = 2f
        set1.circleRadius = 2f
        set1.setCircleColor(
            ContextCompat.getColor(
                activity,
                R.color.text_color_theme
            )
        )
        set1.highLightColor = ContextCompat.getColor(activity, R.color.text_color_white)
        set1.color = ContextCompat.getColor(activity, color)
        // Only the vertical highlight line is drawn for a touched point.
        set1.setDrawHorizontalHighlightIndicator(false)
        set1.fillColor = ContextCompat.getColor(activity, color)
        set1.fillAlpha = 50
        return set1
    }

    /**
     * Builds the four fixed rows (owner, contract, chain and Token ID), which the two-column grid
     * shows as two rows of two.
     */
    fun showBasicProperties() {
        val propertyList = ArrayList<TonNftPropertyInfo>()
        // Both addresses are parsed with ton4j and printed in user-friendly form. The owner and
        // contract rows pass both this full string and a shortened display form from
        // formatTokenAddress.
        val owner = Address.of(itemInfo?.owner?.address ?: "").toString(
            true, true, true
        )
        val contract = Address.of(itemInfo?.address ?: "").toString(
            true, true, true
        )
        propertyList.add(
            TonNftPropertyInfo(
                activity.getString(R.string.nft_property_owner_text),
                AveAppUtils.formatTokenAddress(
                    owner
                ), owner,
                true
            )
        )
        propertyList.add(
            TonNftPropertyInfo(
                activity.getString(
                    R.string.nft_property_contract_text
                ),
                AveAppUtils.formatTokenAddress(
                    contract
                ), contract, true
            )
        )
        propertyList.add(
            TonNftPropertyInfo(
                activity.getString(
                    R.string.nft_property_chain_text
                ), "ton", "",
                false
            )
        )
        propertyList.add(
            TonNftPropertyInfo(
                "Token ID",
                itemInfo?.index.toString(), "", false
            )
        )
        binding.vgDetail.baseInfoRecycler.setLayoutManager(GridLayoutManager(activity, 2))
        // RecyclerView keeps every decoration that is added, so this method should run only once,
        // as it does from initViews, to avoid doubled spacing.
        binding.vgDetail.baseInfoRecycler.addItemDecoration(
            RecycleGridDivider(
                activity.getResources().getDimensionPixelSize(
                    R.dimen.dp_10
                )
            )
        )
        val nftPropertyAdapter = TonNftPropertyAdapter(propertyList)
        binding.vgDetail.baseInfoRecycler.setAdapter(nftPropertyAdapter)
    }

    /**
     * Adds one grid cell per metadata attribute and no cells when the item has no attributes.
     */
    fun showAttributeProperties() {
        val propertyList = ArrayList<TonNftPropertyInfo>()
        itemInfo?.metadata?.attributes?.forEach { attribute ->
            propertyList.add(
                TonNftPropertyInfo(
                    attribute.value,
                    attribute.trait_type, "", false, 1
                )
            )
        }
        binding.vgDetail.propertyRecycler.setLayoutManager(GridLayoutManager(activity, 2))
        // The same single-call rule as in showBasicProperties applies to this decoration.
        binding.vgDetail.propertyRecycler.addItemDecoration(
            RecycleGridDivider(
                activity.getResources().getDimensionPixelSize(
                    R.dimen.dp_10
                )
            )
        )
        val nftPropertyAdapter = TonNftPropertyAdapter(propertyList)
        binding.vgDetail.propertyRecycler.setAdapter(nftPropertyAdapter)
    }

    companion object
}
