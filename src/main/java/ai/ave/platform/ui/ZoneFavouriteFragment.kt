/*
 * Shows a wallet's favourite token groups as tabs above a child list, or a recommendation page
 * when the wallet has no favourites at all. init binds views and listeners, then
 * requestFavouriteGroups loads the groups for the connected wallet, settles currentGroupKey and
 * calls refreshTabs, which rebuilds the tabs and swaps the child fragment. Adding the tab whose
 * key matches currentGroupKey fires the selection listener, which marks its indicator and asks the
 * list fragment to load that group's coins. The groups list, currentGroupKey and walletAddress are
 * shared between these steps and carry over between reloads.
 */
package ai.ave.platform.ui

import ai.ave.platform.AveCacheData
import ai.ave.platform.HomeActivity
import ai.ave.platform.R
import ai.ave.platform.http.HttpResponseCallback
import ai.ave.platform.http.OkHttpClientManager
import ai.ave.platform.model.GroupInfo
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveWalletUtils
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.google.android.material.tabs.TabLayout

class ZoneFavouriteFragment : BaseFragment(){
    lateinit var tabLayout : TabLayout
    lateinit var editImg : ImageView
    var homeActivity : HomeActivity? = null
    lateinit var hotCoinFilterVg : ViewGroup
    val groups = ArrayList<GroupInfo>()
    /**
     * Key of the selected group, built as type followed by group_id, so type "token" with id 5
     * gives "token5"; kept across reloads so the same tab is reselected.
     */
    var currentGroupKey = ""
    /**
     * Address used for the last group request; onRefresh compares against it to detect a wallet
     * switch.
     */
    var walletAddress = ""
    /**
     * Both children are created once and reused each time refreshTabs swaps between them.
     */
    var recommendFragment = FavouriteRecommendFragment()
    var listFragment = ZoneFavouriteListFragment()
    override fun getLayoutId(): Int {
        return R.layout.fragment_zone_favourite
    }

    override fun init(savedInstanceState: Bundle?) {
        homeActivity = mActivity as? HomeActivity
        tabLayout = rootView.findViewById(R.id.tl_favourite_group)
        editImg = rootView.findViewById(R.id.iv_group_edit)
        hotCoinFilterVg = rootView.findViewById(R.id.rl_favourite)
        bindListeners()
        requestFavouriteGroups()
    }

    fun bindListeners(){
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab) {
                val index = tab.position
                // Tabs are built only for "token" groups, in list order, so a tab position indexes
                // the filtered list: with groups [token A, other B, token C], position 1 is C.
                val groupInfo = groups.filter { "token" == it.type }[index]
                currentGroupKey = groupInfo.type + groupInfo.group_id
                updateTabIndicator(tab)
                // Posting defers the coin request until the current message finishes, so during
                // refreshTabs it runs after every tab has been added.
                tabLayout.post{
                    requestTabFavourites(this@ZoneFavouriteFragment, groupInfo)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }

        })
        editImg.setOnClickListener {
            openFavouriteManage(this)
        }
    }

    /**
     * A null fragment is ignored; allowing state loss lets the swap happen even after the host
     * state was saved.
     */
    fun showChildFragment(fragment: BaseFragment?){
        fragment?.let{fmt ->
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(R.id.fl_favourite_content, fmt)
            transaction.commitAllowingStateLoss()
        }
    }

    private fun requestTabFavourites(fragment: ZoneFavouriteFragment, groupInfo: GroupInfo) {
        // The list fragment's transaction commits asynchronously, so the request is skipped until
        // it is attached.
        if(fragment.listFragment.isAdded){
            fragment.listFragment.requestFavouriteCoins(groupInfo.type, groupInfo.group_id, false)
        }
    }

    private fun updateTabIndicator(current: TabLayout.Tab) {
        val tabCount = tabLayout.tabCount
        for (index in 0 until tabCount) {
            val tab = tabLayout.getTabAt(index)
            val customView = tab?.customView
            // Every tab made in refreshTabs has a custom view, which this relies on.
            val indicator = customView!!.findViewById<View>(R.id.view_indicator)
            if(tab == current){
                indicator.visibility = View.VISIBLE
            } else {
                indicator.visibility = View.INVISIBLE
            }
        }
    }

    @SuppressLint("InflateParams")
    fun refreshTabs() {
        tabLayout.removeAllTabs()
        hotCoinFilterVg.visibility = View.GONE
        // Total favourites over all groups; zero with a connected wallet switches to the
        // recommendation page instead of tabs.
        var ct : Long = 0
        groups.forEach {
            ct += it.fav_count
        }
        if(ct == 0L && AveAppUtils.isWalletConnected(mActivity)){
            val parent =parentFragment
            val zonesFragment=(parent as? ZonesFragment)
            zonesFragment?.stopRefresh(true)
            showChildFragment(recommendFragment)
            return
        }
        showChildFragment(listFragment)
        hotCoinFilterVg.visibility = View.VISIBLE
        val size = groups.size
        // Reached with a disconnected wallet, since requestFavouriteGroups clears groups first, so
        // the list stays without tabs.
        if(size == 0){
            val parent =parentFragment
            val zonesFragment=(parent as? ZonesFragment)
            zonesFragment?.stopRefresh(true)
            return
        }
        for(index in 0 until size){
            val groupInfo = groups[index]
            if(TextUtils.isEmpty(groupInfo.name)){
                groupInfo.name = getString(R.string.default_group)
            }
            if("token" == groupInfo.type) {
                val tab = tabLayout.newTab()
                // This local shadows the tabLayout field, which is why the tab is added through
                // this.tabLayout; a null parent is why the inflate lint warning is suppressed.
                val tabLayout = LayoutInflater.from(mActivity).inflate(R.layout.layout_favourite_group_tab, null)
                val nameTx = tabLayout.findViewById<TextView>(R.id.tv_name)
                val flaTx= tabLayout.findViewById<TextView>(R.id.tv_flag)
                nameTx.text = groupInfo.name
                flaTx.visibility  = View.GONE
                tab.customView = tabLayout
                val groupKey = "${groupInfo.type}${groupInfo.group_id}"
                // Only the tab matching currentGroupKey is added as selected, which triggers
                // onTabSelected and its coin request.
                this.tabLayout.addTab(tab, currentGroupKey == groupKey)
            }
        }
    }

    /**
     * Without force, groups reload only when the stored wallet address differs from the current
     * one, for example after switching wallets.
     */
    fun onRefresh(isForceRefresh : Boolean){
        if(!isAdded) return
        if(isForceRefresh){
            requestFavouriteGroups()
        }else{
            if(AveAppUtils.getWalletAddress(mActivity) != walletAddress){
                walletAddress = AveAppUtils.getWalletAddress(mActivity)
                requestFavouriteGroups()
            }
        }
    }

    fun requestFavouriteGroups(){
        if(!AveAppUtils.isWalletConnected(mActivity)){
            groups.clear()
            refreshTabs()
            return
        }
        walletAddress = AveAppUtils.getWalletAddress(mActivity)
        // The wallet address is part of the request path.
        val getPath = String.format("/v3/tokens/favorite/%s/groups",walletAddress)
        OkHttpClientManager.getInstance().requestByGet(mActivity, getPath, object :
            HttpResponseCallback<ArrayList<GroupInfo>>(){
            override fun onSuccess(result: ArrayList<GroupInfo>) {
                groups.clear()
                result.let{
                    // The cache receives the fresh groups before the local list is replaced.
                    AveCacheData.updateFavouriteGroup(mActivity, result)
                    groups.addAll(it)
                    if(groups.isNotEmpty()){
                        var groupInfo = groups.find {
                            val groupKey = "${it.type}${it.group_id}"
                            "token" == it.type && groupKey == currentGroupKey
                        }
                        if(groupInfo == null){
                            // If the remembered key is empty or no longer present, the first token
                            // group becomes current.
                            groupInfo = groups.firstOrNull { "token" == it.type } ?: groups[0]
                        }
                        // If only non-token groups exist, the key points at a group that gets no
                        // tab, so no tab starts selected.
                        currentGroupKey = groupInfo.type + groupInfo.group_id
                    }
                }
                refreshTabs()
            }

            // On failure the previous groups and tabs stay as they were; only the parent's refresh
            // is stopped.
            override fun onError(errorCode: Int, errorMessage: String) {
                val parent =parentFragment
                val zonesFragment=(parent as? ZonesFragment)
                zonesFragment?.stopRefresh(false)
            }

        })
    }

    private fun openFavouriteManage(fragment: ZoneFavouriteFragment) {
        if(!AveAppUtils.isWalletConnected(fragment.mActivity)){
            Toast.makeText(fragment.mActivity,
                fragment.getString(R.string.please_connect_your_wallet_first),Toast.LENGTH_SHORT).show()
            return
        }
        // 1 for a token group or when no tab is selected, otherwise 2
        var type = if(tabLayout.selectedTabPosition >= 0 && "token" != groups.filter { "token" == it.type }[tabLayout.selectedTabPosition].type){
            2
        }else{
            1
        }
        // A missing device id or signature is sent as empty text rather than aborting.
        val device = AveAppUtils.generateDeviceId(fragment.context)?:""
        val pubKey = AveWalletUtils.getWalletSignature(fragment.context)?:""
        // The first path segment is fixed at 1, followed by the chosen type, with wallet address,
        // device id and signature passed as query values.
        val url = String.format("/favoriteManage/%s/%s?user=%s&udid=%s&signature=%s", 1, type,
            AveAppUtils.getWalletAddress(fragment.mActivity), device, pubKey)
        AveAppUtils.openWebPage(fragment.mActivity, url, "")
    }
}
