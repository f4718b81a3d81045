/*
 * Drives a StockChart view showing candlestick bars. It builds one config and factory per pane
 * (price candles, volume, time bar, MACD, KDJ, RSI) and attaches them to a single shared
 * StockChartConfig that also holds the bar list. initStockChart creates the factories and applies
 * the settings; until it runs, updateChildView finds no pane to attach. After that, setKEntityList
 * loads a full series, modifyListEntity merges later updates into it, and setAllPointer attaches
 * point markers to bars. The power and mSupportNum stored by the three-argument setKEntityList are
 * read back by the main chart's highlight listener to turn scaled prices into display text.
 */
package ai.ave.platform.kline

import ai.ave.platform.AveDexApplication
import ai.ave.platform.R
import ai.ave.platform.model.KlineData
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDateUtils
import ai.ave.platform.util.PriceUtil
import ai.ave.platform.util.SharedPreferenceUtils
import android.graphics.Color
import android.text.TextUtils
import android.util.Log
import androidx.core.content.ContextCompat
import com.github.wangyiqian.stockchart.StockChart
import com.github.wangyiqian.stockchart.StockChartConfig
import com.github.wangyiqian.stockchart.childchart.base.HighlightLabelConfig
import com.github.wangyiqian.stockchart.childchart.kchart.KChartConfig
import com.github.wangyiqian.stockchart.childchart.kchart.KChartFactory
import com.github.wangyiqian.stockchart.childchart.kdjchart.KdjChartConfig
import com.github.wangyiqian.stockchart.childchart.kdjchart.KdjChartFactory
import com.github.wangyiqian.stockchart.childchart.macdchart.MacdChartConfig
import com.github.wangyiqian.stockchart.childchart.macdchart.MacdChartFactory
import com.github.wangyiqian.stockchart.childchart.rsichart.RsiChartConfig
import com.github.wangyiqian.stockchart.childchart.rsichart.RsiChartFactory
import com.github.wangyiqian.stockchart.childchart.timebar.TimeBarConfig
import com.github.wangyiqian.stockchart.childchart.timebar.TimeBarFactory
import com.github.wangyiqian.stockchart.childchart.volumechart.VolumeChartConfig
import com.github.wangyiqian.stockchart.childchart.volumechart.VolumeChartFactory
import com.github.wangyiqian.stockchart.entities.Highlight
import com.github.wangyiqian.stockchart.entities.IKEntity
import com.github.wangyiqian.stockchart.entities.IKPoint
import com.github.wangyiqian.stockchart.entities.KEntity
import com.github.wangyiqian.stockchart.entities.containFlag
import com.github.wangyiqian.stockchart.index.Index
import com.github.wangyiqian.stockchart.listener.OnHighlightListener
import com.github.wangyiqian.stockchart.util.DimensionUtil
import java.util.Date
import java.util.LinkedHashMap
import kotlin.math.abs
import kotlin.math.pow

/**
 * Holds the configs for one chart view; mChartView supplies the context for resources and
 * preferences, and it is the view that receives the config built here.
 */
class AveKHelper(private val mChartView: StockChart) {
    /**
     * Factories stay null until initStockChart calls the matching init method for each of them.
     */
    private var kChartFactory: KChartFactory? = null
    private var kdjChartFactory: KdjChartFactory? = null
    private var macdChartFactory: MacdChartFactory? = null
    private var rsiChartFactory: RsiChartFactory? = null
    private var timeBarFactory: TimeBarFactory? = null
    private var volumeChartFactory: VolumeChartFactory? = null

    /**
     * The index objects are assigned into the pane configs, so changing one here changes what its
     * pane draws; each formats values with PriceUtil.formatPrice and draws text at 7.5dp.
     */
    val kMa = Index.MA().apply {
        format = { value -> PriceUtil.formatPrice(value) }
        textSize = DimensionUtil.dp2px(AveDexApplication.instance, 7.5f)
    }
    val kBoll = Index.BOLL().apply {
        format = { value -> PriceUtil.formatPrice(value) }
        textSize = DimensionUtil.dp2px(AveDexApplication.instance, 7.5f)
    }
    val kEma = Index.EMA().apply {
        format = { value -> PriceUtil.formatPrice(value) }
        textSize = DimensionUtil.dp2px(AveDexApplication.instance, 7.5f)
    }
    val kMacd = Index.MACD().apply {
        format = { value -> PriceUtil.formatPrice(value) }
        textSize = DimensionUtil.dp2px(AveDexApplication.instance, 7.5f)
    }
    val kKdj = Index.KDJ().apply {
        format = { value -> PriceUtil.formatPrice(value) }
        textSize = DimensionUtil.dp2px(AveDexApplication.instance, 7.5f)
    }
    val kRsi = Index.RSI().apply {
        format = { value -> PriceUtil.formatPrice(value) }
        textSize = DimensionUtil.dp2px(AveDexApplication.instance, 7.5f)
    }

    /**
     * kChartConfig starts with a plain candle type and the MA index; initKChart later replaces the
     * type with one whose highest and lowest labels use the kline label formatter.
     */
    private var kChartType: KChartConfig.KChartType = KChartConfig.KChartType.CANDLE()
    private var kChartIndex: Index? = kMa
    /**
     * Shared by all panes; it holds the bar list, the visible window, power and mSupportNum that
     * the data methods below write and the highlight listener reads.
     */
    val stockChartConfig = StockChartConfig()
    val kChartConfig = KChartConfig(kChartType = kChartType, index = kChartIndex)
    private val volumeChartConfig = VolumeChartConfig()
    val timeBarConfig = TimeBarConfig()
    private val macdChartConfig = MacdChartConfig()
    private val kdjChartConfig = KdjChartConfig()
    private val rsiChartConfig = RsiChartConfig()


    private fun initKChart() {
        kChartFactory = KChartFactory(mChartView, kChartConfig)
        kChartConfig.apply {
            kChartConfig.kChartType = KChartConfig.KChartType.CANDLE().apply {
                // The labels marking the highest and lowest prices use the same formatter call and
                // arguments as the right-hand price axis.
                highestAndLowestLabelConfig?.formatter = { value ->
                    PriceUtil.formatPriceForKlineLabelValues(value, 4, false, true).toString()
                }
            }
            index = kMa
            barSpaceRatio = 0.15f //柱子之间的间隔占总宽度的比例
            indexStrokeWidth = DimensionUtil.dp2px(AveDexApplication.instance, 1f)
            candleChartLineStrokeWidth = DimensionUtil.dp2px(AveDexApplication.instance, 1f)
            onHighlightListener = object : OnHighlightListener {
                override fun onHighlightBegin() {}

                override fun onHighlightEnd() {}

                // Builds the label-to-value map shown in the highlight box for the touched bar.
                // Returning null shows nothing; that happens for an index outside the bar list or
                // for a bar carrying flag 1, the flag the padding logic counts as empty.
                override fun onHighlight(highlight: Highlight): LinkedHashMap<String, String>? {
                    val idx = highlight.idx
                    val kEntities = stockChartConfig.kEntities
                    if (idx < 0 || idx >= kEntities.size) {
                        return null
                    }

                    val kEntity = kEntities[idx]
                    if (kEntity.containFlag(1)) {
                        return null
                    }

                    // Stored prices are multiplied by 10^-power before formatting; with power 2, a
                    // stored open of 12345 prints as 123.45.
                    val power = stockChartConfig.power
                    // The date text uses the one-minute time bar's highlight date format, whatever
                    // the bar period.
                    val time = TimeBarConfig.Type.OneMinute().highlightLabelDateFormat.format(Date(kEntity.time))
                    val open =
                        PriceUtil.formatPriceByRate2(kEntity.openPrice * 10.0.pow(-power), 4, false, false)
                    val high =
                        PriceUtil.formatPriceByRate2(kEntity.highPrice * 10.0.pow(-power), 4, false, false)
                    val low =
                        PriceUtil.formatPriceByRate2(kEntity.lowPrice * 10.0.pow(-power), 4, false, false)
                    val close =
                        PriceUtil.formatPriceByRate2(kEntity.closePrice * 10.0.pow(-power), 4, false, false)

                    // The change rate uses the stored values directly, because the 10^power factor
                    // cancels in the ratio. For example, open 200 and close 210 give 0.05, which
                    // is shown as +5%. A zero open yields 0 instead of dividing by zero.
                    val diff = kEntity.closePrice - kEntity.openPrice
                    val diffRate: Number = if (kEntity.openPrice == 0f) 0 else {
                        diff / kEntity.openPrice
                    }
                    // Amplitude is the high-low range over open: high 220, low 190 and open 200
                    // give 0.15, which is passed on as 15 to formatPrice with 2 and followed by a
                    // percent sign.
                    val floatVolumeRate = if (kEntity.openPrice == 0f) 0f else {
                        (kEntity.highPrice - kEntity.lowPrice) / kEntity.openPrice
                    }
                    // The sign is added explicitly and the magnitude is formatted from abs(diff),
                    // scaled back by 10^-power.
                    val changeValue =
                        (if (diff > 0) "+" else if (diff < 0) "-" else "") + PriceUtil.formatVolNum(abs(diff) * 10.0.pow(-power))
                    val changeRate = (if (diff > 0) "+" else "") + PriceUtil.formatVolNum(diffRate.toDouble() * 100) + "%"
                    val changeAreate = PriceUtil.formatPrice(floatVolumeRate * 100.0, 2) + "%"

                    Log.d("wxr", "交易额，原始数值：${kEntity.volume.toDouble()}")
                    // The volume field is treated as a traded amount: it is shown here with the
                    // currency symbol, and the unit count below is derived from it.
                    val volJ =
                        PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(kEntity.volume.toDouble(), 2, true, true)
                    Log.d("wxr", "交易额，显示数值：$volJ")

                    // Quantity is estimated as the amount divided by the mean of open and close.
                    // When mSupportNum is above 1, prices were multiplied by it on load, so
                    // dividing the sum by it undoes that. For example, amount 2000 with stored
                    // open and close of 200 each and mSupportNum 2 gives supportPrice 200 and, at
                    // power 0, 2000*2/200 = 20.
                    val supportPrice = if (stockChartConfig.mSupportNum > 1f) {
                        (kEntity.openPrice + kEntity.closePrice) / stockChartConfig.mSupportNum
                    } else {
                        kEntity.openPrice + kEntity.closePrice
                    }
                    // A zero or negative price sum gives 0 rather than a division.
                    val volumeA: Number = if (supportPrice > 0f) {
                        (kEntity.volume * 2f) / (supportPrice * 10.0.pow(-power))
                    } else 0
                    Log.d("wxr", "交易量，原始数值：$volumeA")
                    val volume =
                        PriceUtil.formatPriceByRate2(volumeA.toDouble(), 2, false, true)
                    Log.d("wxr", "交易量，显示数值：$volume")


                    // LinkedHashMap keeps insertion order, so the rows appear in the order they
                    // are put.
                    return LinkedHashMap<String, String>().apply {
                        put(mChartView.context.getString(R.string.time), time)
                        put(mChartView.context.getString(R.string.kline_open), open)
                        put(mChartView.context.getString(R.string.kline_high), high)
                        put(mChartView.context.getString(R.string.kline_low), low)
                        put(mChartView.context.getString(R.string.kline_close), close)
                        put(mChartView.context.getString(R.string.kline_range), changeValue)
                        put(mChartView.context.getString(R.string.kline_change), changeRate)
                        put(mChartView.context.getString(R.string.kline_amplitude), changeAreate)
                        put(mChartView.context.getString(R.string.kline_amount), volJ)
                        put(mChartView.context.getString(R.string.kline_volume), volume)
                        try {
                            // A non-empty tag is read as underscore-separated fields: index 2 is
                            // shown as the platform, index 3 as a time in seconds and index 4 as a
                            // price. A tag with too few fields or a non-numeric field throws; the
                            // exception is caught and printed, and the rows already put are still
                            // returned.
                            val tag = kEntity.tag
                            if (!TextUtils.isEmpty(tag)) {
                                val split = tag.split("_")
                                put(mChartView.context.getString(R.string.migrate_platform), split[2])
                                put(
                                    mChartView.context.getString(R.string.migrate_time),
                                    AveDateUtils.formatBySecond(split[3].toLong(), "MM-dd HH:mm:ss")
                                )
                                put(
                                    mChartView.context.getString(R.string.migrate_price),
                                    PriceUtil.formatPriceByRate(split[4].toBigDecimal().toDouble())
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            // Main price pane height; the indicator and volume panes use 88dp and the time bar
            // 30dp.
            height = DimensionUtil.dp2px(AveDexApplication.instance, 290f)
            // Only the right-hand axis carries price labels, five of them.
            leftLabelConfig = null
            rightLabelConfig = KChartConfig.LabelConfig(
                count = 5,
                formatter = { value -> PriceUtil.formatPriceForKlineLabelValues(value, 4, false, true) },
                textSize = DimensionUtil.dp2px(mChartView.context, 9f),
                textColor = AveAppUtils.getAttrResourceValue(mChartView.context,R.attr.home_notice_text_color),
                paddingLeft = DimensionUtil.dp2px(mChartView.context, 0f),
                paddingRight = DimensionUtil.dp2px(mChartView.context, 0f),
                paddingTop = DimensionUtil.dp2px(mChartView.context, 0f)
            )
            highlightLabelLeft = null
            highlightLabelRight = HighlightLabelConfig(
                bgColor = AveAppUtils.getAttrResourceValue(mChartView.context,R.attr.white_container_bg_color),
                radius = DimensionUtil.dp2px(AveDexApplication.instance, 5f),
                textSize = DimensionUtil.dp2px(AveDexApplication.instance, 9f),
                textColor = ContextCompat.getColor(mChartView.context, R.color.text_color_tab_light),
                borderColor = AveAppUtils.getAttrResourceValue(mChartView.context,R.attr.home_notice_text_color),
                formatter = { value -> PriceUtil.formatPrice(value).toString() }
            )
        }
    }

    /**
     * Configures the KDJ pane with the shared kKdj index; the factory is created here, but it is
     * added to the chart only through updateChildView.
     */
    private fun initKdjChart() {
        kdjChartFactory = KdjChartFactory(mChartView, kdjChartConfig)
        kdjChartConfig.apply {
            height = DimensionUtil.dp2px(AveDexApplication.instance, 88f)
            dLineStrokeWidth = DimensionUtil.dp2px(AveDexApplication.instance, 1f)
            jLineStrokeWidth = DimensionUtil.dp2px(AveDexApplication.instance, 1f)
            kLineStrokeWidth = DimensionUtil.dp2px(AveDexApplication.instance, 1f)
            index = kKdj
            chartMainDisplayAreaPaddingTop = DimensionUtil.dp2px(AveDexApplication.instance, 12f)
            chartMainDisplayAreaPaddingBottom = DimensionUtil.dp2px(AveDexApplication.instance, 6f)
            highlightLabelRight = HighlightLabelConfig(
                bgColor = AveAppUtils.getAttrResourceValue(mChartView.context,R.attr.white_container_bg_color),
                radius = DimensionUtil.dp2px(AveDexApplication.instance, 5f),
                textSize = DimensionUtil.dp2px(AveDexApplication.instance, 9f),
                textColor = ContextCompat.getColor(mChartView.context, R.color.text_color_tab_light),
                borderColor = AveAppUtils.getAttrResourceValue(mChartView.context,R.attr.home_notice_text_color),
                formatter = { value -> PriceUtil.formatPrice(value).toString() }
            )
            // Small panes show two right-axis labels, using the same formatter call as the main
            // chart.
            rightLabelConfig = KChartConfig.LabelConfig(
                count = 2,
                formatter = { value -> PriceUtil.formatPriceForKlineLabelValues(value, 4, false, true) },
                textSize = DimensionUtil.dp2px(mChartView.context, 9f),
                textColor = AveAppUtils.getAttrResourceValue(mChartView.context,R.attr.home_notice_text_color),
                paddingLeft = DimensionUtil.dp2px(mChartView.context, 0f),
                paddingRight = DimensionUtil.dp2px(mChartView.context, 0f),
                paddingTop = DimensionUtil.dp2px(mChartView.context, 0f)
            )
        }
    }

    /**
     * Configures the MACD pane with kMacd; the DIF and DEA line colours are fixed strings rather
     * than theme attributes, unlike the label colours.
     */
    private fun initMacdChart() {
        macdChartFactory = MacdChartFactory(mChartView, macdChartConfig)
        macdChartConfig.apply {
            height = DimensionUtil.dp2px(AveDexApplication.instance, 88f)
            difLineColor = Color.parseColor("#A6f7d01a")
            deaLineColor = Color.parseColor("#A630e0a1")
            deaLineStrokeWidth = DimensionUtil.dp2px(AveDexApplication.instance, 1f)
            difLineStrokeWidth = DimensionUtil.dp2px(AveDexApplication.instance, 1f)
            index = kMacd
            barSpaceRatio = 0.15f //柱子之间的间隔占总宽度的比例
            chartMainDisplayAreaPaddingTop = DimensionUtil.dp2px(AveDexApplication.instance, 6f)
            chartMainDisplayAreaPaddingBottom = DimensionUtil.dp2px(AveDexApplication.instance, 6f)
            highlightLabelRight = HighlightLabelConfig(
                bgColor = AveAppUtils.getAttrResourceValue(mChartView.context,R.attr.white_container_bg_color),
                radius = DimensionUtil.dp2px(AveDexApplication.instance, 5f),
                textSize = DimensionUtil.dp2px(AveDexApplication.instance, 9f),
                textColor = ContextCompat.getColor(mChartView.context, R.color.text_color_tab_light),
                borderColor = AveAppUtils.getAttrResourceValue(mChartView.context,R.attr.home_notice_text_color),
                formatter = { value -> PriceUtil.formatPrice(value).toString() }
            )
            rightLabelConfig = KChartConfig.LabelConfig(
                count = 2,
                formatter = { value -> PriceUtil.formatPriceForKlineLabelValues(value, 4, false, true) },
                textSize = DimensionUtil.dp2px(mChartView.context, 9f),
                textColor = AveAppUtils.getAttrResourceValue(mChartView.context,R.attr.home_notice_text_color),
                paddingLeft = DimensionUtil.dp2px(mChartView.context, 0f),
                paddingRight = DimensionUtil.dp2px(mChartView.context, 0f),
                paddingTop = DimensionUtil.dp2px(mChartView.context, 0f)
            )
        }
    }

    /**
     * The RSI config takes the same K, D and J stroke widths and paddings as the KDJ pane.
     */
    private fun initRsiChart() {
        rsiChartFactory = RsiChartFactory(mChartView, rsiChartConfig)
        rsiChartConfig.apply {
            height = DimensionUtil.dp2px(AveDexApplication.instance, 88f)
            dLineStrokeWidth = DimensionUtil.dp2px(AveDexApplication.instance, 1f)
            jLineStrokeWidth = DimensionUtil.dp2px(AveDexApplication.instance, 1f)
            kLineStrokeWidth = DimensionUtil.dp2px(AveDexApplication.instance, 1f)
            index = kRsi
            chartMainDisplayAreaPaddingTop = DimensionUtil.dp2px(AveDexApplication.instance, 12f)
            chartMainDisplayAreaPaddingBottom = DimensionUtil.dp2px(AveDexApplication.instance, 6f)
            highlightLabelRight = HighlightLabelConfig(
                bgColor = AveAppUtils.getAttrResourceValue(mChartView.context,R.attr.white_container_bg_color),
                radius = DimensionUtil.dp2px(AveDexApplication.instance, 5f),
                textSize = DimensionUtil.dp2px(AveDexApplication.instance, 9f),
                textColor = ContextCompat.getColor(mChartView.context, R.color.text_color_tab_light),
                borderColor = AveAppUtils.getAttrResourceValue(mChartView.context,R.attr.home_notice_text_color),
                formatter = { value -> PriceUtil.formatPrice(value).toString() }
            )
            rightLabelConfig = KChartConfig.LabelConfig(
                count = 2,
                formatter = { value -> PriceUtil.formatPriceForKlineLabelValues(value, 4, false, true) },
                textSize = DimensionUtil.dp2px(mChartView.context, 9f),
                textColor = AveAppUtils.getAttrResourceValue(mChartView.context,R.attr.home_notice_text_color),
                paddingLeft = DimensionUtil.dp2px(mChartView.context, 0f),
                paddingRight = DimensionUtil.dp2px(mChartView.context, 0f),
                paddingTop = DimensionUtil.dp2px(mChartView.context, 0f)
            )
        }
    }

    /**
     * Time bar colours are resolved from theme attributes once, when initStockChart runs.
     */
    private fun initTimeBar() {
        timeBarFactory = TimeBarFactory(mChartView, timeBarConfig)
        timeBarConfig.apply {
            height = DimensionUtil.dp2px(AveDexApplication.instance, 30f)
            labelTextSize = DimensionUtil.dp2px(AveDexApplication.instance, 9f)
            highlightLabelTextSize = DimensionUtil.dp2px(AveDexApplication.instance, 9f)
            highlightLabelBgColor = AveAppUtils.getAttrResourceValue(mChartView.context,R.attr.white_container_bg_color)
            highlightLabelTextColor = AveAppUtils.getAttrResourceValue(mChartView.context,R.attr.home_notice_text_color)
            backGroundColor = AveAppUtils.getAttrResourceValue(mChartView.context,R.attr.theme_white)
            labelTextColor = AveAppUtils.getAttrResourceValue(mChartView.context,R.attr.home_notice_text_color)
        }
    }

    /**
     * Bars in the volume pane are drawn as candles; its highlight box formats values with
     * formatVolNum rather than formatPrice.
     */
    private fun initVolumeChart() {
        volumeChartFactory = VolumeChartFactory(mChartView, volumeChartConfig)
        volumeChartConfig.apply {
            volumeChartType = VolumeChartConfig.VolumeChartType.CANDLE()
            height = DimensionUtil.dp2px(AveDexApplication.instance, 88f)
            chartMainDisplayAreaPaddingTop = DimensionUtil.dp2px(AveDexApplication.instance, 12f)
            chartMainDisplayAreaPaddingBottom = DimensionUtil.dp2px(AveDexApplication.instance, 6f)
            barSpaceRatio = 0.15f
            highlightLabelRight = HighlightLabelConfig(
                bgColor = AveAppUtils.getAttrResourceValue(mChartView.context,R.attr.white_container_bg_color),
                radius = DimensionUtil.dp2px(AveDexApplication.instance, 5f),
                textSize = DimensionUtil.dp2px(AveDexApplication.instance, 9f),
                textColor = ContextCompat.getColor(mChartView.context, R.color.text_color_tab_light),
                borderColor = AveAppUtils.getAttrResourceValue(mChartView.context,R.attr.home_notice_text_color),
                formatter = { value -> PriceUtil.formatVolNum(value).toString() }
            )
            hollowChartLineStrokeWidth = DimensionUtil.dp2px(AveDexApplication.instance, 1f)
            // A single summary label prefixed with "VOL:"; its left padding is 15 raw pixels, not
            // converted from dp like the other sizes.
            sumVolumeConfig = KChartConfig.LabelConfig(
                count = 1,
                formatter = { value -> "VOL:" + PriceUtil.formatPrice(value) },
                textSize = DimensionUtil.dp2px(AveDexApplication.instance, 7.5f),
                textColor = Color.LTGRAY,
                paddingLeft = 15f,
                paddingRight = 0f,
                paddingTop = 0f
            )
        }

    }

    /**
     * Adds (isCheck) or removes one name in the comma-separated list stored under
     * k_deputy_all_index, and saves only when the list changes. For example, stored "vol,macd"
     * with "kdj" checked becomes "vol,macd,kdj", and then unchecking "macd" gives "vol,kdj". An
     * empty name is ignored.
     */
    private fun updateIndexStr(index: String, isCheck: Boolean = false) {
        if (index.isEmpty()) {
            return
        }
        val kDeputyAllIndexStr = SharedPreferenceUtils.getInstance(mChartView.context).getString("k_deputy_all_index")!!
        val indexList = kDeputyAllIndexStr.split(",").toMutableList()
        if (isCheck) {
            if (indexList.contains(index)) {
                return
            }
            indexList.add(index)
        } else {
            if (!indexList.contains(index)) {
                return
            }
            indexList.remove(index)
        }
        SharedPreferenceUtils.getInstance(mChartView.context).saveString("k_deputy_all_index", indexList.joinToString(","))
    }

    fun dismissHighLight() {
        mChartView.dismissHighLightView()
    }

    /**
     * Reads the same preference list that updateIndexStr writes, split on commas, on every access.
     */
    val indexList: List<String>
        get() {
            val kDeputyAllIndexStr = SharedPreferenceUtils.getInstance(mChartView.context).getString("k_deputy_all_index")!!
            return kDeputyAllIndexStr.split(",")
        }

    /**
     * Returns the first and last bars, or null when none are loaded. A leading bar with time 0 is
     * swapped for the first bar with a positive time, if there is one; the end is the list's last
     * element either way.
     */
    val kLineStartAndEnd: Pair<IKEntity, IKEntity>?
        get() {
            val list = stockChartConfig.kEntities
            if (list.isNotEmpty()) {
                var startEntity = list.first()
                if (startEntity.time == 0L) {
                    // 首条没有时间时，取第一条有时间的数据
                    list.firstOrNull { it.time > 0 }?.let {
                        startEntity = it
                    }
                }
                return Pair(startEntity, list.last())
            }
            return null
        }

    /**
     * Creates all six factories, then attaches only the main chart and the time bar; indicator and
     * volume panes are attached later through updateChildView.
     */
    fun initStockChart() {
        initKChart()
        initVolumeChart()
        initTimeBar()
        initMacdChart()
        initKdjChart()
        initRsiChart()
        //持仓均价
        stockChartConfig.positionAveragePriceComment = mChartView.context.getString(R.string.average_position_price_text)
        //背景颜色：红涨绿跌时为 market_ave_position_avg_price_bg_color，否则为 market_ave_bg_color
        if (AveAppUtils.isRiseRed(mChartView.context)) {
            // The colour is stored as "#" plus the hex text of the resolved ARGB int;
            // Integer.toHexString drops leading zeros, so eight digits appear only when alpha is
            // 0x10 or more.
            stockChartConfig.positionAveragePriceBgColor =
                "#" + Integer.toHexString(
                    AveAppUtils.getAttrResourceValue(mChartView.context, R.attr.market_ave_position_avg_price_bg_color)
                )
        } else {
            stockChartConfig.positionAveragePriceBgColor =
                "#" + Integer.toHexString(
                    AveAppUtils.getAttrResourceValue(mChartView.context, R.attr.market_ave_bg_color)
                )
        }
        // Border and text both use the rise colour in either colour scheme.
        stockChartConfig.positionAveragePriceBorderColor = AveAppUtils.getRiseColor(mChartView.context)
        stockChartConfig.positionAveragePriceTextColor = AveAppUtils.getRiseColor(mChartView.context)
        stockChartConfig.apply {
            scrollAble = true //是否允许滑动。
            scaleAble = true //是否允许缩放图表。指双指缩放。
            overScrollAble = false //是否允许超出滚动
            scrollSmoothly = true //滚动时是否启动平滑滑动动画
            // Main chart first, time bar second; updateChildView re-adds the time bar after any
            // new pane so it stays last.
            addChildCharts(kChartFactory!!, timeBarFactory!!) //添加主图以及时间轴，我们这里不展示成交量，不设置
            scaleFactorMax = 2f //最大缩放比例
            scaleFactorMin = 0.5f //最小缩放比例
            gridVerticalLineCount = 2 //网格数量
            gridHorizontalLineCount = 2
            bottomLineColor = AveAppUtils.getAttrResourceValue(mChartView.context,R.attr.color_divider) // 边框颜色
            valueTendToZero = 0f
            highlightHorizontalLineColor = Color.parseColor("#828EA2") // 高亮交叉线颜色
            highlightVerticalLineColor = Color.parseColor("#828EA2") // 高亮交叉线颜色
            riseColor = AveAppUtils.getRiseColor(AveDexApplication.instance)
            downColor = AveAppUtils.getFallColor(AveDexApplication.instance)
            backgroundColor = Color.parseColor("#00000000") // 背景色透明
            gridLineColor = AveAppUtils.getAttrResourceValue(mChartView.context,R.attr.color_divider) // 网格线颜色
            pointTextSize = DimensionUtil.dp2px(AveDexApplication.instance, 9f) // point 文字大小
        }

        // Assigning the config and calling notifyChanged makes the view apply every setting above.
        mChartView.config = stockChartConfig
        mChartView.notifyChanged()
    }

    /**
     * 获取到的数据可能是异步的，拿到数据后，通过本方法对主图数据进行修改
     */
    fun modifyListEntity(list: List<KlineData>, mSupport: Double = 0.0) {
        // 去重
        val listEntity = list.toMutableList()
        // Walks backwards so that, among duplicate times, the later entry in the incoming list
        // survives. For example, times [1, 2, 1] become [2, 1], and then [1, 2] after the sort
        // below.
        val set = hashSetOf<Long>()
        listEntity.listIterator(listEntity.size).let {
            while (it.hasPrevious()) {
                if (!set.add(it.previous().time)) {
                    it.remove()
                }
            }
        }
        // Scales the string prices in place when mSupport exceeds 1, to match the scaling
        // setKEntityList applies. toMutableList copies only the list, so the caller's KlineData
        // objects change too.
        if (mSupport > 1f) {
            listEntity.forEach { kLineData ->
                kLineData.open = (kLineData.open.toDouble() * mSupport.toFloat()).toString()
                kLineData.close = (kLineData.close.toDouble() * mSupport.toFloat()).toString()
                kLineData.high = (kLineData.high.toDouble() * mSupport.toFloat()).toString()
                kLineData.low = (kLineData.low.toDouble() * mSupport.toFloat()).toString()
            }
        }
        if (listEntity.size > 1) {
            listEntity.sortBy { it.time }
        }

        // 检查一下首条数据的开盘价
        if (stockChartConfig.kEntities.count() > 1) {
            // Existing bars are sorted as well, so lastOrNull below finds the latest non-empty
            // bar.
            stockChartConfig.kEntities.sortBy { it.time }
        }

        // Rewrites opens so the bars connect. The first incoming bar opens at the close of the
        // latest local bar without flag 1, but only if it is strictly newer. Each later incoming
        // bar opens at the previous incoming close. For example, a local close of 10 at time 100
        // with incoming bars at 200 (close "12") and 300 sets their opens to "10.0" and "12".
        stockChartConfig.kEntities.lastOrNull { !it.containFlag(1) }.let { lastLocalKEntity ->
            listEntity.forEachIndexed { index, newEntity ->
                if (index == 0) {
                    lastLocalKEntity?.let { localEntity ->
                        if (localEntity.time < newEntity.time) {
                            // 接口 mock 开盘价需要处理
                            newEntity.open = localEntity.closePrice.toString()
                        }
                    }
                } else {
                    newEntity.open = listEntity[index - 1].close
                }
            }
        }

        val newListEntity = arrayListOf<AveKEntity>()

        //局部更新
        listEntity.forEach { data ->
            stockChartConfig.kEntities.firstOrNull { localEntity ->
                localEntity.time == data.time
            }?.also {
                // A bar with a matching time is updated in place through modifyKEntity: its open
                // is kept, and only volume, high, low, close, endTime and points are replaced,
                // with null strings becoming 0.
                val index = stockChartConfig.kEntities.indexOf(it)
                it.volume = data.volume?.toBigDecimal()?.toFloat() ?: 0f
                it.highPrice = data.high?.toFloat() ?: 0f
                it.lowPrice = data.low?.toFloat() ?: 0f
                it.closePrice = data.close?.toFloat() ?: 0f
                it.endTime = data.endTime
                it.point = data.pointEntityList?.toMutableList<IKPoint>()
                stockChartConfig.modifyKEntity(index, it)
            } ?: run {
                // Incoming bars with new times become AveKEntity objects, collected for appending.
                newListEntity.add(AveKEntity().apply {
                    volume = data.volume?.toBigDecimal()?.toFloat() ?: 0f
                    openPrice = data.open?.toFloat() ?: 0f
                    highPrice = data.high?.toFloat() ?: 0f
                    lowPrice = data.low?.toFloat() ?: 0f
                    closePrice = data.close?.toFloat() ?: 0f
                    time = data.time
                    endTime = data.endTime
                    this.point = data.pointEntityList?.toMutableList<IKPoint>()
                })
            }
        }

        if (newListEntity.size > 1) {
            newListEntity.sortBy { it.time }
        }
        // New bars go to the right of the existing ones, and then the view redraws.
        stockChartConfig.appendRightKEntities(newListEntity)
        mChartView.notifyChanged()
    }

    /**
     * 获取到的点位根据K线的 time 和 endTime 设置
     */
    fun setAllPointer(pointerList: MutableList<AveKPointEntity>?) {
        // Null or empty input leaves existing points untouched.
        if (pointerList.isNullOrEmpty()) return

        if (pointerList.size > 1) {
            pointerList.sortBy { it.time }
        }

        // After sorting, the first and last pointer times give the earliest and latest pointer
        // times.
        val earliestTime = pointerList.first().time
        val lastTime = pointerList.last().time

        var needRefreshChart = false

        // 所有K线对应时间段
        val kEntityList = stockChartConfig.kEntities.filter {
            !it.containFlag(1) && (it.time < lastTime || it.time >= earliestTime)
        }.toMutableList()

        if (kEntityList.isEmpty()) return

        // Clears points on every candidate bar before reassigning, so each bar ends up with only
        // pointers from this call.
        kEntityList.onEach { kEntity ->
            kEntity.point?.clear()
        }

        // Each pointer goes to the first bar whose half-open span [time, endTime) contains it. A
        // bar spanning 60000 to 120000 takes a pointer at 90000 but not one at 120000. Pointers
        // outside every span are dropped, and a pointer equal to one already on the bar is
        // skipped.
        pointerList.onEach { newPointer ->
            val kEntity = kEntityList.firstOrNull {
                newPointer.time >= it.time && newPointer.time < it.endTime
            }
            kEntity?.let {
                // A bar without a point list gets a new one, which is stored back onto it.
                val pointList = it.point ?: mutableListOf()
                if (!pointList.contains(newPointer)) {
                    pointList.add(newPointer)
                    it.point = pointList
                    needRefreshChart = true
                }
            }
        }

        // Redraws only when at least one pointer was attached.
        if (needRefreshChart) mChartView.notifyChanged()
    }

    /**
     * 设置K线数据
     * 布局固定数量42个
     */
    fun setKEntityList(list: MutableList<IKEntity>) {
        // pageSize is 0 for an empty list and PAGE_SIZE otherwise; it sets the end of the visible
        // window below.
        val pageSize = if (list.size == 0) 0 else PAGE_SIZE
        // A list of 1 to 41 bars is padded with empty entities to a full page; for example, 10
        // bars gain 32.
        if (list.size in 1..<PAGE_SIZE) {
            for (i in 0 until PAGE_SIZE - list.size) {
                list.add(KEntity.obtainEmptyKEntity())
            }
        }
        if (list.size > 1) {
            list.sortBy { it.time }
        }
        // 显示末尾的一页数据
        val moveStartPoint = list.size - PAGE_SIZE
        stockChartConfig.setKEntities(list, moveStartPoint, pageSize - 1 + moveStartPoint)
        mChartView.notifyChanged()
    }

    /**
     * 持仓均价
     */
    fun setPositionAveragePrice(positionAveragePrice: Float) {
        stockChartConfig.positionAveragePrice = positionAveragePrice
    }

    fun setPositionAveragePriceBgColor(color: String) {
        stockChartConfig.positionAveragePriceBgColor = color
    }

    fun setPositionAveragePriceBorderColor(color: Int) {
        stockChartConfig.positionAveragePriceBorderColor = color
    }

    fun setPositionAveragePriceComment(comment: String) {
        stockChartConfig.positionAveragePriceComment = comment
    }

    fun setPositionAveragePriceString(priceText: String) {
        stockChartConfig.positionAveragePriceString = priceText
        mChartView.notifyChanged()
    }

    fun setPositionAveragePriceTextColor(color: Int) {
        stockChartConfig.positionAveragePriceTextColor = color
    }

    /**
     * Shows (isCheck) or hides one pane and saves or drops its name in the stored list. A null
     * index means the volume pane, and MACD, KDJ and RSI map to their own panes. Any other index,
     * such as MA, BOLL or EMA, returns without changes.
     */
    fun updateChildView(index: Index?, isCheck: Boolean = false) {
        val childFactory = if (index == null) volumeChartFactory else {
            when (index::class) {
                Index.MACD::class -> macdChartFactory
                Index.KDJ::class -> kdjChartFactory
                Index.RSI::class -> rsiChartFactory
                else -> {
                    null
                }
            }
        }
        if (childFactory == null) {
            return
        }
        // Maps the chosen factory back to the name kept in preferences.
        val indexStr = when (childFactory) {
            is MacdChartFactory -> {
                MACD_INDEX
            }

            is KdjChartFactory -> {
                KDJ_INDEX
            }

            is RsiChartFactory -> {
                RSI_INDEX
            }

            is VolumeChartFactory -> {
                VOL_INDEX
            }
            else -> {
                ""
            }
        }
        updateIndexStr(indexStr, isCheck)
        if (isCheck) {
            // Adding is skipped when the pane is already attached, so repeated checks don't
            // duplicate it.
            if (!stockChartConfig.childChartFactories.contains(childFactory)) {
                stockChartConfig.addChildCharts(childFactory)
            }
        } else {
            stockChartConfig.removeChildCharts(childFactory)
        }
        // 时间轴始终放在最下方
        if (timeBarFactory != null) {
            stockChartConfig.removeChildCharts(timeBarFactory!!)
            if (!stockChartConfig.childChartFactories.contains(timeBarFactory)) {
                stockChartConfig.addChildCharts(timeBarFactory!!)
            }
        }
        mChartView.notifyChanged()
    }

    /**
     * Toggles drawing of the points that setAllPointer and modifyListEntity attach to bars.
     */
    fun updateShowPointStatus(isShowPoint: Boolean) {
        stockChartConfig.isShowPoint = isShowPoint
        mChartView.notifyChanged()
    }

    fun updateShowPositionAveragePriceStatus(isEnabled: Boolean) {
        stockChartConfig.positionAveragePriceEnabled = isEnabled
        mChartView.notifyChanged()
    }

    /**
     * 设置K线数据，mSupport 大于 1 时价格按该系数放大
     */
    fun setKEntityList(list: MutableList<IKEntity>, power: Int, mSupport: Double = 0.0) {
        // Loads a full series like the overload above, but first multiplies all four prices by
        // mSupport when it exceeds 1, and it stores power and mSupportNum for the highlight
        // listener.
        val pageSize = if (list.size == 0) 0 else PAGE_SIZE

        if (mSupport > 1f) {
            list.forEach { data ->
                data.openPrice = data.openPrice * mSupport.toFloat()
                data.closePrice = data.closePrice * mSupport.toFloat()
                data.highPrice = data.highPrice * mSupport.toFloat()
                data.lowPrice = data.lowPrice * mSupport.toFloat()
                data.volume = data.volume
            }
        }

        if (list.size in 1..<PAGE_SIZE) {
            // 不足 PAGE_SIZE 时补足 PAGE_SIZE
            for (i in 0 until PAGE_SIZE - list.size) {
                list.add(KEntity.obtainEmptyKEntity())
            }
        }

        // 空数据不足 39 个时补足
        val lessEmptyCount = MIN_EMPTY_SIZE - list.count { it.flag == 1 }
        if (lessEmptyCount > 0) {
            for (i in 0 until lessEmptyCount) {
                list.add(KEntity.obtainEmptyKEntity())
            }
        }

        if (list.size > 1) {
            list.sortBy { it.time }
        }
        // 显示末尾的一页数据
        val moveStartPoint = list.size - PAGE_SIZE
        // The highlight listener reads these to scale prices back by 10^-power and to undo the
        // mSupport scaling in its quantity estimate.
        stockChartConfig.power = power
        stockChartConfig.mSupportNum = mSupport.toFloat()
        stockChartConfig.setKEntities(list, moveStartPoint, pageSize - 1 + moveStartPoint)
        mChartView.notifyChanged()
    }

    /**
     * Names kept in the k_deputy_all_index preference list, one per switchable pane.
     */
    companion object {
        const val KDJ_INDEX = "kdj"
        const val MACD_INDEX = "macd"
        const val RSI_INDEX = "rsi"
        const val VOL_INDEX = "vol"
        /**
         * Entries in one visible page, and the minimum number of flag-1 entries that the
         * three-argument setKEntityList keeps.
         */
        private const val PAGE_SIZE = 42
        private const val MIN_EMPTY_SIZE = 39
    }
}
