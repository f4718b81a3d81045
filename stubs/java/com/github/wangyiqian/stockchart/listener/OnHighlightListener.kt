// Stand-in for StockChart's OnHighlightListener: told when highlighting starts, moves and ends; onHighlight returns the label rows to show.
package com.github.wangyiqian.stockchart.listener

import com.github.wangyiqian.stockchart.entities.Highlight

interface OnHighlightListener {
    fun onHighlightBegin()

    fun onHighlightEnd()

    fun onHighlight(highlight: Highlight): LinkedHashMap<String, String>?
}
