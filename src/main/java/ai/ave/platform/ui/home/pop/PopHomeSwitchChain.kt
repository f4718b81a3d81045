/*
 * Bottom sheet that lists selectable chains, marks the current chain in the adapter and offers a
 * reset control. Any choice dismisses the sheet first and then reports an index to the optional
 * listener. Reset reports 0, and a row reports its position plus one, so callers must map that
 * index back to a chain.
 */
package ai.ave.platform.ui.home.pop

import ai.ave.platform.R
import ai.ave.platform.databinding.PopHomeSwitchChainBinding
import ai.ave.platform.ext.PopViewBindingProperty
import ai.ave.platform.model.HomeRankingFilterChainInfo
import ai.ave.platform.ui.home.adapter.HomeSwitchChainAdapter
import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView

@SuppressLint("ViewConstructor")
class PopHomeSwitchChain(
    context: Context,
    private val currentChain: HomeRankingFilterChainInfo,
    private val chains: List<HomeRankingFilterChainInfo>,
    private val listener: SelectChainListener? = null
) : BottomPopupView(context) {

    private val vbDelegate =
        PopViewBindingProperty { popView: BasePopupView -> PopHomeSwitchChainBinding.bind(popView.popupImplView) }
    private val vb by vbDelegate

    override fun getImplLayoutId() = R.layout.pop_home_switch_chain

    override fun initPopupContent() {
        super.initPopupContent()
        vb?.apply {
            recyclerView.layoutManager = LinearLayoutManager(context)
            val adapter = HomeSwitchChainAdapter().apply {
                this.currentChain = this@PopHomeSwitchChain.currentChain
                // Entries whose chain is "all" are left out, so adapter positions differ from
                // positions in chains whenever such entries exist.
                setNewInstance(chains.filter {
                    it.chain != "all"
                }.toMutableList())
            }
            adapter.setOnItemClickListener { _, _, position ->
                dismiss()
                // The first shown row reports 1, which leaves 0 free for reset. This matches
                // indexes in chains when exactly one "all" entry comes first.
                listener?.onSelectChain(position + 1)
            }
            recyclerView.adapter = adapter
            slReset.setOnClickListener {
                dismiss()
                // Reset reports index 0, which no list row produces.
                listener?.onSelectChain(0)
            }
        }
    }

    interface SelectChainListener {
        fun onSelectChain(index: Int)
    }
}
