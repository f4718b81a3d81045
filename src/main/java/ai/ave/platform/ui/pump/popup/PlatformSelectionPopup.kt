/*
 * Bottom popup for picking the launch platforms that filter one pump tab. On init it restores the
 * saved choice for the tab given by mIndex and the chain, or else selects every platform, then
 * builds a list adapter over mPlatformList. Each row tap edits selectedPlatforms, redraws the list
 * and reports the choice to mPlatformSelectListener as a comma-separated string without "all". The
 * popup reads preferences but writes none itself.
 */
package ai.ave.platform.ui.pump.popup

import ai.ave.platform.R
import ai.ave.platform.databinding.LayoutPumpPlatformPopupBinding
import ai.ave.platform.ext.PopViewBindingProperty
import ai.ave.platform.model.PumpPlatformConfigInfo
import ai.ave.platform.ui.pump.PumpBaseFragment
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.SharedPreferenceUtils

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView

import org.json.JSONObject

@SuppressLint("ViewConstructor")
class PlatformSelectionPopup(
    private val mContext: Context,
    private val mCurrentChain: String?,
    private val mIndex: Int,
    private val mPlatformList: List<PumpPlatformConfigInfo.PumpPlatformInfo>?,
    private val mPlatformSelectListener: PumpBaseFragment.PlatformSelectListener
) : BottomPopupView(mContext) {

    private val vbProperty = PopViewBindingProperty { popView: BasePopupView ->
        LayoutPumpPlatformPopupBinding.bind(
            popView.popupImplView
        )
    }
    private val vb: LayoutPumpPlatformPopupBinding? by vbProperty

    /**
     * Chosen platform names plus an "all" marker; selectPlatform inserts in mPlatformList order.
     * It is reassigned as well as mutated, and the row closures read the property on each use.
     */
    private var selectedPlatforms: MutableList<String> = ArrayList<String>()

    override fun getImplLayoutId(): Int {
        return R.layout.layout_pump_platform_popup
    }

    override fun initPopupContent() {
        super.initPopupContent()
        // Runs after super.initPopupContent so the bound layout exists for vb!! below.
        loadSelectedPlatforms()
    }

    /**
     * 获取用户选中的平台
     */
    private fun loadSelectedPlatforms() {
        // Indexes 0 and 1 pick the new and soon keys; every other value falls back to the
        // graduated key, the same one PumpGraduatedFragment returns.
        val filterKey = when (mIndex) {
            0 -> "key_pump_filter_new_label"
            1 -> "key_pump_filter_soon_label"
            else -> "key_pump_filter_graduated_label"
        }
        // Solana keeps the bare key; any other chain gets a suffix, e.g. chain "eth" on index 0
        // reads "key_pump_filter_new_label_eth", and a null chain gives "_null".
        val finalFilterKey = if (mCurrentChain == "solana") {
            filterKey
        } else {
            "${filterKey}_${mCurrentChain}"
        }
        val sharedPreferenceUtils = SharedPreferenceUtils.getInstance(context)
        val localFilterString = sharedPreferenceUtils.getString(finalFilterKey)
        if (!TextUtils.isEmpty(localFilterString)) {
            val json = JSONObject(localFilterString)
            // Splits the "platforms" field on commas and drops blanks, e.g. "A, ,B" becomes [A,
            // B]; a missing field yields an empty list, leaving only "all" after the next step.
            val savedSelectedPlatforms = json.optString("platforms").split(",").map { it.trim() }.filter { it.isNotEmpty() }
            selectedPlatforms = savedSelectedPlatforms.toMutableList()
        } else {
            // With nothing saved, every named platform starts selected, including an "all" entry
            // if the list has one.
            selectedPlatforms = mPlatformList?.mapNotNull { it.platform }?.toMutableList() ?: ArrayList()
        }
        // 加上 "全部" 项
        if (!selectedPlatforms.contains("all")) selectedPlatforms.add("all")

        vb!!.lvLaunchPlatforms.adapter = object : BaseAdapter() {
            override fun getCount(): Int {
                return mPlatformList!!.size
            }

            override fun getItem(position: Int): Any {
                return mPlatformList!!.get(position)
            }

            override fun getItemId(position: Int): Long {
                return 0
            }

            @SuppressLint("ViewHolder", "UseCompatLoadingForDrawables")
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                // A new row is inflated on every call and convertView is ignored, so each redraw
                // rebuilds the icon, check state and click listener.
                val view = LayoutInflater.from(mContext).inflate(R.layout.item_pump_platform, null)

                val launchPlatformIconView = view.findViewById<ImageView>(R.id.iv_launch_platform_icon)
                val launchPlatformNameView = view.findViewById<TextView>(R.id.tv_launch_platform_name)
                val launchPlatformCheckStatusView = view.findViewById<ImageView>(R.id.iv_launch_platform_check_status)

                val platformItem = mPlatformList?.get(position)
                platformItem?.run {
                    if (this.platform == "all") {
                        launchPlatformIconView.setImageResource(R.mipmap.ic_pump_chain_all)
                    } else {
                        AveAppUtils.loadPumpIcon(
                            rootView.context,
                            this.platform_icon,
                            launchPlatformIconView,
                            true,
                            R.mipmap.ic_coin_icon_default,
                            R.mipmap.ic_coin_icon_default
                        )
                    }
                    launchPlatformNameView.text = this.platform_show
                }

                val selectedCount = selectedPlatforms.size
                val totalCount = mPlatformList?.size ?: 0
                val hasAll = selectedPlatforms.contains("all")

                // 默认未选中表示不过滤平台，选中的数目与平台总数相同表示无需过滤，"全部" 按钮需展示已选中状态
                val checkStateResId = if (platformItem?.platform == "all") {
                    // With list [all, A, B, C] (total 4): [A, B, C, all] or [A, B, C] shows a
                    // check, [] or [all] shows the unchecked icon, and [A, all] shows the partial
                    // clear icon.
                    when {
                        selectedCount == totalCount -> R.mipmap.ic_wallet_detail_item_check
                        selectedCount == totalCount - 1 && !hasAll -> R.mipmap.ic_wallet_detail_item_check
                        selectedCount == 0 -> R.mipmap.ic_wallet_detail_item_normal
                        selectedCount == 1 && hasAll -> R.mipmap.ic_wallet_detail_item_normal
                        else -> R.mipmap.ic_wallet_detail_item_clear
                    }
                } else {
                    val isSelected = selectedPlatforms.contains(platformItem?.platform)
                    // Stored on the view so the click handler can read and flip the row's state.
                    launchPlatformCheckStatusView.isSelected = isSelected
                    if (isSelected) {
                        R.mipmap.ic_wallet_detail_item_check
                    } else {
                        R.mipmap.ic_wallet_detail_item_normal
                    }
                }
                launchPlatformCheckStatusView.setImageResource(checkStateResId)

                view.setOnClickListener { view ->
                    val selectStatus = launchPlatformCheckStatusView.isSelected
                    if (platformItem?.platform == "all") {
                        // Same full-selection test as the check icon: when everything is selected,
                        // tapping "all" clears the selection and the listener receives an empty
                        // string; otherwise every named platform is selected in list order.
                        if (selectedPlatforms.size == mPlatformList?.size ||
                            (selectedPlatforms.size == (mPlatformList?.size ?: 0) - 1 && !selectedPlatforms.contains("all"))
                        ) {
                            selectedPlatforms.clear()
                        } else {
                            selectedPlatforms.clear()
                            selectedPlatforms =
                                mPlatformList?.mapNotNull { it.platform }?.toMutableList() ?: ArrayList()
                        }
                    } else {
                        launchPlatformCheckStatusView.isSelected = !selectStatus
                        if (launchPlatformCheckStatusView.isSelected) {
                            selectPlatform(platformItem!!.platform)
                        } else {
                            // Removes only this name; the "all" marker stays, so the counts above
                            // still see it.
                            selectedPlatforms.remove(platformItem!!.platform)
                        }
                    }
                    // Redraw so the "all" row recomputes its icon from the new counts.
                    notifyDataSetChanged()
                    // E.g. [all, A, C] is reported as "A,C".
                    val platformStr = selectedPlatforms.filter { it != "all" }.joinToString(",")
                    mPlatformSelectListener.onPlatformSelected(platformStr)
                }

                return view
            }

            // Skips duplicates and names not in mPlatformList, inserting before the first selected
            // entry that comes later in the list. E.g. list [all, A, B, C], selected [A, C],
            // adding B: itemIndex is 2, C sits at 3, so insertAt is 1, giving [A, B, C].
            fun selectPlatform(item: String) {
                val listToUse = mPlatformList ?: return
                if (selectedPlatforms.contains(item)) return

                val itemIndex = listToUse.indexOfFirst { it.platform == item }
                if (itemIndex == -1) return

                // selectedPlatforms 按 listToUse 顺序排列，找到第一个在 listToUse 中位置更靠后的元素
                val insertAt =
                    selectedPlatforms.indexOfFirst { selected -> listToUse.indexOfFirst { it.platform == selected } > itemIndex }

                if (insertAt >= 0) {
                    // 插入到比 item 晚的第一个元素之前
                    selectedPlatforms.add(insertAt, item)
                } else {
                    // 没有比 item 晚的元素，追加到末尾
                    selectedPlatforms.add(item)
                }
            }
        }
    }

}
