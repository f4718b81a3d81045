/*
 * Shows wallet groups as swipeable pages with a row of title tabs above them. The first page is
 * always a default group with id 0, and the groups loaded by the view model follow it. Each load
 * of group data rebuilds both the tabs and the pager adapter. After the first load, event bus
 * listeners edit the titles list and the adapter together by position, so entry i in titles must
 * always match adapter item i.
 */
package ai.ave.platform.ui.wallet.attention

import ai.ave.platform.R
import ai.ave.platform.databinding.FmWalletManagerBinding
import ai.ave.platform.ext.getDp
import ai.ave.platform.ext.viewBinding
import ai.ave.platform.ui.BaseFragment
import ai.ave.platform.ui.wallet.attention.adapter.WalletDyAdapter
import ai.ave.platform.ui.wallet.attention.event.GroupMoveIndexEvent
import ai.ave.platform.ui.wallet.attention.event.GroupSeparateEvent
import ai.ave.platform.ui.wallet.attention.pop.PopWalletSeparate
import ai.ave.platform.ui.wallet.attention.resp.WalletGroupData
import ai.ave.platform.ui.wallet.attention.vm.WalletAttentionVM
import ai.ave.platform.util.eventbus.AveEventBus

import android.content.Context
import android.os.Bundle
import android.util.Log

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class WalletManagerFragment : BaseFragment() {

    private val vb by viewBinding(FmWalletManagerBinding::bind)
    /**
     * Tab labels in the same order as the adapter's groups, with the default group always at index
     * 0 after a load.
     */
    private val titles by lazy {
        arrayListOf(
            getString(R.string.default_group)
        )
    }

    //viewmodel
    lateinit var vm: WalletAttentionVM

    //事件只注册一次
    private var eventsRegistered = false
    /**
     * A fresh adapter replaces this on every setupPager call, so the event handlers always act on
     * the latest one.
     */
    lateinit var groupPagerAdapter: WalletDyAdapter

    override fun getLayoutId(): Int {
        return R.layout.fm_wallet_manager
    }

    override fun onViewReady() {
        super.onViewReady()
        // The event observers die with the old view's lifecycle, so a recreated view has to
        // register them again.
        eventsRegistered = false
        vm.allGroupData.observe(viewLifecycleOwner) { allGroup ->
            titles.clear()
            titles.add(getString(R.string.default_group))
            allGroup?.forEach {
                titles.add(it.name)
            }
            // The list is copied so that inserting the default group does not change the list held
            // by the LiveData.
            val group = ArrayList<WalletGroupData>(allGroup)
            //首位为默认分组
            group.add(0, WalletGroupData().also {
                // Id 0 marks the default group, which is not part of the loaded data.
                it.group_id = 0
                it.name =
                    getString(R.string.default_group)
            })
            setupPager(group)
            // Handlers are registered only after the first load, so groupPagerAdapter is already
            // set when any event arrives.
            if (!eventsRegistered) {
                eventsRegistered = true
                registerEventBus()
            }
        }
    }

    override fun onFirstResume() {
        super.onFirstResume()
        // Data is requested only on the first resume. The result reaches the allGroupData observer
        // in onViewReady.
        vm.getAllGroup(context)
    }

    /**
     * Builds a new navigator whose tab count and labels come from titles, plus a new pager adapter
     * over a copy of datas, then links the two so that swiping and tapping stay in sync.
     */
    private fun setupPager(datas: List<WalletGroupData>) {
        vb?.run {
            indicator.apply {
                navigator = CommonNavigator(this@WalletManagerFragment.context).also {
                    it.adapter = object : CommonNavigatorAdapter() {
                        override fun getCount(): Int {
                            return titles.size
                        }

                        override fun getTitleView(
                            context: Context,
                            index: Int
                        ): IPagerTitleView {
                            val title = SimplePagerTitleView(context).apply {
                                // The 12 dp value is applied as padding on all four sides of each
                                // tab.
                                getDp(12).let { d ->
                                    setPadding(d, d, d, d)
                                }
                                text = titles[index]
                                textSize = 14f
                                normalColor =
                                    ContextCompat.getColor(
                                        context,
                                        R.color.text_color_gray_light
                                    );
                                selectedColor = ContextCompat.getColor(
                                    context,
                                    R.color.text_color_primary
                                );
                                setOnClickListener {
                                    // Tapping a tab selects the page at the same index, which
                                    // relies on titles and adapter order matching.
                                    viewPager.currentItem = index
                                }
                            }
                            return title
                        }

                        override fun getIndicator(context: Context): IPagerIndicator? {
                            // With no indicator, the selected tab is shown only by its text
                            // colour.
                            return null
                        }
                    }
                }
            }
            viewPager.apply {
                groupPagerAdapter = WalletDyAdapter(childFragmentManager, datas.toMutableList())
                adapter = groupPagerAdapter
                offscreenPageLimit = 3
            }
            //两者绑定
            ViewPagerHelper.bind(indicator, viewPager);
        }
    }

    /**
     * 事件通知
     */
    private fun registerEventBus() {
        //创建钱包组
        AveEventBus.get("add_group", WalletGroupData::class.java).observe(viewLifecycleOwner) {
            it?.let {
                //1.添加标题
                titles.add(it.name)
                vb?.indicator?.navigator?.notifyDataSetChanged()
                //添加fragment
                groupPagerAdapter.addData(it)
                // The limit grows with the page count so that every group page stays alive.
                vb?.viewPager?.offscreenPageLimit = groupPagerAdapter.count
            }
        }

        //删除钱包组
        AveEventBus.get("delete_group", Int::class.java).observe(viewLifecycleOwner) {
            it?.let {
                //1.删除标题
                titles.removeAt(it)
                vb?.indicator?.navigator?.notifyDataSetChanged()
                //2.删除fragment
                groupPagerAdapter.remove(it)
                vb?.viewPager?.offscreenPageLimit = groupPagerAdapter.count
            }
        }

        //备注钱包组
        AveEventBus.get("remark_group", WalletGroupData::class.java).observe(viewLifecycleOwner) {
            it?.let {
                //1.修改标题
                val index = groupPagerAdapter.getDataPosition(it)
                titles[index] = it.name
                vb?.indicator?.navigator?.notifyDataSetChanged()
                //2.修改fragment
                groupPagerAdapter.getItemData(index)?.name = it.name
            }
        }

        //分离钱包组
        AveEventBus.get("separate_group", GroupSeparateEvent::class.java)
            .observe(viewLifecycleOwner) {
                it?.let {
                    // Without an attached context, no popup is shown. The popup gets a copy of the
                    // adapter's groups.
                    context?.let { c ->
                        PopWalletSeparate.show(
                            c,
                            ArrayList(groupPagerAdapter.datas),
                            it.groupId,
                            it.address
                        )
                    }
                }
            }

        //移动钱包组位置
        AveEventBus.get("group_move_index", GroupMoveIndexEvent::class.java)
            .observe(viewLifecycleOwner) {
                it?.let {
                    //1.更新标题
                    val remove = titles.removeAt(it.from)
                    titles.add(it.to, remove);
                    vb?.indicator?.navigator?.notifyDataSetChanged()
                    groupPagerAdapter.move(it.from, it.to);
                }
            }
    }

    override fun init(savedInstanceState: Bundle?) {
        // The view model is scoped to this fragment, so it is created before onViewReady reads
        // from it.
        vm = ViewModelProvider(this)[WalletAttentionVM::class.java]
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("jdoe", "Fragment销毁了...")
    }
}
