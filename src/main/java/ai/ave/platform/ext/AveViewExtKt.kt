/*
 * View extensions for debounced clicks, compound drawables, hot-rank coin icons, dp conversion,
 * typewriter text and amount formatting. Each setValueFormat* wrapper fills a FormatAmountBuilder
 * and hands it to formatAmountString, which formats the amount, adds the sign and rise/fall color,
 * and writes the bound TextView. typeWriterJobs keeps at most one animation job per TextView,
 * keyed weakly.
 */
@file:JvmName("AveViewExtKt")

package ai.ave.platform.ext

import ai.ave.platform.AveDexApplication
import ai.ave.platform.R
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.PriceUtil
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.WeakHashMap
import kotlin.math.abs

fun View.setDebouncedClickListener(interval: Long = 500, action: (View) -> Unit) {
    var lastClickTime = 0L

    setOnClickListener {
        val currentTime = System.currentTimeMillis()
        // lastClickTime lives in this call's closure, so each listener has its own; with the 500
        // ms default, clicks at 1000 and 1400 ms accept only the first.
        if (currentTime - lastClickTime > interval) {
            lastClickTime = currentTime
            action(it)
        }
    }
}

fun TextView.setDrawableIcon(
    @DrawableRes resId: Int,
    width: Int = getDp(12),
    padding: Int = getDp(2),
    orientation: Int = 0 //0 start; 1 end
) {
    val drawable = ContextCompat.getDrawable(context, resId)
    // The drawable is drawn at these square bounds; an orientation other than 0 or 1 leaves the
    // compound drawables unchanged.
    drawable?.setBounds(0, 0, width, width)
    compoundDrawablePadding = padding
    when (orientation) {
        0 -> setCompoundDrawables(drawable, null, null, null)
        1 -> setCompoundDrawables(null, null, drawable, null)
    }
}

fun Context.createCoinIcon(): ImageView {
    return ImageView(this).apply {
        setImageResource(R.mipmap.ic_coin_hot)
    }
}

fun LinearLayout.setHotIcon(hotRank: Int, width: Int = getDp(14)) {
    if (hotRank > 0) {
        // Caps the icons at three: rank 5 shows 3 coins, rank 2 shows 2. A rank of zero or below
        // only hides the layout, keeping old children.
        val size = when {
            hotRank > 3 -> 3
            else -> hotRank
        }
        removeAllViews()
        for (i in 0 until size) {
            val params = LinearLayout.LayoutParams(width, width)
            if (i != 0) {
                // Each coin after the first overlaps its neighbor by 2 dp.
                params.leftMargin = getDp(-2)
            }
            addView(context.createCoinIcon(), params)
        }
        visibility = View.VISIBLE
    } else visibility = View.GONE
}

fun TextView.setValueFormatPriceText(
    value: String?,
    isRiseDownColor: Boolean = false,
    isAddSgn: Boolean = false
) {
    FormatAmountBuilder().apply {
        this.amount = value; this.isPriceRate = true; this.isAppendPriceSymbol = true;
        this.isRiseDownColor = isRiseDownColor; this.isAddSgn = isAddSgn; textView = this@setValueFormatPriceText
    }.formatAmountString()
}

fun TextView.setValueFormatPriceTextAbbrK(
    value: String?,
    isRiseDownColor: Boolean = false,
    isAddSgn: Boolean = false
) {
    FormatAmountBuilder().apply {
        this.amount = value; this.isPriceRate = true; this.isAppendPriceSymbol = true;
        this.isRiseDownColor = isRiseDownColor; this.isAddSgn = isAddSgn; abbreviateStartingFromK = true
        textView = this@setValueFormatPriceTextAbbrK
    }.formatAmountString()
}

fun TextView.setValueFormatText(
    value: String?,
    decimals: Int = 0,
    symbol: String = "",
    isRiseDownColor: Boolean = false
) {
    FormatAmountBuilder().apply {
        this.amount = value; this.decimals = decimals
        this.symbol = symbol; this.isRiseDownColor = isRiseDownColor
        textView = this@setValueFormatText
    }.formatAmountString()
}

fun TextView.setValueFormatTextAbbrK(
    value: String?,
    decimals: Int = 0,
    symbol: String = "",
    isRiseDownColor: Boolean = false
) {
    FormatAmountBuilder().apply {
        this.amount = value; this.decimals = decimals
        this.symbol = symbol; this.isRiseDownColor = isRiseDownColor
        abbreviateStartingFromK = true
        textView = this@setValueFormatTextAbbrK
    }.formatAmountString()
}

/**
 * Uses the system display metrics, so no Context is needed.
 */
fun getDp(dp: Float): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        Resources.getSystem().displayMetrics
    )
}

/**
 * Truncates the pixel value: 115 dp at density 2.75 is 316.25, giving 316.
 */
fun getDp(dp: Int) = getDp(dp.toFloat()).toInt()

/**
 * Pixels of this many dp, as getDp(Int) gives them: 12.dp. Its getter is renamed on the JVM, where
 * getDp(Int) already holds its default name.
 */
@get:JvmName("dpToPx")
val Int.dp: Int
    get() = getDp(this)

private val typeWriterJobs = WeakHashMap<TextView, Job>()

fun TextView.typeWriter(textToDisplay: String, typingDelay: Long = 10) {
    // Cancelling the previous job keeps two animations from writing the same view.
    typeWriterJobs.remove(this)?.cancel()
    text = ""
    val coroutineScope = CoroutineScope(Dispatchers.Main)
    typeWriterJobs[this] = coroutineScope.launch {
        // A detached view gets the full text at once; one detached mid-animation is filled in and
        // the loop stops.
        if (!isAttachedToWindow) {
            text = textToDisplay
            return@launch
        }
        for (i in textToDisplay.indices) {
            if (!isAttachedToWindow) {
                text = textToDisplay
                break
            }
            // One more character per step, so a 5-character string takes about 5 × typingDelay ms.
            text = textToDisplay.substring(0, i + 1)
            delay(typingDelay)
        }
    }
}

fun FormatAmountBuilder.formatAmountString() {
    textView ?: return
    val textView = textView!!
    val currentTextColor = textView.currentTextColor
    // Empty or "--" renders "--"; a null amount leaves the view untouched.
    if (amount?.checkFormatNumStringNull() == true) {
        textView.setTextColor(currentTextColor)
        textView.text = "--"
        return
    }
    amount?.let {
        // Lazy, so only the color the sign needs is looked up.
        val colorRise = lazy { Color.parseColor(AveAppUtils.getRiseColorStr(AveDexApplication.instance)) }
        val colorFall = lazy { Color.parseColor(AveAppUtils.getFallColorStr(AveDexApplication.instance)) }
        val amountDx = it.toDouble()
        // The absolute value is formatted, so the sign comes only from addSgnStr: -12.5 with
        // isAddSgn, isAppendPriceSymbol and symbol "USDT" reads "-", the currency symbol, the
        // formatted 12.5, then " USDT".
        val formatAmount =
            (if (isAppendPriceSymbol) PriceUtil.getCurrencySymbol() else "") +
                    PriceUtil.formatPriceByRate2(
                        abs(amountDx), decimals, isPriceRate, true,
                        abbreviateStartingFromK
                    ) +
                    (if (symbol.isEmpty()) "" else " $symbol")
        var addSgnStr = ""
        // zero keeps the current text color
        var color = currentTextColor
        // NaN fails both tests and takes the fall branch with a minus sign.
        when {
            amountDx > 0 -> {
                color = colorRise.value
                addSgnStr = "+"
            }

            amountDx == 0.0 -> {
                addSgnStr = ""
            }

            else -> {
                color = colorFall.value
                addSgnStr = "-"
            }
        }
        // Without isRiseDownColor, the color read at entry is set back.
        if (isRiseDownColor) {
            textView.setTextColor(color)
        } else {
            textView.setTextColor(currentTextColor)
        }
        textView.text = if (isAddSgn) addSgnStr + formatAmount else formatAmount
    }
}
