/*
 * Builds ViewPager2 pages from a list of tag beans. The "my" tag gets the mine page, "recommend"
 * gets the recommend page, and any other tag gets a list page that carries the tag as a
 * parcelable. Page ids come from each tagId's hash, and containsItem checks against the same
 * hashes, so updateData can drop pages whose tags are gone. isHasPage reads the fragment map,
 * which updateData empties and createFragment refills.
 */
package ai.ave.platform.ui.dapp.adapter

import ai.ave.platform.ui.dapp.DAppConfigTagBean
import ai.ave.platform.ui.dapp.fragment.DAppListFragment
import ai.ave.platform.ui.dapp.fragment.DAppMineFragment
import ai.ave.platform.ui.dapp.fragment.DAppRecommendFragment
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class FeaturedAdapter(val context: Fragment, private var tags: List<DAppConfigTagBean>) : FragmentStateAdapter(context) {

    private val fragmentCache = mutableMapOf<String, Fragment>()
    
    // 检查 ViewPager 是否有页面
    val isHasPage: Boolean
        get() = fragmentCache.isNotEmpty()
    
    // 设置 Tabs 数据
    fun updateData(list: List<DAppConfigTagBean>) {
        this.tags = list
        // After this clear, isHasPage stays false until the pager creates a page for one of the
        // new tags.
        fragmentCache.clear()
        notifyDataSetChanged()
    }
    
    fun createFragmentForTag(item: DAppConfigTagBean): Fragment {
        return when (item.tagId) {
            "my" -> DAppMineFragment.newInstance()
            "recommend" -> DAppRecommendFragment.newInstance()
            else -> {
                val bundle = Bundle().apply { putParcelable("tag_item", item) }
                DAppListFragment.newInstance(bundle)
            }
        }
    }
    
    /**
     * Kotlin's nullable hashCode gives 0 for a null tagId, which matches the 0L that getItemId
     * returns, so both methods agree for every tag.
     */
    override fun containsItem(itemId: Long): Boolean = tags.any { 
        it.tagId.hashCode().toLong() == itemId 
    }
    
    // 创建 Fragment
    override fun createFragment(position: Int): Fragment {
        val tagId = tags[position].tagId
        // Every call gets a new fragment, since the pager may have removed the earlier one; the
        // result is still stored.
        return createFragmentForTag(tags[position])
            .also { fragmentCache[tagId ?: ""] = it }
    }
    
    override fun getItemCount(): Int = tags.size
    
    // 使用 tagId 作为唯一标识符
    override fun getItemId(position: Int): Long {
        // The id depends only on tagId, so a tag keeps its id when its position changes after
        // updateData.
        return tags[position].tagId?.hashCode()?.toLong() ?: 0L
    }
}
