package ai.ave.platform.util.sort

import kotlin.reflect.KMutableProperty0

/**
 * 功能：排序帮助接口
 * 1，完成在活动列表字段上展示排序状态（状态有默认排序、升序、降序）
 * 2，如果列表支持筛选，得筛选后再进行二次排序
 *
 */
interface ISortHelper<T> {

    /**
     * This empty companion lets extension functions be declared on ISortHelper.Companion and
     * called as ISortHelper.name, without needing an instance.
     */
    companion object

    /**
     * 执行排序
     * @param sortFlagProperty 指定排序字段的flag类型(0，默认排序；1，降序；2，升序)
     * @param nextFlagValue 指定排序后flag类型，若空，默认自增，(0、1、2)
     */
    fun sort(sortFlagProperty: KMutableProperty0<Int>,nextFlagValue: Int?=null)

    /**
     * 执行自身排序
     * 遍历sortInfos，遇到排序类型不为0，则进行排序（根据sortFlagProperty和sortProperty间接调用sortDataList）
     * 1，当存在两个及以上列进行排序，则优先以排序点击顺序进行排序；
     * 2，若两个及以上列排序点击顺序一致，则以添加到sortInfos的顺序为准进行排序（若业务上先添加的sortInfos为同时点击的那个sort列，则同应改点击顺序）
     * 3，如果sortInfos任意元素的sortFlagProperty不为0，将不再继续遍历sortInfos，即只有第一个排序列会起效，后续列的排序得在前一列的排序类型为0时才会继续起效。
     * 当然，如果项目存在多列同时进行排序逻辑，可以sort多次，即sortSelf（或sortWithData） 调用多次，可以满足业务需求，如需求必须是同时点击的那一列优先排序。
     * @param dataList 列表数据
     */
    fun sortSelf(dataList: MutableList<T>)

    /**
     * 根据数据执行排序
     * @param sortFlagProperty 指定排序字段的flag类型(0，默认排序；1，降序；2，升序)
     * @param dataList 列表数据
     * @param nextFlagValue 指定排序后flag类型，若空，默认自增，(0、1、2)
     */
    fun sortWithData(
        sortFlagProperty: KMutableProperty0<Int>,
        dataList: MutableList<T>,
        nextFlagValue: Int?=null
    )

}
