/*
 * Builds a compound widget: a title line above a horizontal row that holds a value and, when first
 * needed, a smaller sub-value to its right. The three-argument constructor reads the styled
 * attributes into fields, and initView then builds the child views from those fields, so every
 * field it reads must be set before that call. After construction the public setters change only
 * the child TextViews. The price setters pass numbers to the shared formatting extensions and show
 * "--" for input that is not a number. Each formatting sub-value setter creates the sub-value view
 * if it is missing, then repaints it light gray.
 */
package ai.ave.platform.view

import ai.ave.platform.R
import ai.ave.platform.ext.dp
import ai.ave.platform.ext.setValueFormatPriceText
import ai.ave.platform.ext.setValueFormatPriceTextAbbrK
import ai.ave.platform.ext.setValueFormatText
import ai.ave.platform.ext.setValueFormatTextAbbrK
import ai.ave.platform.ui.MarketActivity
import ai.ave.platform.util.AveStringUtils
import ai.ave.platform.util.ThemeUtils
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

class TitleTextView : LinearLayout {
    var titleTextView: TextView? = null
    var valueTextView: TextView? = null
        private set
    private var valueContainer: LinearLayout? = null
    /**
     * Initial texts from XML: the title defaults to an empty string and the value to "--" when the
     * attribute is absent.
     */
    private lateinit var title: String
    private lateinit var value: String
    /**
     * Vertical gap in pixels between the title and the value row, read from a dimension attribute
     * and truncated to Int.
     */
    private var space = 0
    private var titleColor = 0
    private var valueColor = 0
    /**
     * Theme primary text color, resolved before the attributes so the MarketActivity branch below
     * can use it.
     */
    private var colorNormal = 0
    /**
     * These sizes are read as plain floats and passed to TextView.textSize, which treats them as
     * sp; the defaults are 12, 12 and 10.
     */
    private var titleTextSize = 0f
    private var valueTextSize = 0f
    private var subValueTextSize = 0f
    /**
     * Stays null until a formatting sub-value setter first needs it; see checkSubValueTextView.
     */
    private var subValueTextView: TextView? = null

    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        colorNormal = ThemeUtils.getThemeColorAttribute(
            getContext(),
            R.attr.text_color_primary
        )

        if (context != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.TitleTextView)
            title = ta.getString(R.styleable.TitleTextView_title) ?: ""
            value = ta.getString(R.styleable.TitleTextView_value) ?: "--"

            space = ta.getDimension(R.styleable.TitleTextView_space, 0F).toInt()
            titleColor = ta.getColor(
                R.styleable.TitleTextView_titleColor,
                ContextCompat.getColor(context, R.color.text_color_gray_light)
            )
            valueColor = ta.getColor(
                R.styleable.TitleTextView_valueColor,
                ContextCompat.getColor(context, R.color.text_color_primary)
            )
            titleTextSize = ta.getFloat(R.styleable.TitleTextView_titleTextSize, 12f)
            valueTextSize = ta.getFloat(R.styleable.TitleTextView_valueTextSize, 12f)
            subValueTextSize = ta.getFloat(R.styleable.TitleTextView_subValueTextSize, 10f)
            ta.recycle()
        }
		
		// This runs after the attribute read, so it replaces any valueColor set in XML, and
		// resetTextColor then restores this theme color as well.
		if (context is MarketActivity) {
			//MarketActivity里价格颜色跟涨跌无关
			valueColor = colorNormal
		}
        // Must run last, because it builds the child views from the fields set above.
        initView()
    }

    /**
     * Returns the value TextView's current text as a String, whether it was formatted or set
     * directly.
     */
    val valueText: String
        get() = valueTextView?.text.toString()

    private fun addSubValueTextView() {
        // The sub-value TextView goes into the value row after the value, 6dp to its right and
        // centered vertically. It stays hidden until a setter makes it visible.
        valueContainer?.let { valueContainer ->
            val tv = TextView(context)
            tv.setTextColor(titleColor)
            tv.textSize = subValueTextSize
            tv.visibility = GONE
            subValueTextView = tv

            val lp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            lp.gravity = Gravity.CENTER_VERTICAL
            lp.leftMargin = 6.dp
            valueContainer.addView(tv, lp)
        }
    }

    private fun checkSubValueTextView() {
        // Ensures there is only one sub-value view; calling addSubValueTextView again would add a
        // second TextView to the row.
        if (subValueTextView == null) {
            addSubValueTextView()
        }
    }

    private fun initView() {
        orientation = VERTICAL

        // The title is added first, so it sits on top in this vertical layout.
        val tv = TextView(context)
        tv.setTextColor(titleColor)
        tv.textSize = titleTextSize
        tv.text = title
        titleTextView = tv

        var lp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        addView(tv, lp)

        // The value row is horizontal so a sub-value can sit beside the value, and its top margin
        // is the styled space.
        val container = LinearLayout(context)
        container.orientation = HORIZONTAL

        val valueTv = TextView(container.context)
        valueTv.setTextColor(valueColor)
        valueTv.textSize = valueTextSize
        valueTv.text = value
        valueTextView = valueTv

        lp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        lp.gravity = Gravity.CENTER_VERTICAL
        container.addView(valueTextView, lp)

        // Kept so that addSubValueTextView can append to this row later.
        valueContainer = container
        lp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        lp.topMargin = space
        addView(container, lp)
    }

    /**
     * Also makes the view visible. Does nothing if the sub-value view has not been created yet.
     */
    private fun setSubValueTextColor(color: Int) {
        subValueTextView?.apply {
            visibility = VISIBLE
            setTextColor(color)
        }
    }

    /**
     * Restores the colors fixed at construction, undoing setValueTextColor. The sub-value color is
     * left as it is.
     */
    fun resetTextColor() {
        titleTextView?.setTextColor(titleColor)
        valueTextView?.setTextColor(valueColor)
    }

    /**
     * Formats through setValueFormatPriceText below with the sub-value view as the target, so
     * non-numeric input shows "--". Whatever color that step applies is then replaced with light
     * gray. A null value does nothing and does not create the view.
     */
    fun setSubValueFormatPriceText(value: String?, isRiseDownColor: Boolean = false, isAddSgn: Boolean = false) {
        value?.let {
            checkSubValueTextView()
            subValueTextView?.visibility = VISIBLE
            setValueFormatPriceText(it, isRiseDownColor, isAddSgn, subValueTextView)
            setSubValueTextColor(ContextCompat.getColor(context, R.color.text_color_gray_light))
        }
    }

    /**
     * Follows the same pattern as the price variant, but without the numeric check; decimals and
     * symbol are passed straight to the formatter.
     */
    fun setSubValueFormatText(value: String?, decimals: Int = 0, symbol: String = "",isRiseDownColor: Boolean=false) {
        value?.let {
            checkSubValueTextView()
            subValueTextView?.visibility = VISIBLE
            setValueFormatText(it, decimals, symbol,isRiseDownColor, subValueTextView)
            setSubValueTextColor(ContextCompat.getColor(context, R.color.text_color_gray_light))
        }
    }

    /**
     * Does not create the sub-value view, so this call has no effect until one of the formatting
     * sub-value setters has run.
     */
    fun setSubValueText(value: CharSequence?) {
        subValueTextView?.visibility = VISIBLE
        subValueTextView?.text = value
    }

    fun setTitleText(title: String?) {
        titleTextView?.text = title
    }


    /**
     * A null value leaves the text as it is. Non-numeric input shows "--" in the target textView.
     */
    fun setValueFormatPriceText(value: String?, isRiseDownColor: Boolean = false, isAddSgn: Boolean = false, textView: TextView? = valueTextView) {
        value?.let {
            // The return inside the inline let exits the whole method, so the formatter is skipped
            // for non-numeric input.
            if (!AveStringUtils.isDouble(value)) {
                textView?.text = "--"
                return
            }
            textView?.setValueFormatPriceText(it, isRiseDownColor, isAddSgn = isAddSgn)
        }
    }

    /**
     * Same rules as setValueFormatPriceText, but formats through the AbbrK extension.
     */
    fun setValueFormatPriceTextAbbrK(value: String?, isRiseDownColor: Boolean = false, isAddSgn: Boolean = false, textView: TextView? = valueTextView) {
        value?.let {
            if (!AveStringUtils.isDouble(value)) {
                textView?.text = "--"
                return
            }
            textView?.setValueFormatPriceTextAbbrK(it, isRiseDownColor, isAddSgn = isAddSgn)
        }
    }

    /**
     * Unlike the price setters, there is no numeric check here; the input goes to the extension as
     * it is. A null value leaves the text unchanged, and the textView default is read at each
     * call.
     */
    fun setValueFormatText(value: String?, decimals: Int = 0, symbol: String = "", isRiseDownColor: Boolean=false, textView: TextView? = valueTextView) {
        value?.let { textView?.setValueFormatText(it, decimals, symbol, isRiseDownColor) }
    }

    fun setValueFormatTextAbbrK(value: String?, decimals: Int = 0, symbol: String = "", isRiseDownColor: Boolean=false, textView: TextView? = valueTextView) {
        value?.let { textView?.setValueFormatTextAbbrK(it, decimals, symbol, isRiseDownColor) }
    }

    fun setValueText(value: CharSequence?) {
        valueTextView?.text = value
    }

    /**
     * This color holds until resetTextColor puts back the color fixed at construction.
     */
    fun setValueTextColor(color: Int) {
        valueTextView?.setTextColor(color)
    }

    fun setValueTextColorById(@ColorRes colorId: Int) {
        valueTextView?.setTextColor(ContextCompat.getColor(context, colorId))
    }

}
