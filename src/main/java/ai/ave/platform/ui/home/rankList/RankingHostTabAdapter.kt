/*
 * Supplies the tab strip for the ranking pager: one title per category, taken from titles at the
 * same index, plus a single rounded line indicator in the accent color. Tapping a title moves the
 * pager held in the binding to that index. Scrolling the pager moves the selection through the
 * indicator-to-pager binding that RankingHostFragment sets up.
 */
package ai.ave.platform.ui.home.rankList

import ai.ave.platform.R
import ai.ave.platform.databinding.FmRankHostBinding
import ai.ave.platform.ext.getDp
import ai.ave.platform.model.CategoryConfigInfo

import android.content.Context

import androidx.core.content.ContextCompat

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class RankingHostTabAdapter(
    private val categories: List<CategoryConfigInfo>,
    private val titles: List<String?>,
    private val binding: FmRankHostBinding
) : CommonNavigatorAdapter() {
    /**
     * titles must be at least as long as categories, since getTitleView indexes it with the same
     * positions.
     */
    override fun getCount(): Int = categories.size

    override fun getIndicator(context: Context): IPagerIndicator {
        return LinePagerIndicator(context).apply {
            // MODE_EXACTLY draws the line at the fixed lineWidth rather than at the width of the
            // title.
            mode = LinePagerIndicator.MODE_EXACTLY
            lineWidth = getDp(15).toFloat()
            lineHeight = getDp(3).toFloat()
            roundRadius = getDp(3).toFloat()
            xOffset = -getDp(20).toFloat()
            setColors(ContextCompat.getColor(context, R.color.colorAccent))
        }
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        return RankingHostFragment.BoldPagerTitleView(context).apply {
            text = titles[index]
            textSize = 14f
            normalColor = ContextCompat.getColor(context, R.color.text_color_gray_light)
            selectedColor = ContextCompat.getColor(context, R.color.text_color_primary)
            setOnClickListener {
                binding.pager.currentItem = index
            }
        }
    }
}
