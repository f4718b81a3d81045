package ai.ave.platform.util.sort

import android.widget.ImageView
import kotlin.reflect.KMutableProperty0
import kotlin.reflect.KMutableProperty1

/**
 * 功能：排序信息
 *
 */
class SortInfo<T : BaseSortData> {

    /**
     * 指定排序类型属性
     */
    var sortFlagProperty: KMutableProperty0<Int>? = null

    /**
     * 默认排序字段
     */
    var sortDefaultProperty: KMutableProperty1<T,*>?= null

    /**
     * 指定排序字段
     */
    var sortProperty: KMutableProperty1<T, *>? = null

    /**
     * 排序效果图标
     */
    var imageView: ImageView? = null

    /**
     * 自定义比较器
     * 当sortFlagProperty和sortProperty满足不了需求时，可传自定义比较器进行排序
     */
    var customComparator :Comparator<T>? = null

    companion object {
        /**
         * Builds a SortInfo for the given flag property, then applies block to fill in the rest.
         */
        fun <T : BaseSortData> map(sortFlagProperty: KMutableProperty0<Int>, block: SortInfo<T>.() -> Unit): SortInfo<T> =
            SortInfo<T>().apply {
                this.sortFlagProperty = sortFlagProperty
                block()
            }
    }

}
