package ai.ave.platform.util.sort

import ai.ave.platform.annotation.NotProguard

/**
 * 功能：BaseSortHelper排序BaseData
 *
 */
@NotProguard
open class BaseSortData {

    /**
     * 默认排序参数，可根据多个字段生成
     */
    var defaultSort:Int=0
}
