/*
 * Gives list screens one base adapter type that combines BaseQuickAdapter's single-layout view
 * holders with its LoadMoreModule paging.
 */
package ai.ave.platform.ui.base.adapter

import androidx.annotation.LayoutRes

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseListAdapter<T>(@LayoutRes layoutResId: Int) :
    BaseQuickAdapter<T, BaseViewHolder>(layoutResId), LoadMoreModule {
}
