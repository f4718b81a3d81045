/*
 * Sorts a list of BaseSortData items by whichever column's flag is active and refreshes a bound
 * RecyclerView adapter. Each SortInfo ties a column's flag property (0 default, 1 descending, 2
 * ascending) to the field it sorts by and to its icon. sort cycles or sets one column's flag,
 * resets every other column to 0 and updates the icons. sortDataList then orders the list by that
 * column's state, and sortWithData runs both steps in that order.
 */
package ai.ave.platform.util.sort

import ai.ave.platform.R
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.KMutableProperty0
import kotlin.reflect.KMutableProperty1

/**
 * 功能：BaseSortHelper列表数据排序抽象实现类
 *
 * @param madapter 列表数据adapter
 *
 * @property sortInfos 列表排序信息集合
 *
 */
abstract class BaseListSortHelper<T : BaseSortData>(
     madapter:RecyclerView.Adapter<*>?=null
):ISortHelper<T> {

    private var adapter = madapter

    /**
     * This is called from the base constructor to fill sortInfos, so it runs before any subclass
     * property initializer. It must not rely on the subclass's own fields.
     */
    abstract fun obtainSortInfoList():ArrayList<SortInfo<T>>

    /**
     * 列表排序信息集合
     */
    val sortInfos = obtainSortInfoList()

    /**
     * 添加排序信息
     */
    fun addSortInfo(info:SortInfo<T>){
        sortInfos.add(info)
    }

    /**
     * 排序列表数据
     * @param sortInfo 排序信息
     * @param dataList 列表数据
     */
    fun sortDataList(sortInfo: SortInfo<T>?,dataList:MutableList<T>){
        // A null sortInfo skips sorting, but the adapter is still notified.
        sortInfo?.run {
            // A custom comparator takes priority, and the flag is then ignored.
            customComparator?.apply {
               dataList.sortWith(customComparator!!)
            }?:kotlin.run {
                dataList.sortWith { first, second ->

                    var compareNum = 0.0
                    // A null flag or a value outside 0..2 leaves compareNum at 0. Every pair then
                    // compares equal, and because sortWith is stable the order is kept.
                    when (sortFlagProperty?.get()) {
                        1 -> {//倒序
                            // Values are compared as numbers via their text, e.g. "3" and "12"
                            // give 12-3=9, so 12 comes first. Text that won't parse, including a
                            // null value, counts as 0.
                            compareNum = kotlin.runCatching {
                                ((sortProperty?.get(second).toString().toDoubleOrNull() ?: 0.0)-(sortProperty?.get(first).toString().toDoubleOrNull() ?: 0.0))
                            }.onFailure { it.printStackTrace() }.getOrDefault(0.0)
                        }

                        // For "3" vs "12" this gives 3-12=-9, so 3 comes first.
                        2 -> {//正序
                            compareNum = kotlin.runCatching {
                                ((sortProperty?.get(first).toString().toDoubleOrNull() ?: 0.0)-(sortProperty?.get(second).toString().toDoubleOrNull() ?: 0.0))
                            }.onFailure { it.printStackTrace() }.getOrDefault(0.0)
                        }

                        0 -> {//默认
                            compareNum = kotlin.runCatching {
                                // When unset, this falls back to defaultSort and stores it in the
                                // SortInfo for later calls. A value that won't parse throws inside
                                // runCatching and counts as 0.
                                if(sortDefaultProperty==null){
                                    sortDefaultProperty=BaseSortData::defaultSort as KMutableProperty1<T, *>
                                }
                                (sortDefaultProperty?.get(first).toString().toDouble()-sortDefaultProperty?.get(second).toString().toDouble())
                            }.onFailure { it.printStackTrace() }.getOrDefault(0.0)
                        }
                    }
                    when{
                        // The sign is mapped to an Int directly. Converting the difference instead
                        // would turn 0.5 into 0 and make unequal items compare equal.
                        compareNum>0 -> 1
                        compareNum==0.0 -> 0
                        else -> -1
                    }
                }
            }
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * 绑定adapter
     */
    fun bindAdapter(adapter: RecyclerView.Adapter<*>?){
        this.adapter=adapter
    }

    /**
     * 设置效果图标
     * @param sortFlag 排序类型
     * @param imageView 排序效果图标
     */
    open fun setSortIcon(sortFlag:Int,imageView: ImageView?){
        // Any other flag leaves the icon unchanged.
        when(sortFlag){
            0-> imageView?.setImageResource(R.mipmap.ic_sort_dir_default)
            1-> imageView?.setImageResource(R.mipmap.ic_sort_dir_desc)
            2-> imageView?.setImageResource(R.mipmap.ic_sort_dir_asc)
        }
    }

    /**
     * 执行排序
     * @param sortFlagProperty 指定排序字段的flag类型(0，默认排序；1，降序；2，升序)
     * @param nextFlagValue 指定排序后flag类型，若空，默认自增，(0、1、2)
     */
    override fun sort(sortFlagProperty: KMutableProperty0<Int>, nextFlagValue: Int?) {
        // Columns are matched by property name only. An unregistered name changes nothing.
        sortInfos.find { it.sortFlagProperty?.name==sortFlagProperty?.name }?.apply {
            val sortFlag=this.sortFlagProperty?.get()?:0
            // With no explicit value the flag cycles: 2 becomes (2+1)%3=0.
            val next=nextFlagValue?:((sortFlag+1)%3)
            sortInfos.forEach {info->
                if(info.sortFlagProperty!=null&&info.sortFlagProperty?.name!=sortFlagProperty.name){
                    info.sortFlagProperty?.set(0)
                    setSortIcon(0, info.imageView)
                }
            }
            this.sortFlagProperty?.set(next)
            setSortIcon(next, imageView)
        }
    }

    /**
     * 执行自身排序
     * 遍历sortInfos，遇到排序类型不为0，则进行排序（根据sortFlagProperty和sortProperty间接调用sortDataList）
     * 1，当存在两个及以上列进行排序，则优先以排序点击顺序进行排序；
     * 2，若两个及以上列排序点击顺序一致，则以添加到sortInfos的顺序为准进行排序（若业务上先添加的sortInfos为同时点击的那个sort列，则同应改点击顺序）
     * 3，如果sortInfos任意元素的sortFlagProperty不为0，将不再继续遍历sortInfos，即只有第一个排序列会起效，后续列的排序得在前一列的排序类型为0时才会继续起效。
     * 当然，如果项目存在多列同时进行排序逻辑，可以sort多次，即sortSelf（或sortWithData） 调用多次，可以满足业务需求，如需求必须是同时点击的那一列优先排序。
     * @param dataList 列表数据
     */
    override fun sortSelf(dataList: MutableList<T>) {
        sortInfos.forEach {
            // A null flag property also counts as active, because null != 0.
            if(it.sortFlagProperty?.get()!=0){
                sortDataList(it,dataList)
                return
            }
        }
    }

    /**
     * 根据数据执行排序
     * @param sortFlagProperty 指定排序字段的flag类型(0，默认排序；1，降序；2，升序)
     * @param dataList 列表数据
     * @param nextFlagValue 指定排序后flag类型，若空，默认自增，(0、1、2)
     */
    override fun sortWithData(
        sortFlagProperty: KMutableProperty0<Int>,
        dataList: MutableList<T>,
        nextFlagValue: Int?
    ) {
        // The flag is advanced first, so the list is sorted by the new state. If the name is not
        // registered, only the adapter is notified.
        sort(sortFlagProperty,nextFlagValue)
        sortDataList(sortInfos.find { it.sortFlagProperty?.name==sortFlagProperty.name },dataList)
    }


}
