/*
 * Base fragment for ranking lists that adds DEX-pool and launchpad filters, saved min/max range
 * inputs and timed auto-refresh. When the view is created it requests the swap and launchpad
 * configs. The swap response fills chainInfoList, and buildDexSwapList turns it into an "all"
 * entry plus the pools for the current chain before seeding dexCheckHelper. The launchpad response
 * gets an "all" item at its head and seeds launchpadCheckHelper. Each filter popup writes the
 * chosen items back to its helper, then calls updateTabDisplay and refresh. A lifecycle-bound
 * timer refreshes every 6 s only while page equals 2, the fragment is shown and the list is idle.
 */
package ai.ave.platform.ui.home.rankList.base

import ai.ave.platform.AveCacheData
import ai.ave.platform.R
import ai.ave.platform.http.HttpResponseCallback
import ai.ave.platform.http.OkHttpClientManager
import ai.ave.platform.model.CustomChainInfo
import ai.ave.platform.model.SwapInfo
import ai.ave.platform.ui.home.rankList.data.Launchpad
import ai.ave.platform.ui.home.rankList.data.RankingData
import ai.ave.platform.ui.home.rankList.pop.PopSelectDex
import ai.ave.platform.ui.home.rankList.utils.CheckHelper
import ai.ave.platform.util.SharedPreferenceUtils
import ai.ave.platform.util.ToastUtils
import ai.ave.platform.util.timer.LifeTimer
import ai.ave.platform.util.timer.LifeTimerTask
import ai.ave.platform.view.pop.PopCommonCheckList

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText

import androidx.annotation.CallSuper
import androidx.recyclerview.widget.RecyclerView

abstract class FilterRankingListFragment<T : RankingData> : RankingListChildFragment<T>() {

    var sortType = 0

    /**
     * After buildDexSwapList its first element is always the "all pools" item. A size of 1
     * therefore means the chain has no real pools.
     */
    val dexSwapList = ArrayList<SwapInfo>()
    private val chainInfoList = ArrayList<CustomChainInfo>()
    val dexCheckHelper = CheckHelper()
    val launchpadCheckHelper = CheckHelper()

    var filterText: String = ""

    /**
     * Both the timer and its task are tied to viewLifecycleOwner. They must first be touched only
     * after the view exists, which holds for onViewCreated and onFirstResume.
     */
    private val timer: LifeTimer by lazy { LifeTimer(viewLifecycleOwner) }
    private val timerTask by lazy {
        object : LifeTimerTask(viewLifecycleOwner) {
            override fun actualRun() {
                // A tick does nothing unless page equals 2.
                if (page == 2) {
                    refresh()
                }
            }
        }
    }


    fun showDexFilter(){
        // One entry means only the "all" item exists, so a hint is shown instead of an empty
        // picker. An empty list means the config has not loaded yet, so it is requested again and
        // no picker opens on this call.
        if (dexSwapList.size == 1){
            ToastUtils.toast(R.string.ranking_filter_pool_none_hint)
            return
        }
        if (dexSwapList.isEmpty()) {
            requestSwapConfigs()
            return
        }
        context?.let { ctx ->
            val selectList = dexCheckHelper.getCheckCacheList()
            PopSelectDex.show(ctx, selectList, object : PopCommonCheckList.SelectedListener<CheckHelper.CacheCheckData> {
                override fun onResult(selectList: List<CheckHelper.CacheCheckData>) {
                    dexCheckHelper.onResult(selectList)
                    updateTabDisplay()
                    refresh()
                }
            })
        }
    }


    fun showLaunchpadFilter(){
        val selectList = launchpadCheckHelper.getCheckCacheList()
        // The same rule applies here: one cached entry shows the hint. An empty list triggers a
        // fresh launchpad request instead of opening the popup.
        if (selectList.size == 1){
            ToastUtils.toast(R.string.ranking_filter_launchpad_none_hint)
            return
        }
        if (selectList.isEmpty()){
            requestLaunchpadConfigs()
            return
        }

        context?.let { ctx ->
            val title = getString(R.string.launch_platform)
            PopCommonCheckList.show(ctx, title, selectList, object : PopCommonCheckList.SelectedListener<CheckHelper.CacheCheckData> {
                override fun onResult(selectList: List<CheckHelper.CacheCheckData>) {
                    launchpadCheckHelper.onResult(selectList)
                    updateTabDisplay()
                    refresh()
                }
            })
        }
    }

    interface SortListener{
        fun onSort(sortField: String, sortType: Int)
    }




    /**
     * Rebuilds the list from scratch on every call. Overrides must call super, since this is where
     * dexCheckHelper is set up.
     */
    @CallSuper
    open fun buildDexSwapList(){
        dexSwapList.clear()
        SwapInfo().apply {
            show_name = getString(R.string.treasure_all_pool)
            name = ""
            isAll = true
        }.let {
            dexSwapList.add(it)
        }

        // For "AllChains" the swaps of every chain are merged, blank names are dropped and
        // duplicates are removed by name, keeping the first one seen. For example, A=[uni, sushi]
        // and B=[uni, ""] give [all, uni, sushi].
        when(mCurrentChain){
            "AllChains" -> {
                //总链的
                val swaps = ArrayList<SwapInfo>()
                chainInfoList.forEach {
                    if (it.swaps != null) {
                        swaps.addAll(it.swaps)
                    }
                }
                swaps.filter { swap ->
                    swap.name.isNotEmpty()
                }.distinctBy {  swap ->
                    swap.name
                }.let {
                    dexSwapList.addAll(it)
                }

            }

            else -> {
                //单链
                chainInfoList.firstOrNull {
                    // The chain is matched case-insensitively by net_name. If no chain matches, or
                    // its swaps are null, only the "all" entry remains.
                    it.net_name.equals(mCurrentChain, true)
                }?.let { chain ->
                    chain.swaps?.let { swapList ->
                        swapList.filter { swap ->
                            swap.name.isNotEmpty()
                        }.distinctBy {  swap ->
                            swap.name
                        }.let {
                            dexSwapList.addAll(it)
                        }
                    }

                }
            }
        }

        Log.d("RankingFilter","mDexSwapList:${dexSwapList.size}")
        // When the fragment has no context the helper is not re-initialised, so it keeps its
        // previous state.
        context?.let { dexCheckHelper.init(dexSwapList, it, obtainDexSpKey()) }
    }

    abstract fun obtainDexSpKey(): String

    abstract fun updateTabDisplay()

    /**
     * The timer starts only if the global config is cached and its refresh switch is "1". The
     * first tick comes after 6000 ms, then one every 6000 ms.
     */
    override fun onFirstResume() {
        super.onFirstResume()
        if (AveCacheData.containConfigInfo(activity)){
            if ("1" == AveCacheData.globalConfig.ave_app_marketrefresh_switch){
                timer.schedule(timerTask, 6000, 6000)
            }

        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Ticks are blocked while the fragment is hidden. Note that scrolling to idle can set the
        // flag true again.
        timerTask.isCanExecute = !isHidden
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        listView.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Auto-refresh is paused during drags and flings and resumes once scrolling
                // settles to idle.
                timerTask.isCanExecute = newState == RecyclerView.SCROLL_STATE_IDLE
            }
        })

        // Both config requests run every time the view is created, which refreshes the filter
        // choices for the current chain.
        requestSwapConfigs()

        requestLaunchpadConfigs()
    }

    /**
     * Returns the index of the preset that matches the restored minimum, or -1. A saved min always
     * wins: with array [100,500,1000], a stored 500 gives index 1, while 300 shows "300" and gives
     * -1. Otherwise the stored preset index, or index_default, picks the min text, and a negative
     * index shows "0". The max field is filled only for a saved non-zero value and is otherwise
     * left as it was.
     */
    fun restoreRangeInputs(et_min : EditText, et_max : EditText, key_min : String, key_max : String,
                           key_index_user_selected : String, index_default : Int, array : IntArray) : Int{
        var tmp_index = -1  //临时存储
        val sp_utils = SharedPreferenceUtils.getInstance(activity)
        val INVALID_LONG_VALUE = -1L
        val saved_min_value = sp_utils.getLong(key_min, INVALID_LONG_VALUE)
        if (saved_min_value != INVALID_LONG_VALUE){
            et_min.setText(saved_min_value.toString())
            tmp_index = indexOfValue(saved_min_value, array)
        }else{
            tmp_index = sp_utils.getInt(key_index_user_selected, index_default)
            if (tmp_index >= 0){
                et_min.setText(array[tmp_index].toString())
            }else{
                et_min.setText("0")
            }
        }
        //max
        val saved_max_value = sp_utils.getLong(key_max, INVALID_LONG_VALUE)
        if (saved_max_value != INVALID_LONG_VALUE && saved_max_value != 0L){
            et_max.setText(saved_max_value.toString())
        }
        return tmp_index
    }

    /**
     * Linear search that returns the first position whose value equals the given long, or -1 if
     * none does.
     */
    fun indexOfValue(value : Long, array : IntArray) : Int{
        if (array.isEmpty()) return -1
        for (i in array.indices){
            if (array[i].toLong() == value){
                return i
            }
        }
        return -1
    }


    @CallSuper
    open fun requestSwapConfigs(){
        OkHttpClientManager.getInstance().requestByGet(activity, "/v2/settings/swapConfigs", object : HttpResponseCallback<ArrayList<CustomChainInfo>>(){
            override fun onSuccess(dataResponse: ArrayList<CustomChainInfo>?) {
                // Responses that arrive after the fragment is detached are dropped. A null body
                // clears the chain list, so the rebuild leaves only the "all" entry. Errors leave
                // all state unchanged.
                if (!isAdded) return
                chainInfoList.clear()
                dataResponse?.let {
                    chainInfoList.addAll(it)
                }

                buildDexSwapList()

                updateTabDisplay()
            }

            override fun onError(errorCode: Int, errorMessage: String) {
            }
        })
    }

    private fun requestLaunchpadConfigs(){
        // An empty chain parameter is sent for "AllChains", and the current chain name otherwise.
        val URL = String.format("/v2/settings/launchpadConfigs?chain=%s", if ("AllChains" == mCurrentChain) "" else mCurrentChain)
        OkHttpClientManager.getInstance().requestByGet(activity, URL, object : HttpResponseCallback<ArrayList<Launchpad>>(){
            override fun onSuccess(dataResponse: ArrayList<Launchpad>?) {
                if (!isAdded) return
                // A null body leaves launchpadCheckHelper as it was. Otherwise the "all" item is
                // inserted at index 0 of the response list itself, and that list is then handed to
                // the helper.
                dataResponse?.let {
                    Launchpad().apply {
                        issue_platform = getString(R.string.all)
                        isAll = true
                    }.let { all ->
                        it.add(0, all)
                    }
                    context?.let {ctx ->
                        launchpadCheckHelper.init(dataResponse, ctx, obtainLaunchpadSpKey())
                    }
                }

            }

            override fun onError(errorCode: Int, errorMessage: String) {
            }
        })
    }

    abstract fun obtainLaunchpadSpKey(): String

    companion object
}
