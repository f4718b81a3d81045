/*
 * Hosts two pages, a KOL list and a top-trades list, in a ViewPager with a MagicIndicator tab
 * strip, and keeps one chain net name per page in chains, index-aligned with fragments and titles.
 * On view creation it adopts restored child pages, wires the pager and tabs, shows the current
 * page's chain in the header and fetches the selectable chains into chainInfos. Tapping the chain
 * area opens a bottom dialog built from chainInfos. Picking an entry stores the new net name for
 * the current page, pushes it to that page's fragment and refreshes the header. scrollY and
 * refreshData forward to whichever page is current.
 */
package ai.ave.platform.ui.home.kol

import ai.ave.platform.R
import ai.ave.platform.adapter.WalletChainAdapter
import ai.ave.platform.databinding.FmHomeKolBinding
import ai.ave.platform.ext.FragmentViewBindingProperty
import ai.ave.platform.ext.getDp
import ai.ave.platform.http.HttpResponseCallback
import ai.ave.platform.http.OkHttpClientManager
import ai.ave.platform.model.CustomChainInfo
import ai.ave.platform.ui.BaseFragment
import ai.ave.platform.ui.home.kol.resp.ChainInfo
import ai.ave.platform.ui.wallet.adapter.AveFragmentPagerAdapter
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.HardwareUtils

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class KolHostFragment : BaseFragment() {

    /**
     * The binding is built from requireView, so it only works once the view exists; every use goes
     * through a safe call and does nothing when it is null.
     */
    private val vb by FragmentViewBindingProperty { FmHomeKolBinding.bind(requireView()) }


    /**
     * Empty until requestChainConfig succeeds, so a dialog opened before then lists no chains.
     */
    val chainInfos = mutableListOf<ChainInfo>()
    /**
     * Entry i is the chain for page i; both pages start on "solana", and a dialog selection
     * overwrites the entry for the page shown.
     */
    val chains = arrayListOf("solana", "solana")
    val titles: Array<String> by lazy {
        arrayOf(getString(R.string.kol_text),getString( R.string.top_trades))
    }


    /**
     * Each page starts with the chain at its own index in chains; onViewCreated may swap these
     * instances for ones the child manager restored.
     */
    val fragments = arrayListOf<BaseKolFragment<*>>().also {
        it.add(KolFragment().apply { currentChain=chains[0] })
        it.add(TopTradesFragment().apply { currentChain=chains[1] })
    }


    override fun getLayoutId(): Int = R.layout.fm_home_kol


    override fun init(savedInstanceState: Bundle?) {
    }

    /**
     * With page 1 shown this returns the TopTradesFragment's value; it is 0 when there is no
     * binding.
     */
    val scrollY: Int get() = vb?.viewPager?.currentItem?.let { fragments[it].getScrollY() } ?: 0

    private fun setupIndicatorAndPager(
        indicator: MagicIndicator,
        viewPager: ViewPager
    ) {
        // 配置适配器
        viewPager.offscreenPageLimit = fragments.size
        // The offscreen limit equals the page count (2), which keeps both pages alive while
        // swiping; adapter positions match the indices of fragments and chains.
        viewPager.adapter = AveFragmentPagerAdapter(childFragmentManager, fragments)

        // 配置导航器
        val navigator = CommonNavigator(context)
        navigator.adapter = object : CommonNavigatorAdapter() {
            // IPagerTitleView 标题视图
            override fun getTitleView(
                ctx: Context,
                index: Int
            ): IPagerTitleView {
                // Uses the titles entry at the same index as the page.
                return ColorTransitionPagerTitleView(ctx).apply {
                    // 文字
                    text = titles[index]
                    setTypeface(null, Typeface.BOLD)
                    textSize = 14f
                    // 普通状态下文字颜色
                    normalColor = ContextCompat.getColor(ctx, R.color.text_color_gray_light)
                    // 选中状态下文字颜色
                    selectedColor = ContextCompat.getColor(ctx, R.color.text_color_primary)
                    // 点击切换页面
                    setOnClickListener { viewPager.currentItem = index }
                }
            }

            // 指示器: IPagerIndicator
            override fun getIndicator(ctx: Context): IPagerIndicator {
                return LinePagerIndicator(ctx).apply {
                    // MODE_EXACTLY fixes the line at lineWidth (15dp) instead of the title width,
                    // and xOffset then shifts it 20dp.
                    mode = LinePagerIndicator.MODE_EXACTLY
                    lineWidth = getDp(15).toFloat()
                    lineHeight = getDp(3).toFloat()
                    roundRadius = getDp(3).toFloat()
                    // 修改指示器的位置
                    xOffset = -getDp(20).toFloat()
                    setColors(ContextCompat.getColor(ctx, R.color.colorAccent))
                }
            }

            // Counted from titles, so titles and fragments must stay the same length or a tab and
            // a page will not line up.
            override fun getCount() = titles.size
        }
        indicator.navigator = navigator
        // Forwards the pager's scroll and selection events to the indicator, so the highlighted
        // tab follows swipes as well as taps.
        ViewPagerHelper.bind(indicator, viewPager)

        // 页面切换时 更新标题链信息
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) = Unit
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) = Unit

            // Only selection matters here: the header switches to chains[position].
            override fun onPageSelected(position: Int) {
                updateChainInfo()
            }
        })

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The swap runs before setupIndicatorAndPager, so the adapter and later calls receive the
        // list holding the restored instances.
        super.onViewCreated(view, savedInstanceState)
        // Pages restored by the child manager replace the entries created with this instance.
        childFragmentManager.fragments.forEach { f ->
            when (f) {
                is KolFragment -> fragments[0] = f
                is TopTradesFragment -> fragments[1] = f
            }
        }

        vb?.apply {
            setupIndicatorAndPager(indicator, viewPager)
            llSwitchChain.setOnClickListener {
                showChainSwitchDialog()
            }
        }
        // On a first start the pager is on index 0, so the header shows chains[0].
        updateChainInfo()
        // 请求HTTP请求
        requestChainConfig()
    }

    /**
     * Errors are ignored, and a null body leaves the previous list in place.
     */
    fun requestChainConfig() {
        OkHttpClientManager.getInstance()
            .requestByGet(
                context,
                "/v4/tokens/smart_wallet/config",
                object : HttpResponseCallback<List<ChainInfo>>() {
                    override fun onSuccess(t: List<ChainInfo>?) {
                        t?.let {
                            // Clearing before adding replaces the list, so repeated requests do
                            // not duplicate entries.
                            chainInfos.clear()
                            chainInfos.addAll(it)
                        }
                    }

                    override fun onError(errorCode: Int, errorMessage: String) = Unit
                })
    }

    /**
     * chains holds net names; the label is converted with netNameToChainName, while the icon is
     * loaded by the net name itself.
     */
    fun updateChainInfo() {
        vb?.apply {
            val chain = chains[viewPager.currentItem]
            tvChain.text = AveAppUtils.netNameToChainName(chain)
            AveAppUtils.loadServerChainIcon(context, chain, ivChain)
        }
    }

    fun refreshData() {
        vb?.let {
            // Only the page on screen reloads; the other page keeps its data.
            fragments[it.viewPager.currentItem].refreshData()
        }
    }


    /**
     * 切换链
     */
    private fun showChainSwitchDialog() {
        // Each entry copies only net_name from the server data.
        val lists: MutableList<CustomChainInfo?> = ArrayList()
        for (info in chainInfos) {
            val chainInfo = CustomChainInfo()
            chainInfo.net_name = info.net_name
            lists.add(chainInfo)
        }
        val dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_bot_transaction_history_record_wallet_chain_list, null)
        val dialog = AlertDialog.Builder(activity).create()
        val walletChainAdapter = WalletChainAdapter(activity, lists, false).also {
            // Tells the adapter which chain the current page uses, so it can mark the current
            // choice.
            vb?.let { binding -> it.currentChain = chains[binding.viewPager.currentItem] }
            it.listener = WalletChainAdapter.OnItemClickListener { chain ->
                vb?.let {
                    // The adapter hands back a chain name, which is converted back to a net name
                    // before storing. It is written to chains before updateChainInfo runs, because
                    // the header reads chains.
                    val netName = AveAppUtils.chainNameToNetName(chain)
                    chains[it.viewPager.currentItem] = netName
                    fragments[it.viewPager.currentItem].setCurrentChainAndRefresh(netName)
                    dialog.dismiss()
                    updateChainInfo()
                }
            }
        }
        // size[0] is used below as the screen width.
        val size = HardwareUtils.getScreenSize(activity)

        val llParams: ViewGroup.LayoutParams
        val lvWalletChain = dialogView.findViewById<ListView>(R.id.lv_wallet_chain)
        llParams = lvWalletChain.layoutParams
        lvWalletChain.layoutParams = llParams
        lvWalletChain.adapter = walletChainAdapter
        // The non-null assertion throws if the dialog has no window.
        val window = dialog.window!!
        window.decorView.setPadding(0, 0, 0, 0)
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation)
        val attributes = window.attributes
        // Bottom gravity, full screen width, zero padding and a transparent background together
        // make the dialog sit as a sheet along the bottom edge.
        attributes.gravity = Gravity.BOTTOM
        val width = size[0]
        attributes.width = width
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Hides the navigation bar while the dialog is open.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE
        // The attributes are assigned back so the gravity and width changes take effect.
        window.attributes = attributes
        // The view is set on the created dialog before show.
        dialog.setView(dialogView)
        dialog.show()
    }

    companion object
}
